package app.prefs;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;

/**
 * An SQL statement on one DAO's table with its bind arguments, for the thread that made it
 * (greenDAO keeps its own AbstractQuery package-private).
 */
abstract class BaseStatement {
    protected final AbstractDao<?, ?> dao;
    protected final String sql;
    protected final String[] args;
    final Thread ownerThread = Thread.currentThread();

    protected BaseStatement(AbstractDao<?, ?> dao, String sql, String[] args) {
        this.dao = dao;
        this.sql = sql;
        this.args = args;
    }

    /** The values as bind arguments: their text, null staying null. */
    protected static String[] toStringArray(Object[] values) {
        String[] strings = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            strings[i] = values[i] != null ? values[i].toString() : null;
        }
        return strings;
    }

    /** Throws unless called on the thread that made this statement. */
    protected void prepare() {
        if (Thread.currentThread() != ownerThread) {
            throw new DaoException("Method may be called only in owner thread, use rebind() to get an instance for this thread");
        }
    }
}
