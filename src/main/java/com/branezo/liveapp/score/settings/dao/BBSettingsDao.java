/*
 * Static helpers that send every read and write of BBSysSettings rows to the DAO taken from the
 * shared DaoUtil session. Each method goes through getDao, which calls DaoUtil.init before
 * touching the session.
 */
package com.branezo.liveapp.score.settings.dao;

import com.syvador.dao.BBSysSettingsDao;
import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.score.settings.entity.BBSysSettings;

import java.util.List;

public class BBSettingsDao {

    public static BBSysSettingsDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getBBSysSettingsDao();
    }



    public static void insertOrReplace(BBSysSettings item) {
        getDao().insertOrReplace(item);
    }

    public static long insert(BBSysSettings item) {

        return getDao().insert(item);
    }

    /**
     * A null item returns without reaching the DAO, unlike insert and insertOrReplace, which pass
     * their argument on unchecked.
     */
    public static void update(BBSysSettings item) {
        if (null != item)
            getDao().update(item);
    }

    public static List<BBSysSettings> findAll() {
        // Stays null if the query throws, because the exception is only printed, so callers must
        // handle a null result as well as an empty list.
        List<BBSysSettings> bbSysSettings = null;
        try {
            bbSysSettings = getDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bbSysSettings;
    }

    public static void deleteAll(){
        getDao().deleteAll();
    }


}
