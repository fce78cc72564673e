/*
 * Maps Contact objects to rows of the SQLite table CONTACT through greenDAO. createTable builds
 * the table with an autoincrement _id key that holds indexId, plus a unique index over ID and
 * USER_ID. bindValues writes the twelve persisted fields to parameters 1 to 12, and readEntity
 * reads them back from the cursor in the order of Properties. After an insert,
 * updateKeyAfterInsert copies the new row id into indexId, which getKey and hasKey then report;
 * Contact fields after isVip are never stored or read here.
 */
package com.dralario.chat.ui.contact.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dralario.chat.ui.chat.model.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACT".
*/
public class ContactDao extends AbstractDao<Contact, Long> {

    public static final String TABLENAME = "CONTACT";

    /**
     * Properties of entity Contact.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks indexId as the primary key, stored in the _id column; the first
         * argument of each Property is its column position, which bindValues and readEntity count
         * from.
         */
        public final static Property IndexId = new Property(0, Long.class, "indexId", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property ChatId = new Property(3, int.class, "chatId", false, "CHAT_ID");
        public final static Property ChatType = new Property(4, int.class, "chatType", false, "CHAT_TYPE");
        public final static Property NickName = new Property(5, String.class, "nickName", false, "NICK_NAME");
        public final static Property Remark = new Property(6, String.class, "remark", false, "REMARK");
        public final static Property HeadImg = new Property(7, String.class, "headImg", false, "HEAD_IMG");
        public final static Property IsOnline = new Property(8, int.class, "isOnline", false, "IS_ONLINE");
        public final static Property RoleType = new Property(9, int.class, "roleType", false, "ROLE_TYPE");
        public final static Property Letter = new Property(10, String.class, "letter", false, "LETTER");
        public final static Property IsVip = new Property(11, int.class, "isVip", false, "IS_VIP");
    }

    public ContactDao(DaoConfig config) {
        super(config);
    }
    
    public ContactDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also goes on the index statement below, so with ifNotExists true both
        // statements do nothing when the table and index already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index stops two rows from sharing an ID and USER_ID pair: a plain insert of a
        // duplicate fails with a constraint error, while greenDAO's insertOrReplace, which uses
        // SQLite's INSERT OR REPLACE, removes the older row.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: indexId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"CHAT_ID\" INTEGER NOT NULL ," + // 3: chatId
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 4: chatType
                "\"NICK_NAME\" TEXT," + // 5: nickName
                "\"REMARK\" TEXT," + // 6: remark
                "\"HEAD_IMG\" TEXT," + // 7: headImg
                "\"IS_ONLINE\" INTEGER NOT NULL ," + // 8: isOnline
                "\"ROLE_TYPE\" INTEGER NOT NULL ," + // 9: roleType
                "\"LETTER\" TEXT," + // 10: letter
                "\"IS_VIP\" INTEGER NOT NULL );"); // 11: isVip
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CONTACT_ID_USER_ID ON \"CONTACT\"" +
                " (\"ID\" ASC,\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Contact entity) {
        // Cleared first because the statement is reused; a null indexId or string then leaves its
        // parameter NULL.
        stmt.clearBindings();
 
        Long indexId = entity.getIndexId();
        if (indexId != null) {
            // With indexId null, _id is bound as NULL and SQLite assigns the next row id, which
            // updateKeyAfterInsert then copies back; a set indexId targets that exact row.
            stmt.bindLong(1, indexId);
        }
        // The int fields are bound as longs and always written, matching their NOT NULL columns,
        // so a field that was never set is stored as 0.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getChatId());
        stmt.bindLong(5, entity.getChatType());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(8, headImg);
        }
        stmt.bindLong(9, entity.getIsOnline());
        stmt.bindLong(10, entity.getRoleType());
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(11, letter);
        }
        stmt.bindLong(12, entity.getIsVip());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Contact entity) {
        // Same twelve bindings as the DatabaseStatement overload above, for a raw Android
        // SQLiteStatement; the two must stay identical.
        stmt.clearBindings();
 
        Long indexId = entity.getIndexId();
        if (indexId != null) {
            stmt.bindLong(1, indexId);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getChatId());
        stmt.bindLong(5, entity.getChatType());
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(7, remark);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(8, headImg);
        }
        stmt.bindLong(9, entity.getIsOnline());
        stmt.bindLong(10, entity.getRoleType());
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(11, letter);
        }
        stmt.bindLong(12, entity.getIsVip());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset + 0, the _id column, and returns null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Contact readEntity(Cursor cursor, int offset) {
        Contact entity = new Contact();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Contact entity, int offset) {
        // offset is the index of this entity's first column in the cursor, and each later column
        // sits at offset plus its Property position, for example ROLE_TYPE at offset + 9.
        entity.setIndexId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // NOT NULL int columns are read without an isNull check; the Long key and the strings are
        // checked because primitive getters cannot return null.
        entity.setId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setChatId(cursor.getInt(offset + 3));
        entity.setChatType(cursor.getInt(offset + 4));
        entity.setNickName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeadImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsOnline(cursor.getInt(offset + 8));
        entity.setRoleType(cursor.getInt(offset + 9));
        entity.setLetter(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsVip(cursor.getInt(offset + 11));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Contact entity, long rowId) {
        // Example: an insert that SQLite gives row id 42 sets indexId to 42, so later update and
        // delete calls find the same row.
        entity.setIndexId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Contact entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getIndexId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Contact entity) {
        // True only once indexId is set, either by the caller or by updateKeyAfterInsert after an
        // insert; unlike getKey, a null entity throws a NullPointerException here.
        return entity.getIndexId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
