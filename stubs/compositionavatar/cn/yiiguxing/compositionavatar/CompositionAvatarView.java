// Stand-in for the CompositionAvatar library (not served by any registry here): only the members this app calls.
package cn.yiiguxing.compositionavatar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A round avatar made of up to five pictures: one fills the circle, more are drawn as smaller
 * circles arranged inside it. Pictures may be added from any thread.
 */
public class CompositionAvatarView extends View {
    private static final int MAX = 5;
    private final List<Drawable> drawables = new ArrayList<>();
    private final Path clip = new Path();

    public CompositionAvatarView(Context context) {
        super(context);
    }

    public CompositionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompositionAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Adds a picture (ignored once five are shown). */
    public void addDrawable(Drawable drawable) {
        synchronized (drawables) {
            if (drawable == null || drawables.size() >= MAX) return;
            drawables.add(drawable);
        }
        postInvalidate();
    }

    public void removeDrawableAt(int index) {
        synchronized (drawables) {
            if (index < 0 || index >= drawables.size()) return;
            drawables.remove(index);
        }
        postInvalidate();
    }

    public int getNumberOfDrawables() {
        synchronized (drawables) {
            return drawables.size();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<Drawable> list;
        synchronized (drawables) {
            list = new ArrayList<>(drawables);
        }
        int n = list.size();
        if (n == 0) return;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = size / 2f;
        // One picture fills the circle; n pictures sit on a ring, each as large as fits.
        float small = n == 1 ? r : (float) (r / (1 + 1 / Math.sin(Math.PI / n)));
        float ring = n == 1 ? 0 : r - small;
        for (int i = 0; i < n; i++) {
            double angle = -Math.PI / 2 + 2 * Math.PI * i / n;
            float x = cx + (float) (ring * Math.cos(angle)), y = cy + (float) (ring * Math.sin(angle));
            clip.reset();
            clip.addCircle(x, y, small, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            Drawable d = list.get(i);
            d.setBounds((int) (x - small), (int) (y - small), (int) (x + small), (int) (y + small));
            d.draw(canvas);
            canvas.restore();
        }
    }
}
