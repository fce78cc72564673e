/*
 * Wraps the attention table's generated DAO in static helpers that insert, list, look up and
 * delete followed matches by match id; each helper goes through getDao, which runs DaoUtil.init
 * before taking the session's DAO.
 */
package com.branezo.liveapp.score.football.dao;

import com.syvador.dao.AttentionDao;
import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.score.football.entity.Attention;

import java.util.List;

//单场关注表基类dao
public class FbAttentionDao {

    public static AttentionDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getAttentionDao();
    }

    //插入关注
    public static long insert(Attention data) {
        return getDao().insert(data);
    }

    //查询所有
    public static List<Attention> findAll() {
        return getDao().queryBuilder().list();
    }

    //查询单场根据id
    public static Attention findById(int matchId) {
        // Returns null when no row has this match id.
        return getDao().queryBuilder().where(AttentionDao.Properties.MatchId.eq(matchId)).unique();
    }

    //删除单场类别根据id
    public static void delete(int matchId) {
        getDao().queryBuilder().where(AttentionDao.Properties.MatchId.eq(matchId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    //删除全部
    public static void deleteAll() {
        getDao().deleteAll();
    }

}
