/*
 * Static helpers over the BBCompSelect table. Each one gets a DAO from the DaoUtil session through
 * getDao and runs one greenDAO insert, query, update or delete. Rows are matched by primary key in
 * update and by league id in the find and delete helpers.
 */
package com.branezo.liveapp.score.select.dao;

import com.syvador.dao.BBCompSelectDao;
import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.score.select.entity.BBCompSelect;

import java.util.List;

public class BBCompetitionSelectDao {
    public static BBCompSelectDao mDao;

    public static BBCompSelectDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getBBCompSelectDao();
    }

    public static void insertOrReplace(BBCompSelect compresult) {
        getDao().insertOrReplace(compresult);
    }

    public static void insertOrReplace(List<BBCompSelect> results) {
        for (BBCompSelect result : results) {
            insertOrReplace(result);
        }
    }

    /**
     * Looks up the stored row with the same id as result and writes only the new state to it.
     * Other fields of result are ignored, and if no row has that id nothing is written.
     */
    public static void update(BBCompSelect result, String state) {
        BBCompSelect schedule = getDao().queryBuilder().where(BBCompSelectDao.Properties.Id.eq(result.getId())).build().unique();
        if (schedule != null) {
            schedule.setState(state);
            getDao().update(schedule);
        }
    }

    public static long insert(BBCompSelect compresult) {
        return getDao().insert(compresult);
    }

    public static List<BBCompSelect> findAll() {
        return getDao().queryBuilder().list();
    }

    /**
     * unique() returns null when no row has this league id and throws if more than one does.
     */
    public static BBCompSelect findByLeagueId(int id) {
        BBCompSelect usrEntity = getDao().queryBuilder()
                .where(BBCompSelectDao.Properties.LeagueId.eq(id))
                .unique();
        return usrEntity;
    }

    /**
     * Matches on league id, not the primary key. The rows are removed from the database but not
     * detached from the DAO's identity scope, so entities loaded earlier stay cached.
     */
    public static void delete(int id) {
        getDao().queryBuilder()
                .where(BBCompSelectDao.Properties.LeagueId.eq(id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAll() {
        getDao().deleteAll();
    }
}
