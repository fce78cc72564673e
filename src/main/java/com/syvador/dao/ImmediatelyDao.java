/*
 * Maps Immediately entities to the SQLite table IMMEDIATELY for greenDAO, using one integer key
 * column and seventeen text columns. Properties, createTable, both bindValues methods and both
 * readEntity methods all share one column order, and in it RESULT_FINAL sits between RESULT_03 and
 * RESULT_04. A column that is added or moved must therefore change in all of them together.
 * greenDAO calls bindValues to fill insert and update statements, readKey and readEntity to build
 * entities from query rows, and updateKeyAfterInsert to copy the new row id into the inserted
 * entity.
 */
package com.syvador.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branezo.liveapp.score.football.entity.Immediately;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IMMEDIATELY".
*/
public class ImmediatelyDao extends AbstractDao<Immediately, Long> {

    /**
     * Must match the table name written literally into createTable and dropTable.
     */
    public static final String TABLENAME = "IMMEDIATELY";

    /**
     * Properties of entity Immediately.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key. Each ordinal equals the column's index within the entity's block
         * of a cursor row and is one less than its statement binding index; for example, Score has
         * ordinal 7 and binds at 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Collect = new Property(1, String.class, "collect", false, "COLLECT");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Round = new Property(4, String.class, "round", false, "ROUND");
        public final static Property Team_left = new Property(5, String.class, "team_left", false, "TEAM_LEFT");
        public final static Property Team_right = new Property(6, String.class, "team_right", false, "TEAM_RIGHT");
        public final static Property Score = new Property(7, String.class, "score", false, "SCORE");
        public final static Property Week = new Property(8, String.class, "week", false, "WEEK");
        public final static Property Number = new Property(9, String.class, "number", false, "NUMBER");
        public final static Property Result_01 = new Property(10, String.class, "result_01", false, "RESULT_01");
        public final static Property Result_02 = new Property(11, String.class, "result_02", false, "RESULT_02");
        public final static Property Result_03 = new Property(12, String.class, "result_03", false, "RESULT_03");
        /**
         * Ordinal 13 puts result_final before result_04, which follows the table's column order
         * rather than the numbering in the names.
         */
        public final static Property Result_final = new Property(13, String.class, "result_final", false, "RESULT_FINAL");
        public final static Property Result_04 = new Property(14, String.class, "result_04", false, "RESULT_04");
        public final static Property Result_05 = new Property(15, String.class, "result_05", false, "RESULT_05");
        public final static Property Result_06 = new Property(16, String.class, "result_06", false, "RESULT_06");
        public final static Property Result_07 = new Property(17, String.class, "result_07", false, "RESULT_07");
    }

    /**
     * Builds the DAO from its DaoConfig alone, without a session.
     */
    public ImmediatelyDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also passes the owning DaoSession on to AbstractDao.
     */
    public ImmediatelyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the row id; AUTOINCREMENT keeps the ids
        // of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"IMMEDIATELY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COLLECT\" TEXT," + // 1: collect
                "\"NAME\" TEXT," + // 2: name
                "\"TIME\" TEXT," + // 3: time
                "\"ROUND\" TEXT," + // 4: round
                "\"TEAM_LEFT\" TEXT," + // 5: team_left
                "\"TEAM_RIGHT\" TEXT," + // 6: team_right
                "\"SCORE\" TEXT," + // 7: score
                "\"WEEK\" TEXT," + // 8: week
                "\"NUMBER\" TEXT," + // 9: number
                "\"RESULT_01\" TEXT," + // 10: result_01
                "\"RESULT_02\" TEXT," + // 11: result_02
                "\"RESULT_03\" TEXT," + // 12: result_03
                "\"RESULT_FINAL\" TEXT," + // 13: result_final
                "\"RESULT_04\" TEXT," + // 14: result_04
                "\"RESULT_05\" TEXT," + // 15: result_05
                "\"RESULT_06\" TEXT," + // 16: result_06
                "\"RESULT_07\" TEXT);"); // 17: result_07
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a table that is not there does nothing instead
        // of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMMEDIATELY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Immediately entity) {
        // Clearing first sets every parameter to NULL. A null field, which is skipped below, is
        // then written as NULL instead of keeping a value bound for an earlier entity on a reused
        // statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Binding indexes start at 1, one above the column ordinals. A null id leaves the key
            // NULL, so SQLite assigns a new row id on insert.
            stmt.bindLong(1, id);
        }
 
        String collect = entity.getCollect();
        if (collect != null) {
            stmt.bindString(2, collect);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String round = entity.getRound();
        if (round != null) {
            stmt.bindString(5, round);
        }
 
        String team_left = entity.getTeam_left();
        if (team_left != null) {
            stmt.bindString(6, team_left);
        }
 
        String team_right = entity.getTeam_right();
        if (team_right != null) {
            stmt.bindString(7, team_right);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(8, score);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(9, week);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(10, number);
        }
 
        String result_01 = entity.getResult_01();
        if (result_01 != null) {
            stmt.bindString(11, result_01);
        }
 
        String result_02 = entity.getResult_02();
        if (result_02 != null) {
            stmt.bindString(12, result_02);
        }
 
        String result_03 = entity.getResult_03();
        if (result_03 != null) {
            stmt.bindString(13, result_03);
        }
 
        String result_final = entity.getResult_final();
        if (result_final != null) {
            // result_final binds at 14, before result_04 at 15, following the column order.
            stmt.bindString(14, result_final);
        }
 
        String result_04 = entity.getResult_04();
        if (result_04 != null) {
            stmt.bindString(15, result_04);
        }
 
        String result_05 = entity.getResult_05();
        if (result_05 != null) {
            stmt.bindString(16, result_05);
        }
 
        String result_06 = entity.getResult_06();
        if (result_06 != null) {
            stmt.bindString(17, result_06);
        }
 
        String result_07 = entity.getResult_07();
        if (result_07 != null) {
            stmt.bindString(18, result_07);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Immediately entity) {
        // Makes the same bindings as the method above, but for an Android SQLiteStatement; the two
        // methods must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String collect = entity.getCollect();
        if (collect != null) {
            stmt.bindString(2, collect);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
 
        String round = entity.getRound();
        if (round != null) {
            stmt.bindString(5, round);
        }
 
        String team_left = entity.getTeam_left();
        if (team_left != null) {
            stmt.bindString(6, team_left);
        }
 
        String team_right = entity.getTeam_right();
        if (team_right != null) {
            stmt.bindString(7, team_right);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(8, score);
        }
 
        String week = entity.getWeek();
        if (week != null) {
            stmt.bindString(9, week);
        }
 
        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(10, number);
        }
 
        String result_01 = entity.getResult_01();
        if (result_01 != null) {
            stmt.bindString(11, result_01);
        }
 
        String result_02 = entity.getResult_02();
        if (result_02 != null) {
            stmt.bindString(12, result_02);
        }
 
        String result_03 = entity.getResult_03();
        if (result_03 != null) {
            stmt.bindString(13, result_03);
        }
 
        String result_final = entity.getResult_final();
        if (result_final != null) {
            stmt.bindString(14, result_final);
        }
 
        String result_04 = entity.getResult_04();
        if (result_04 != null) {
            stmt.bindString(15, result_04);
        }
 
        String result_05 = entity.getResult_05();
        if (result_05 != null) {
            stmt.bindString(16, result_05);
        }
 
        String result_06 = entity.getResult_06();
        if (result_06 != null) {
            stmt.bindString(17, result_06);
        }
 
        String result_07 = entity.getResult_07();
        if (result_07 != null) {
            stmt.bindString(18, result_07);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block. offset is where that block starts in
        // the row, which lets greenDAO read entities out of wider rows.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Immediately readEntity(Cursor cursor, int offset) {
        // Arguments follow the cursor column order, so Immediately's constructor must take them in
        // that order, with result_final before result_04. NULL columns become null, not 0 or an
        // empty string.
        Immediately entity = new Immediately( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // collect
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // round
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // team_left
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // team_right
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // score
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // week
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // number
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // result_01
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // result_02
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // result_03
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // result_final
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // result_04
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // result_05
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // result_06
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // result_07
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Immediately entity, int offset) {
        // Overwrites every field of an existing entity from the row at offset; a field whose
        // column is NULL becomes null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCollect(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRound(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTeam_left(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTeam_right(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScore(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWeek(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResult_01(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setResult_02(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setResult_03(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setResult_final(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setResult_04(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setResult_05(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setResult_06(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setResult_07(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Immediately entity, long rowId) {
        // The row id SQLite assigned or kept becomes the entity's id, so later updates and deletes
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Immediately entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Immediately entity) {
        // A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Always true; the id and fields are set in place by updateKeyAfterInsert and the in-place
        // readEntity.
        return true;
    }
    
}
