/*
 * Screen for creating a group chat. The user picks an avatar from the camera or gallery, and it is
 * uploaded at once. The user also enters a name and description, and may pick a match in
 * SelectRoundActivity. The create button is enabled only after the upload URL, name and
 * description are all present. Tapping it checks the name length, posts the group and, when a
 * match was picked, posts a topic for the new group before finishing. The fields headServerUrl,
 * round and createGroupRes carry state from one of these asynchronous steps to the next. Each
 * resume shows a loading dialog and refreshes the user record.
 */
package com.branezo.liveapp.group.create.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.constant.HttpConst;
import com.branezo.liveapp.commom.dialog.GroupDescDialog;
import com.branezo.liveapp.commom.util.ImageSelectorUtils;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.group.create.entity.CreateGroupReq;
import com.branezo.liveapp.group.create.entity.CreateGroupRes;
import com.branezo.liveapp.group.create.entity.CreateTopicReq;
import com.branezo.liveapp.group.entity.GCompSelectRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.HttpUtils;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.service.UserService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

/**
 * @Description: 创建群
 */
public class CreateGroupActivity extends BaseSupportActivity {

    // view
    public LinearLayout layout_round, layout_headPortrait, layout_select_comp;
    public ImageView headPortrait_default, headPortrait;
    public TextView headPortrait_status, groupDesc;
    public EditText groupName;
    public Button createBtn;

    /**
     * Match returned by SelectRoundActivity, or null when none was chosen. It decides both the
     * topic flag sent by submit() and whether createTopic() runs afterwards.
     */
    public GCompSelectRes.DataBean.MatchesBean round;
    /**
     * Request code for SelectRoundActivity, matched in onActivityResult and routed to
     * selectResult().
     */
    public int REQUEST_CODE_SELECT_ROUND = 17;

    // entity
    public String headLocalUrl, headServerUrl;
    /**
     * Kept from the create response so createTopic() can read the new group's id and topic value.
     */
    public CreateGroupRes createGroupRes;


    // ----------------- 生命周期 start ----------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_create;
    }

    private void init() {
        // Views must be looked up before initTitle and initListener attach listeners to them.
        initView();
        initTitle();
        initListener();
    }

    private void initView() {
        layout_round = findViewById(R.id.layout_round);
        headPortrait_default = findViewById(R.id.headPortrait_default);
        headPortrait_status = findViewById(R.id.headPortrait_status);

        groupName = findViewById(R.id.groupName);
        headPortrait = findViewById(R.id.headPortrait);
        groupDesc = findViewById(R.id.groupDesc);
        layout_headPortrait = findViewById(R.id.layout_headPortrait);
        layout_select_comp = findViewById(R.id.layout_select_comp);
        createBtn = findViewById(R.id.createBtn);
    }


    private void initListener() {


        // 编辑群名称
        groupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks the button on every keystroke, so clearing the name disables it again.
                setBtnClickable();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 修改头像
        layout_headPortrait.setOnClickListener(v -> updateIcon());

        // 编辑群简介
        groupDesc.setOnClickListener(view -> {
            GroupDescDialog dialog = new GroupDescDialog(this);
            dialog.setCancel(Dialog::dismiss);
            // On confirm, the entered text replaces the description, and the button is
            // re-evaluated because an empty description keeps it disabled.
            dialog.setConfirm((dialog1, desc) -> {
                dialog1.dismiss();
                groupDesc.setText(desc);
                setBtnClickable();
            });
            dialog.show();
        });

        // 选择预测
        layout_select_comp.setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectRoundActivity.class);
            // The chosen match comes back through onActivityResult with REQUEST_CODE_SELECT_ROUND.
            startActivityForResult(intent, REQUEST_CODE_SELECT_ROUND);
        });

        // 创建
        createBtn.setOnClickListener(v -> create());

        // 用户协议
        findViewById(R.id.agreement).setOnClickListener(v -> toast("协议"));

    }

    /**
     * 创建
     */
    private void create() {
        // Uses the trimmed length, so "  a  " counts as 1 and is rejected, and 33 characters are
        // rejected too. length() counts UTF-16 units, so most Chinese characters count as one
        // each.
        if (groupName.getText().toString().trim().length() < 2 || groupName.getText().toString().trim().length() > 32) {
            toast("请输入2~32个字的群名称");
            return;
        }
        submit();
    }

    /**
     * 创建群
     */
    private void submit() {
        // The loading dialog stays up across both requests when a topic follows; topicResult or
        // the failure branches below dismiss it.
        showLoading(this);
        CreateGroupReq req = new CreateGroupReq();
        req.setDesc(groupDesc.getText().toString().trim());
        req.setGroupImg(headServerUrl);
        req.setGroupName(groupName.getText().toString().trim());
        // Group size, notice text, state and join type are fixed here and not taken from the form.
        req.setGroupMaxNum(500);
        req.setNotice("勿发广告、辱骂及违反法律法规言论，违者封号处理！");
        req.setState(1);
        req.setJoinType(1);
        // Topic flag is 1 when a match was picked and 0 otherwise; createTopic later sends back
        // the topic value from the create response.
        if (round != null) {
            req.setTopic(1);
        } else {
            req.setTopic(0);
        }
        String str = JSON.toJSONString(req);
        HttpUtils.post(HttpConst.ADDRESS_GROUP_CREATE, str, response -> {
            try {
                // Stored in the field rather than a local because createTopic() reads the new
                // group's id from it.
                createGroupRes = JSON.parseObject(response, CreateGroupRes.class);
                if (createGroupRes != null && createGroupRes.getCode() == 200) {

                    if (round != null) {
                        // Loading is not dismissed here; topicResult() closes it after the second
                        // request.
                        createTopic();
                    } else {
                        dismissLoading();
                        toast("创建成功");
                        finish();
                    }


                } else {
                    // A null parse result makes this call throw, so that case ends in the catch
                    // below with the generic failure toast.
                    toast(createGroupRes.getMessage());
                    dismissLoading();
                }
            } catch (Exception e) {
                e.printStackTrace();
                toast("创建群组失败");
                dismissLoading();
            }
        });
    }

    /**
     * 创建话题
     */
    private void createTopic() {
        CreateTopicReq req = new CreateTopicReq();
        // The topic is tied to the group id that the server just assigned.
        req.setGroupId(createGroupRes.getData().getId());
        if (round != null) {
            req.setMatchId(round.getMatchId());
            req.setSportId(round.getMatchType());
        }
        // Uses the topic value echoed by the create response, not the local flag.
        req.setTopic(createGroupRes.getData().getTopic());
        String str = JSON.toJSONString(req);
        HttpUtils.post(HttpConst.ADDRESS_GROUP_CREATE_TOPIC, str, response -> topicResult(response));
    }

    private void topicResult(String response) {
        // Switches to the UI thread because it touches the dialog, shows toasts and may finish the
        // activity.
        runOnUiThread(() -> {
            try {
                // Dismissed first so the dialog closes on success, on a non-200 code and on a
                // parse exception alike.
                dismissLoading();
                ResTrue res = JSON.parseObject(response, ResTrue.class);
                // The group already exists at this point. On a non-200 topic response the screen
                // stays open and shows the server's message.
                if (res.getCode() == 200) {
                    toast("创建成功");
                    finish();
                } else {
                    toast(res.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                toastError();
            }
        });
    }

    /**
     * Enabled only when an image has been uploaded and both name and description are non-blank. The
     * 2 to 32 length rule is enforced later in create().
     */
    private void setBtnClickable() {
        // 判断提交按钮状态
        if (StringUtils.isNotNull(headServerUrl) && groupName.getText().toString().trim().length() != 0 && groupDesc.getText().toString().trim().length() != 0) {
            //提交按钮可以用
            createBtn.setEnabled(true);
            // Full opacity marks the enabled state; 0.5 below dims the disabled button.
            createBtn.setAlpha(1);
        } else {
            //提交按钮不可以用
            createBtn.setEnabled(false);
            createBtn.setAlpha(0.5f);
        }
    }


    // ---------------------- 生命周期 start --------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including returns from the image picker and
        // SelectRoundActivity. Every callback of getUserMsg dismisses it.
        showLoading(this);
        getUserMsg();
    }


    // ---------------------- 其他逻辑 start --------------------------------------

    /**
     * 获取用户信息
     */
    @SuppressLint("SetTextI18n")
    private void getUserMsg() {
        Api.requestUser(new RequestCallback<UserRes>() {
            @Override
            public void onSucceed(UserRes userRes) {
                // The response can arrive after the activity is gone, so each callback returns
                // early instead of touching the dialog or showing toasts.
                if (isDestroyed()) return;
                dismissLoading();
                // A response without data is treated as a failure and shows the server message;
                // only a present user id updates the stored auto-login.
                if (userRes.getData() != null) {
                    // 数据存储
                    LoginService.updateAutoLogin(userRes.getData().getId());
                } else {
                    toast(userRes.getMessage());
                }

            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed()) return;
                dismissLoading();
                toast(message);

            }

            @Override
            public void onError() {
                if (isDestroyed()) return;
                dismissLoading();
                toastError();
            }
        });
    }

    /**
     * 修改头像
     */
    private void updateIcon() {
        // Bottom popup with camera, gallery and cancel items; the cancel item has no listener and
        // only closes the popup.
        new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopUp)
                .addItemAction(new PopItemAction("拍照", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        takePhotos();
                    }
                }))
                .addItemAction(new PopItemAction("从手机相册选择", PopItemAction.PopItemStyle.Normal, new PopItemAction.OnClickListener() {
                    @Override
                    public void onClick() {
                        selectPhoto();
                    }
                }))
                .addItemAction(new PopItemAction("取消", PopItemAction.PopItemStyle.Cancel))
                .create()
                .show();
    }

    /**
     * 拍照
     */
    private void takePhotos() {
        ImageSelectorUtils imageSelectorUtils = new ImageSelectorUtils(true);
        // A successful capture goes straight to uploadFile with its local path; cancelling does
        // nothing, so any earlier image stays.
        imageSelectorUtils.takePhoto(this, new ImageSelectorUtils.PhotoCallback() {
            @Override
            public void onSuccess(String imgUrl) {
                uploadFile(imgUrl);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Request codes checked in onActivityResult: gallery results carry a list under "result",
     * camera results a single path string.
     */
    public int REQUEST_CODE_SELECT_PHOTO = 16;
    public int REQUEST_CODE_TAKE_PHOTO = 18;

    /**
     * 选择照片
     */
    private void selectPhoto() {
        ImageSelectorUtils imageSelectorUtils = new ImageSelectorUtils(true);
        imageSelectorUtils.selectPhoto(this, new ImageSelectorUtils.PhotoCallback() {
            @Override
            public void onSuccess(String imgUrl) {
                uploadFile(imgUrl);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as a cancelled pick, matches no branch, so nothing changes.
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && data != null) {
            //图片、视频、音频选择结果回调
            List<String> localList = data.getStringArrayListExtra("result");
            // Only the first selected path is uploaded as the avatar.
            String localPath = localList.get(0);
            uploadFile(localPath);
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && data != null) {
            //图片、视频、音频选择结果回调
            String localPath = data.getStringExtra("result");
            uploadFile(localPath);
        } else if (requestCode == REQUEST_CODE_SELECT_ROUND && data != null) {
            selectResult(data);
        }
    }

    private void selectResult(Intent data) {
        // SelectRoundActivity omits this extra when no match was chosen, which sends control to
        // the else branch below.
        String compStr = data.getStringExtra("compEntity");
        if (StringUtils.isNotNull(compStr)) {
            layout_round.setVisibility(View.VISIBLE);
            // The parsed match fills the card with league name, formatted match time and the two
            // team names.
            round = JSON.parseObject(compStr, GCompSelectRes.DataBean.MatchesBean.class);
            ((TextView) findViewById(R.id.name)).setText(round.getLeagueName());
            ((TextView) findViewById(R.id.time)).setText(DateUtils.long2Time2(round.getMatchTime()));
            ((TextView) findViewById(R.id.team_left)).setText(round.getHome());
            ((TextView) findViewById(R.id.team_right)).setText(round.getAway());
        } else {
            // Hiding the card and clearing round makes submit() send topic 0 and skip
            // createTopic().
            layout_round.setVisibility(View.GONE);
            round = null;
        }
    }

    private void initTitle() {
        // Cancel finishes with a result instead of plain back navigation, passing 0 through
        // setResults.
        findViewById(R.id.cancel).setOnClickListener(v -> setResults(0));
    }

    /**
     * 上传文件
     *
     * @param localUrl 本地图片路径
     */
    private void uploadFile(String localUrl) {
        // The local path is stored before the upload starts; the create button waits for
        // headServerUrl.
        this.headLocalUrl = localUrl;
        // If an earlier upload succeeded, headServerUrl still holds its URL, so the button can
        // stay enabled while the new image uploads.
        setBtnClickable();
        UserService service = new UserService();
        service.uploadFile("15", localUrl, new UserService.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                // The upload callback is posted to the UI thread because it updates views and
                // toasts.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            toast("上传成功");
                            // Assigned before setBtnClickable() so the check sees the new URL.
                            headServerUrl = url;
                            setBtnClickable();
                            headPortrait.setVisibility(View.VISIBLE);
                            headPortrait_default.setVisibility(View.GONE);
                            headPortrait_status.setVisibility(View.GONE);
                            // Shows the uploaded image as a circle, with my_nor_head as
                            // placeholder, and hides the default icon and status text.
                            ImageUtils.loadCircle(CreateGroupActivity.this, headServerUrl, R.mipmap.my_nor_head, headPortrait);
                            // 清除缓存
                            PictureFileUtils.deleteCacheDirFile(CreateGroupActivity.this, PictureMimeType.ofImage());
                            // 清空图片缓存，包括裁剪、压缩后的图片
                            PictureFileUtils.deleteAllCacheDirFile(CreateGroupActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFail(String error) {
                toast(error);
            }
        });
    }

    /**
     * Returns RESULT_OK with the given value under "logoutStatus" and closes the screen.
     */
    public void setResults(int value) {
        Intent intent = new Intent();
        intent.putExtra("logoutStatus", value);
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }
}
