/*
 * Screen for acting on one group member, who is passed in as JSON under the "groupMember" extra.
 * onCreate parses the member, finds the views and sets the manager and mute switches from the
 * member's current state, and only then attaches listeners, so that setting the switches does not
 * send requests. Toggling a switch posts a role or mute request for this one member. The submit
 * button opens a confirmation dialog that posts a removal request and closes the screen on a 200
 * code. Each network reply is handled on the UI thread, and any other code shows the server
 * message.
 */
package com.branezo.liveapp.group.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.NoTitleDialog;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.entity.GroupMember;
import com.branezo.liveapp.group.entity.SetManagerReq;
import com.branezo.liveapp.group.entity.UserSilentReq;
import com.branezo.liveapp.group.entity.UserSilentRes;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员操作页面
 */
public class GroupMemberOperationActivity extends BaseSupportActivity {

    /**
     * Parsed from the intent in initData; every request below takes its group id and member id
     * from it, so it must be set before any listener fires.
     */
    public GroupMember groupMember;
    public TextView submitBtn;//确定按钮
    public Switch btn_manager;//开关 管理员
    public Switch btn_silent;//开关  禁言
    public TextView silent_tip;//禁言提示

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);//白底黑字
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_member_operation;
    }

    /**
     * Order matters: data before views, views before initSwith (which touches them), and initSwith
     * before initListener, so the setChecked calls made there don't trigger setManager or
     * setSilent.
     */
    private void init(){
        initData();
        initView();
        initSwith();
        initListener();
    }

    //初始化数据
    private void initData(){
        // The caller must pass the member serialised as JSON under this key.
        groupMember = JSON.parseObject(getIntent().getStringExtra("groupMember"),GroupMember.class);
    }
    //初始化view
    private void initView(){
        btn_manager = findViewById(R.id.btn_manager);//设置管理员
        btn_silent = findViewById(R.id.btn_silent);
        silent_tip = findViewById(R.id.silent_tip);//禁言提示
        submitBtn = findViewById(R.id.submitBtn);
    }
    //初始化listener
    private void initListener(){
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each change, on or off, sends one role request; the switch keeps its new position
        // whatever the reply is.
        btn_manager.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setManager(isChecked);
            }
        });
    btn_silent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSilent(isChecked);
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }


    //弹窗
    private void showDeleteDialog(){
        // Cancel only dismisses; confirm dismisses and then starts the removal request.
        final NoTitleDialog dialog = new NoTitleDialog(this);
        dialog.setMessage("确定移出该成员吗？");
        dialog.setCancel(new NoTitleDialog.OnCancelListener() {
            @Override
            public void onCancel(NoTitleDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setConfirm(new NoTitleDialog.OnConfirmListener() {
            @Override
            public void onConfirm(NoTitleDialog dialog) {
                dialog.dismiss();
                defriend();
            }
        });
        dialog.show();
    }

    //设置成员禁言
    private void setSilent(boolean isSilent){

        UserSilentReq req = new UserSilentReq();
        req.setGroupId(groupMember.getGroupId());
        // The endpoint takes a list of ids; here it holds only this member's id.
        List<Integer> list = new ArrayList<>();
        list.add(groupMember.getId());
        req.setIds(list);

        // Type 1 is sent when the switch is turned on and 3 when it is turned off; removal in
        // defriend uses 2 on the same endpoint.
        if(isSilent){
            req.setType(1);
        }else {
            req.setType(3);
        }
        String json = JSON.toJSONString(req);

        // The reply goes to setSilentResult, which moves to the UI thread before touching views.
        HttpUtils.post(HttpConst.ADDRESS_GROUP_MEMBER_ACTION, json, new HttpUtils.CallBack() {
            @Override
            public void execute(String data) {
                setSilentResult(data, isSilent);
            }
        });
    }

    //禁言回调
    private void setSilentResult(String data, boolean isSilent){
        ///////禁言数据
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A 200 code needs no UI change, since the switch already shows the new state;
                // other codes toast the server message, and a parse failure or null reply ends in
                // the catch and shows the generic error toast.
                try {
                    UserSilentRes res = JSON.parseObject(data, UserSilentRes.class);
                    if (res.getCode() == 200) {
                    } else {
                        toast(res.getMessage());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    toastError();
                }
            }
        });
    }
   //移出成员
    private void defriend(){
        UserSilentReq req = new UserSilentReq();
        req.setGroupId(groupMember.getGroupId());
        List<Integer> list = new ArrayList<>();
        list.add(groupMember.getId());
        req.setIds(list);
        // Type 2 marks removal on the shared member-action endpoint.
        req.setType(2);

        String json = JSON.toJSONString(req);

        HttpUtils.post(HttpConst.ADDRESS_GROUP_MEMBER_ACTION, json,new HttpUtils.CallBack() {
            @Override
            public void execute(String data) {
                setDefriendResult(data);
            }
        });
    }

    //移出成员回调
    private void setDefriendResult(String data){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    UserSilentRes res = JSON.parseObject(data, UserSilentRes.class);
                    // Only a 200 code closes the screen; on other codes the user stays on it and
                    // sees the server message.
                    if (res.getCode() == 200) {
                        ViseLog.i("移出成功");
                        finish();
                    } else {
                        toast(res.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toastError();
                }
            }
        });
    }

    //初始化开关
    private void initSwith(){
        // The remove button is shown only when isBlacklist is 1 and hidden for any other value.
        if(groupMember.getIsBlacklist() == 1){//是否被拉入黑名单
            submitBtn.setVisibility(View.VISIBLE);
        }else {
            submitBtn.setVisibility(View.GONE);
        }

        //角色类型
        if(groupMember.getRoleType() == 2){
            // roleType 2 turns the manager switch on, matching the 2 that setManager sends when it
            // is turned on; any other value leaves it off.
            btn_manager.setChecked(true);
        }else {
            btn_manager.setChecked(false);
        }

       //是否禁言
        if(groupMember.getIsSpeak() == 0){
            // isSpeak 0 is shown as muted (switch on); any other value shows it off.
            btn_silent.setChecked(true);
        } else{
            btn_silent.setChecked(false);
        }
    }

    /**
     * 设置群成员
     */
    private void setManager(boolean isManager){

        SetManagerReq req = new SetManagerReq();
        req.setGroupId(groupMember.getGroupId());//群组Id
        req.setId(groupMember.getId());//id
        // roleType 2 is sent when the switch is turned on and 3 when it is turned off; the user id
        // is sent along with the member's own id.
        if(isManager){
            req.setRoleType(2);
        }else {
            req.setRoleType(3);
        }
        req.setUserId(groupMember.getUserId());//用户的id

        String json = JSON.toJSONString(req);

        HttpUtils.post(HttpConst.ADDRESS_GROUP_MEMBER_ROLE, json, new HttpUtils.CallBack() {
            @Override
            public void execute(String data) {
                setManagerResult(data,isManager);
            }
        });
    }
//设置群成员回调
    private void setManagerResult(String data,boolean isManager){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ResTrue rt = JSON.parseObject(data,ResTrue.class);
                    // Success is only logged; other codes toast the server message.
                    if(rt.getCode() == 200){
                        ViseLog.i("设置成功");
                    }else{
                        toast(rt.getMessage());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                   toastError();
                }
            }
        });
    }
}
