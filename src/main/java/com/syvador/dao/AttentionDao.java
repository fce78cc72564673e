/*
 * Maps Attention entities to the ATTENTION SQLite table for greenDAO. Properties fixes 47 columns
 * by ordinal, createTable and dropTable manage the schema, the two bindValues overloads write an
 * entity into statement parameters 1 to 47, and the readEntity methods read the same columns back
 * from a cursor starting at offset. The ordinal of each column must agree across Properties, the
 * CREATE TABLE text, both bind methods and both read methods, so a change in one place must be
 * repeated in all. The nullable Long ids is the row key stored in _id and is filled in after
 * insert.
 */
package com.syvador.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branezo.liveapp.score.football.entity.Attention;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ATTENTION".
*/
public class AttentionDao extends AbstractDao<Attention, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "ATTENTION";

    /**
     * Properties of entity Attention.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, flagged as primary key, maps ids to the _id column. Each ordinal is the
         * cursor offset of its column and one less than its bind parameter index.
         */
        public final static Property Ids = new Property(0, Long.class, "ids", true, "_id");
        /**
         * Boxed types such as Integer and String map to nullable columns and are bound or read
         * only when non-null.
         */
        public final static Property MatchId = new Property(1, Integer.class, "matchId", false, "MATCH_ID");
        public final static Property UserId = new Property(2, Integer.class, "userId", false, "USER_ID");
        public final static Property S = new Property(3, Integer.class, "s", false, "S");
        public final static Property L = new Property(4, String.class, "l", false, "L");
        public final static Property Mt = new Property(5, String.class, "mt", false, "MT");
        public final static Property Hor = new Property(6, String.class, "hor", false, "HOR");
        public final static Property Ayr = new Property(7, String.class, "ayr", false, "AYR");
        public final static Property H = new Property(8, String.class, "h", false, "H");
        public final static Property A = new Property(9, String.class, "a", false, "A");
        /**
         * Primitive int properties map to NOT NULL columns; their Java value cannot be null, so it
         * is bound and read without a null check.
         */
        public final static Property Co = new Property(10, int.class, "co", false, "CO");
        public final static Property Ac = new Property(11, int.class, "ac", false, "AC");
        public final static Property Ahs = new Property(12, int.class, "ahs", false, "AHS");
        public final static Property Aos = new Property(13, int.class, "aos", false, "AOS");
        public final static Property Ap = new Property(14, int.class, "ap", false, "AP");
        public final static Property Ar = new Property(15, int.class, "ar", false, "AR");
        public final static Property As = new Property(16, int.class, "as", false, "AS");
        public final static Property AwayLogo = new Property(17, String.class, "awayLogo", false, "AWAY_LOGO");
        public final static Property Ay = new Property(18, int.class, "ay", false, "AY");
        public final static Property Color = new Property(19, String.class, "color", false, "COLOR");
        public final static Property F = new Property(20, String.class, "f", false, "F");
        public final static Property Hc = new Property(21, int.class, "hc", false, "HC");
        public final static Property Hhs = new Property(22, int.class, "hhs", false, "HHS");
        public final static Property HomeLogo = new Property(23, String.class, "homeLogo", false, "HOME_LOGO");
        public final static Property Hos = new Property(24, int.class, "hos", false, "HOS");
        public final static Property Hp = new Property(25, int.class, "hp", false, "HP");
        public final static Property Hr = new Property(26, int.class, "hr", false, "HR");
        public final static Property Hs = new Property(27, int.class, "hs", false, "HS");
        public final static Property Hy = new Property(28, int.class, "hy", false, "HY");
        public final static Property Ia = new Property(29, int.class, "ia", false, "IA");
        /**
         * An ordinary int column named ID, separate from the _id key held by Ids.
         */
        public final static Property Id = new Property(30, int.class, "id", false, "ID");
        public final static Property Ie = new Property(31, int.class, "ie", false, "IE");
        public final static Property Ih = new Property(32, int.class, "ih", false, "IH");
        public final static Property In = new Property(33, String.class, "in", false, "IN");
        public final static Property It = new Property(34, int.class, "it", false, "IT");
        public final static Property LeagueHot = new Property(35, int.class, "leagueHot", false, "LEAGUE_HOT");
        public final static Property LeagueLogo = new Property(36, String.class, "leagueLogo", false, "LEAGUE_LOGO");
        public final static Property Li = new Property(37, int.class, "li", false, "LI");
        public final static Property LotteryType = new Property(38, int.class, "lotteryType", false, "LOTTERY_TYPE");
        public final static Property Mi = new Property(39, int.class, "mi", false, "MI");
        public final static Property OfficialCode = new Property(40, String.class, "officialCode", false, "OFFICIAL_CODE");
        public final static Property Ot = new Property(41, String.class, "ot", false, "OT");
        public final static Property Minutes = new Property(42, String.class, "minutes", false, "MINUTES");
        public final static Property Plus = new Property(43, int.class, "plus", false, "PLUS");
        public final static Property R = new Property(44, String.class, "r", false, "R");
        public final static Property SelectDate = new Property(45, String.class, "selectDate", false, "SELECT_DATE");
        /**
         * This is the last ordinal, 46, so the table has 47 columns and bind parameters run up to
         * 47.
         */
        public final static Property W = new Property(46, String.class, "w", false, "W");
    }

    /**
     * Builds the DAO from a configuration alone, with no session attached.
     */
    public AttentionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession to AbstractDao together with the configuration.
     */
    public AttentionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing comments give each column's ordinal and property. INTEGER NOT NULL appears
        // exactly on the primitive int properties, and AUTOINCREMENT keeps SQLite from reusing the
        // rowids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"ATTENTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ids
                "\"MATCH_ID\" INTEGER," + // 1: matchId
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"S\" INTEGER," + // 3: s
                "\"L\" TEXT," + // 4: l
                "\"MT\" TEXT," + // 5: mt
                "\"HOR\" TEXT," + // 6: hor
                "\"AYR\" TEXT," + // 7: ayr
                "\"H\" TEXT," + // 8: h
                "\"A\" TEXT," + // 9: a
                "\"CO\" INTEGER NOT NULL ," + // 10: co
                "\"AC\" INTEGER NOT NULL ," + // 11: ac
                "\"AHS\" INTEGER NOT NULL ," + // 12: ahs
                "\"AOS\" INTEGER NOT NULL ," + // 13: aos
                "\"AP\" INTEGER NOT NULL ," + // 14: ap
                "\"AR\" INTEGER NOT NULL ," + // 15: ar
                "\"AS\" INTEGER NOT NULL ," + // 16: as
                "\"AWAY_LOGO\" TEXT," + // 17: awayLogo
                "\"AY\" INTEGER NOT NULL ," + // 18: ay
                "\"COLOR\" TEXT," + // 19: color
                "\"F\" TEXT," + // 20: f
                "\"HC\" INTEGER NOT NULL ," + // 21: hc
                "\"HHS\" INTEGER NOT NULL ," + // 22: hhs
                "\"HOME_LOGO\" TEXT," + // 23: homeLogo
                "\"HOS\" INTEGER NOT NULL ," + // 24: hos
                "\"HP\" INTEGER NOT NULL ," + // 25: hp
                "\"HR\" INTEGER NOT NULL ," + // 26: hr
                "\"HS\" INTEGER NOT NULL ," + // 27: hs
                "\"HY\" INTEGER NOT NULL ," + // 28: hy
                "\"IA\" INTEGER NOT NULL ," + // 29: ia
                "\"ID\" INTEGER NOT NULL ," + // 30: id
                "\"IE\" INTEGER NOT NULL ," + // 31: ie
                "\"IH\" INTEGER NOT NULL ," + // 32: ih
                "\"IN\" TEXT," + // 33: in
                "\"IT\" INTEGER NOT NULL ," + // 34: it
                "\"LEAGUE_HOT\" INTEGER NOT NULL ," + // 35: leagueHot
                "\"LEAGUE_LOGO\" TEXT," + // 36: leagueLogo
                "\"LI\" INTEGER NOT NULL ," + // 37: li
                "\"LOTTERY_TYPE\" INTEGER NOT NULL ," + // 38: lotteryType
                "\"MI\" INTEGER NOT NULL ," + // 39: mi
                "\"OFFICIAL_CODE\" TEXT," + // 40: officialCode
                "\"OT\" TEXT," + // 41: ot
                "\"MINUTES\" TEXT," + // 42: minutes
                "\"PLUS\" INTEGER NOT NULL ," + // 43: plus
                "\"R\" TEXT," + // 44: r
                "\"SELECT_DATE\" TEXT," + // 45: selectDate
                "\"W\" TEXT);"); // 46: w
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, which lets the drop succeed when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ATTENTION\"";
        db.execSQL(sql);
    }

    /**
     * Writes every column of the entity into the statement, with parameter index equal to ordinal
     * + 1; for example, co (ordinal 10) goes to parameter 11.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Attention entity) {
        // Clearing first matters when the statement is reused: a null field is skipped below, and
        // without the clear it would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        // A null ids leaves parameter 1 as NULL; inserting NULL into an INTEGER PRIMARY KEY column
        // makes SQLite pick a new rowid.
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        Integer matchId = entity.getMatchId();
        if (matchId != null) {
            // Integer values are widened to long for bindLong, and nulls leave the parameter NULL.
            stmt.bindLong(2, matchId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Integer s = entity.getS();
        if (s != null) {
            stmt.bindLong(4, s);
        }
 
        String l = entity.getL();
        if (l != null) {
            // Strings are bound as TEXT only when non-null, matching the nullable TEXT columns.
            stmt.bindString(5, l);
        }
 
        String mt = entity.getMt();
        if (mt != null) {
            stmt.bindString(6, mt);
        }
 
        String hor = entity.getHor();
        if (hor != null) {
            stmt.bindString(7, hor);
        }
 
        String ayr = entity.getAyr();
        if (ayr != null) {
            stmt.bindString(8, ayr);
        }
 
        String h = entity.getH();
        if (h != null) {
            stmt.bindString(9, h);
        }
 
        String a = entity.getA();
        if (a != null) {
            stmt.bindString(10, a);
        }
        // Primitive getters always yield a value, so parameters 11 to 17 are bound unconditionally
        // and satisfy NOT NULL.
        stmt.bindLong(11, entity.getCo());
        stmt.bindLong(12, entity.getAc());
        stmt.bindLong(13, entity.getAhs());
        stmt.bindLong(14, entity.getAos());
        stmt.bindLong(15, entity.getAp());
        stmt.bindLong(16, entity.getAr());
        stmt.bindLong(17, entity.getAs());
 
        String awayLogo = entity.getAwayLogo();
        if (awayLogo != null) {
            stmt.bindString(18, awayLogo);
        }
        // ay (ordinal 18) sits between two nullable strings, so its index 19 must stay in step
        // with awayLogo at 18 and color at 20.
        stmt.bindLong(19, entity.getAy());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(20, color);
        }
 
        String f = entity.getF();
        if (f != null) {
            stmt.bindString(21, f);
        }
        stmt.bindLong(22, entity.getHc());
        stmt.bindLong(23, entity.getHhs());
 
        String homeLogo = entity.getHomeLogo();
        if (homeLogo != null) {
            stmt.bindString(24, homeLogo);
        }
        stmt.bindLong(25, entity.getHos());
        stmt.bindLong(26, entity.getHp());
        stmt.bindLong(27, entity.getHr());
        stmt.bindLong(28, entity.getHs());
        stmt.bindLong(29, entity.getHy());
        stmt.bindLong(30, entity.getIa());
        // Parameter 31 receives getId, the plain ID column, not the row key.
        stmt.bindLong(31, entity.getId());
        stmt.bindLong(32, entity.getIe());
        stmt.bindLong(33, entity.getIh());
 
        String in = entity.getIn();
        if (in != null) {
            stmt.bindString(34, in);
        }
        stmt.bindLong(35, entity.getIt());
        stmt.bindLong(36, entity.getLeagueHot());
 
        String leagueLogo = entity.getLeagueLogo();
        if (leagueLogo != null) {
            stmt.bindString(37, leagueLogo);
        }
        stmt.bindLong(38, entity.getLi());
        stmt.bindLong(39, entity.getLotteryType());
        stmt.bindLong(40, entity.getMi());
 
        String officialCode = entity.getOfficialCode();
        if (officialCode != null) {
            stmt.bindString(41, officialCode);
        }
 
        String ot = entity.getOt();
        if (ot != null) {
            stmt.bindString(42, ot);
        }
 
        String minutes = entity.getMinutes();
        if (minutes != null) {
            stmt.bindString(43, minutes);
        }
        stmt.bindLong(44, entity.getPlus());
 
        String r = entity.getR();
        if (r != null) {
            stmt.bindString(45, r);
        }
 
        String selectDate = entity.getSelectDate();
        if (selectDate != null) {
            stmt.bindString(46, selectDate);
        }
 
        String w = entity.getW();
        if (w != null) {
            // Parameter 47 is the last one and matches ordinal 46 (w).
            stmt.bindString(47, w);
        }
    }

    /**
     * Applies the same mapping to the platform SQLiteStatement, so the two overloads must stay
     * identical in index order and null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Attention entity) {
        // Cleared for the same reason as in the DatabaseStatement version: skipped nullable
        // parameters must become NULL, not stale values.
        stmt.clearBindings();
 
        Long ids = entity.getIds();
        if (ids != null) {
            stmt.bindLong(1, ids);
        }
 
        Integer matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(2, matchId);
        }
 
        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }
 
        Integer s = entity.getS();
        if (s != null) {
            stmt.bindLong(4, s);
        }
 
        String l = entity.getL();
        if (l != null) {
            stmt.bindString(5, l);
        }
 
        String mt = entity.getMt();
        if (mt != null) {
            stmt.bindString(6, mt);
        }
 
        String hor = entity.getHor();
        if (hor != null) {
            stmt.bindString(7, hor);
        }
 
        String ayr = entity.getAyr();
        if (ayr != null) {
            stmt.bindString(8, ayr);
        }
 
        String h = entity.getH();
        if (h != null) {
            stmt.bindString(9, h);
        }
 
        String a = entity.getA();
        if (a != null) {
            stmt.bindString(10, a);
        }
        stmt.bindLong(11, entity.getCo());
        stmt.bindLong(12, entity.getAc());
        stmt.bindLong(13, entity.getAhs());
        stmt.bindLong(14, entity.getAos());
        stmt.bindLong(15, entity.getAp());
        stmt.bindLong(16, entity.getAr());
        stmt.bindLong(17, entity.getAs());
 
        String awayLogo = entity.getAwayLogo();
        if (awayLogo != null) {
            stmt.bindString(18, awayLogo);
        }
        stmt.bindLong(19, entity.getAy());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(20, color);
        }
 
        String f = entity.getF();
        if (f != null) {
            stmt.bindString(21, f);
        }
        stmt.bindLong(22, entity.getHc());
        stmt.bindLong(23, entity.getHhs());
 
        String homeLogo = entity.getHomeLogo();
        if (homeLogo != null) {
            stmt.bindString(24, homeLogo);
        }
        stmt.bindLong(25, entity.getHos());
        stmt.bindLong(26, entity.getHp());
        stmt.bindLong(27, entity.getHr());
        stmt.bindLong(28, entity.getHs());
        stmt.bindLong(29, entity.getHy());
        stmt.bindLong(30, entity.getIa());
        stmt.bindLong(31, entity.getId());
        stmt.bindLong(32, entity.getIe());
        stmt.bindLong(33, entity.getIh());
 
        String in = entity.getIn();
        if (in != null) {
            stmt.bindString(34, in);
        }
        stmt.bindLong(35, entity.getIt());
        stmt.bindLong(36, entity.getLeagueHot());
 
        String leagueLogo = entity.getLeagueLogo();
        if (leagueLogo != null) {
            stmt.bindString(37, leagueLogo);
        }
        stmt.bindLong(38, entity.getLi());
        stmt.bindLong(39, entity.getLotteryType());
        stmt.bindLong(40, entity.getMi());
 
        String officialCode = entity.getOfficialCode();
        if (officialCode != null) {
            stmt.bindString(41, officialCode);
        }
 
        String ot = entity.getOt();
        if (ot != null) {
            stmt.bindString(42, ot);
        }
 
        String minutes = entity.getMinutes();
        if (minutes != null) {
            stmt.bindString(43, minutes);
        }
        stmt.bindLong(44, entity.getPlus());
 
        String r = entity.getR();
        if (r != null) {
            stmt.bindString(45, r);
        }
 
        String selectDate = entity.getSelectDate();
        if (selectDate != null) {
            stmt.bindString(46, selectDate);
        }
 
        String w = entity.getW();
        if (w != null) {
            // Both overloads end at parameter 47, so adding a column means extending each of them
            // as well as the read methods.
            stmt.bindString(47, w);
        }
    }

    /**
     * The key sits at offset + 0, and offset lets the entity's columns start partway through a
     * wider row; a NULL _id yields a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Attention readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order 0 to 46 and must match the parameter order of the
        // Attention constructor. Nullable columns go through isNull, while NOT NULL int columns
        // are read directly with getInt.
        Attention entity = new Attention( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ids
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // matchId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // s
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // l
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // hor
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ayr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // h
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // a
            cursor.getInt(offset + 10), // co
            cursor.getInt(offset + 11), // ac
            cursor.getInt(offset + 12), // ahs
            cursor.getInt(offset + 13), // aos
            cursor.getInt(offset + 14), // ap
            cursor.getInt(offset + 15), // ar
            cursor.getInt(offset + 16), // as
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // awayLogo
            cursor.getInt(offset + 18), // ay
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // color
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // f
            cursor.getInt(offset + 21), // hc
            cursor.getInt(offset + 22), // hhs
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // homeLogo
            cursor.getInt(offset + 24), // hos
            cursor.getInt(offset + 25), // hp
            cursor.getInt(offset + 26), // hr
            cursor.getInt(offset + 27), // hs
            cursor.getInt(offset + 28), // hy
            cursor.getInt(offset + 29), // ia
            cursor.getInt(offset + 30), // id
            cursor.getInt(offset + 31), // ie
            cursor.getInt(offset + 32), // ih
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // in
            cursor.getInt(offset + 34), // it
            cursor.getInt(offset + 35), // leagueHot
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // leagueLogo
            cursor.getInt(offset + 37), // li
            cursor.getInt(offset + 38), // lotteryType
            cursor.getInt(offset + 39), // mi
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // officialCode
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // ot
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // minutes
            cursor.getInt(offset + 43), // plus
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // r
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // selectDate
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46) // w
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the cursor, using the same offsets and null
     * handling as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, Attention entity, int offset) {
        // setIds restores the row key, or null when _id is NULL in the row.
        entity.setIds(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatchId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setS(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setL(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAyr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setH(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setA(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCo(cursor.getInt(offset + 10));
        entity.setAc(cursor.getInt(offset + 11));
        entity.setAhs(cursor.getInt(offset + 12));
        entity.setAos(cursor.getInt(offset + 13));
        entity.setAp(cursor.getInt(offset + 14));
        entity.setAr(cursor.getInt(offset + 15));
        entity.setAs(cursor.getInt(offset + 16));
        entity.setAwayLogo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAy(cursor.getInt(offset + 18));
        entity.setColor(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setF(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHc(cursor.getInt(offset + 21));
        entity.setHhs(cursor.getInt(offset + 22));
        entity.setHomeLogo(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setHos(cursor.getInt(offset + 24));
        entity.setHp(cursor.getInt(offset + 25));
        entity.setHr(cursor.getInt(offset + 26));
        entity.setHs(cursor.getInt(offset + 27));
        entity.setHy(cursor.getInt(offset + 28));
        entity.setIa(cursor.getInt(offset + 29));
        // setId here fills the plain ID column at offset + 30, not the key that setIds set above.
        entity.setId(cursor.getInt(offset + 30));
        entity.setIe(cursor.getInt(offset + 31));
        entity.setIh(cursor.getInt(offset + 32));
        entity.setIn(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setIt(cursor.getInt(offset + 34));
        entity.setLeagueHot(cursor.getInt(offset + 35));
        entity.setLeagueLogo(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setLi(cursor.getInt(offset + 37));
        entity.setLotteryType(cursor.getInt(offset + 38));
        entity.setMi(cursor.getInt(offset + 39));
        entity.setOfficialCode(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setOt(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setMinutes(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setPlus(cursor.getInt(offset + 43));
        entity.setR(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSelectDate(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        // Every field is overwritten, so a nullable column that is NULL in the row clears the
        // entity's earlier value.
        entity.setW(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
     }
    
    /**
     * Receives the rowid SQLite assigned on insert; storing it in ids lets later getKey, update
     * and delete calls address the new row, and the same value is returned as the key.
     */
    @Override
    public final Long updateKeyAfterInsert(Attention entity, long rowId) {
        entity.setIds(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Attention entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getIds();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Attention entity) {
        // True once ids is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getIds() != null;
    }

    /**
     * Returning true tells AbstractDao that Attention entities may be written back and refreshed
     * in place.
     */
    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
