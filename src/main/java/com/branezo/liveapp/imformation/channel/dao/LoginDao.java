/*
 * Keeps the auto-login record through static calls that each fetch the DAO after initialising the
 * shared session. insertOrReplace clears the table, then stores one row. insert adds a row without
 * clearing. update edits whichever row the query lists first. findAll and deleteAll catch any
 * exception and print it, and findAll then returns an empty list.
 */
package com.branezo.liveapp.imformation.channel.dao;

import com.syvador.dao.AutoLoginDao;
import com.branezo.liveapp.commom.entity.AutoLogin;
import com.branezo.liveapp.dao.DaoUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginDao {

    public static AutoLoginDao getDao() {
        // 初始化DaoUtil
        DaoUtil.init();
        // 获取自动登录表的数据库操作类
        return DaoUtil.getDaoSession().getAutoLoginDao();
    }

    public static void insertOrReplace(AutoLogin entity) {
        deleteAll();
        getDao().insertOrReplace(entity);
    }

    /**
     * 更新数据
     */
    public static void update(int uid){
        List<AutoLogin> list = findAll();
        // No row means nothing to update; findAll also yields an empty list when the query fails.
        if (list == null || list.size() == 0)return;
        // Only the first listed row gets the new user id, and any other rows keep theirs.
        list.get(0).setUserId(uid);
        getDao().update(list.get(0));
    }

    /**
     * 插入数据
     */
    public static long insert(AutoLogin entity){
        // Unlike insertOrReplace, the table is not cleared first, so earlier rows stay.
        return getDao().insert(entity);
    }

    /**
     * 查询所有
     */
    public static List<AutoLogin> findAll(){
        List<AutoLogin> list;
        try {
            list = getDao().queryBuilder().list();
        } catch (Exception e) {
            e.printStackTrace();
            // 查询失败返回空列表
            list = new ArrayList<>();
        }
        return list;
    }

    public static void deleteAll(){
        try {
            getDao().deleteAll();;
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
