/*
 * Static helpers over the CompSelect table, built the same way as the basketball helpers. Every
 * helper calls getDao, which runs DaoUtil.init() and then reads the DAO from the session, before
 * doing its single query or write. An extra lookup matches rows by league name.
 */
package com.branezo.liveapp.score.select.dao;

import com.syvador.dao.CompSelectDao;
import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.score.select.entity.CompSelect;

import java.util.List;

public class CompetitionSelectDao {
    public static CompSelectDao mDao;

    public static CompSelectDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getCompSelectDao();
    }

    public static void insertOrReplace(CompSelect compresult) {
        getDao().insertOrReplace(compresult);
    }

    /**
     * Writes one entity per call with no surrounding transaction. A row whose primary key already
     * exists is replaced, an empty list writes nothing, and a null list throws
     * NullPointerException.
     */
    public static void insertOrReplace(List<CompSelect> results) {
        for (CompSelect result : results) {
            insertOrReplace(result);
        }
    }

    /**
     * The state is copied onto the freshly queried row rather than onto result itself, so only
     * that column changes. A missing id leaves the table unchanged.
     */
    public static void update(CompSelect result, String state) {
        CompSelect schedule = getDao().queryBuilder().where(CompSelectDao.Properties.Id.eq(result.getId())).build().unique();
        if (schedule != null) {
            schedule.setState(state);
            getDao().update(schedule);
        }
    }

    public static long insert(CompSelect compresult) {
        return getDao().insert(compresult);
    }

    public static List<CompSelect> findAll() {
        return getDao().queryBuilder().list();
    }

    public static CompSelect findByLeagueId(int id) {
        CompSelect usrEntity = getDao().queryBuilder()
                .where(CompSelectDao.Properties.LeagueId.eq(id))
                .unique();
        return usrEntity;
    }

    /**
     * Despite its name, this matches on LeagueName. It returns null when no row has that name and
     * throws if several rows share it.
     */
    public static CompSelect findByOddsValue(String leagueName ) {
        CompSelect usrEntity = getDao().queryBuilder()
                .where(CompSelectDao.Properties.LeagueName.eq(leagueName ))
                .unique();
        return usrEntity;

    }


    /**
     * The argument is compared with LeagueId, so every row of that league is deleted in one
     * statement.
     */
    public static void delete(int id) {
        getDao().queryBuilder()
                .where(CompSelectDao.Properties.LeagueId.eq(id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static void deleteAll() {
        getDao().deleteAll();
    }
}
