/*
 * Maps the GroupInfoModel entity to and from the SQLite table GROUP_INFO_MODEL. Properties fixes
 * each field's column position, type and name, and createTable lays the columns out in that same
 * order. The two bindValues methods write an entity into a statement's 1-based parameters. The
 * readEntity methods rebuild an entity from a cursor row, starting at a given offset. After an
 * insert, updateKeyAfterInsert writes the row id back into the entity's indexId. The column order
 * is shared by Properties, createTable, both bindValues, readKey and both readEntity methods, so
 * changing it in one place means changing it in all of them.
 */
package com.syvador.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branezo.liveapp.message.entity.GroupInfoModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GROUP_INFO_MODEL".
*/
public class GroupInfoModelDao extends AbstractDao<GroupInfoModel, Long> {

    /**
     * Used both in the SQL built here and as the table name handed to the base class through the
     * DaoConfig.
     */
    public static final String TABLENAME = "GROUP_INFO_MODEL";

    /**
     * Properties of entity GroupInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position in createTable and in cursor reads,
         * and one less than its bind index. IndexId is the only key and maps to "_id". For
         * example, Notice has ordinal 14, is bound at parameter 15 and is read at offset + 14.
         */
        public final static Property IndexId = new Property(0, Long.class, "indexId", true, "_id");
        public final static Property AnchorNick = new Property(1, String.class, "anchorNick", false, "ANCHOR_NICK");
        public final static Property AnchorPortrait = new Property(2, String.class, "anchorPortrait", false, "ANCHOR_PORTRAIT");
        /**
         * Properties typed int.class match INTEGER NOT NULL columns and are always bound. The
         * String and Long properties match nullable columns.
         */
        public final static Property AtNum = new Property(3, int.class, "atNum", false, "AT_NUM");
        public final static Property ChatStatus = new Property(4, int.class, "chatStatus", false, "CHAT_STATUS");
        public final static Property CreateDate = new Property(5, String.class, "createDate", false, "CREATE_DATE");
        public final static Property GroupImg = new Property(6, String.class, "groupImg", false, "GROUP_IMG");
        public final static Property GroupName = new Property(7, String.class, "groupName", false, "GROUP_NAME");
        public final static Property HasCheck = new Property(8, int.class, "hasCheck", false, "HAS_CHECK");
        public final static Property Id = new Property(9, int.class, "id", false, "ID");
        public final static Property IsReadHistory = new Property(10, int.class, "isReadHistory", false, "IS_READ_HISTORY");
        public final static Property IsShowOnline = new Property(11, int.class, "isShowOnline", false, "IS_SHOW_ONLINE");
        public final static Property ManagerNum = new Property(12, int.class, "managerNum", false, "MANAGER_NUM");
        public final static Property Master = new Property(13, int.class, "master", false, "MASTER");
        public final static Property Notice = new Property(14, String.class, "notice", false, "NOTICE");
        public final static Property NoticeBy = new Property(15, int.class, "noticeBy", false, "NOTICE_BY");
        public final static Property NoticeByImg = new Property(16, String.class, "noticeByImg", false, "NOTICE_BY_IMG");
        public final static Property NoticeByName = new Property(17, String.class, "noticeByName", false, "NOTICE_BY_NAME");
        public final static Property NoticeByRole = new Property(18, int.class, "noticeByRole", false, "NOTICE_BY_ROLE");
        public final static Property NoticeDate = new Property(19, String.class, "noticeDate", false, "NOTICE_DATE");
        public final static Property OnlineNum = new Property(20, int.class, "onlineNum", false, "ONLINE_NUM");
        public final static Property RoomId = new Property(21, int.class, "roomId", false, "ROOM_ID");
        public final static Property RoomNum = new Property(22, String.class, "roomNum", false, "ROOM_NUM");
        public final static Property RoomState = new Property(23, int.class, "roomState", false, "ROOM_STATE");
        public final static Property Total = new Property(24, int.class, "total", false, "TOTAL");
        public final static Property UserId = new Property(25, int.class, "userId", false, "USER_ID");
    }


    /**
     * Builds a DAO with no session. Only the DaoConfig is passed to the base class.
     */
    public GroupInfoModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO that also holds the DaoSession, which the base class keeps for session-level
     * work.
     */
    public GroupInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is added to both the table and the unique index statements. Calling with
        // true on a database that already has the schema leaves it unchanged, while false makes
        // SQLite throw if the table or index exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL key gets a new
        // rowid from SQLite. The unique index on (ID, USER_ID) makes a second row with the same
        // pair break the UNIQUE constraint, so one pair maps to at most one row.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_INFO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: indexId
                "\"ANCHOR_NICK\" TEXT," + // 1: anchorNick
                "\"ANCHOR_PORTRAIT\" TEXT," + // 2: anchorPortrait
                "\"AT_NUM\" INTEGER NOT NULL ," + // 3: atNum
                "\"CHAT_STATUS\" INTEGER NOT NULL ," + // 4: chatStatus
                "\"CREATE_DATE\" TEXT," + // 5: createDate
                "\"GROUP_IMG\" TEXT," + // 6: groupImg
                "\"GROUP_NAME\" TEXT," + // 7: groupName
                "\"HAS_CHECK\" INTEGER NOT NULL ," + // 8: hasCheck
                "\"ID\" INTEGER NOT NULL ," + // 9: id
                "\"IS_READ_HISTORY\" INTEGER NOT NULL ," + // 10: isReadHistory
                "\"IS_SHOW_ONLINE\" INTEGER NOT NULL ," + // 11: isShowOnline
                "\"MANAGER_NUM\" INTEGER NOT NULL ," + // 12: managerNum
                "\"MASTER\" INTEGER NOT NULL ," + // 13: master
                "\"NOTICE\" TEXT," + // 14: notice
                "\"NOTICE_BY\" INTEGER NOT NULL ," + // 15: noticeBy
                "\"NOTICE_BY_IMG\" TEXT," + // 16: noticeByImg
                "\"NOTICE_BY_NAME\" TEXT," + // 17: noticeByName
                "\"NOTICE_BY_ROLE\" INTEGER NOT NULL ," + // 18: noticeByRole
                "\"NOTICE_DATE\" TEXT," + // 19: noticeDate
                "\"ONLINE_NUM\" INTEGER NOT NULL ," + // 20: onlineNum
                "\"ROOM_ID\" INTEGER NOT NULL ," + // 21: roomId
                "\"ROOM_NUM\" TEXT," + // 22: roomNum
                "\"ROOM_STATE\" INTEGER NOT NULL ," + // 23: roomState
                "\"TOTAL\" INTEGER NOT NULL ," + // 24: total
                "\"USER_ID\" INTEGER NOT NULL );"); // 25: userId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROUP_INFO_MODEL_ID_USER_ID ON \"GROUP_INFO_MODEL\"" +
                " (\"ID\" ASC,\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops IDX_GROUP_INFO_MODEL_ID_USER_ID, so no separate
        // index drop is needed. With ifExists false, dropping a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_INFO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GroupInfoModel entity) {
        // Statements are reused across entities. Clearing first makes sure that a null field is
        // sent as NULL rather than the value left over from the previous entity.
        stmt.clearBindings();
 
        // A null indexId leaves parameter 1 unbound, so it is NULL and SQLite assigns the key on
        // insert. A non-null value is written as the given key.
        Long indexId = entity.getIndexId();
        if (indexId != null) {
            stmt.bindLong(1, indexId);
        }
 
        String anchorNick = entity.getAnchorNick();
        if (anchorNick != null) {
            stmt.bindString(2, anchorNick);
        }
 
        String anchorPortrait = entity.getAnchorPortrait();
        if (anchorPortrait != null) {
            stmt.bindString(3, anchorPortrait);
        }
        // The int fields come from primitives, so they are always bound, which fits their NOT NULL
        // columns.
        stmt.bindLong(4, entity.getAtNum());
        stmt.bindLong(5, entity.getChatStatus());
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
 
        String groupImg = entity.getGroupImg();
        if (groupImg != null) {
            stmt.bindString(7, groupImg);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(8, groupName);
        }
        stmt.bindLong(9, entity.getHasCheck());
        // Parameter 10 is the ID column. Together with USER_ID at parameter 26, it is checked
        // against the unique index when the row is written.
        stmt.bindLong(10, entity.getId());
        stmt.bindLong(11, entity.getIsReadHistory());
        stmt.bindLong(12, entity.getIsShowOnline());
        stmt.bindLong(13, entity.getManagerNum());
        stmt.bindLong(14, entity.getMaster());
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(15, notice);
        }
        stmt.bindLong(16, entity.getNoticeBy());
 
        String noticeByImg = entity.getNoticeByImg();
        if (noticeByImg != null) {
            stmt.bindString(17, noticeByImg);
        }
 
        String noticeByName = entity.getNoticeByName();
        if (noticeByName != null) {
            stmt.bindString(18, noticeByName);
        }
        stmt.bindLong(19, entity.getNoticeByRole());
 
        String noticeDate = entity.getNoticeDate();
        if (noticeDate != null) {
            stmt.bindString(20, noticeDate);
        }
        stmt.bindLong(21, entity.getOnlineNum());
        stmt.bindLong(22, entity.getRoomId());
 
        String roomNum = entity.getRoomNum();
        if (roomNum != null) {
            stmt.bindString(23, roomNum);
        }
        stmt.bindLong(24, entity.getRoomState());
        stmt.bindLong(25, entity.getTotal());
        // The last parameter is 26, one past the highest ordinal, 25. A column added later must be
        // bound here, in the SQLiteStatement overload and in both readEntity methods.
        stmt.bindLong(26, entity.getUserId());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, GroupInfoModel entity) {
        // This copy of the DatabaseStatement overload works on Android's SQLiteStatement. The two
        // must bind the same values at the same indices, or writes will differ depending on which
        // statement type the base class uses.
        stmt.clearBindings();
 
        Long indexId = entity.getIndexId();
        if (indexId != null) {
            stmt.bindLong(1, indexId);
        }
 
        String anchorNick = entity.getAnchorNick();
        if (anchorNick != null) {
            stmt.bindString(2, anchorNick);
        }
 
        String anchorPortrait = entity.getAnchorPortrait();
        if (anchorPortrait != null) {
            stmt.bindString(3, anchorPortrait);
        }
        stmt.bindLong(4, entity.getAtNum());
        stmt.bindLong(5, entity.getChatStatus());
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }
 
        String groupImg = entity.getGroupImg();
        if (groupImg != null) {
            stmt.bindString(7, groupImg);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(8, groupName);
        }
        stmt.bindLong(9, entity.getHasCheck());
        stmt.bindLong(10, entity.getId());
        stmt.bindLong(11, entity.getIsReadHistory());
        stmt.bindLong(12, entity.getIsShowOnline());
        stmt.bindLong(13, entity.getManagerNum());
        stmt.bindLong(14, entity.getMaster());
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(15, notice);
        }
        stmt.bindLong(16, entity.getNoticeBy());
 
        String noticeByImg = entity.getNoticeByImg();
        if (noticeByImg != null) {
            stmt.bindString(17, noticeByImg);
        }
 
        String noticeByName = entity.getNoticeByName();
        if (noticeByName != null) {
            stmt.bindString(18, noticeByName);
        }
        stmt.bindLong(19, entity.getNoticeByRole());
 
        String noticeDate = entity.getNoticeDate();
        if (noticeDate != null) {
            stmt.bindString(20, noticeDate);
        }
        stmt.bindLong(21, entity.getOnlineNum());
        stmt.bindLong(22, entity.getRoomId());
 
        String roomNum = entity.getRoomNum();
        if (roomNum != null) {
            stmt.bindString(23, roomNum);
        }
        stmt.bindLong(24, entity.getRoomState());
        stmt.bindLong(25, entity.getTotal());
        stmt.bindLong(26, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first selected column of this entity. A NULL there yields a null key
        // rather than 0, which Cursor.getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupInfoModel readEntity(Cursor cursor, int offset) {
        // The offset moves every read to a later spot in the row. With offset 0, notice is read
        // from column 14; with offset 26, for example after another entity's 26 columns, it is
        // read from column 40. Nullable columns are checked with isNull so they come back as null,
        // while NOT NULL columns are read directly with getInt. The arguments follow the
        // constructor's parameter order, which must match the column order.
        GroupInfoModel entity = new GroupInfoModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // indexId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // anchorNick
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // anchorPortrait
            cursor.getInt(offset + 3), // atNum
            cursor.getInt(offset + 4), // chatStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupImg
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // groupName
            cursor.getInt(offset + 8), // hasCheck
            cursor.getInt(offset + 9), // id
            cursor.getInt(offset + 10), // isReadHistory
            cursor.getInt(offset + 11), // isShowOnline
            cursor.getInt(offset + 12), // managerNum
            cursor.getInt(offset + 13), // master
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // notice
            cursor.getInt(offset + 15), // noticeBy
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // noticeByImg
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // noticeByName
            cursor.getInt(offset + 18), // noticeByRole
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // noticeDate
            cursor.getInt(offset + 20), // onlineNum
            cursor.getInt(offset + 21), // roomId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // roomNum
            cursor.getInt(offset + 23), // roomState
            cursor.getInt(offset + 24), // total
            cursor.getInt(offset + 25) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupInfoModel entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor-based
        // readEntity. Every field is overwritten, so nullable fields become null when their column
        // is NULL.
        entity.setIndexId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnchorNick(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnchorPortrait(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAtNum(cursor.getInt(offset + 3));
        entity.setChatStatus(cursor.getInt(offset + 4));
        entity.setCreateDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHasCheck(cursor.getInt(offset + 8));
        entity.setId(cursor.getInt(offset + 9));
        entity.setIsReadHistory(cursor.getInt(offset + 10));
        entity.setIsShowOnline(cursor.getInt(offset + 11));
        entity.setManagerNum(cursor.getInt(offset + 12));
        entity.setMaster(cursor.getInt(offset + 13));
        entity.setNotice(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNoticeBy(cursor.getInt(offset + 15));
        entity.setNoticeByImg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNoticeByName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNoticeByRole(cursor.getInt(offset + 18));
        entity.setNoticeDate(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOnlineNum(cursor.getInt(offset + 20));
        entity.setRoomId(cursor.getInt(offset + 21));
        entity.setRoomNum(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRoomState(cursor.getInt(offset + 23));
        entity.setTotal(cursor.getInt(offset + 24));
        entity.setUserId(cursor.getInt(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(GroupInfoModel entity, long rowId) {
        // Copies the new rowid into indexId, so hasKey and getKey report the key after an insert.
        // The same value is returned as the key for the base class.
        entity.setIndexId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupInfoModel entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getIndexId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GroupInfoModel entity) {
        // Only indexId is checked. An entity whose ID and USER_ID are set but whose indexId is
        // null counts as having no key.
        return entity.getIndexId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations on GroupInfoModel rows,
        // matching each row by its "_id" key.
        return true;
    }
    
}
