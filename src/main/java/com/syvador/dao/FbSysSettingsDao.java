/*
 * Maps FbSysSettings objects to rows of a SQLite table with one nullable integer key and 21
 * integer setting columns, for use by greenDAO's AbstractDao. createTable and dropTable manage the
 * schema, the two bindValues methods copy an entity's fields into statement parameters for writes,
 * and readKey and the two readEntity methods turn a cursor row back into an entity. After an
 * insert, updateKeyAfterInsert writes the new row id back into the entity. The Properties
 * ordinals, the column order in the CREATE TABLE text, the bind indexes and the cursor offsets all
 * describe the same column order and must change together.
 */
package com.syvador.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branezo.liveapp.score.settings.entity.FbSysSettings;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FB_SYS_SETTINGS".
*/
public class FbSysSettingsDao extends AbstractDao<FbSysSettings, Long> {

    /**
     * createTable and dropTable spell the quoted table name out themselves, so changing this
     * constant alone would not rename the table they create or drop.
     */
    public static final String TABLENAME = "FB_SYS_SETTINGS";

    /**
     * Properties of entity FbSysSettings.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; its type is the boxed Long so
         * an entity not yet inserted can carry a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each remaining property is a primitive int and not a key. Ordinal N is read at cursor
         * offset + N and bound at parameter N + 1; for example, Ranking with ordinal 8 is read at
         * offset + 8 and bound at index 9.
         */
        public final static Property Range = new Property(1, int.class, "range", false, "RANGE");
        public final static Property Goal_tip_voice = new Property(2, int.class, "goal_tip_voice", false, "GOAL_TIP_VOICE");
        public final static Property Goal_voice_home = new Property(3, int.class, "goal_voice_home", false, "GOAL_VOICE_HOME");
        public final static Property Goal_voice_guest = new Property(4, int.class, "goal_voice_guest", false, "GOAL_VOICE_GUEST");
        public final static Property Goal_shake = new Property(5, int.class, "goal_shake", false, "GOAL_SHAKE");
        public final static Property Red_card_voice = new Property(6, int.class, "red_card_voice", false, "RED_CARD_VOICE");
        public final static Property Red_card_shake = new Property(7, int.class, "red_card_shake", false, "RED_CARD_SHAKE");
        public final static Property Ranking = new Property(8, int.class, "ranking", false, "RANKING");
        public final static Property Yellow = new Property(9, int.class, "yellow", false, "YELLOW");
        public final static Property Corner = new Property(10, int.class, "corner", false, "CORNER");
        public final static Property Show_time_axis = new Property(11, int.class, "show_time_axis", false, "SHOW_TIME_AXIS");
        public final static Property Yellow_tip = new Property(12, int.class, "yellow_tip", false, "YELLOW_TIP");
        public final static Property Corner_tip = new Property(13, int.class, "corner_tip", false, "CORNER_TIP");
        public final static Property Notice_bar_push = new Property(14, int.class, "notice_bar_push", false, "NOTICE_BAR_PUSH");
        public final static Property Push_starting_lineup = new Property(15, int.class, "push_starting_lineup", false, "PUSH_STARTING_LINEUP");
        public final static Property Push_start_game = new Property(16, int.class, "push_start_game", false, "PUSH_START_GAME");
        public final static Property Push_end_game = new Property(17, int.class, "push_end_game", false, "PUSH_END_GAME");
        public final static Property Push_event_goal = new Property(18, int.class, "push_event_goal", false, "PUSH_EVENT_GOAL");
        public final static Property Push_red_card = new Property(19, int.class, "push_red_card", false, "PUSH_RED_CARD");
        public final static Property Push_yellow_card = new Property(20, int.class, "push_yellow_card", false, "PUSH_YELLOW_CARD");
        /**
         * Ordinal 21 is the last, giving 22 columns in all. Adding a property means extending the
         * CREATE TABLE text, both bindValues methods and both readEntity methods with the same
         * next index.
         */
        public final static Property Push_event_corner = new Property(21, int.class, "push_event_corner", false, "PUSH_EVENT_CORNER");
    }


    /**
     * This constructor passes only the configuration to AbstractDao, with no DaoSession.
     */
    public FbSysSettingsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also hands the DaoSession to AbstractDao.
     */
    public FbSysSettingsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, calling this on a database that already has the table does nothing.
        // Without it, SQLite reports an error because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The INTEGER PRIMARY KEY AUTOINCREMENT key lets SQLite choose a new, increasing id
        // whenever the inserted key is NULL. Every other column is NOT NULL, which matches the
        // primitive int fields, so a bound entity always supplies a value for them.
        db.execSQL("CREATE TABLE " + constraint + "\"FB_SYS_SETTINGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RANGE\" INTEGER NOT NULL ," + // 1: range
                "\"GOAL_TIP_VOICE\" INTEGER NOT NULL ," + // 2: goal_tip_voice
                "\"GOAL_VOICE_HOME\" INTEGER NOT NULL ," + // 3: goal_voice_home
                "\"GOAL_VOICE_GUEST\" INTEGER NOT NULL ," + // 4: goal_voice_guest
                "\"GOAL_SHAKE\" INTEGER NOT NULL ," + // 5: goal_shake
                "\"RED_CARD_VOICE\" INTEGER NOT NULL ," + // 6: red_card_voice
                "\"RED_CARD_SHAKE\" INTEGER NOT NULL ," + // 7: red_card_shake
                "\"RANKING\" INTEGER NOT NULL ," + // 8: ranking
                "\"YELLOW\" INTEGER NOT NULL ," + // 9: yellow
                "\"CORNER\" INTEGER NOT NULL ," + // 10: corner
                "\"SHOW_TIME_AXIS\" INTEGER NOT NULL ," + // 11: show_time_axis
                "\"YELLOW_TIP\" INTEGER NOT NULL ," + // 12: yellow_tip
                "\"CORNER_TIP\" INTEGER NOT NULL ," + // 13: corner_tip
                "\"NOTICE_BAR_PUSH\" INTEGER NOT NULL ," + // 14: notice_bar_push
                "\"PUSH_STARTING_LINEUP\" INTEGER NOT NULL ," + // 15: push_starting_lineup
                "\"PUSH_START_GAME\" INTEGER NOT NULL ," + // 16: push_start_game
                "\"PUSH_END_GAME\" INTEGER NOT NULL ," + // 17: push_end_game
                "\"PUSH_EVENT_GOAL\" INTEGER NOT NULL ," + // 18: push_event_goal
                "\"PUSH_RED_CARD\" INTEGER NOT NULL ," + // 19: push_red_card
                "\"PUSH_YELLOW_CARD\" INTEGER NOT NULL ," + // 20: push_yellow_card
                "\"PUSH_EVENT_CORNER\" INTEGER NOT NULL );"); // 21: push_event_corner
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error when the table is missing; with it, dropping
        // a missing table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FB_SYS_SETTINGS\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FbSysSettings entity) {
        // The statement can be reused for many entities, so old bindings are cleared first.
        // Otherwise, when this entity has a null id, the previous entity's id would stay bound at
        // parameter 1.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL, so on insert the
        // AUTOINCREMENT key assigns a fresh id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes start at 1, so property ordinal N goes to index N + 1, and each int value
        // is widened to a long for bindLong.
        stmt.bindLong(2, entity.getRange());
        stmt.bindLong(3, entity.getGoal_tip_voice());
        stmt.bindLong(4, entity.getGoal_voice_home());
        stmt.bindLong(5, entity.getGoal_voice_guest());
        stmt.bindLong(6, entity.getGoal_shake());
        stmt.bindLong(7, entity.getRed_card_voice());
        stmt.bindLong(8, entity.getRed_card_shake());
        stmt.bindLong(9, entity.getRanking());
        stmt.bindLong(10, entity.getYellow());
        stmt.bindLong(11, entity.getCorner());
        stmt.bindLong(12, entity.getShow_time_axis());
        stmt.bindLong(13, entity.getYellow_tip());
        stmt.bindLong(14, entity.getCorner_tip());
        stmt.bindLong(15, entity.getNotice_bar_push());
        stmt.bindLong(16, entity.getPush_starting_lineup());
        stmt.bindLong(17, entity.getPush_start_game());
        stmt.bindLong(18, entity.getPush_end_game());
        stmt.bindLong(19, entity.getPush_event_goal());
        stmt.bindLong(20, entity.getPush_red_card());
        stmt.bindLong(21, entity.getPush_yellow_card());
        stmt.bindLong(22, entity.getPush_event_corner());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FbSysSettings entity) {
        // This method mirrors the DatabaseStatement version for Android's SQLiteStatement, and the
        // two must bind identical indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // As in the other overload, a null id stays NULL so that SQLite picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRange());
        stmt.bindLong(3, entity.getGoal_tip_voice());
        stmt.bindLong(4, entity.getGoal_voice_home());
        stmt.bindLong(5, entity.getGoal_voice_guest());
        stmt.bindLong(6, entity.getGoal_shake());
        stmt.bindLong(7, entity.getRed_card_voice());
        stmt.bindLong(8, entity.getRed_card_shake());
        stmt.bindLong(9, entity.getRanking());
        stmt.bindLong(10, entity.getYellow());
        stmt.bindLong(11, entity.getCorner());
        stmt.bindLong(12, entity.getShow_time_axis());
        stmt.bindLong(13, entity.getYellow_tip());
        stmt.bindLong(14, entity.getCorner_tip());
        stmt.bindLong(15, entity.getNotice_bar_push());
        stmt.bindLong(16, entity.getPush_starting_lineup());
        stmt.bindLong(17, entity.getPush_start_game());
        stmt.bindLong(18, entity.getPush_end_game());
        stmt.bindLong(19, entity.getPush_event_goal());
        stmt.bindLong(20, entity.getPush_red_card());
        stmt.bindLong(21, entity.getPush_yellow_card());
        stmt.bindLong(22, entity.getPush_event_corner());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is the cursor column where this table's columns start, so the key is at
        // offset + 0; a NULL _id comes back as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FbSysSettings readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow ordinal order, each read at offset + ordinal. Only the
        // id is checked for NULL, since the other columns are NOT NULL ints.
        FbSysSettings entity = new FbSysSettings( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // range
            cursor.getInt(offset + 2), // goal_tip_voice
            cursor.getInt(offset + 3), // goal_voice_home
            cursor.getInt(offset + 4), // goal_voice_guest
            cursor.getInt(offset + 5), // goal_shake
            cursor.getInt(offset + 6), // red_card_voice
            cursor.getInt(offset + 7), // red_card_shake
            cursor.getInt(offset + 8), // ranking
            cursor.getInt(offset + 9), // yellow
            cursor.getInt(offset + 10), // corner
            cursor.getInt(offset + 11), // show_time_axis
            cursor.getInt(offset + 12), // yellow_tip
            cursor.getInt(offset + 13), // corner_tip
            cursor.getInt(offset + 14), // notice_bar_push
            cursor.getInt(offset + 15), // push_starting_lineup
            cursor.getInt(offset + 16), // push_start_game
            cursor.getInt(offset + 17), // push_end_game
            cursor.getInt(offset + 18), // push_event_goal
            cursor.getInt(offset + 19), // push_red_card
            cursor.getInt(offset + 20), // push_yellow_card
            cursor.getInt(offset + 21) // push_event_corner
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FbSysSettings entity, int offset) {
        // This overload refills an existing entity in place, using the same offsets, instead of
        // creating a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRange(cursor.getInt(offset + 1));
        entity.setGoal_tip_voice(cursor.getInt(offset + 2));
        entity.setGoal_voice_home(cursor.getInt(offset + 3));
        entity.setGoal_voice_guest(cursor.getInt(offset + 4));
        entity.setGoal_shake(cursor.getInt(offset + 5));
        entity.setRed_card_voice(cursor.getInt(offset + 6));
        entity.setRed_card_shake(cursor.getInt(offset + 7));
        entity.setRanking(cursor.getInt(offset + 8));
        entity.setYellow(cursor.getInt(offset + 9));
        entity.setCorner(cursor.getInt(offset + 10));
        entity.setShow_time_axis(cursor.getInt(offset + 11));
        entity.setYellow_tip(cursor.getInt(offset + 12));
        entity.setCorner_tip(cursor.getInt(offset + 13));
        entity.setNotice_bar_push(cursor.getInt(offset + 14));
        entity.setPush_starting_lineup(cursor.getInt(offset + 15));
        entity.setPush_start_game(cursor.getInt(offset + 16));
        entity.setPush_end_game(cursor.getInt(offset + 17));
        entity.setPush_event_goal(cursor.getInt(offset + 18));
        entity.setPush_red_card(cursor.getInt(offset + 19));
        entity.setPush_yellow_card(cursor.getInt(offset + 20));
        entity.setPush_event_corner(cursor.getInt(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(FbSysSettings entity, long rowId) {
        // The row id that SQLite assigned is copied into the entity, so later updates and deletes
        // of the same object can find its row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FbSysSettings entity) {
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FbSysSettings entity) {
        // Unlike getKey, this has no null check, so the entity must not be null. A true result
        // means the entity already carries an id.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on stored FbSysSettings rows.
        return true;
    }
    
}
