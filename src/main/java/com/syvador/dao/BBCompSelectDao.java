/*
 * Maps BBCompSelect objects to rows of the BBCOMP_SELECT table for greenDAO, and rows back to
 * objects. The Properties ordinals, the column order in createTable, the bind slots in bindValues
 * (ordinal plus one) and the cursor positions in readEntity (offset plus ordinal) all describe one
 * layout, so a change to any of them must be made in all four. A new entity leaves _id unbound,
 * SQLite numbers the row, and updateKeyAfterInsert copies that number back into the object.
 * LEAGUE_ID and COUNT hold primitive ints stored NOT NULL, while the id and the text columns may
 * be null.
 */
package com.syvador.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branezo.liveapp.score.select.entity.BBCompSelect;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBCOMP_SELECT".
*/
public class BBCompSelectDao extends AbstractDao<BBCompSelect, Long> {

    public static final String TABLENAME = "BBCOMP_SELECT";

    /**
     * Properties of entity BBCompSelect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; the Long type lets an unsaved entity carry a
         * null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CompName = new Property(1, String.class, "compName", false, "COMP_NAME");
        public final static Property ATOz = new Property(2, String.class, "aTOz", false, "A_TOZ");
        public final static Property State = new Property(3, String.class, "state", false, "STATE");
        public final static Property LeagueId = new Property(4, int.class, "leagueId", false, "LEAGUE_ID");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
        public final static Property Color = new Property(6, String.class, "color", false, "COLOR");
    }

    public BBCompSelectDao(DaoConfig config) {
        super(config);
    }
    
    public BBCompSelectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only LEAGUE_ID and COUNT are NOT NULL, matching the int fields that readEntity reads
        // without a null check; AUTOINCREMENT makes SQLite hand out a fresh id whenever _id is
        // bound as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BBCOMP_SELECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COMP_NAME\" TEXT," + // 1: compName
                "\"A_TOZ\" TEXT," + // 2: aTOz
                "\"STATE\" TEXT," + // 3: state
                "\"LEAGUE_ID\" INTEGER NOT NULL ," + // 4: leagueId
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"COLOR\" TEXT);"); // 6: color
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBCOMP_SELECT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BBCompSelect entity) {
        // The statement is reused across rows, and null fields skip their bind, so clearing first
        // is what makes a skipped slot NULL; without it a null compName would keep the previous
        // row's text.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Left unbound, slot 1 stays NULL, and SQLite assigns the id on insert.
            stmt.bindLong(1, id);
        }
 
        String compName = entity.getCompName();
        if (compName != null) {
            stmt.bindString(2, compName);
        }
 
        String aTOz = entity.getATOz();
        if (aTOz != null) {
            stmt.bindString(3, aTOz);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
        // The ints widen to long for binding, so these NOT NULL columns get a value on every call.
        stmt.bindLong(5, entity.getLeagueId());
        stmt.bindLong(6, entity.getCount());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(7, color);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BBCompSelect entity) {
        // Binds exactly as the DatabaseStatement overload does; the two must stay in step whenever
        // a column changes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String compName = entity.getCompName();
        if (compName != null) {
            stmt.bindString(2, compName);
        }
 
        String aTOz = entity.getATOz();
        if (aTOz != null) {
            stmt.bindString(3, aTOz);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
        stmt.bindLong(5, entity.getLeagueId());
        stmt.bindLong(6, entity.getCount());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(7, color);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, for example cursor position 3 when this entity's columns
        // start at 3 in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BBCompSelect readEntity(Cursor cursor, int offset) {
        BBCompSelect entity = new BBCompSelect();
        // Builds through the no-argument constructor and then fills the object through the
        // in-place reader below.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BBCompSelect entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCompName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setATOz(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No isNull check here, because the schema declares LEAGUE_ID and COUNT NOT NULL.
        entity.setLeagueId(cursor.getInt(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        entity.setColor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BBCompSelect entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so a later save updates this row
        // instead of inserting it again; an INTEGER PRIMARY KEY column holds the same value as the
        // rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BBCompSelect entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BBCompSelect entity) {
        // Callers must pass a non-null entity, since getKey accepts null but this method does not;
        // a null id marks an object that has not been stored yet.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
