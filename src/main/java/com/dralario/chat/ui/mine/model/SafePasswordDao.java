/*
 * Maps SafePassword objects to rows of the SAFE_PASSWORD SQLite table for greenDAO's AbstractDao,
 * which calls these hooks. The Properties ordinals fix column positions: id 0, type 1, password 2,
 * userId 3. createTable, both bindValues overloads (slot is position plus one) and readEntity
 * (cursor column is offset plus position) all depend on that order. After an insert the new row id
 * is written back into the entity.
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
 * DAO for table "SAFE_PASSWORD".
*/
public class SafePasswordDao extends AbstractDao<SafePassword, Long> {

    public static final String TABLENAME = "SAFE_PASSWORD";

    /**
     * Properties of entity SafePassword.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and the fourth marks the primary key; changing
         * a position here needs the same change in createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property UserId = new Property(3, Long.class, "userId", false, "USER_ID");
    }

    public SafePasswordDao(DaoConfig config) {
        super(config);
    }
    
    public SafePasswordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SAFE_PASSWORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"PASSWORD\" TEXT," + // 2: password
                "\"USER_ID\" INTEGER);"); // 3: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAFE_PASSWORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SafePassword entity) {
        // Clearing first matters because null fields are skipped below; without it a value bound
        // for the previous entity would stay in that slot. Unbound slots are NULL in SQLite, so a
        // null id lets AUTOINCREMENT choose the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SafePassword entity) {
        // Same binding as the DatabaseStatement overload above, for the platform SQLiteStatement;
        // the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SafePassword readEntity(Cursor cursor, int offset) {
        SafePassword entity = new SafePassword();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SafePassword entity, int offset) {
        // Each column is read at offset plus its position, so with offset 4 the password comes
        // from cursor column 6; nullable columns go through isNull first so null numbers are not
        // read as 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(SafePassword entity, long rowId) {
        // Stores the row id produced by the insert in the entity's id and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SafePassword entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SafePassword entity) {
        // Unlike getKey, this dereferences the entity, so it expects a non-null one.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
