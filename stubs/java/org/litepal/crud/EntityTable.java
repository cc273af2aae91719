// Stand-in for the LitePal ORM: not served by any registry; only the members this app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * How one entity class maps to its table: the table is named by the simple class name, each
 * stored field becomes a column named by the field name in lower case, and "id" is an integer
 * primary key (held in a long/int field named id if the class has one, else in LitePalSupport).
 * Stored field types: String, int/Integer, long/Long, boolean/Boolean, double/Double,
 * float/Float; static, transient and other fields are not stored.
 */
public final class EntityTable {

    private static final Map<Class<?>, EntityTable> TABLES = new HashMap<>();
    private static final Set<String> CREATED = new HashSet<>();

    private final String name;
    private final Map<String, Field> columns = new HashMap<>();
    private Field idField;

    private EntityTable(Class<?> modelClass) {
        name = modelClass.getSimpleName();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                String column = field.getName().toLowerCase(Locale.ROOT);
                field.setAccessible(true);
                if (column.equals("id")) {
                    Class<?> t = field.getType();
                    if (idField == null && (t == long.class || t == Long.class || t == int.class || t == Integer.class)) {
                        idField = field;
                    }
                } else if (!columns.containsKey(column)) {
                    columns.put(column, field);
                }
            }
        }
    }

    public static synchronized EntityTable of(Class<?> modelClass) {
        EntityTable table = TABLES.get(modelClass);
        if (table == null) {
            table = new EntityTable(modelClass);
            TABLES.put(modelClass, table);
        }
        return table;
    }

    /** Called when LitePal opens a (possibly different) database. */
    public static synchronized void forgetCreatedTables() {
        CREATED.clear();
    }

    public String getName() {
        return name;
    }

    /** Creates the table if missing, and adds columns for fields that an older table lacks. */
    public void ensureCreated(SQLiteDatabase db) {
        synchronized (EntityTable.class) {
            String key = name.toLowerCase(Locale.ROOT);
            if (CREATED.contains(key)) {
                return;
            }
            // Tables are made lazily, on the first save through this stub; LitePal instead builds
            // the tables listed in litepal.xml when the database is opened.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                sql.append(", ").append(e.getKey()).append(' ').append(sqlType(e.getValue().getType()));
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + name + ")", null)) {
                int nameIndex = c.getColumnIndex("name");
                while (c.moveToNext()) {
                    existing.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
                }
            }
            // Columns are only ever added here, never dropped or retyped, so a field removed from
            // the class leaves its old column behind, unlike LitePal, which drops removed fields
            // on a version upgrade.
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                if (!existing.contains(e.getKey())) {
                    db.execSQL("ALTER TABLE " + name + " ADD COLUMN " + e.getKey() + ' '
                            + sqlType(e.getValue().getType()));
                }
            }
            CREATED.add(key);
        }
    }

    /** Every stored field of the entity, nulls included. */
    ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                Object v = e.getValue().get(entity);
                if (v == null) {
                    values.putNull(e.getKey());
                } else if (v instanceof String) {
                    values.put(e.getKey(), (String) v);
                } else if (v instanceof Boolean) {
                    values.put(e.getKey(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Integer || v instanceof Long) {
                    values.put(e.getKey(), ((Number) v).longValue());
                } else {
                    values.put(e.getKey(), ((Number) v).doubleValue());
                }
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
        return values;
    }

    void setId(LitePalSupport entity, long id) {
        entity.baseObjId = id;
        if (idField != null) {
            try {
                if (idField.getType() == long.class || idField.getType() == Long.class) {
                    idField.set(entity, id);
                } else {
                    idField.set(entity, (int) id);
                }
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    long getId(LitePalSupport entity) {
        if (idField != null) {
            try {
                Object v = idField.get(entity);
                return v == null ? 0 : ((Number) v).longValue();
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return entity.baseObjId;
    }

    /** Maps each row of the cursor to a new instance made with the no-arg constructor. */
    public <T> List<T> readAll(Cursor cursor, Class<T> modelClass) {
        List<T> list = new ArrayList<>();
        try {
            java.lang.reflect.Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            String[] names = cursor.getColumnNames();
            while (cursor.moveToNext()) {
                T entity = ctor.newInstance();
                for (int i = 0; i < names.length; i++) {
                    String column = names[i].toLowerCase(Locale.ROOT);
                    if (column.equals("id")) {
                        if (entity instanceof LitePalSupport && !cursor.isNull(i)) {
                            setId((LitePalSupport) entity, cursor.getLong(i));
                        }
                    } else if (columns.containsKey(column) && !cursor.isNull(i)) {
                        Field field = columns.get(column);
                        field.set(entity, read(cursor, i, field.getType()));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot map rows to " + modelClass.getName(), ex);
        }
        return list;
    }

    private static Object read(Cursor cursor, int i, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(i);
        } else if (type == int.class || type == Integer.class) {
            return cursor.getInt(i);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(i);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(i) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(i);
        } else {
            return cursor.getFloat(i);
        }
    }

    /**
     * A null here means the field gets no column, so Date, short, char, byte and references to
     * other entities are never saved or read in this stub, while LitePal stores these types and
     * keeps associations between entities.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }
}
