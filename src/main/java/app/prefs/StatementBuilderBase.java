package app.prefs;

import org.greenrobot.greendao.AbstractDao;

/**
 * Keeps a statement's SQL and first bind arguments and gives each thread a statement of its own
 * (greenDAO keeps its own AbstractQueryData package-private).
 */
abstract class StatementBuilderBase {
    protected final AbstractDao<?, ?> tableInfo;
    protected final String sql;
    protected final String[] args;

    StatementBuilderBase(AbstractDao<?, ?> tableInfo, String sql, String[] args) {
        this.tableInfo = tableInfo;
        this.sql = sql;
        this.args = args;
    }

    /** Makes a new statement for the calling thread. */
    protected abstract BaseStatement build();

    /** A statement for the calling thread. */
    BaseStatement obtain() {
        return build();
    }

    /**
     * The given statement with its first bind arguments back if it is the calling thread's, else
     * a new one for this thread.
     */
    BaseStatement build(BaseStatement statement) {
        if (statement.ownerThread != Thread.currentThread()) {
            return obtain();
        }
        System.arraycopy(args, 0, statement.args, 0, args.length);
        return statement;
    }
}
