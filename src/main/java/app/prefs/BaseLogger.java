package app.prefs;

import java.io.Serializable;

import org.slf4j.Logger;

/**
 * Holds a logger's name (SLF4J keeps its own NamedLoggerBase package-private).
 */
abstract class BaseLogger implements Logger, Serializable {
    protected String name;

    @Override
    public String getName() {
        return name;
    }
}
