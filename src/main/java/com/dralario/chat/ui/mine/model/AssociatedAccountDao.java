/*
 * Maps AssociatedAccount objects to and from the ASSOCIATED_ACCOUNT SQLite table for greenDAO.
 * Properties, createTable, both bindValues methods and readEntity all use the same column order
 * (id, userId, otherUserId), so that order must change in all of them together. On insert,
 * greenDAO binds the entity's values and then passes the new row id to updateKeyAfterInsert, which
 * stores it back in the entity.
 */
package com.dralario.chat.ui.mine.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralario.chat.ui.chat.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ASSOCIATED_ACCOUNT".
*/
public class AssociatedAccountDao extends AbstractDao<AssociatedAccount, Long> {

    public static final String TABLENAME = "ASSOCIATED_ACCOUNT";

    /**
     * Properties of entity AssociatedAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, column _id; the true flag marks it as the primary key, which readKey reads at
         * offset 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property OtherUserId = new Property(2, Long.class, "otherUserId", false, "OTHER_USER_ID");
    }

    public AssociatedAccountDao(DaoConfig config) {
        super(config);
    }
    
    public AssociatedAccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the SQL becomes CREATE TABLE IF NOT EXISTS "ASSOCIATED_ACCOUNT"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ASSOCIATED_ACCOUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"OTHER_USER_ID\" INTEGER);"); // 2: otherUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSOCIATED_ACCOUNT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AssociatedAccount entity) {
        // Clearing first matters because statements are reused: a null field is simply left
        // unbound, which SQLite treats as NULL, so no value from a previous entity carries over.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement parameters are 1-based, so the property with ordinal n binds at index n+1.
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        Long otherUserId = entity.getOtherUserId();
        if (otherUserId != null) {
            stmt.bindLong(3, otherUserId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AssociatedAccount entity) {
        // Same bindings as the DatabaseStatement overload, for the plain Android statement type;
        // the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
 
        Long otherUserId = entity.getOtherUserId();
        if (otherUserId != null) {
            stmt.bindLong(3, otherUserId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity's columns start anywhere in a wider cursor; with offset 3, the id
        // is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AssociatedAccount readEntity(Cursor cursor, int offset) {
        AssociatedAccount entity = new AssociatedAccount();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AssociatedAccount entity, int offset) {
        // The isNull checks keep a SQL NULL as null rather than the 0 that getLong would return.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setOtherUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    public final Long updateKeyAfterInsert(AssociatedAccount entity, long rowId) {
        // For a new row with rowId 42, the entity's id becomes 42 and 42 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AssociatedAccount entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AssociatedAccount entity) {
        // Needs a non-null entity; it is false for an entity whose id is still null, for example
        // one built in code before updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
