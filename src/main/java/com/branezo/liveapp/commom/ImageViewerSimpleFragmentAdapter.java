/*
 * Gives a ViewPager one zoomable PhotoView per string in the bound list. Strings that pass
 * URLUtil.isValidUrl load through ImageUtils; any other non-empty string is set as a Uri. Inflated
 * page views are cached by position, so a page that comes back reuses its view. The cache is
 * trimmed only when it holds more than MAX_CACHE_SIZE entries, and clear() discards it. A tap on
 * any photo is passed to the OnCallBackActivity given to the constructor.
 */
package com.branezo.liveapp.commom;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.photoview.PhotoView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.List;

public class ImageViewerSimpleFragmentAdapter extends PagerAdapter {

    /**
     * destroyItem evicts the page being destroyed only while the cache holds more than this many
     * views; at 20 or fewer, destroyed views stay cached.
     */
    public static final int MAX_CACHE_SIZE = 20;

    public List<String> data;

    public OnCallBackActivity onBackPressed;

    /**
     * Keyed by page position; set to null by clear(), after which instantiateItem and destroyItem
     * must not be called.
     */
    public SparseArray<View> mCacheView;

    public ImageViewerSimpleFragmentAdapter(OnCallBackActivity onBackPressed) {
        this.onBackPressed = onBackPressed;
        mCacheView = new SparseArray<>();
    }

    public void clear() {
        if (mCacheView != null) {
            mCacheView.clear();
            mCacheView = null;
        }
    }

    /**
     * position is the page key; a position with no cached view is ignored.
     */
    public void removeCacheView(int position) {
        if (mCacheView != null) {
            mCacheView.remove(position);
        }
    }


    public void bindData(List<String> data) {
        // Holds the caller's list itself, and getCount reads its current size on each call.
        this.data = data;
    }

    public int getSize() {
        return data == null ? 0 : data.size();
    }

    public String getItem(int position) {
        // Returns null for an empty list or a position at or past the end, e.g. size 3 and
        // position 3.
        return getSize() > 0 && position < getSize() ? data.get(position) : null;
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A cached view keeps the image it showed before, and the code below reloads it over that
        // image.
        View view = mCacheView.get(position);
        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.picture_image_viewer, container, false);
            mCacheView.put(position, view);
        }
        PhotoView photoView = view.findViewById(R.id.image_viewer);
        String url = getItem(position);
        // A null or empty string leaves the PhotoView unchanged, so a reused view keeps its old
        // image.
        if (!TextUtils.isEmpty(url)) {
            if (URLUtil.isValidUrl(url)) {
                ImageUtils.loadImage(photoView, url, R.drawable.picture_image_placeholder);
            } else {
                photoView.setImageURI(Uri.parse(url));
            }
        }
        photoView.setOnViewTapListener((view1, x, y) -> {
            if (onBackPressed != null) {
                onBackPressed.onActivityBackPressed();
            }
        });
        // Index 0 places the page first among the container's children; the same view object is
        // returned as the key that isViewFromObject compares.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Example: with 21 cached views, destroying page 4 removes key 4 and leaves 20; with 20
        // cached, page 4 stays and is reused when it returns.
        if(mCacheView.size() > MAX_CACHE_SIZE){
            mCacheView.remove(position);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // each page is destroyed and instantiated again, using the cache where present.
        return POSITION_NONE;
    }

    /**
     * The host implements this to react to a tap on a photo; the viewer activity closes itself.
     */
    public interface OnCallBackActivity {
        void onActivityBackPressed();
    }
}
