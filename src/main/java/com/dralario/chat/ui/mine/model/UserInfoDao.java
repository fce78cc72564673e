/*
 * Maps UserInfo objects to rows of the USER_INFO SQLite table through greenDAO's AbstractDao,
 * which calls these hooks during inserts, updates and queries. The Properties ordinals 0 to 19 fix
 * each column's position: createTable declares the columns in that order, both bindValues
 * overloads bind a field to slot ordinal plus one, and readEntity reads it from cursor column
 * offset plus ordinal. Only the fields id through isVip are mapped; the other UserInfo fields are
 * neither written nor read here. The new row id is copied back into the entity after an insert.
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
 * DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the _id column and is the only property flagged as primary key; each
         * Property's first argument is the position that createTable, bindValues and readEntity
         * rely on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property Portrait = new Property(2, String.class, "portrait", false, "PORTRAIT");
        public final static Property PortraitNew = new Property(3, String.class, "portraitNew", false, "PORTRAIT_NEW");
        public final static Property PortraitAudit = new Property(4, int.class, "portraitAudit", false, "PORTRAIT_AUDIT");
        public final static Property Remark = new Property(5, String.class, "remark", false, "REMARK");
        public final static Property Number = new Property(6, String.class, "number", false, "NUMBER");
        public final static Property UserCode = new Property(7, String.class, "userCode", false, "USER_CODE");
        public final static Property Mobile = new Property(8, String.class, "mobile", false, "MOBILE");
        /**
         * Sex is the one Integer property, so its column is nullable, unlike the int properties
         * whose columns are NOT NULL.
         */
        public final static Property Sex = new Property(9, Integer.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(10, String.class, "birthday", false, "BIRTHDAY");
        public final static Property IsOnline = new Property(11, int.class, "isOnline", false, "IS_ONLINE");
        public final static Property MsgState = new Property(12, int.class, "msgState", false, "MSG_STATE");
        public final static Property HasTop = new Property(13, int.class, "hasTop", false, "HAS_TOP");
        public final static Property LoginStatus = new Property(14, int.class, "loginStatus", false, "LOGIN_STATUS");
        public final static Property Token = new Property(15, String.class, "token", false, "TOKEN");
        public final static Property Welcome = new Property(16, String.class, "welcome", false, "WELCOME");
        public final static Property HasSecurity = new Property(17, int.class, "hasSecurity", false, "HAS_SECURITY");
        public final static Property SecurityTime = new Property(18, int.class, "securityTime", false, "SECURITY_TIME");
        public final static Property IsVip = new Property(19, int.class, "isVip", false, "IS_VIP");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating a table that
        // already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NICK_NAME\" TEXT," + // 1: nickName
                "\"PORTRAIT\" TEXT," + // 2: portrait
                "\"PORTRAIT_NEW\" TEXT," + // 3: portraitNew
                "\"PORTRAIT_AUDIT\" INTEGER NOT NULL ," + // 4: portraitAudit
                "\"REMARK\" TEXT," + // 5: remark
                "\"NUMBER\" TEXT," + // 6: number
                "\"USER_CODE\" TEXT," + // 7: userCode
                "\"MOBILE\" TEXT," + // 8: mobile
                "\"SEX\" INTEGER," + // 9: sex
                "\"BIRTHDAY\" TEXT," + // 10: birthday
                "\"IS_ONLINE\" INTEGER NOT NULL ," + // 11: isOnline
                "\"MSG_STATE\" INTEGER NOT NULL ," + // 12: msgState
                "\"HAS_TOP\" INTEGER NOT NULL ," + // 13: hasTop
                "\"LOGIN_STATUS\" INTEGER NOT NULL ," + // 14: loginStatus
                "\"TOKEN\" TEXT," + // 15: token
                "\"WELCOME\" TEXT," + // 16: welcome
                "\"HAS_SECURITY\" INTEGER NOT NULL ," + // 17: hasSecurity
                "\"SECURITY_TIME\" INTEGER NOT NULL ," + // 18: securityTime
                "\"IS_VIP\" INTEGER NOT NULL );"); // 19: isVip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails; with true it does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Every slot is cleared first because null fields below are skipped rather than bound; a
        // skipped slot is then NULL in SQLite instead of a leftover value from the previous
        // entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so the AUTOINCREMENT primary key is assigned by SQLite on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(3, portrait);
        }
 
        String portraitNew = entity.getPortraitNew();
        if (portraitNew != null) {
            stmt.bindString(4, portraitNew);
        }
        // Slot numbers are ordinal plus one: PortraitAudit has ordinal 4 and goes to slot 5.
        // Primitive ints are always bound because their columns are NOT NULL.
        stmt.bindLong(5, entity.getPortraitAudit());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(7, number);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(8, userCode);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(9, mobile);
        }
 
        // The Integer is unboxed and widened for bindLong only after the null check; a null sex
        // leaves slot 10 NULL.
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(10, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(11, birthday);
        }
        // The four status ints fill slots 12 to 15, matching ordinals 11 to 14.
        stmt.bindLong(12, entity.getIsOnline());
        stmt.bindLong(13, entity.getMsgState());
        stmt.bindLong(14, entity.getHasTop());
        stmt.bindLong(15, entity.getLoginStatus());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(16, token);
        }
 
        String welcome = entity.getWelcome();
        if (welcome != null) {
            stmt.bindString(17, welcome);
        }
        // The last three ints go to slots 18 to 20, matching ordinals 17 to 19; nothing after
        // isVip is bound.
        stmt.bindLong(18, entity.getHasSecurity());
        stmt.bindLong(19, entity.getSecurityTime());
        stmt.bindLong(20, entity.getIsVip());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; a
        // change to one must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(3, portrait);
        }
 
        String portraitNew = entity.getPortraitNew();
        if (portraitNew != null) {
            stmt.bindString(4, portraitNew);
        }
        stmt.bindLong(5, entity.getPortraitAudit());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(6, remark);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(7, number);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(8, userCode);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(9, mobile);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(10, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(11, birthday);
        }
        stmt.bindLong(12, entity.getIsOnline());
        stmt.bindLong(13, entity.getMsgState());
        stmt.bindLong(14, entity.getHasTop());
        stmt.bindLong(15, entity.getLoginStatus());
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(16, token);
        }
 
        String welcome = entity.getWelcome();
        if (welcome != null) {
            stmt.bindString(17, welcome);
        }
        stmt.bindLong(18, entity.getHasSecurity());
        stmt.bindLong(19, entity.getSecurityTime());
        stmt.bindLong(20, entity.getIsVip());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset plus 0; a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Builds an empty UserInfo and fills it through the three-argument readEntity, so fields
        // without a column keep their defaults.
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Column index is offset plus ordinal; with offset 3, for example, sex is read from cursor
        // column 12. Nullable columns go through isNull so null numbers are not read as 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPortrait(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPortraitNew(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Columns declared NOT NULL are read directly with getInt, with no isNull check.
        entity.setPortraitAudit(cursor.getInt(offset + 4));
        entity.setRemark(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The isNull check keeps a missing sex as null.
        entity.setSex(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setBirthday(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsOnline(cursor.getInt(offset + 11));
        entity.setMsgState(cursor.getInt(offset + 12));
        entity.setHasTop(cursor.getInt(offset + 13));
        entity.setLoginStatus(cursor.getInt(offset + 14));
        entity.setToken(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWelcome(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setHasSecurity(cursor.getInt(offset + 17));
        entity.setSecurityTime(cursor.getInt(offset + 18));
        // type and the other fields after isVip are not read, so they keep whatever the passed
        // entity held before.
        entity.setIsVip(cursor.getInt(offset + 19));
     }
    
    @Override
    public final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Copies the row id SQLite assigned into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
