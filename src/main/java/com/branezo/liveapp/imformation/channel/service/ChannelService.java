/*
 * Turns the user's channel list into the two forms needed to save it. For the server, getColumnIds
 * joins the column numbers into a comma-separated string, which saveToServer passes to
 * Api.saveChannel. For local storage, saveChannel copies the beans with changeChannel, wraps them
 * in a new ChannelRes and hands it to ChannelDao. Because ChannelDao.insertOrReplace clears its
 * table first, the local store ends up holding only the most recently saved list.
 */
package com.branezo.liveapp.imformation.channel.service;

import android.content.Context;

import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.imformation.channel.dao.ChannelDao;
import com.branezo.liveapp.imformation.entity.ChannelRes;
import com.branezo.liveapp.imformation.entity.ChannelRes.DataBean;

import java.util.ArrayList;
import java.util.List;

public class ChannelService {
        public static void saveToServer(Context context,List<DataBean> dataBeans)
        {
            String ids=getColumnIds(dataBeans);
            Api.saveChannel(context, ids, new RequestCallback<ChannelRes>() {
                @Override
                public void onSucceed(ChannelRes data) {

                }

                @Override
                public void onFailed(int errorCode, String errorText) {

                }

                @Override
                public void onError() {

                }
            });
        }

        public static String  getColumnIds(List<DataBean> dataBeans)
        {
            // Expects a non-null list. Each column number gets a leading comma so that the first
            // one can be cut off below.
            String res="";
            for (int i = 0; i < dataBeans.size(); i++) {
                DataBean dataBean =dataBeans.get(i);
                res+=","+dataBean.getColumnNo();
            }
            // For column numbers 3, 7, 12 this builds ",3,7,12" and drops the first character,
            // giving "3,7,12". An empty list gives "".
            StringBuilder ids = new StringBuilder(res.isEmpty() ? "" : res.substring(1));

            return  ids.toString();
        }

        public static List<DataBean> changeChannel(List<DataBean> dataBeans)
        {
            // Builds fresh beans by copying twelve fields one by one, so later edits to the copies
            // leave the caller's beans untouched. Any field not set here keeps its default value.
            List<DataBean> datas=new ArrayList<>();
            for (DataBean bean:dataBeans) {
                DataBean  dataBean =new DataBean();
                dataBean.setColumnName(bean.getColumnName());
                dataBean.setLogo(bean.getLogo());
                dataBean.setColumnNo(bean.getColumnNo());
                dataBean.setColumnAbbreviation(bean.getColumnAbbreviation());
                dataBean.setParentId(bean.getParentId());
                dataBean.setNote(bean.getNote());
                dataBean.setLeagueId(bean.getLeagueId());
                dataBean.setType(bean.getType());
                dataBean.setLeagueType(bean.getLeagueType());
                dataBean.setFixed(bean.getFixed());
                dataBean.setSportType(bean.getSportType());
                dataBean.setCurSeasonId(bean.getCurSeasonId());
                datas.add(dataBean);
            }
            return datas;
        }

        public static void saveChannel(List<DataBean> model)
        {
            // A new wrapper holds the copied list; storing it replaces whatever channel record was
            // saved before.
            ChannelRes channelRes=new ChannelRes();
            channelRes.setData(changeChannel(model));
            ChannelDao.insertOrReplace(channelRes);
        }
}
