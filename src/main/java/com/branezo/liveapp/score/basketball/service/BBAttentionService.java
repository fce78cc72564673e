/*
 * Keeps a device-local list of followed basketball match ids as a JSON array in SharedPreferences
 * and uses it to mark match entities as followed. Every read goes through localIds, which re-reads
 * and re-parses the stored string on each call. Every write serialises the whole list back under
 * the same key. Lookups return newly built entities that carry only the id. getAttemtionCount
 * sends the stored ids to BasketballService and reports how many results come back.
 */
package com.branezo.liveapp.score.basketball.service;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.imdl.entity.BBImdlRes;
import com.branezo.liveapp.score.select.utils.BBSelectConst;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BBAttentionService {

    private static final String KEY_LOCAL_ATTENTION = "BB_LOCAL_ATTENTION";

    public static void insert(BBImdlEntity info){
        // Unboxes the entity id, so an entity with a null id throws here.
        insert(info.getId().intValue());
    }

    public static void insert(int matchId) {
        List<Integer> ids = localIds();
        // Duplicates are never stored; the preference is rewritten only when the id is new.
        if (!ids.contains(matchId)) {
            ids.add(matchId);
            SharedPreferencesUtil.putSP(KEY_LOCAL_ATTENTION, JSON.toJSONString(ids));
        }
    }

    public static void addNativeAttemtion(BBImdlRes info){
        // Calls find once per result, so the stored list is parsed once per entry. Matched entries
        // get collect set to 1, and the others are left as they were.
        for (int i = 0; i < info.getData().getResult().size(); i++) {
            BBImdlEntity rtn=find(info.getData().getResult().get(i).getId());
            if(rtn!=null){
                //本地存在关注数据
                info.getData().getResult().get(i).setCollect(1);
            }
        }
    }

    public static void addNativeAttemtion(List<BBImdlEntity> list){
        if (list == null || list.size() == 0){
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Marks every entry as followed without consulting the stored ids.
            list.get(i).setCollect(1);
        }
    }

    public static void nativeAttemtionRefreshToList(List<BBImdlEntity> item){
        List<BBImdlEntity> localAttentionList =BBAttentionService.findAll();
        // Returns early when nothing is followed or the list is empty. Like the other marking
        // methods, this only sets collect to 1 and never clears it.
        if(localAttentionList == null || localAttentionList.size()==0){
            //为空，说明无关注数据
            return;
        }
        if(item == null || item.size()==0){
            return;
        }
        for (int i = 0; i < item.size(); i++) {
            BBImdlEntity rtn=BBAttentionService.find(item.get(i).getId());
            if(rtn!=null){
                //本地存在关注数据
                item.get(i).setCollect(1);
            }
        }
    }

    public static BBImdlEntity find(int attentionId){
        // The returned entity is built fresh with only id and matchId set; null means the id is
        // not followed.
        return localIds().contains(attentionId) ? entity(attentionId) : null;
    }

    public static void delete(int attentionId){
        List<Integer> ids = localIds();
        // Integer.valueOf makes this a removal by value, where a plain int would remove by index.
        // The list is written back only when something was actually removed.
        if (ids.remove(Integer.valueOf(attentionId))) {
            SharedPreferencesUtil.putSP(KEY_LOCAL_ATTENTION, JSON.toJSONString(ids));
        }
    }

    public static List<BBImdlEntity> findAll() {
        List<BBImdlEntity> list = new ArrayList<>();
        for (Integer id : localIds()) {
            // Entities come out in the order of the stored array.
            list.add(entity(id));
        }
        return list;
    }

    /** Match ids followed while logged out, kept in SharedPreferences as a JSON array. */
    private static List<Integer> localIds() {
        String json = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY_LOCAL_ATTENTION);
        // A missing or empty string, or a parse that yields null, gives a new empty list, so
        // callers can add to the result directly.
        List<Integer> ids = json == null || json.isEmpty() ? null : JSON.parseArray(json, Integer.class);
        return ids == null ? new ArrayList<>() : ids;
    }

    private static BBImdlEntity entity(int matchId) {
        BBImdlEntity entity = new BBImdlEntity();
        entity.setId(matchId);
        entity.setMatchId(matchId);
        return entity;
    }


    public void getAttemtionCount(AtCallback callback){
        List<BBImdlEntity> list = BBAttentionService.findAll();
        StringBuilder ids = new StringBuilder();
        String matchIds = null;
        if(list!=null && list.size()!=0){
            for (BBImdlEntity info: list) {
                ids.append(info.getMatchId()).append(",");
            }
            if(!ids.toString().equals("")){
                // Drops the trailing comma: ids 11 and 12 build "11,12," and become "11,12". When
                // nothing is followed, matchIds stays null and is passed on as null.
                matchIds = ids.substring(0, ids.length()-1);
            }
        }

        new BasketballService().getResults(matchIds, 2, null, res -> {
            try{
                // The callback receives 0 for a null response, missing data or an empty result
                // list, and also when anything in this block throws.
                if(res==null || res.getData() == null || Utils.isEmpty(res.getData().getResult())){
                    callback.result(0);
                }else {
                    callback.result(res.getData().getResult().size());
                    SharedPreferencesUtil.getInstance(MyApp.getContext());
                    // On a non-empty result, the list is also cached as JSON under
                    // ATTENTION_LIST_INFO_BB, after the callback has already run.
                    SharedPreferencesUtil.putSP(BBSelectConst.ATTENTION_LIST_INFO_BB, JSON.toJSONString(res.getData().getResult()));
                }
            }catch (Exception e){
                e.printStackTrace();
                callback.result(0);
            }
        });
    }

    public interface AtCallback{
        void result(int size);
    }
}
