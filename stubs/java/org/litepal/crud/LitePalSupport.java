// Stand-in for the LitePal ORM: not served by any registry; only the members this app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import org.litepal.LitePal;
import org.litepal.crud.async.SaveExecutor;

/**
 * Base class of stored entities. Each instance remembers the id of its row once saved or read.
 */
public class LitePalSupport {

    /** Row id of this object; 0 while unsaved. Not part of the entity's own fields. */
    transient long baseObjId;

    /** Inserts this object as a new row, or updates its own row if it was saved before. */
    public boolean save() {
        try {
            // Only this object's own row is written; unlike LitePal, which also saves the
            // associations between entities, no associated entity is stored with it.
            EntityTable table = EntityTable.of(getClass());
            SQLiteDatabase db = LitePal.getDatabase();
            table.ensureCreated(db);
            ContentValues values = table.values(this);
            long id = table.getId(this);
            if (id > 0 && db.update(table.getName(), values, "id = ?", new String[] {String.valueOf(id)}) > 0) {
                return true;
            }
            id = db.insert(table.getName(), null, values);
            if (id == -1) {
                return false;
            }
            table.setId(this, id);
            return true;
        } catch (RuntimeException e) {
            android.util.Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    /**
     * conditions[0] is a where clause with ?, the rest its arguments. Every matching row gets this
     * object's values; when no row matches, this object is inserted. Without conditions: save().
     */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        try {
            EntityTable table = EntityTable.of(getClass());
            SQLiteDatabase db = LitePal.getDatabase();
            table.ensureCreated(db);
            String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
            long firstId = 0;
            try (Cursor cursor = db.query(table.getName(), new String[] {"id"}, conditions[0], args,
                    null, null, "id", "1")) {
                if (cursor.moveToFirst()) {
                    firstId = cursor.getLong(0);
                }
            }
            if (firstId == 0) {
                table.setId(this, 0);
                return save();
            }
            db.update(table.getName(), table.values(this), conditions[0], args);
            table.setId(this, firstId);
            return true;
        } catch (RuntimeException e) {
            android.util.Log.e("LitePal", "saveOrUpdate failed", e);
            return false;
        }
    }

    /** saveOrUpdate on a background thread; listen(...) gets the result on the main thread. */
    public SaveExecutor saveOrUpdateAsync(final String... conditions) {
        return new SaveExecutor(() -> saveOrUpdate(conditions));
    }
}
