/*
 * Static wrappers over SQLiteDatabase for plain insert, replace-on-conflict insert, delete and
 * query. They are visible only to subclasses and same-package code. The row ids and counts
 * returned by insert and delete are discarded.
 */
package top.a1024bytes.mockloc.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 执行SQL语句
 */

public class SqlHelper {
    protected static void insert(SQLiteDatabase database, String table, ContentValues contentValues) {
        database.insert(table, null, contentValues);
    }

    protected static void insertWithConflictMode(SQLiteDatabase database, String table, ContentValues values) {
        // With CONFLICT_REPLACE, an existing row that clashes on a unique or primary key is
        // deleted before the new row is inserted.
        database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    protected static void delete(SQLiteDatabase database, String table, String whereClause, String[] whereArgs) {
        // A null whereClause deletes every row in the table.
        database.delete(table, whereClause, whereArgs);
    }

    protected static Cursor querySimple(SQLiteDatabase database, String table, String[] columns, String selection, String[] selectionArgs) {
        // Passes null for groupBy, having, orderBy and limit, so all matching rows come back in no
        // defined order.
        return query(database, table, columns, selection, selectionArgs, null, null, null, null);
    }

    protected static Cursor query(SQLiteDatabase database, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        // The caller owns the returned Cursor and must close it.
        return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
    }

}
