/*
 * Static helpers over the channel table, each call fetching the table's DAO from the shared
 * session after initialising it. insertOrReplace empties the table before storing, so it leaves
 * exactly one ChannelRes stored. findAll and deleteAll catch any exception and print its stack
 * trace; findAll then returns an empty list.
 */
package com.branezo.liveapp.imformation.channel.dao;

import com.syvador.dao.ChannelResDao;
import com.branezo.liveapp.dao.DaoUtil;
import com.branezo.liveapp.imformation.entity.ChannelRes;

import java.util.ArrayList;
import java.util.List;

public class ChannelDao {

    public static ChannelResDao getDao() {
        // 初始化DaoUtil
        DaoUtil.init();
        // 获取频道表的数据库操作类
        return DaoUtil.getDaoSession().getChannelResDao();
    }

    public static void insertOrReplace(ChannelRes entity) {
        // Clearing first is what keeps a single channel record in the table.
        deleteAll();
        getDao().insertOrReplace(entity);
    }

    public static void insertOrReplace(List<ChannelRes> entities){
        // Each call clears the table, so after this loop only the last entity remains; an empty
        // list leaves the table as it was.
        for (ChannelRes ChannelRes:entities) {
            insertOrReplace(ChannelRes);
        }
    }
    /**
     * 查询所有
     */
    public static List<ChannelRes> findAll(){
        List<ChannelRes> list;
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
