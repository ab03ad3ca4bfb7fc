/*
 * Exposes a SQLCipher SQLiteDatabase through greenDAO's Database interface, so the same greenDAO
 * code can run on an encrypted store. Every call is forwarded unchanged to the wrapped SQLCipher
 * instance. compileStatement is the exception: it wraps the result in EncryptedDatabaseStatement
 * because SQLCipher statements are a different type from Android's. Transactions use begin, mark
 * successful, then end.
 */
package app.prefs;

import android.database.Cursor;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.EncryptedDatabaseStatement;

/**
 * SQLCipher 数据库适配器实现
 */
public class CipherDatabase implements Database {
    /**
     * Fixed at construction; this wrapper and its caller share one open database.
     */
    private final SQLiteDatabase database;
    
    public CipherDatabase(SQLiteDatabase database) {
        this.database = database;
    }
    
    @Override
    public Cursor rawQuery(String sql, String[] args) {
        // SQLCipher's cursor is returned as an android.database.Cursor, so callers use the
        // standard cursor API.
        return database.rawQuery(sql, args);
    }
    
    @Override
    public void execSQL(String sql) {
        database.execSQL(sql);
    }
    
    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }
    
    @Override
    public void endTransaction() {
        database.endTransaction();
    }
    
    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }
    
    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }
    
    @Override
    public void execSQL(String sql, Object[] args) {
        database.execSQL(sql, args);
    }
    
    @Override
    public DatabaseStatement compileStatement(String sql) {
        // EncryptedDatabaseStatement is the greenDAO adapter that matches SQLCipher's statement
        // type.
        return new EncryptedDatabaseStatement(database.compileStatement(sql));
    }
    
    @Override
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }
    
    @Override
    public boolean isOpen() {
        return database.isOpen();
    }
    
    @Override
    public void close() {
        database.close();
    }
    
    @Override
    public Object getRawDatabase() {
        return database;
    }
    
    /**
     * 获取原始的 SQLCipher 数据库实例
     */
    public SQLiteDatabase getDatabase() {
        // Same object as getRawDatabase, but typed as SQLCipher's SQLiteDatabase, so no cast is
        // needed.
        return database;
    }
}
