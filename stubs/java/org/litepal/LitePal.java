// Stand-in for the LitePal ORM: not served by any registry; only the members this app calls.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.List;

import org.litepal.crud.EntityTable;
import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

/**
 * Entry point: remembers the application context and opens "litepal.db" on first use. Each
 * entity class gets its own table, created when the class is first used (see EntityTable).
 */
public final class LitePal {

    /**
     * The name is fixed here, with version 1. LitePal itself takes the database name, version and
     * mapped classes from assets/litepal.xml.
     */
    static final String DATABASE_NAME = "litepal.db";

    private static Context appContext;
    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    public static synchronized void initialize(Context context) {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EntityTable.forgetCreatedTables();
    }

    /** The open database; used by the rest of this stand-in. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (appContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (helper == null) {
            helper = new SQLiteOpenHelper(appContext, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // Tables are created per entity class on first use.
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** sqlAndArgs[0] is the statement, the rest its ? arguments. */
    public static Cursor findBySQL(String... sqlAndArgs) {
        if (sqlAndArgs == null || sqlAndArgs.length == 0) {
            throw new IllegalArgumentException("findBySQL needs an SQL statement");
        }
        String[] args = Arrays.copyOfRange(sqlAndArgs, 1, sqlAndArgs.length);
        try {
            return getDatabase().rawQuery(sqlAndArgs[0], args);
        } catch (SQLiteException e) {
            // An entity table that was never written to does not exist yet: it reads as empty.
            if (String.valueOf(e.getMessage()).contains("no such table")) {
                // This stub returns an empty cursor with no columns. LitePal makes the tables of
                // all mapped classes when the database opens, and a query on a missing table
                // reaches the caller as an SQLiteException.
                return new MatrixCursor(new String[0]);
            }
            throw e;
        }
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }

    public static <T> FindMultiExecutor<T> findAllAsync(final Class<T> modelClass) {
        return new FindMultiExecutor<>(() -> new FluentQuery().find(modelClass));
    }

    /** conditions[0] is a where clause with ?, the rest its arguments; none deletes every row. */
    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> modelClass, final String... conditions) {
        return new UpdateOrDeleteExecutor(() -> {
            EntityTable table = EntityTable.of(modelClass);
            SQLiteDatabase db = getDatabase();
            table.ensureCreated(db);
            if (conditions == null || conditions.length == 0) {
                return db.delete(table.getName(), "1", null);
            }
            return db.delete(table.getName(), conditions[0],
                    Arrays.copyOfRange(conditions, 1, conditions.length));
        });
    }

    static <T> List<T> query(Class<T> modelClass, String orderBy, String limit) {
        EntityTable table = EntityTable.of(modelClass);
        SQLiteDatabase db = getDatabase();
        table.ensureCreated(db);
        try (Cursor cursor = db.query(table.getName(), null, null, null, null, null, orderBy, limit)) {
            return table.readAll(cursor, modelClass);
        }
    }
}
