/*
 * Holds one greenDAO session for the app in static fields. init builds a single DaoUtil under
 * double-checked locking, and its constructor sets the shared context, opens the database through
 * MySQLiteOpenHelper and stores the session. deleteAllTables opens a separate DevOpenHelper on the
 * same file, drops and recreates every table, closes both database handles, then calls init again
 * to rebuild the session. Because getWritableDatabase reads the static context, init must have run
 * before it.
 */
package com.branezo.liveapp.dao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvador.dao.DaoMaster;
import com.syvador.dao.DaoSession;
import com.branezo.liveapp.activity.main.MyApp;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoUtil {
    public static String dbName = "mileball.db";
    public static Context context;
    @SuppressLint("StaticFieldLeak")
    public static volatile DaoUtil mDbController;
    public static DaoSession mDaoSession;
    public static DaoMaster.DevOpenHelper mHelper;

    public static void init() {
        if (mDbController == null) {
            synchronized (DaoUtil.class) {
                if (mDbController == null) {
                    mDbController = new DaoUtil();
                }
            }
        }
    }

    /**
     * 取得DaoSession
     */
    public static DaoSession getDaoSession() {

        return mDaoSession;
    }

    public static void deleteAllTables() {
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // 删除并重新创建所有表
        DaoMaster.dropAllTables(daoMaster.getDatabase(), true);
        DaoMaster.createAllTables(daoMaster.getDatabase(), true);
        // Clearing the singleton first is what makes the init call below build a fresh DaoUtil and
        // a new session, not return early.
        mDbController = null;
        mHelper.close();
        mHelper = null;
        mDaoSession.getDatabase().close();
        init();

    }

    public DaoUtil() {
        context = MyApp.getContext();
        // 管理数据库
        SQLiteOpenHelper helper = new MySQLiteOpenHelper(context, dbName, null);
        // With IdentityScopeType.None the session keeps no per-key entity cache, so each load
        // returns new objects.
        mDaoSession = new DaoMaster(helper.getWritableDatabase())
                .newSession(IdentityScopeType.None);
    }

    public static SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return mHelper.getWritableDatabase();
    }

}
