/*
 * Maps EmojiReply objects to the EMOJI_REPLY table, which has four columns and no primary key.
 * bindValues copies an entity into statement slots 1 to 4 in column order. readEntity copies
 * cursor columns back starting at a given offset. The key methods return null or false because no
 * key column exists. _queryChatMessage_ReadList loads every reaction for one message id through a
 * query built once and reused per thread.
 */
package com.dralario.chat.ui.chat.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EMOJI_REPLY".
*/
public class EmojiReplyDao extends AbstractDao<EmojiReply, Void> {

    public static final String TABLENAME = "EMOJI_REPLY";

    /**
     * Properties of entity EmojiReply.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal: it equals the cursor offset in
         * readEntity and the bind index minus one in bindValues.
         */
        public final static Property MessageId = new Property(0, long.class, "messageId", false, "MESSAGE_ID");
        public final static Property FromId = new Property(1, int.class, "fromId", false, "FROM_ID");
        public final static Property Emoji = new Property(2, String.class, "emoji", false, "EMOJI");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
    }

    /**
     * Built lazily on first use by _queryChatMessage_ReadList, then reused for every later call.
     */
    private Query<EmojiReply> chatMessage_ReadListQuery;

    public EmojiReplyDao(DaoConfig config) {
        super(config);
    }
    
    public EmojiReplyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns the CREATE into a no-op when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only MESSAGE_ID and FROM_ID are NOT NULL; without a key, several rows may hold identical
        // values.
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_REPLY\" (" + //
                "\"MESSAGE_ID\" INTEGER NOT NULL ," + // 0: messageId
                "\"FROM_ID\" INTEGER NOT NULL ," + // 1: fromId
                "\"EMOJI\" TEXT," + // 2: emoji
                "\"NICK_NAME\" TEXT);"); // 3: nickName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOJI_REPLY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, EmojiReply entity) {
        // Clearing first matters because statements are reused: a null emoji or nickName skips its
        // bind, so its slot must already be NULL rather than hold the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMessageId());
        // The int fromId widens to long for bindLong; the INTEGER column stores it unchanged.
        stmt.bindLong(2, entity.getFromId());
 
        String emoji = entity.getEmoji();
        if (emoji != null) {
            stmt.bindString(3, emoji);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, EmojiReply entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement path.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMessageId());
        stmt.bindLong(2, entity.getFromId());
 
        String emoji = entity.getEmoji();
        if (emoji != null) {
            stmt.bindString(3, emoji);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key is read.
        return null;
    }    

    @Override
    public EmojiReply readEntity(Cursor cursor, int offset) {
        EmojiReply entity = new EmojiReply();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EmojiReply entity, int offset) {
        // Offsets are relative because the cursor may carry other columns first; for a plain query
        // on this table offset is 0, so column 2 is EMOJI.
        entity.setMessageId(cursor.getLong(offset + 0));
        entity.setFromId(cursor.getInt(offset + 1));
        // The isNull check turns an SQL NULL into a Java null field.
        entity.setEmoji(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    public final Void updateKeyAfterInsert(EmojiReply entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(EmojiReply entity) {
        // Always null, since the entity has no key.
        return null;
    }

    @Override
    public boolean hasKey(EmojiReply entity) {
        // TODO
        return false;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that rows of this entity may be changed in place.
        return true;
    }
    
    /** Internal query to resolve the "readList" to-many relationship of ChatMessage. */
    public List<EmojiReply> _queryChatMessage_ReadList(Long messageId) {
        // The lock stops two threads from building the shared query at the same time.
        synchronized (this) {
            if (chatMessage_ReadListQuery == null) {
                QueryBuilder<EmojiReply> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; each call fills in the real message id
                // below.
                queryBuilder.where(Properties.MessageId.eq(null));
                chatMessage_ReadListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy for this thread, so setParameter on it cannot change
        // another thread's pending query.
        Query<EmojiReply> query = chatMessage_ReadListQuery.forCurrentThread();
        query.setParameter(0, messageId);
        // Returns every row whose MESSAGE_ID equals messageId, or an empty list when there is
        // none.
        return query.list();
    }

}
