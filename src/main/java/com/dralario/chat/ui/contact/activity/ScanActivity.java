/*
 * Reads a QR code from the live camera or from one image picked from the gallery, and uses it to
 * look up a group. The decoded string is stored in link and passed to LinkParse. When LinkParse
 * returns a Uri, enterGroup reads id and nickName from it and calls GroupViewModel.isJoinGroup.
 * The observer of that call parses link again for hasCheck, id and nickName. Depending on the
 * returned state, it opens the group page, opens the join-request screen or shows a toast, and it
 * closes the activity in every case.
 */
package com.dralario.chat.ui.contact.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.chat.activity.ApplyJoinGroupActivity;
import com.dralario.chat.ui.chat.activity.GroupPageActivity;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.GlideEngine;
import com.dralario.chat.utils.LinkParse;
import com.dralario.chat.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.List;

public class ScanActivity extends BaseActivity {
    @BindView(R.id.tv_scan_no_result)
    public TextView tvNoResult;

    public CaptureFragment captureFragment;
    public GroupViewModel groupViewModel;

    @Override
    public void initData() {
        groupViewModel=new ViewModelProvider(this).get(GroupViewModel.class);
        // The observer is registered in initData, so it is in place before any scan can trigger
        // isJoinGroup.
        groupViewModel.scanQrCodeIsJoinGroupResult().observe(this,baseResponseBean -> {
            if (baseResponseBean!=null&&baseResponseBean.isOk()&&(baseResponseBean.getData()!=null)){
                // This parses the stored link string, not the Uri from LinkParse, so link must be
                // set before isJoinGroup is called; both decode paths set it first.
                Uri uri=Uri.parse(link);

                String queryHasCheck=uri.getQueryParameter("hasCheck");
                int hasCheck= Utils.parseSafeStringToInt(queryHasCheck);

                String queryGroupId=uri.getQueryParameter("id");
                int groupId=Utils.parseSafeStringToInt(queryGroupId);

                String queryGroupName=uri.getQueryParameter("nickName");

                JoinGroupEntity joinGroupEntity=baseResponseBean.getData();

                // State 1 opens the group page by id. State 2 opens the join-request screen with
                // the group name and hasCheck taken from the link. State 3 shows a
                // request-under-review tip, and any other state shows the server message.
                if (joinGroupEntity.getState()==1){
                    GroupPageActivity.enter(this,groupId);
                }else if (joinGroupEntity.getState()==2){
                    ApplyJoinGroupActivity.enter(this,joinGroupEntity,queryGroupName,hasCheck);
                }else if (joinGroupEntity.getState()==3){
                    ChatToastUtils.show(getString(R.string.tip_join_request_checking));
                }else{
                    ChatToastUtils.show(baseResponseBean.getMsg());
                }
            }else if (baseResponseBean!=null&&baseResponseBean.getMsg()!=null){
                ChatToastUtils.show(baseResponseBean.getMsg());
            }else {
                ChatToastUtils.show(getString(R.string.toast_group_is_no_exit));
            }

            // finish runs after every outcome, success or failure, so one decoded code leads to
            // one lookup and then the screen closes.
            finish();
        });
    }

    @Override
    public void initView() {
        captureFragment = new CaptureFragment();
        // The capture fragment gets the layout_zxing_camera layout and the analyze callback before
        // it is placed into zxing_layout.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_zxing_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // 替换我们的扫描控件
        getSupportFragmentManager().beginTransaction().replace(R.id.zxing_layout, captureFragment).commit();

        tvTitle.setText(R.string.title_scan);
        TextView textView = findViewById(R.id.tv_right);
        // tv_right becomes the photo-album button; its click is bound to openPhoto through the
        // generated view binding.
        textView.setText(R.string.photo_album);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    /**
     * The last decoded QR string. It is read back by the isJoinGroup result observer.
     */
    public String link;
    /**
     * 二维码解析回调函数
     */
    public CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            analysisCode(result);
        }

        @Override
        public void onAnalyzeFailed() {
            SpannableStringBuilder spannable = new SpannableStringBuilder("未发现二维码\n轻触屏幕继续扫描");
            // The range 0 to 6 covers only the six characters before the newline. That first line
            // is enlarged 1.2 times and coloured white, while the second line keeps the TextView's
            // own style.
            spannable.setSpan(new RelativeSizeSpan(1.2f), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNoResult.setText(spannable);
            // The prompt stays visible until it is tapped, which calls scanAgain and hides it.
            tvNoResult.setVisibility(View.VISIBLE);
        }
    };

    private void analysisCode(String data) {
        // A null or empty result only shows a toast; LinkParse is not called and link keeps its
        // old value.
        if (TextUtils.isEmpty(data)) {
            ChatToastUtils.showCenter(R.string.scan_no_result);
        } else {
            this.link = data;
            // Only onParseSuccess is overridden, so enterGroup runs only when LinkParse hands back
            // a Uri.
            LinkParse.parseLink(this, data, new LinkParse.OnLinkParseListener() {
                @Override
                public void onParseSuccess(Uri uri) {
                    enterGroup(uri);
                }
            });
        }
    }

    @OnClick(R.id.tv_right)
    public void openPhoto() {
        // Opens the gallery for exactly one image, with no camera and no cropping, and compression
        // on. Request code 188 is matched again in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCompress(true)
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(false)
                .circleDimmedLayer(false)
                .setPictureUIStyle(Utils.iconSelectorUiStyle())
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 188 with RESULT_OK and non-null data is handled; cancelled picks do
        // nothing.
        if (requestCode == 188 && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // Uses the first selected item's non-empty path; if no file exists there, nothing
                // happens.
                File file = new File(selectList.get(0).getNotEmptyPath());
                if (file.exists()) {
                    parseQrCodePic(file);
                }
            }
        }
    }

    private void parseQrCodePic(File file) {
        CodeUtils.analyzeBitmap(file.getAbsolutePath(), new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                // Plays the camera fragment's beep and vibration, then stores the result and
                // follows the same LinkParse path as a live scan.
                captureFragment.playBeepSoundAndVibrate();
                link = result;
                LinkParse.parseLink(ScanActivity.this, result, new LinkParse.OnLinkParseListener() {
                    @Override
                    public void onParseSuccess(Uri uri) {
                        enterGroup(uri);
                    }
                });
            }

            @Override
            public void onAnalyzeFailed() {
                // An image with no readable code only shows a toast and leaves the camera screen
                // open.
                ChatToastUtils.showCenter(R.string.scan_no_result);
            }
        });
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }

    @OnClick(R.id.tv_scan_no_result)
    public void scanAgain() {
        tvNoResult.setVisibility(View.GONE);
    }

    private void enterGroup(Uri uri){
        String queryGroupId=uri.getQueryParameter("id");
        int groupId=Utils.parseSafeStringToInt(queryGroupId);
        String groupName=uri.getQueryParameter("nickName");
        // Both the numeric id and the nickName from the link are sent; the answer arrives in the
        // observer set up in initData.
        groupViewModel.isJoinGroup(groupId,groupName);
    }

}
