package com.branezo.liveapp.live.subactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.photoview.PhotoViewAttacher;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over image URLs. The title shows "current/total".
 */
public class ImagePreviewViewActivity extends BaseActivity {

    @BindView(R.id.photo_viewpager)
    public ViewPager mViewpager;

    public int position;

    public List<String> mImgUrls = new ArrayList<>();

    public static final String IMAGE_POSITION = "IMAGE_POSITION";

    public static final String IMAGE_LIST = "IMAGE_LIST";

    /**
     * position is zero-based; the title adds 1.
     */
    public static void enterActivity(Context context, ArrayList<String> imgUrls, int position) {
        Intent intent = new Intent(context, ImagePreviewViewActivity.class);
        intent.putExtra(IMAGE_POSITION, position);
        intent.putStringArrayListExtra(IMAGE_LIST, imgUrls);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        showGlobalLoading();
        Intent intent = getIntent();
        // Read by literal keys that must stay equal to IMAGE_LIST and IMAGE_POSITION. position
        // defaults to 0, so position 2 of 5 URLs shows "3/5".
        mImgUrls = intent.getStringArrayListExtra("IMAGE_LIST");
        position = intent.getIntExtra("IMAGE_POSITION", 0);
        mViewpager.setAdapter(new PhotoViewPagerAdapter(this, mImgUrls));
        tvTitle.setText(String.format("%s/%s", position + 1, mImgUrls.size()));
        mViewpager.setCurrentItem(position);
        dismissGlobalLoading();
    }

    @Override
    public void initView() {
        tvTitle.setTextColor(Color.WHITE);
        ivBack.setImageResource(R.mipmap.bar_icon_back_white);
        ivBack.setOnClickListener(v -> finish());
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Fires only when the page changes, which is why initData sets the initial title
            // itself.
            @Override
            public void onPageSelected(int position) {
                tvTitle.setText(String.format("%s/%s", position + 1, mImgUrls.size()));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * One PhotoView is created per page on demand and removed in destroyItem. The view itself is
     * the page key, hence the identity check.
     */
    public class PhotoViewPagerAdapter extends PagerAdapter {

        public AppCompatActivity mContext;
        public List<String> mImgUrls;

        public PhotoViewPagerAdapter(AppCompatActivity context, List<String> mImgUrls) {
            this.mContext = context;
            this.mImgUrls = mImgUrls;
        }

        @Override
        public int getCount() {
            return mImgUrls == null ? 0 : mImgUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(mContext);
            // A failed load shows icon_team_default instead.
            Glide.with(mContext).load(mImgUrls.get(position)).error(R.drawable.icon_team_default).into(photoView);
            PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
            // Tapping the photo closes the whole preview.
            attacher.setOnPhotoTapListener((view, x, y) -> mContext.finish());
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view_layout;
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.TRANSPARENT;
    }
}
