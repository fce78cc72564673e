/*
 * Stores BBSysSettings objects in the BBSYS_SETTINGS table through greenDAO: an auto-numbered _id
 * plus nine integer settings, each declared NOT NULL. The Properties ordinals, the CREATE TABLE
 * column order, the bind slots in bindValues (ordinal plus one) and the cursor positions in both
 * readEntity overloads describe the same layout and must be edited together. New rows leave _id
 * unbound so SQLite numbers them, and updateKeyAfterInsert hands that number back to the entity.
 * Apart from the key, no column can be null, so binds and reads do no null handling for the
 * settings.
 */
package com.syvador.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branezo.liveapp.score.settings.entity.BBSysSettings;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBSYS_SETTINGS".
*/
public class BBSysSettingsDao extends AbstractDao<BBSysSettings, Long> {

    public static final String TABLENAME = "BBSYS_SETTINGS";

    /**
     * Properties of entity BBSysSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 ties this field to cursor position offset+1 and statement slot 2.
         */
        public final static Property Range = new Property(1, int.class, "range", false, "RANGE");
        public final static Property Score_tip_voice = new Property(2, int.class, "score_tip_voice", false, "SCORE_TIP_VOICE");
        public final static Property Score_shake = new Property(3, int.class, "score_shake", false, "SCORE_SHAKE");
        public final static Property Push_pop = new Property(4, int.class, "push_pop", false, "PUSH_POP");
        public final static Property Ranking = new Property(5, int.class, "ranking", false, "RANKING");
        public final static Property Notice_bar_push = new Property(6, int.class, "notice_bar_push", false, "NOTICE_BAR_PUSH");
        public final static Property Push_start_game = new Property(7, int.class, "push_start_game", false, "PUSH_START_GAME");
        public final static Property Push_end_game = new Property(8, int.class, "push_end_game", false, "PUSH_END_GAME");
        public final static Property Push_single_score = new Property(9, int.class, "push_single_score", false, "PUSH_SINGLE_SCORE");
    }

    public BBSysSettingsDao(DaoConfig config) {
        super(config);
    }
    
    public BBSysSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each setting column is NOT NULL and has no DEFAULT, so an insert must supply all nine
        // values; bindValues binds them unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"BBSYS_SETTINGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RANGE\" INTEGER NOT NULL ," + // 1: range
                "\"SCORE_TIP_VOICE\" INTEGER NOT NULL ," + // 2: score_tip_voice
                "\"SCORE_SHAKE\" INTEGER NOT NULL ," + // 3: score_shake
                "\"PUSH_POP\" INTEGER NOT NULL ," + // 4: push_pop
                "\"RANKING\" INTEGER NOT NULL ," + // 5: ranking
                "\"NOTICE_BAR_PUSH\" INTEGER NOT NULL ," + // 6: notice_bar_push
                "\"PUSH_START_GAME\" INTEGER NOT NULL ," + // 7: push_start_game
                "\"PUSH_END_GAME\" INTEGER NOT NULL ," + // 8: push_end_game
                "\"PUSH_SINGLE_SCORE\" INTEGER NOT NULL );"); // 9: push_single_score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBSYS_SETTINGS\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BBSysSettings entity) {
        // Only slot 1 can be skipped here, so clearing is what stops an id left over from the
        // previous row from being reused when this entity's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When no id is bound, slot 1 is NULL and SQLite assigns the AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
        // Each int setting is bound as a long; slots 2 to 10 follow ordinals 1 to 9 in order, so
        // push_single_score at ordinal 9 goes to slot 10.
        stmt.bindLong(2, entity.getRange());
        stmt.bindLong(3, entity.getScore_tip_voice());
        stmt.bindLong(4, entity.getScore_shake());
        stmt.bindLong(5, entity.getPush_pop());
        stmt.bindLong(6, entity.getRanking());
        stmt.bindLong(7, entity.getNotice_bar_push());
        stmt.bindLong(8, entity.getPush_start_game());
        stmt.bindLong(9, entity.getPush_end_game());
        stmt.bindLong(10, entity.getPush_single_score());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BBSysSettings entity) {
        // Mirrors the DatabaseStatement overload line for line; a column added to one must be
        // added to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRange());
        stmt.bindLong(3, entity.getScore_tip_voice());
        stmt.bindLong(4, entity.getScore_shake());
        stmt.bindLong(5, entity.getPush_pop());
        stmt.bindLong(6, entity.getRanking());
        stmt.bindLong(7, entity.getNotice_bar_push());
        stmt.bindLong(8, entity.getPush_start_game());
        stmt.bindLong(9, entity.getPush_end_game());
        stmt.bindLong(10, entity.getPush_single_score());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, and a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BBSysSettings readEntity(Cursor cursor, int offset) {
        // Passes the values straight to the all-argument constructor, so the argument order must
        // match the constructor's parameters as well as the column order; swapping two int
        // settings would still compile but load values into the wrong fields.
        BBSysSettings entity = new BBSysSettings( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // range
            cursor.getInt(offset + 2), // score_tip_voice
            cursor.getInt(offset + 3), // score_shake
            cursor.getInt(offset + 4), // push_pop
            cursor.getInt(offset + 5), // ranking
            cursor.getInt(offset + 6), // notice_bar_push
            cursor.getInt(offset + 7), // push_start_game
            cursor.getInt(offset + 8), // push_end_game
            cursor.getInt(offset + 9) // push_single_score
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BBSysSettings entity, int offset) {
        // Refreshes an existing object in place through setters, assigning the same columns as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRange(cursor.getInt(offset + 1));
        entity.setScore_tip_voice(cursor.getInt(offset + 2));
        entity.setScore_shake(cursor.getInt(offset + 3));
        entity.setPush_pop(cursor.getInt(offset + 4));
        entity.setRanking(cursor.getInt(offset + 5));
        entity.setNotice_bar_push(cursor.getInt(offset + 6));
        entity.setPush_start_game(cursor.getInt(offset + 7));
        entity.setPush_end_game(cursor.getInt(offset + 8));
        entity.setPush_single_score(cursor.getInt(offset + 9));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BBSysSettings entity, long rowId) {
        // Writing the rowid back lets later updates and deletes find this row by its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BBSysSettings entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BBSysSettings entity) {
        // A null id marks an object that has never been stored, and greenDAO's save uses this to
        // choose between insert and update; the entity itself must not be null.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // True lets greenDAO refresh an object it has already loaded through the in-place
        // readEntity.
        return true;
    }
    
}
