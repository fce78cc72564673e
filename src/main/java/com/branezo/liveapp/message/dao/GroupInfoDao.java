/*
 * Static helpers over the group-info table, reached through DaoUtil's shared session instead of
 * DbController's. Each call goes through getDao, which runs DaoUtil.init first, so callers need no
 * setup step. The two searches are limited to MyApp's current user id, while findAll,
 * deleteByGroupId and deleteAll act on rows of every account. findAll, deleteByGroupId and
 * deleteAll catch exceptions and only print them.
 */
package com.branezo.liveapp.message.dao;

import com.syvador.dao.GroupInfoModelDao;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.message.entity.GroupInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class GroupInfoDao {

    /**
     * 获取群信息数据库表操作接口
     */
    public static GroupInfoModelDao getDao() {
        // init runs on each call, before the session is read.
        DaoUtil.init();
        return DaoUtil.getDaoSession().getGroupInfoModelDao();
    }

    public static void insertOrReplace(GroupInfoModel entity) { getDao().insertOrReplace(entity); }

    /**
     * Each model is written separately with no shared transaction, so a failure midway leaves
     * earlier rows saved.
     */
    public static void insertOrReplace(List<GroupInfoModel> list) { for (GroupInfoModel model : list) insertOrReplace(model); }

    public static List<GroupInfoModel> findAll() {
        List<GroupInfoModel> list;
        try {
            list = getDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
            // On any query error an empty list is returned instead of the exception.
            list = new ArrayList<>();
        }
        return list;
    }


    //搜索
    public static List<GroupInfoModel> search(String content) {
        QueryBuilder<GroupInfoModel> qb = getDao().queryBuilder();

        qb.where(
                GroupInfoModelDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                GroupInfoModelDao.Properties.GroupName.like("%" + content + "%")
        );
        return qb.list();
    }

    //搜索
    public static List<GroupInfoModel> searchByLimit(String content,int limit) {
        QueryBuilder<GroupInfoModel> qb = getDao().queryBuilder();

        qb.where(
                GroupInfoModelDao.Properties.UserId.eq(MyApp.getContext().getMyId()),
                GroupInfoModelDao.Properties.GroupName.like("%" + content + "%")
        );

        // The cap is applied in SQL, so at most limit groups are loaded.
        qb.limit(limit);
        return qb.list();
    }
    //根据群Id 清除群
    public static void deleteByGroupId(int groupId){
        try {
            QueryBuilder<GroupInfoModel> qb = getDao().queryBuilder();
            // Matches the group id for every account; matching rows are removed in one
            // transaction.
            qb.where(GroupInfoModelDao.Properties.Id.eq(groupId));
            List<GroupInfoModel> list = qb.list();
            getDao().deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static void deleteAll() {
        try {
            getDao().deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
