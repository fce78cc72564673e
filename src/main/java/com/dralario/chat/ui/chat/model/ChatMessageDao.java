/*
 * Maps ChatMessage entities to rows of the CHAT_MESSAGE table through greenDAO. Each of the 39
 * columns appears in several places that must stay aligned: its Properties ordinal, its position
 * in createTable, its 1-based index in both bindValues methods (ordinal plus one), and its cursor
 * column in both readEntity methods (offset plus ordinal). For example, REMARK has ordinal 12,
 * bind index 13 and cursor column offset + 12. Inserts leave _id unbound when the entity has no
 * id, and updateKeyAfterInsert writes the new row id back. attachEntity hands loaded entities the
 * session.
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
 * DAO for table "CHAT_MESSAGE".
*/
public class ChatMessageDao extends AbstractDao<ChatMessage, Long> {

    /**
     * The table name used by the DAO. The CREATE and DROP statements below repeat this name
     * literally.
     */
    public static final String TABLENAME = "CHAT_MESSAGE";

    /**
     * Properties of entity ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is USER_ID, not the key. The primary key therefore sits at column 1, and every
         * read of _id uses offset + 1.
         */
        public final static Property UserId = new Property(0, int.class, "userId", false, "USER_ID");
        /**
         * This is the only property flagged as a primary key. Its boxed Long type lets an unsaved
         * entity have no id, which insert then fills in.
         */
        public final static Property Id = new Property(1, Long.class, "id", true, "_id");
        /**
         * Declared long, so it is bound with bindLong and read with getLong. Most other numeric
         * columns are int and are read with getInt.
         */
        public final static Property ChatId = new Property(2, long.class, "chatId", false, "CHAT_ID");
        public final static Property ChatType = new Property(3, int.class, "chatType", false, "CHAT_TYPE");
        public final static Property MsgType = new Property(4, int.class, "msgType", false, "MSG_TYPE");
        /**
         * First nullable TEXT column. String properties map to TEXT without NOT NULL.
         */
        public final static Property HeadImg = new Property(5, String.class, "headImg", false, "HEAD_IMG");
        public final static Property NickName = new Property(6, String.class, "nickName", false, "NICK_NAME");
        public final static Property Count = new Property(7, int.class, "count", false, "COUNT");
        /**
         * Another long column, separate from the local _id key.
         */
        public final static Property MsgId = new Property(8, long.class, "msgId", false, "MSG_ID");
        public final static Property FromId = new Property(9, int.class, "fromId", false, "FROM_ID");
        public final static Property FromName = new Property(10, String.class, "fromName", false, "FROM_NAME");
        public final static Property FromImg = new Property(11, String.class, "fromImg", false, "FROM_IMG");
        public final static Property Remark = new Property(12, String.class, "remark", false, "REMARK");
        public final static Property ToId = new Property(13, int.class, "toId", false, "TO_ID");
        public final static Property ToName = new Property(14, String.class, "toName", false, "TO_NAME");
        public final static Property ToImg = new Property(15, String.class, "toImg", false, "TO_IMG");
        /**
         * The message binders read 0 and 1 as unread and read, and treat any other value as a
         * failed send.
         */
        public final static Property MessageStatus = new Property(16, int.class, "messageStatus", false, "MESSAGE_STATUS");
        public final static Property SendTime = new Property(17, long.class, "sendTime", false, "SEND_TIME");
        public final static Property Content = new Property(18, String.class, "content", false, "CONTENT");
        /**
         * Nullable text. The binders show it as the failure reason when it is present.
         */
        public final static Property FailMsg = new Property(19, String.class, "failMsg", false, "FAIL_MSG");
        public final static Property At = new Property(20, String.class, "at", false, "AT");
        public final static Property AtNames = new Property(21, String.class, "atNames", false, "AT_NAMES");
        /**
         * An int column like the flag and type columns around it. All such columns are NOT NULL
         * and are bound on every call.
         */
        public final static Property DestroyMsgType = new Property(22, int.class, "destroyMsgType", false, "DESTROY_MSG_TYPE");
        /**
         * Stored as an int. The binders pass it to Utils.formatSec to build the burn label.
         */
        public final static Property DestroyTime = new Property(23, int.class, "destroyTime", false, "DESTROY_TIME");
        /**
         * The binders show the burn-after-reading label only when this equals 1.
         */
        public final static Property IsDestroy = new Property(24, int.class, "isDestroy", false, "IS_DESTROY");
        public final static Property IsPop = new Property(25, int.class, "isPop", false, "IS_POP");
        public final static Property IsTop = new Property(26, int.class, "isTop", false, "IS_TOP");
        /**
         * An int column, read back through getInt at offset + 27.
         */
        public final static Property VoiceTime = new Property(27, int.class, "voiceTime", false, "VOICE_TIME");
        public final static Property ReadVoiceStatus = new Property(28, int.class, "readVoiceStatus", false, "READ_VOICE_STATUS");
        public final static Property RetractMsgType = new Property(29, int.class, "retractMsgType", false, "RETRACT_MSG_TYPE");
        public final static Property RetractFromId = new Property(30, int.class, "retractFromId", false, "RETRACT_FROM_ID");
        /**
         * A long column like MsgId, so it is bound with bindLong and read with getLong rather than
         * getInt.
         */
        public final static Property RetractMsgId = new Property(31, long.class, "retractMsgId", false, "RETRACT_MSG_ID");
        /**
         * Nullable TEXT at ordinal 32, bound at index 33 only when it is non-null.
         */
        public final static Property QuoteContent = new Property(32, String.class, "quoteContent", false, "QUOTE_CONTENT");
        public final static Property QuoteMsgType = new Property(33, int.class, "quoteMsgType", false, "QUOTE_MSG_TYPE");
        public final static Property QuoteNickName = new Property(34, String.class, "quoteNickName", false, "QUOTE_NICK_NAME");
        public final static Property MsgSource = new Property(35, String.class, "msgSource", false, "MSG_SOURCE");
        public final static Property MsgSourceId = new Property(36, String.class, "msgSourceId", false, "MSG_SOURCE_ID");
        public final static Property RoleType = new Property(37, int.class, "roleType", false, "ROLE_TYPE");
        /**
         * Last property, at ordinal 38, so its bind index is 39 and its cursor column is offset +
         * 38.
         */
        public final static Property IsVip = new Property(38, int.class, "isVip", false, "IS_VIP");
    }

    /**
     * Left null by the one-argument constructor. In that case attachEntity passes null to each
     * entity.
     */
    private DaoSession daoSession;

    /**
     * Constructor without a session. Entities handled through it get no session attached.
     */
    public ChatMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can pass it to entities handled by this DAO.
     */
    public ChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS. Running it on an
        // existing table then does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive-typed fields become INTEGER NOT NULL and String fields become nullable TEXT,
        // matching which values bindValues may leave unbound. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite assigns a row id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE\" (" + //
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: userId
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "\"CHAT_ID\" INTEGER NOT NULL ," + // 2: chatId
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 3: chatType
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 4: msgType
                "\"HEAD_IMG\" TEXT," + // 5: headImg
                "\"NICK_NAME\" TEXT," + // 6: nickName
                "\"COUNT\" INTEGER NOT NULL ," + // 7: count
                "\"MSG_ID\" INTEGER NOT NULL ," + // 8: msgId
                "\"FROM_ID\" INTEGER NOT NULL ," + // 9: fromId
                "\"FROM_NAME\" TEXT," + // 10: fromName
                "\"FROM_IMG\" TEXT," + // 11: fromImg
                "\"REMARK\" TEXT," + // 12: remark
                "\"TO_ID\" INTEGER NOT NULL ," + // 13: toId
                "\"TO_NAME\" TEXT," + // 14: toName
                "\"TO_IMG\" TEXT," + // 15: toImg
                "\"MESSAGE_STATUS\" INTEGER NOT NULL ," + // 16: messageStatus
                "\"SEND_TIME\" INTEGER NOT NULL ," + // 17: sendTime
                "\"CONTENT\" TEXT," + // 18: content
                "\"FAIL_MSG\" TEXT," + // 19: failMsg
                "\"AT\" TEXT," + // 20: at
                "\"AT_NAMES\" TEXT," + // 21: atNames
                "\"DESTROY_MSG_TYPE\" INTEGER NOT NULL ," + // 22: destroyMsgType
                "\"DESTROY_TIME\" INTEGER NOT NULL ," + // 23: destroyTime
                "\"IS_DESTROY\" INTEGER NOT NULL ," + // 24: isDestroy
                "\"IS_POP\" INTEGER NOT NULL ," + // 25: isPop
                "\"IS_TOP\" INTEGER NOT NULL ," + // 26: isTop
                "\"VOICE_TIME\" INTEGER NOT NULL ," + // 27: voiceTime
                "\"READ_VOICE_STATUS\" INTEGER NOT NULL ," + // 28: readVoiceStatus
                "\"RETRACT_MSG_TYPE\" INTEGER NOT NULL ," + // 29: retractMsgType
                "\"RETRACT_FROM_ID\" INTEGER NOT NULL ," + // 30: retractFromId
                "\"RETRACT_MSG_ID\" INTEGER NOT NULL ," + // 31: retractMsgId
                "\"QUOTE_CONTENT\" TEXT," + // 32: quoteContent
                "\"QUOTE_MSG_TYPE\" INTEGER NOT NULL ," + // 33: quoteMsgType
                "\"QUOTE_NICK_NAME\" TEXT," + // 34: quoteNickName
                "\"MSG_SOURCE\" TEXT," + // 35: msgSource
                "\"MSG_SOURCE_ID\" TEXT," + // 36: msgSourceId
                "\"ROLE_TYPE\" INTEGER NOT NULL ," + // 37: roleType
                "\"IS_VIP\" INTEGER NOT NULL );"); // 38: isVip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through the Database wrapper. clearBindings comes first
     * because, if the statement was used before, a skipped null string would otherwise keep the
     * previous entity's value instead of becoming NULL.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        stmt.clearBindings();
        // USER_ID is bound at index 1 because SQL parameter indexes start at 1.
        stmt.bindLong(1, entity.getUserId());
 
        // A null id leaves parameter 2 unbound, which SQLite treats as NULL, so the AUTOINCREMENT
        // key gets a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        // chatId is a long and NOT NULL, so it is bound on every call and never skipped.
        stmt.bindLong(3, entity.getChatId());
        stmt.bindLong(4, entity.getChatType());
        stmt.bindLong(5, entity.getMsgType());
 
        // Null strings are skipped rather than bound. The cleared slot then stores NULL in the
        // nullable TEXT column.
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(6, headImg);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(7, nickName);
        }
        stmt.bindLong(8, entity.getCount());
        stmt.bindLong(9, entity.getMsgId());
        stmt.bindLong(10, entity.getFromId());
 
        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(11, fromName);
        }
 
        String fromImg = entity.getFromImg();
        if (fromImg != null) {
            stmt.bindString(12, fromImg);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
        stmt.bindLong(14, entity.getToId());
 
        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(15, toName);
        }
 
        String toImg = entity.getToImg();
        if (toImg != null) {
            stmt.bindString(16, toImg);
        }
        // Any int status is stored as given. The DAO does no range check on it.
        stmt.bindLong(17, entity.getMessageStatus());
        stmt.bindLong(18, entity.getSendTime());
 
        // A null content stores NULL in CONTENT and reads back as null, not as an empty string.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(19, content);
        }
 
        String failMsg = entity.getFailMsg();
        if (failMsg != null) {
            stmt.bindString(20, failMsg);
        }
 
        String at = entity.getAt();
        if (at != null) {
            stmt.bindString(21, at);
        }
 
        String atNames = entity.getAtNames();
        if (atNames != null) {
            stmt.bindString(22, atNames);
        }
        stmt.bindLong(23, entity.getDestroyMsgType());
        // Stored as given. For example, a destroyTime of 10 is bound as the long 10 at index 24.
        stmt.bindLong(24, entity.getDestroyTime());
        stmt.bindLong(25, entity.getIsDestroy());
        stmt.bindLong(26, entity.getIsPop());
        stmt.bindLong(27, entity.getIsTop());
        stmt.bindLong(28, entity.getVoiceTime());
        stmt.bindLong(29, entity.getReadVoiceStatus());
        stmt.bindLong(30, entity.getRetractMsgType());
        stmt.bindLong(31, entity.getRetractFromId());
        stmt.bindLong(32, entity.getRetractMsgId());
 
        String quoteContent = entity.getQuoteContent();
        if (quoteContent != null) {
            stmt.bindString(33, quoteContent);
        }
        stmt.bindLong(34, entity.getQuoteMsgType());
 
        String quoteNickName = entity.getQuoteNickName();
        if (quoteNickName != null) {
            stmt.bindString(35, quoteNickName);
        }
 
        String msgSource = entity.getMsgSource();
        if (msgSource != null) {
            stmt.bindString(36, msgSource);
        }
 
        String msgSourceId = entity.getMsgSourceId();
        if (msgSourceId != null) {
            stmt.bindString(37, msgSourceId);
        }
        stmt.bindLong(38, entity.getRoleType());
        // Highest index, 39, for the last of the 39 properties.
        stmt.bindLong(39, entity.getIsVip());
    }

    /**
     * Same bindings for a plain SQLiteStatement. The two methods must change together, or the two
     * statement paths would store different columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
 
        // Same null-id rule as the other overload: parameter 2 stays unbound, so the key is
        // generated.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
        stmt.bindLong(3, entity.getChatId());
        stmt.bindLong(4, entity.getChatType());
        stmt.bindLong(5, entity.getMsgType());
 
        // As in the Database overload, a null string leaves its slot cleared and the column NULL.
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(6, headImg);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(7, nickName);
        }
        stmt.bindLong(8, entity.getCount());
        stmt.bindLong(9, entity.getMsgId());
        stmt.bindLong(10, entity.getFromId());
 
        String fromName = entity.getFromName();
        if (fromName != null) {
            stmt.bindString(11, fromName);
        }
 
        String fromImg = entity.getFromImg();
        if (fromImg != null) {
            stmt.bindString(12, fromImg);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(13, remark);
        }
        stmt.bindLong(14, entity.getToId());
 
        String toName = entity.getToName();
        if (toName != null) {
            stmt.bindString(15, toName);
        }
 
        String toImg = entity.getToImg();
        if (toImg != null) {
            stmt.bindString(16, toImg);
        }
        // bindLong widens the int status, and reading it back with getInt restores it unchanged.
        stmt.bindLong(17, entity.getMessageStatus());
        stmt.bindLong(18, entity.getSendTime());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(19, content);
        }
 
        String failMsg = entity.getFailMsg();
        if (failMsg != null) {
            stmt.bindString(20, failMsg);
        }
 
        String at = entity.getAt();
        if (at != null) {
            stmt.bindString(21, at);
        }
 
        String atNames = entity.getAtNames();
        if (atNames != null) {
            stmt.bindString(22, atNames);
        }
        stmt.bindLong(23, entity.getDestroyMsgType());
        stmt.bindLong(24, entity.getDestroyTime());
        stmt.bindLong(25, entity.getIsDestroy());
        stmt.bindLong(26, entity.getIsPop());
        stmt.bindLong(27, entity.getIsTop());
        stmt.bindLong(28, entity.getVoiceTime());
        stmt.bindLong(29, entity.getReadVoiceStatus());
        stmt.bindLong(30, entity.getRetractMsgType());
        stmt.bindLong(31, entity.getRetractFromId());
        // retractMsgId is already a long and is bound without widening.
        stmt.bindLong(32, entity.getRetractMsgId());
 
        String quoteContent = entity.getQuoteContent();
        if (quoteContent != null) {
            stmt.bindString(33, quoteContent);
        }
        stmt.bindLong(34, entity.getQuoteMsgType());
 
        String quoteNickName = entity.getQuoteNickName();
        if (quoteNickName != null) {
            stmt.bindString(35, quoteNickName);
        }
 
        String msgSource = entity.getMsgSource();
        if (msgSource != null) {
            stmt.bindString(36, msgSource);
        }
 
        String msgSourceId = entity.getMsgSourceId();
        if (msgSourceId != null) {
            stmt.bindString(37, msgSourceId);
        }
        stmt.bindLong(38, entity.getRoleType());
        stmt.bindLong(39, entity.getIsVip());
    }

    /**
     * The base step runs first. The session handed over afterwards is the one captured in the
     * constructor.
     */
    @Override
    protected final void attachEntity(ChatMessage entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the key column. With offset 0, _id is cursor column 1, and a NULL there gives a
     * null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /**
     * Builds a new entity from one row whose columns start at offset. Arguments follow the
     * constructor's parameter order, which must match the ordinal order. Nullable TEXT columns and
     * the id are checked with isNull, and primitive columns are read directly.
     */
    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        // For example, with offset 5, content is read from cursor column 23.
        ChatMessage entity = new ChatMessage( //
            cursor.getInt(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.getLong(offset + 2), // chatId
            cursor.getInt(offset + 3), // chatType
            cursor.getInt(offset + 4), // msgType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headImg
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nickName
            cursor.getInt(offset + 7), // count
            cursor.getLong(offset + 8), // msgId
            cursor.getInt(offset + 9), // fromId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fromName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fromImg
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // remark
            cursor.getInt(offset + 13), // toId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // toName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // toImg
            cursor.getInt(offset + 16), // messageStatus
            cursor.getLong(offset + 17), // sendTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // content
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // failMsg
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // at
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // atNames
            cursor.getInt(offset + 22), // destroyMsgType
            cursor.getInt(offset + 23), // destroyTime
            cursor.getInt(offset + 24), // isDestroy
            cursor.getInt(offset + 25), // isPop
            cursor.getInt(offset + 26), // isTop
            cursor.getInt(offset + 27), // voiceTime
            cursor.getInt(offset + 28), // readVoiceStatus
            cursor.getInt(offset + 29), // retractMsgType
            cursor.getInt(offset + 30), // retractFromId
            cursor.getLong(offset + 31), // retractMsgId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // quoteContent
            cursor.getInt(offset + 33), // quoteMsgType
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // quoteNickName
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // msgSource
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // msgSourceId
            cursor.getInt(offset + 37), // roleType
            cursor.getInt(offset + 38) // isVip
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from a row, with the same order and null
     * handling as the constructor form. Fields are not merged.
     */
    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        entity.setUserId(cursor.getInt(offset + 0));
        // A NULL _id makes the entity's id null, and hasKey then reports false.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setChatId(cursor.getLong(offset + 2));
        entity.setChatType(cursor.getInt(offset + 3));
        entity.setMsgType(cursor.getInt(offset + 4));
        // NULL columns become null fields. The entity's previous value is not kept.
        entity.setHeadImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNickName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCount(cursor.getInt(offset + 7));
        entity.setMsgId(cursor.getLong(offset + 8));
        entity.setFromId(cursor.getInt(offset + 9));
        entity.setFromName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFromImg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setToId(cursor.getInt(offset + 13));
        entity.setToName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setToImg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Read with getInt, matching the int type that the binders compare against 0 and 1.
        entity.setMessageStatus(cursor.getInt(offset + 16));
        entity.setSendTime(cursor.getLong(offset + 17));
        entity.setContent(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFailMsg(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAt(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAtNames(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDestroyMsgType(cursor.getInt(offset + 22));
        entity.setDestroyTime(cursor.getInt(offset + 23));
        entity.setIsDestroy(cursor.getInt(offset + 24));
        entity.setIsPop(cursor.getInt(offset + 25));
        entity.setIsTop(cursor.getInt(offset + 26));
        entity.setVoiceTime(cursor.getInt(offset + 27));
        entity.setReadVoiceStatus(cursor.getInt(offset + 28));
        entity.setRetractMsgType(cursor.getInt(offset + 29));
        entity.setRetractFromId(cursor.getInt(offset + 30));
        // Read with getLong because the column was written from a long.
        entity.setRetractMsgId(cursor.getLong(offset + 31));
        entity.setQuoteContent(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setQuoteMsgType(cursor.getInt(offset + 33));
        entity.setQuoteNickName(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setMsgSource(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setMsgSourceId(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setRoleType(cursor.getInt(offset + 37));
        entity.setIsVip(cursor.getInt(offset + 38));
     }
    
    /**
     * After an insert, the row id SQLite returned is written into the entity and returned as the
     * key. For example, row 42 sets the id to 42.
     */
    @Override
    public final Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // Sets the boxed id so later hasKey and getKey calls see the stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of throwing.
     */
    @Override
    public Long getKey(ChatMessage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so it expects a non-null argument. It is true
     * only once an id is set.
     */
    @Override
    public boolean hasKey(ChatMessage entity) {
        return entity.getId() != null;
    }

    /**
     * Declares ChatMessage rows updatable through this DAO.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
