/*
 * Static helpers around the match table's DAO: insert, upsert, query by collect flag, delete by
 * name, and getData. getData returns the stored rows, or seeds the table from FootballService when
 * it is empty. Every helper goes through getDao, so DaoUtil.init runs before each access.
 */
package com.branezo.liveapp.score.football.dao;

import com.syvador.dao.ImmediatelyDao;
import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.entity.Immediately;
import com.branezo.liveapp.score.football.service.FootballService;

import java.util.List;

//足球基类dao
public class FootballDao {

    public static ImmediatelyDao getDao() {
        DaoUtil.init();
        return DaoUtil.getDaoSession().getImmediatelyDao();
    }

    // 添加或替换数据
    public static void insertOrReplace(Immediately result) {
        getDao().insertOrReplace(result);
    }

    // 批量添加或替换数据
    public static void insertOrReplace(List<Immediately> results) {
        // Upserts one element per call, so each element replaces any stored row with the same key.
        for (Immediately Immediaely : results) {
            insertOrReplace(Immediaely);
        }
    }

    //插入数据
    public static long insert(Immediately data) {
        return getDao().insert(data);
    }

    public static void update(Immediately data, String collect) {
        // Reloads the stored row by the argument's id and changes only its collect value; other
        // edits on the passed object are not written, and nothing happens when the id is not
        // stored.
        data = getDao().queryBuilder().where(ImmediatelyDao.Properties.Id.eq(data.getId())).build().unique();
        if (data != null) {
            data.setCollect(collect);
            getDao().update(data);
        }
    }

    //查询所有
    public static List findAll() {
        return getDao().queryBuilder().list();
    }

    //按收藏状态查询
    public static List<Immediately> searchByWhere(String collect) {
        return getDao().queryBuilder().where(ImmediatelyDao.Properties.Collect.eq(collect)).list();
    }

    //根据名称删除
    public static void delete(String name) {
        getDao().queryBuilder().where(ImmediatelyDao.Properties.Name.eq(name)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    //删除全部
    public static void deleteAll() {
        getDao().deleteAll();
    }

    //本地缓存
    public static List<Imdl> getData() {
        List data;
        // The service list is fetched before the emptiness check but is written only when the
        // table has no rows; when rows exist, the stored data is returned instead.
        List matches = FootballService.get();
        if (FootballDao.findAll().size() != 0) {
            data = FootballDao.findAll();

        } else {//数据库没数据
            FootballDao.insertOrReplace(matches);
            data = FootballDao.findAll();
        }
        return data;
    }

}
