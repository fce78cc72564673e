/*
 * Maps FilePath objects to and from rows of the SQLite table FILE_PATH through greenDAO.
 * createTable and dropTable manage the table itself. The two bindValues methods copy an entity's
 * fields into statement parameters 1 to 4, and readEntity copies cursor columns back, both in the
 * column order fixed by Properties. The table declares no primary key column, so the key type is
 * Void and the key methods return null or false instead of reading a key.
 */
package com.dralario.chat.ui.chat.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_PATH".
*/
public class FilePathDao extends AbstractDao<FilePath, Void> {

    public static final String TABLENAME = "FILE_PATH";

    /**
     * Properties of entity FilePath.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position, which must match both the CREATE
         * TABLE order and the cursor offsets read in readEntity.
         */
        public final static Property FilePath = new Property(0, String.class, "filePath", false, "FILE_PATH");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property FileId = new Property(2, long.class, "fileId", false, "FILE_ID");
        public final static Property FileMD5 = new Property(3, String.class, "fileMD5", false, "FILE_MD5");
    }

    public FilePathDao(DaoConfig config) {
        super(config);
    }
    
    public FilePathDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_PATH\" (" + //
                "\"FILE_PATH\" TEXT," + // 0: filePath
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"FILE_ID\" INTEGER NOT NULL ," + // 2: fileId
                "\"FILE_MD5\" TEXT);"); // 3: fileMD5
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_PATH\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FilePath entity) {
        // The statement is reused between entities, so old bindings are cleared first; a null
        // field then leaves its parameter unbound, which SQLite stores as NULL.
        stmt.clearBindings();
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(1, filePath);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        // fileId is a primitive long and is always bound, matching the NOT NULL FILE_ID column.
        stmt.bindLong(3, entity.getFileId());
 
        String fileMD5 = entity.getFileMD5();
        if (fileMD5 != null) {
            stmt.bindString(4, fileMD5);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FilePath entity) {
        // Same binding as the DatabaseStatement overload above, for a raw Android SQLiteStatement;
        // both must change together.
        stmt.clearBindings();
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(1, filePath);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }
        stmt.bindLong(3, entity.getFileId());
 
        String fileMD5 = entity.getFileMD5();
        if (fileMD5 != null) {
            stmt.bindString(4, fileMD5);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public FilePath readEntity(Cursor cursor, int offset) {
        FilePath entity = new FilePath();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FilePath entity, int offset) {
        // offset is where this entity's columns start in the cursor row, for example 0 for a plain
        // query; nullable columns are checked with isNull first because getString and getLong
        // results cannot tell a NULL apart from a value, and getLong returns a primitive.
        entity.setFilePath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFileId(cursor.getLong(offset + 2));
        entity.setFileMD5(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final Void updateKeyAfterInsert(FilePath entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(FilePath entity) {
        return null;
    }

    @Override
    public boolean hasKey(FilePath entity) {
        // TODO
        return false;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
