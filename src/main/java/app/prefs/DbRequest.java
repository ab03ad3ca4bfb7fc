package app.prefs;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * One request of an AsyncSession: what to run on which DAO or database, and, once an
 * OperationQueue has run it, its result or error (greenDAO keeps AsyncOperation's constructor
 * package-private).
 */
public class DbRequest {
    /** What a request runs. */
    public enum DbOperation {
        Insert, InsertInTxIterable, InsertInTxArray, InsertOrReplace, InsertOrReplaceInTxIterable,
        InsertOrReplaceInTxArray, Update, UpdateInTxIterable, UpdateInTxArray, Delete, DeleteInTxIterable,
        DeleteInTxArray, DeleteByKey, DeleteAll, TransactionRunnable, TransactionCallable, QueryList,
        QueryUnique, Load, LoadAll, Count, Refresh
    }

    final DbOperation operation;
    private final AbstractDao dao;
    private final Database database;
    private final Object param;
    final int flags;
    private volatile Object result;
    private volatile Throwable error;

    DbRequest(DbOperation operation, AbstractDao dao, Database database, Object param, int flags) {
        this.operation = operation;
        this.dao = dao;
        this.database = database;
        this.param = param;
        this.flags = flags;
    }

    public Object getResult() {
        return result;
    }

    public Throwable getError() {
        return error;
    }

    /** Runs the request and keeps its result, or the error it ended with. */
    void run() {
        try {
            result = execute();
        } catch (Throwable t) {
            error = t;
        }
    }

    private Object execute() throws Exception {
        switch (operation) {
            case Insert: return dao.insert(param);
            case InsertInTxIterable: dao.insertInTx((Iterable) param); return null;
            case InsertInTxArray: dao.insertInTx((Object[]) param); return null;
            case InsertOrReplace: return dao.insertOrReplace(param);
            case InsertOrReplaceInTxIterable: dao.insertOrReplaceInTx((Iterable) param); return null;
            case InsertOrReplaceInTxArray: dao.insertOrReplaceInTx((Object[]) param); return null;
            case Update: dao.update(param); return null;
            case UpdateInTxIterable: dao.updateInTx((Iterable) param); return null;
            case UpdateInTxArray: dao.updateInTx((Object[]) param); return null;
            case Delete: dao.delete(param); return null;
            case DeleteInTxIterable: dao.deleteInTx((Iterable) param); return null;
            case DeleteInTxArray: dao.deleteInTx((Object[]) param); return null;
            case DeleteByKey: dao.deleteByKey(param); return null;
            case DeleteAll: dao.deleteAll(); return null;
            case QueryList: return ((QueryBuilder) param).list();
            case QueryUnique: return ((QueryBuilder) param).unique();
            case Load: return dao.load(param);
            case LoadAll: return dao.loadAll();
            case Count: return dao.count();
            case Refresh: dao.refresh(param); return null;
            default: // TransactionRunnable, TransactionCallable
                database.beginTransaction();
                try {
                    Object value = null;
                    if (operation == DbOperation.TransactionRunnable) {
                        ((Runnable) param).run();
                    } else {
                        value = ((Callable<?>) param).call();
                    }
                    database.setTransactionSuccessful();
                    return value;
                } finally {
                    database.endTransaction();
                }
        }
    }
}
