/*
 * Maps AutoLogin entities to the six-column AUTO_LOGIN SQLite table for greenDAO, using the same
 * ordinal scheme: Properties, the CREATE TABLE text, both bindValues overloads and both readEntity
 * methods must agree on column order 0 to 5. The Long id is the row key in _id and is filled in
 * after insert. The date field is stored as an INTEGER count of milliseconds and turned back into
 * a java.util.Date when read.
 */
package com.syvador.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branezo.liveapp.commom.entity.AutoLogin;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTO_LOGIN".
*/
public class AutoLoginDao extends AbstractDao<AutoLogin, Long> {

    public static final String TABLENAME = "AUTO_LOGIN";

    /**
     * Properties of entity AutoLogin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property UserId = new Property(2, Integer.class, "userId", false, "USER_ID");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        /**
         * auto is a primitive int, so its column is NOT NULL, and it is bound and read without a
         * null check.
         */
        public final static Property Auto = new Property(4, int.class, "auto", false, "AUTO");
        /**
         * A Date property stored in an INTEGER column; the bind and read code convert it through
         * milliseconds.
         */
        public final static Property Date = new Property(5, java.util.Date.class, "date", false, "DATE");
    }

    public AutoLoginDao(DaoConfig config) {
        super(config);
    }
    
    public AutoLoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists makes creation a no-op when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTO_LOGIN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOKEN\" TEXT," + // 1: token
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"PHONE\" TEXT," + // 3: phone
                "\"AUTO\" INTEGER NOT NULL ," + // 4: auto
                "\"DATE\" INTEGER);"); // 5: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop succeed on a database without the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTO_LOGIN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AutoLogin entity) {
        // Cleared so that a null field, which is skipped below, binds NULL rather than a value
        // left from an earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
        stmt.bindLong(5, entity.getAuto());
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // The date is stored as getTime(), milliseconds since the epoch; for example, a Date
            // of 1500 ms is bound as 1500.
            stmt.bindLong(6, date.getTime());
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AutoLogin entity) {
        // Follows the same steps as the DatabaseStatement overload, so the two must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
        stmt.bindLong(5, entity.getAuto());
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at offset + 0, and NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AutoLogin readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order 0 to 5 and must match the parameter order of the
        // AutoLogin constructor.
        AutoLogin entity = new AutoLogin( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.getInt(offset + 4), // auto
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)) // date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AutoLogin entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuto(cursor.getInt(offset + 4));
        // A stored 1500 becomes new Date(1500) again, and a NULL column yields a null date rather
        // than epoch zero.
        entity.setDate(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
     }
    
    @Override
    public final Long updateKeyAfterInsert(AutoLogin entity, long rowId) {
        // Copies the rowid assigned by SQLite into id, so later updates and deletes address the
        // inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AutoLogin entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AutoLogin entity) {
        // True once id is set, either by the caller or after insert through updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
