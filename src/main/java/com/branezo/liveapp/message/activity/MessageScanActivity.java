/*
 * Scans a QR code either live from the camera or from one gallery image, and passes the decoded
 * text to LinkParse with enterGroup as the callback. enterGroup receives a Uri and asks
 * GroupViewModel whether the user can join the group named by its id query parameter. Both scan
 * paths store the raw text in link before parsing, because the result observer parses link again
 * to recover the group id when the reply arrives. The observer routes on the reply's state to open
 * the group page or the group info screen, or to show a toast. It then finishes the activity in
 * every case, so one lookup ends the scan.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.ui.chat.activity.GroupPageActivity;
import com.dralario.chat.ui.chat.model.JoinGroupEntity;
import com.dralario.chat.utils.GlideEngine;
import com.dralario.chat.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.message.util.LinkParse;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.List;

public class MessageScanActivity extends BaseActivity {

    /**
     * Shown over the camera preview when a frame yields no code. Tapping it hides it again through
     * scanAgain.
     */
    @BindView(R.id.tv_scan_no_result)
    public TextView tvNoResult;
    /**
     * Hosts the camera preview and decoder. The gallery path also uses it to play the beep and
     * vibration, so it must exist from initView before any image is picked.
     */
    public CaptureFragment captureFragment;
    public GroupViewModel groupViewModel;

    /**
     * Raw text of the last decoded code, set before LinkParse.parseLink runs so the join-group
     * observer can read the id from it. It stays null until some code has been decoded.
     */
    public String link;

    public static void enterActivity(Context context){
        Intent intent = new Intent(context,MessageScanActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initData() {
        groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // The observer is tied to this activity's lifecycle. Every reply, success or failure, ends
        // in finish(), so the screen is never reused for a second lookup.
        groupViewModel.scanQrCodeIsJoinGroupResult().observe(this, isJoinGroupEntityBeanResponseBean -> {
            if (isJoinGroupEntityBeanResponseBean != null && isJoinGroupEntityBeanResponseBean.isOk() && isJoinGroupEntityBeanResponseBean.getData() != null) {
                // The group id comes from the stored link, not from the reply, so link must still
                // hold the text that started this request.
                Uri uri = Uri.parse(link);
                int groupId = Utils.parseSafeStringToInt(uri.getQueryParameter("id"));
                JoinGroupEntity isJoinGroupEntity = isJoinGroupEntityBeanResponseBean.getData();
                // State 1 opens the group page, 2 opens the group info screen, 3 shows the
                // pending-review toast, and any other value shows the server message.
                if (isJoinGroupEntity.getState() == 1) {
                    GroupPageActivity.enter(this,groupId);
                } else if (isJoinGroupEntity.getState()== 2){
                    MessageGroupInfoActivity.enterActivity(MessageScanActivity.this,groupId);
                }else if (isJoinGroupEntity.getState()== 3){//审核状态
                    ToastUtils.show(getString(R.string.tip_join_request_checking));
                } else {
                    ToastUtils.show(isJoinGroupEntityBeanResponseBean.getMsg());
                }
            } else if (isJoinGroupEntityBeanResponseBean != null && isJoinGroupEntityBeanResponseBean.getMsg() != null) {
                ToastUtils.show(isJoinGroupEntityBeanResponseBean.getMsg());
            } else {
                ToastUtils.show(getString(R.string.toast_group_is_no_exit));
            }
            finish();
        });
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }

    @Override
    public void initView() {
        // The fragment gets its camera layout and decode callback before it is committed into the
        // container.
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.layout_zxing_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_camera_container, captureFragment).commit();
        tvTitle.setText(R.string.title_scan);
        // tv_right serves as the album button; its click is bound to openPhoto.
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText(R.string.photo_album);
    }

    /**
     * 摄像头扫码回调
     */
    public CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            analysisCode(result);
        }

        @Override
        public void onAnalyzeFailed() {
            // The spans cover characters 0 to 6, the six characters before the line break. That
            // first line is enlarged 1.2 times and drawn white, while the second line keeps the
            // TextView's own style.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("未发现二维码\n轻触屏幕继续扫描");
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.2f), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNoResult.setText(spannableStringBuilder);
            tvNoResult.setVisibility(View.VISIBLE);
        }
    };

    private void analysisCode(String code){
        // An empty result is reported and dropped before link is touched, so the previous value of
        // link survives.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenter(R.string.scan_no_result);
            return;
        }
        link = code;
        // enterGroup is handed to LinkParse as the callback that receives the parsed Uri.
        LinkParse.parseLink(this, code, MessageScanActivity.this::enterGroup);
    }

    /**
     * 相册取照片
     */
    @OnClick(R.id.tv_right)
    public void openPhoto(){
        // Opens a picker for exactly one image, with no camera entry and no crop, and compresses
        // the choice. 188 is the request code that onActivityResult checks, so both places must
        // change together.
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
        // Only results for request 188 with RESULT_OK are handled. A missing intent, an empty
        // selection or a file that no longer exists is ignored without a message.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<LocalMedia> requestSelectList = PictureSelector.obtainMultipleResult(data);
                if (requestSelectList.size() > 0) {
                    File imgFile = new File(requestSelectList.get(0).getNotEmptyPath());
                    if (imgFile.exists()) {
                        parseQrCodePic(imgFile);
                    }
                }
            }
        }
    }

    /**
     * 解析图片中的二维码
     * @param file
     */
    private void parseQrCodePic(File file) {
        String path = file.getAbsolutePath();
        // Decodes the picked file from its absolute path. On success it follows the same route as
        // a camera hit: it stores link and passes the text to LinkParse.
        CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                // 播放解码成功提示音 震动
                captureFragment.playBeepSoundAndVibrate();
                link = result;
                LinkParse.parseLink(MessageScanActivity.this, result, MessageScanActivity.this::enterGroup);
            }

            @Override
            public void onAnalyzeFailed() {
                ToastUtils.showCenter(R.string.scan_no_result);
            }
        });
    }

    @OnClick(R.id.tv_scan_no_result)
    public void scanAgain(){
        // Only hides the no-result hint; it makes no call into the capture fragment.
        tvNoResult.setVisibility(View.GONE);
    }

    /**
     * 加入群
     * @param uri
     */
    private void enterGroup(Uri uri){
        // Reads id and nickName from the parsed link and asks the view model about joining. The
        // reply arrives in the observer set up in initData.
        int id = Utils.parseSafeStringToInt(uri.getQueryParameter("id"));
        String nickName = uri.getQueryParameter("nickName");
        groupViewModel.isJoinGroup(id, nickName);
    }
}
