/*
 * Static helpers that route FbSysSettings reads and writes to the matching DAO of the shared
 * DaoUtil session. Every method reaches the DAO through getDao, which runs DaoUtil.init before
 * each session lookup.
 */
package com.branezo.liveapp.score.settings.dao;

import com.syvador.dao.FbSysSettingsDao;
import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;

import java.util.List;

public class MySettingsDao {

    public static FbSysSettingsDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getFbSysSettingsDao();
    }



    public static void insertOrReplace(FbSysSettings item) {
        getDao().insertOrReplace(item);
    }

    public static long insert(FbSysSettings item) {

        return getDao().insert(item);
    }

    /**
     * Only this write method checks for null; insert and insertOrReplace hand any argument
     * straight to the DAO.
     */
    public static void update(FbSysSettings item) {
        if (null != item)
            getDao().update(item);
    }

    public static List<FbSysSettings> findAll() {
        // Returned as null, not as an empty list, when the query throws, since the catch block
        // only prints the stack trace.
        List<FbSysSettings> fbSysSettings = null;
        try {
            fbSysSettings = getDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fbSysSettings;
    }

    public static void deleteAll(){
        getDao().deleteAll();
    }


}
