/*
 * Handles schema upgrades for the greenDAO database. When the target version is 5, it first
 * rewrites the ranking column of FB_SYS_SETTINGS, then passes the listed DAO classes to
 * MigrationHelper. MigrationHelper drops and recreates all tables through DaoMaster and carries
 * the rows of those tables into the new schema.
 */
package com.branezo.liveapp.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.syvador.dao.AutoLoginDao;
import com.syvador.dao.BBSysSettingsDao;
import com.syvador.dao.ChannelResDao;
import com.syvador.dao.CompSelectDao;
import com.syvador.dao.DaoMaster;
import com.syvador.dao.FbSysSettingsDao;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The check is on the exact target version, so an upgrade whose newVersion is 6 skips this
        // update. It runs before the migration so the rewritten values are the ones copied across.
        if (newVersion == 5) {
            db.execSQL("UPDATE FB_SYS_SETTINGS SET ranking = '1' WHERE ranking != '1'");
        }
        // The listener lets MigrationHelper drop and recreate tables through DaoMaster's generated
        // SQL.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, CompSelectDao.class, AutoLoginDao.class, ChannelResDao.class, FbSysSettingsDao.class, AutoLoginDao.class, BBSysSettingsDao.class);
    }
}
