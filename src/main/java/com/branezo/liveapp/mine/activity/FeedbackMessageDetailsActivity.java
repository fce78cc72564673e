/*
 * Shows one feedback entry passed in as a serialized NoticesListBean: its date, its text, up to
 * three attached images and an optional reply, plus the signed-in user's nickname. enterActivity
 * puts the bean into the intent. initData reads it back and fills the view fields that the
 * generated binding class assigns. initView sets the header, title and nickname. Tapping an image
 * opens ImageViewerActivity over the bean's whole image list, starting at that image's index.
 */
package com.branezo.liveapp.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.mine.entity.NoticesListBean;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈详情
 */
public class FeedbackMessageDetailsActivity extends BaseActivity {
    /**
     * Intent extra key. initData reads the bean back with getSerializableExtra and casts it, so
     * the bean travels as a Serializable.
     */
    public static final String EXTRA_NOTICE_BEAN = "notice_bean";

    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_feedback_content)
    public GifTextView tvMessageContent;
    @BindView(R.id.iv_feedback_img1)
    public ImageView ivFeedbackImg1;
    @BindView(R.id.tv_reply_content)
    public GifTextView tvReplyContent;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.ll_feedback_img)
    public LinearLayout llFeedbackImgLayout;
    @BindView(R.id.iv_feedback_img2)
    public ImageView ivFeedbackImg2;
    @BindView(R.id.iv_feedback_img3)
    public ImageView ivFeedbackImg3;

    public static void enterActivity(Context context,NoticesListBean bean) {
        Intent intent = new Intent(context, FeedbackMessageDetailsActivity.class);
        intent.putExtra(EXTRA_NOTICE_BEAN,bean);
        // A non-Activity context such as the application has no task to start into, so
        // FLAG_ACTIVITY_NEW_TASK is added only in that case.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_details_layout;
    }
    @Override
    public void initData() {
        // With no intent or no bean, every view keeps its layout default and no image click
        // listener is attached.
        if (getIntent()!=null) {
           NoticesListBean bean = (NoticesListBean) getIntent().getSerializableExtra(EXTRA_NOTICE_BEAN);
            if (bean!=null){
                // An empty time is written as "" rather than left alone, so the layout's
                // placeholder text never shows for a real entry.
                if (StringUtils.isNotNull(bean.getPushTimeStr())) {
                    tvDate.setText(bean.getPushTimeStr());
                } else {
                    tvDate.setText("");
                }
                if (StringUtils.isNotNull(bean.getContent())) {
                    tvMessageContent.setSpanText(bean.getContent(),false);
                }else {
                    tvMessageContent.setSpanText("",false);
                }
                // All three slots are hidden first and then one is shown per list entry, so unused
                // slots stay gone. With two URLs, img1 and img2 are visible and img3 is gone.
                // Entries past the third are never displayed, though the viewer still receives
                // them.
                if (!Utils.isEmpty(bean.getFeedbackImg())) {
                    llFeedbackImgLayout.setVisibility(View.VISIBLE);
                    ivFeedbackImg1.setVisibility(View.GONE);
                    ivFeedbackImg2.setVisibility(View.GONE);
                    ivFeedbackImg3.setVisibility(View.GONE);
                    for (int i = 0; i < bean.getFeedbackImg().size(); i++) {
                        if (i==0){
                            // Loads with 6dp rounded corners and uses the default feedback cover
                            // as the placeholder.
                            ImageUtils.loadImageWithCorner(ivFeedbackImg1, bean.getFeedbackImg().get(i), R.drawable.icon_default_feedback_cover, ResourceUtils.dp2px(6));
                            ivFeedbackImg1.setVisibility(View.VISIBLE);
                        }
                        if (i==1){
                            ImageUtils.loadImageWithCorner(ivFeedbackImg2, bean.getFeedbackImg().get(i), R.drawable.icon_default_feedback_cover, ResourceUtils.dp2px(6));
                            ivFeedbackImg2.setVisibility(View.VISIBLE);
                        }
                        if (i==2){
                            ImageUtils.loadImageWithCorner(ivFeedbackImg3, bean.getFeedbackImg().get(i), R.drawable.icon_default_feedback_cover, ResourceUtils.dp2px(6));
                            ivFeedbackImg3.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    llFeedbackImgLayout.setVisibility(View.GONE);
                }
                if (StringUtils.isNotNull(bean.getFeedbackReply())) {
                    // The prefix "回复我：" is exactly four characters, which is why the colour span
                    // below covers 0 to 4. Changing the prefix means changing that end index.
                    String replayStr = "回复我：" + bean.getFeedbackReply();
                    SpannableString contentStr = new SpannableString(replayStr);
                    contentStr.setSpan(new ForegroundColorSpan(Color.parseColor("#505B71")), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tvReplyContent.setVisibility(View.VISIBLE);
                    tvReplyContent.setSpanText(contentStr, false);
                } else {
                    tvReplyContent.setVisibility(View.GONE);
                }
                // Each slot passes its own index together with the full list, so the viewer opens
                // on the tapped image. Hidden slots get listeners too but cannot be tapped while
                // gone.
                ivFeedbackImg1.setOnClickListener(v -> onImageViewerClick(0, bean.getFeedbackImg()));
                ivFeedbackImg2.setOnClickListener(v -> onImageViewerClick(1, bean.getFeedbackImg()));
                ivFeedbackImg3.setOnClickListener(v -> onImageViewerClick(2, bean.getFeedbackImg()));
            }
        }

    }
    @Override
    public void initView() {
        ((LinearLayout) findViewById(R.id.ll_base_header)).setBackgroundColor(Color.WHITE);
        tvTitle.setText("意见反馈");
        // The nickname is written only when a user and a non-empty nickname exist; otherwise the
        // layout's text stays.
        if (LoginService.getUser()!=null&&StringUtils.isNotNull(LoginService.getUser().getData().getNickName())){
            tvUserName.setText(LoginService.getUser().getData().getNickName());
        }

    }

    /**
     * Hook read by BaseActivity; together with darkFont it gives a white status bar with dark
     * icons to match the white header.
     */
    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    /**
     * Copies into a new ArrayList, the type handed to ImageViewerActivity.enter, so the bean's own
     * list is passed only as a source.
     */
    private void onImageViewerClick(int position, List<String> imageList) {
        ArrayList<String> list = new ArrayList<>();
        list.addAll(imageList);
        ImageViewerActivity.enter(this, list, position);
    }
}
