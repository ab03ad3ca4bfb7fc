/*
 * Queues greenDAO database work on a per-session OperationQueue instead of running it at once.
 * Each public request method builds a DbRequest, hands it to the queue and returns that same
 * object to the caller. Entity operations look up a DAO from the wrapped DaoSession by entity
 * class and leave the database null, while transactions and queries get the session's Database and
 * no DAO. Every request's int combines the session flags with the caller's request id by bitwise
 * OR, and the overloads without an id pass 0. The batch, depth, listener and busy methods only
 * read or write the shared queue.
 */
package app.prefs;

import java.util.concurrent.Callable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import top.a1024bytes.mockloc.db.dao.DaoSession;

/**
 * A session allowing to run database operations asynchronously.
 */
public class AsyncSession {

    /**
     * Supplies the DAO by class and the Database for every request, and is fixed for the session's
     * whole life.
     */
    private final DaoSession session;
    private final OperationQueue queue;

    /**
     * OR-ed into each new request's int and starts at 0; the int is copied into each DbRequest
     * when it is built, so a change affects only requests made afterwards.
     */
    private int flags;

    /**
     * Each session owns its own queue, so batch size, depth and listeners apply only to
     * requests made through this session.
     */
    public AsyncSession(DaoSession daoSession) {
        session = daoSession;
        queue = new OperationQueue();
    }

    public int getBatchSize() {
        return queue.getBatchSize();
    }

    public void setBatchSize(int x) {
        queue.setBatchSize(x);
    }

    public int getMaxDepth() {
        return queue.getMaxDepth();
    }

    public void setMaxDepth(int x) {
        queue.setMaxDepth(x);
    }

    public DbRequestListener getListener() {
        return queue.getListener();
    }

    public void setListener(DbRequestListener listener) {
        queue.setListener(listener);
    }

    public DbRequestListener getQueuedListener() {
        return queue.getQueuedListener();
    }

    public void setQueuedListener(DbRequestListener listener) {
        queue.setQueuedListener(listener);
    }

    public boolean isBusy() {
        return queue.isBusy();
    }

    public void clearQueue() {
        queue.clear();
    }

    public boolean isQueued (int dbRequestId) {
        return queue.isQueued(dbRequestId);
    }

    public DbRequest insert (Object entity) {
        // Id 0 leaves the request's int equal to the session flags alone, since flags|0 is flags.
        return insert(entity, 0);
    }

    public DbRequest insert (Object entity, int requestId) {
        return enqueueOperation(DbRequest.DbOperation.Insert, entity, requestId);
    }

    public DbRequest insertInTx(Class entityClass, Object... array) {
        // An empty varargs call still enqueues a request, carrying an array of length 0.
        return insertInTx(entityClass, 0, array);
    }

    public DbRequest insertInTx(Class entityClass, int requestId, Object... array) {
        return enqueueOperation(DbRequest.DbOperation.InsertInTxArray, entityClass, array, requestId);
    }

    public DbRequest insertInTx(Class entityClass, Iterable<?> iterable) {
        return insertInTx(entityClass, iterable, 0);
    }

    public DbRequest insertInTx(Class entityClass, Iterable<?> iterable, int requestId) {
        return enqueueOperation(DbRequest.DbOperation.InsertInTxIterable, entityClass, iterable, requestId);
    }

    public DbRequest insertOrReplace (Object entity) {
        return insertOrReplace(entity, 0);
    }

    public DbRequest insertOrReplace (Object entity, int requestId) {
        return enqueueOperation(DbRequest.DbOperation.InsertOrReplace, entity, requestId);
    }

    public DbRequest insertOrReplaceInTx(Class entityClass, Object... array) {
        return insertOrReplaceInTx(entityClass, 0, array);
    }

    public DbRequest insertOrReplaceInTx (Class entityClass, int requestId, Object... array) {
        return enqueueOperation(DbRequest.DbOperation.InsertOrReplaceInTxArray, entityClass, array, requestId);
    }

    public DbRequest insertOrReplaceInTx(Class entityClass, Iterable entities) {
        return insertOrReplaceInTx(entityClass, entities, 0);
    }

    public DbRequest insertOrReplaceInTx(Class entityClass, Iterable entities, int requestId) {
        return enqueueOperation(DbRequest.DbOperation.InsertOrReplaceInTxIterable, entityClass, entities, requestId);
    }

    public DbRequest update (Object entity) {
        return update(entity, 0);
    }

    public DbRequest update (Object entity, int requestId) {
        return enqueueOperation(DbRequest.DbOperation.Update, entity, requestId);
    }

    public DbRequest updateInTx (Class entityClass, Object... array) {
        return updateInTx(entityClass, 0, array);
    }

    public DbRequest updateInTx(Class entityClass, int requestId, Object... array) {
        return enqueueOperation(DbRequest.DbOperation.UpdateInTxArray, entityClass, array, requestId);
    }

    public DbRequest updateInTx(Class entityClass, Iterable iterable) {
        return updateInTx(entityClass, iterable, 0);
    }

    public DbRequest updateInTx(Class entityClass, Iterable iterable, int requestId) {
        return enqueueOperation(DbRequest.DbOperation.UpdateInTxIterable, entityClass, iterable, requestId);
    }

    public DbRequest delete (Object entity) {
        return delete(entity, 0);
    }

    public DbRequest delete (Object entity, int requestId) {
        return enqueueOperation(DbRequest.DbOperation.Delete, entity, requestId);
    }

    public DbRequest deleteByKey(Class entityClass, Object key) {
        return deleteByKey(entityClass, key, 0);
    }

    public DbRequest deleteByKey(Class entityClass, Object key, int requestId) {
        return enqueueOperation(DbRequest.DbOperation.DeleteByKey, entityClass, key, requestId);
    }

    public DbRequest deleteInTx (Class entityClass, Object... array) {
        return deleteInTx(entityClass, 0, array);
    }

    public DbRequest deleteInTx(Class entityClass, int requestId, Object... array) {
        return enqueueOperation(DbRequest.DbOperation.DeleteInTxArray, entityClass, array, requestId);
    }

    public DbRequest deleteInTx(Class entityClass, Iterable entities) {
        return deleteInTx(entityClass, entities, 0);
    }

    public DbRequest deleteInTx(Class entityClass, Iterable entities, int requestId) {
        return enqueueOperation(DbRequest.DbOperation.DeleteInTxIterable, entityClass, entities, requestId);
    }

    public DbRequest deleteAll (Class type) {
        return deleteAll(type, 0);
    }

    public DbRequest deleteAll (Class type, int requestId) {
        // There is no entity to take a class from, so the class is given explicitly and the
        // parameter is null.
        return enqueueOperation(DbRequest.DbOperation.DeleteAll, type, null, requestId);
    }

    public DbRequest runInTransaction(Runnable runnable) {
        return runInTransaction(runnable, 0);
    }

    public DbRequest runInTransaction(Runnable runnable, int requestId) {
        // A Runnable is not an entity, so no DAO is looked up and the request carries the
        // session's Database instead.
        return enqueueDatabaseOperation(DbRequest.DbOperation.TransactionRunnable, runnable, requestId);
    }

    public DbRequest callInTransaction(Callable<?> callable) {
        return callInTransaction(callable, 0);
    }

    public DbRequest callInTransaction(Callable<?> callable, int requestId) {
        return enqueueDatabaseOperation(DbRequest.DbOperation.TransactionCallable, callable, requestId);
    }

    public DbRequest queryList (QueryBuilder qb) {
        return queryList(qb, 0);
    }

    public DbRequest queryList (QueryBuilder qb, int requestId) {
        // Only the QueryBuilder is stored as the parameter; nothing is built or run against the
        // database here.
        return enqueueDatabaseOperation(DbRequest.DbOperation.QueryList, qb, requestId);
    }

    public DbRequest queryUnique (QueryBuilder qb) {
        return queryUnique((qb), 0);
    }

    public DbRequest queryUnique (QueryBuilder qb, int requestId) {
        return enqueueDatabaseOperation(DbRequest.DbOperation.QueryUnique, qb, requestId);
    }

    public DbRequest load (Class type, Object key) {
        return load(type, key, 0);
    }

    public DbRequest load (Class type, Object key, int requestId) {
        // The key becomes the payload while the given class alone chooses the DAO.
        return enqueueOperation(DbRequest.DbOperation.Load, type, key, requestId);
    }

    public DbRequest loadAll (Class type) {
        return loadAll(type, 0);
    }

    public DbRequest loadAll (Class type, int requestId) {
        return enqueueOperation(DbRequest.DbOperation.LoadAll, type, null, requestId);
    }

    public DbRequest count (Class type) {
        return count(type, 0);
    }

    public DbRequest count (Class type, int requestId) {
        return enqueueOperation(DbRequest.DbOperation.Count, type, null, requestId);
    }

    public DbRequest refresh (Object object) {
        return refresh(object, 0);
    }

    public DbRequest refresh (Object object, int requestId) {
        // The DAO is chosen from the object's runtime class, the same way as for insert, update
        // and delete of one entity.
        return enqueueOperation(DbRequest.DbOperation.Refresh, object, requestId);
    }

    //region Private helpers
    private DbRequest enqueueDatabaseOperation (DbRequest.DbOperation operation, Object param, int requestId) {
        // Fetched from the session at enqueue time, not cached in this class.
        Database database = session.getDatabase();
        // A null DAO marks a database-level request; for example flags 0x4 with requestId 0x1 give
        // 0x5, while flags 0x4 with requestId 0x4 give just 0x4, so overlapping bits merge.
        DbRequest operationObject = new DbRequest(operation, null, database, param, flags|requestId);
        queue.enqueue(operationObject);
        return operationObject;
    }

    /**
     * Single-entity path: the class comes from the entity itself rather than from the caller.
     */
    private DbRequest enqueueOperation (DbRequest.DbOperation operation, Object param, int requestId) {
        // Reads the runtime class of param, so a null entity throws NullPointerException here,
        // before anything is queued.
        return enqueueOperation(operation, param.getClass(), param, requestId);
    }

    private DbRequest enqueueOperation (DbRequest.DbOperation operation, Class entityClass, Object param, int requestId) {
        // Looked up anew for each request from the session, keyed by entityClass.
        AbstractDao dao = session.getDao(entityClass);
        // The database slot stays null here, the reverse of enqueueDatabaseOperation.
        DbRequest operationObject = new DbRequest(operation, dao, null, param, flags|requestId);
        queue.enqueue(operationObject);
        return operationObject;
    }
    //endregion

    //region Getters and Setters
    public int getFlags() {
        return flags;
    }

    /**
     * Requests already queued keep the flags they were built with; only later ones take the new
     * value.
     */
    public void setFlags(int flags) {
        this.flags = flags;
    }
    //endregion
}
