/*
 * Stores ChannelRes objects in the CHANNEL_RES table, which has a single DATA text column and no
 * declared key. On write a ChannelDataConverter turns the channel list into JSON, and on read the
 * same converter parses it back, so the column holds exactly what that converter produces. The key
 * type is Void, and the key methods return null or false, so rows carry no key that greenDAO can
 * track them by.
 */
package com.syvador.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branezo.liveapp.imformation.entity.ChannelRes;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHANNEL_RES".
*/
public class ChannelResDao extends AbstractDao<ChannelRes, Void> {

    public static final String TABLENAME = "CHANNEL_RES";

    /**
     * Properties of entity ChannelRes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Data = new Property(0, String.class, "data", false, "DATA");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and readEntity.
     */
    private final ChannelDataConverter dataConverter = new ChannelDataConverter();

    public ChannelResDao(DaoConfig config) {
        super(config);
    }
    
    public ChannelResDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_RES\" (" + //
                "\"DATA\" TEXT);"); // 0: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_RES\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChannelRes entity) {
        // Clearing makes a null list bind as NULL instead of leaving the previous row's JSON in
        // slot 1.
        stmt.clearBindings();
 
        List<ChannelRes.DataBean> data = entity.getData();
        if (data != null) {
            // The whole list is serialised into one string; for example, two channels become a
            // single JSON array holding two objects.
            stmt.bindString(1, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChannelRes entity) {
        stmt.clearBindings();
 
        List<ChannelRes.DataBean> data = entity.getData();
        if (data != null) {
            stmt.bindString(1, dataConverter.convertToDatabaseValue(data));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public ChannelRes readEntity(Cursor cursor, int offset) {
        ChannelRes entity = new ChannelRes();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChannelRes entity, int offset) {
        // A NULL column gives a null list; otherwise the JSON text is parsed, so a stored []
        // yields an empty list.
        entity.setData(cursor.isNull(offset + 0) ? null : dataConverter.convertToEntityProperty(cursor.getString(offset + 0)));
     }
    
    /**
     * The entity has no key field, so the rowid SQLite assigned is not kept anywhere.
     */
    @Override
    public final Void updateKeyAfterInsert(ChannelRes entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ChannelRes entity) {
        return null;
    }

    /**
     * Returning false makes save() treat every ChannelRes as new and insert it.
     */
    @Override
    public boolean hasKey(ChannelRes entity) {
        // TODO
        return false;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
