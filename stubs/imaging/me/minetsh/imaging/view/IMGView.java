// Stand-in for the Imaging (image editor) library (not served by any registry here): only the members this app calls.
package me.minetsh.imaging.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Shows a picture fitted to the view; drawing with a finger doodles on it in red. */
public class IMGView extends View {
    private Bitmap image;
    private final List<Path> strokes = new ArrayList<>();
    private Path current;
    private final Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix toView = new Matrix();
    private final Matrix toImage = new Matrix();

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pen.setStyle(Paint.Style.STROKE);
        pen.setColor(Color.RED);
        pen.setStrokeCap(Paint.Cap.ROUND);
        pen.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        strokes.clear();
        pen.setStrokeWidth(bitmap == null ? 6 : Math.max(4, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 100f));
        fit();
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return image;
    }

    private void fit() {
        toView.reset();
        if (image == null || getWidth() == 0 || getHeight() == 0) return;
        toView.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        toView.invert(toImage);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) return;
        canvas.save();
        canvas.concat(toView);
        canvas.drawBitmap(image, 0, 0, null);
        for (Path p : strokes) canvas.drawPath(p, pen);
        canvas.restore();
    }

    /**
     * Each touch here draws or extends a doodle stroke, and the picture stays fitted to the view,
     * unlike the Imaging library's IMGView, which also lets the user pan and pinch-zoom the
     * picture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (image == null) return false;
        float[] pt = {event.getX(), event.getY()};
        toImage.mapPoints(pt);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(pt[0], pt[1]);
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) current.lineTo(pt[0], pt[1]);
                break;
            case MotionEvent.ACTION_UP:
                current = null;
                performClick();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Removes the last stroke. */
    public void undoDoodle() {
        if (!strokes.isEmpty()) strokes.remove(strokes.size() - 1);
        invalidate();
    }

    /** The picture with its doodles, at the picture's own size; null without a picture. */
    public Bitmap saveBitmap() {
        if (image == null) return null;
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        c.drawBitmap(image, 0, 0, null);
        for (Path p : strokes) c.drawPath(p, pen);
        return out;
    }
}
