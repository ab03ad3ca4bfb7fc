/*
 * Adapts the slf4j Logger interface so that every overload taking a Marker forwards to the
 * same-level overload without one, which discards the marker. Level checks and actual output
 * therefore come only from the marker-free methods, supplied by BaseLogger or a concrete subclass.
 * Filtering or routing by marker is not possible through this class.
 */
package app.prefs;

import org.slf4j.Logger;
import org.slf4j.Marker;

public abstract class AbstractMarkerLogger extends BaseLogger implements Logger {
    private static final long serialVersionUID = 9044267456635152283L;

    @Override
    public boolean isDebugEnabled(Marker marker) {
        // The marker plays no part, so a marker-specific check always gives the same answer as the
        // plain isDebugEnabled.
        return isDebugEnabled();
    }

    @Override
	public void debug(Marker marker, String msg) {
        debug(msg);
    }

    @Override
	public void trace(Marker marker, String msg, Object arg) {
        trace(msg, arg);
    }

    @Override
	public void trace(Marker marker, String msg, Object arg1, Object arg2) {
        trace(msg, arg1, arg2);
    }

    @Override
	public void trace(Marker marker, String msg, Object... argArray) {
        // argArray is passed straight on as the varargs array, so a call with (marker, "{} {}", a,
        // b) reaches trace(msg, a, b) with two arguments, not one nested array.
        trace(msg, argArray);
    }

    @Override
	public void trace(Marker marker, String msg, Throwable t) {
        // Keeps the Throwable overload, so the exception is handed on as a throwable rather than
        // as a format argument.
        trace(msg, t);
    }

    @Override
	public boolean isTraceEnabled(Marker marker) {
        return isTraceEnabled();
    }

    @Override
	public void info(Marker marker, String msg) {
        info(msg);
    }

    @Override
	public void debug(Marker marker, String msg, Object arg) {
        debug(msg, arg);
    }

    @Override
	public void debug(Marker marker, String msg, Object arg1, Object arg2) {
        debug(msg, arg1, arg2);
    }

    @Override
	public void debug(Marker marker, String msg, Object... argArray) {
        debug(msg, argArray);
    }

    @Override
	public void debug(Marker marker, String msg, Throwable t) {
        debug(msg, t);
    }

    @Override
	public boolean isErrorEnabled(Marker marker) {
        return isErrorEnabled();
    }

    @Override
	public void trace(Marker marker, String msg) {
        trace(msg);
    }

    @Override
	public void error(Marker marker, String msg, Object arg) {
        error(msg, arg);
    }

    @Override
	public void error(Marker marker, String msg, Object arg1, Object arg2) {
        error(msg, arg1, arg2);
    }

    @Override
	public void error(Marker marker, String msg, Object... argArray) {
        error(msg, argArray);
    }

    @Override
	public void error(Marker marker, String msg, Throwable t) {
        error(msg, t);
    }
    
    @Override
    public boolean isInfoEnabled(Marker marker) {
        return isInfoEnabled();
    }
    
    @Override
    public void warn(Marker marker, String msg) {
        warn(msg);
    }
    
    @Override
    public void warn(Marker marker, String msg, Object arg) {
        warn(msg, arg);
    }
    
    @Override
    public void warn(Marker marker, String msg, Object arg1, Object arg2) {
        warn(msg, arg1, arg2);
    }
    
    @Override
    public void warn(Marker marker, String msg, Object... argArray) {
        warn(msg, argArray);
    }
    
    @Override
    public void warn(Marker marker, String msg, Throwable t) {
        warn(msg, t);
    }
    
    @Override
    public boolean isWarnEnabled(Marker marker) {
        return isWarnEnabled();
    }

    @Override
	public void error(Marker marker, String msg) {
        error(msg);
    }
    
    @Override
    public void info(Marker marker, String msg, Object arg) {
        info(msg, arg);
    }
    
    @Override
    public void info(Marker marker, String msg, Object arg1, Object arg2) {
        info(msg, arg1, arg2);
    }
    
    @Override
    public void info(Marker marker, String msg, Object... argArray) {
        info(msg, argArray);
    }
    
    @Override
    public void info(Marker marker, String msg, Throwable t) {
        info(msg, t);
    }


    @Override
    public String toString() {
        // Combines the runtime class with the logger name, so a subclass app.prefs.X whose
        // getName() returns "main" prints "app.prefs.X(main)".
        return getClass().getName() + "(" + getName() + ")";
    }


}
