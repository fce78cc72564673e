package com.branezo.keyborad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits an animated image into frames for the emoji text views: read a stream, then take
 * getImage() and nextBitmap() getFrameCount()-1 times. A GIF is sampled every FRAME_DELAY ms
 * over its duration; any other picture (or a GIF of one frame) gives a single frame.
 */
public class GifOpenHelper {

    public static final int FRAME_DELAY = 100;
    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    public final List<Bitmap> frames = new ArrayList<>();
    public int delay = FRAME_DELAY;
    public int index = 0;

    public int read(InputStream is) {
        frames.clear();
        index = 0;
        byte[] data;
        try {
            data = readAll(is);
        } catch (IOException e) {
            return STATUS_OPEN_ERROR;
        }
        if (isGif(data)) {
            Movie movie = Movie.decodeByteArray(data, 0, data.length);
            if (movie != null && movie.width() > 0 && movie.height() > 0) {
                int duration = movie.duration();
                int count = duration > FRAME_DELAY ? duration / FRAME_DELAY : 1;
                for (int i = 0; i < count; i++) {
                    Bitmap frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
                    movie.setTime(i * FRAME_DELAY);
                    movie.draw(new Canvas(frame), 0, 0);
                    frames.add(frame);
                }
            }
        }
        if (frames.isEmpty()) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                return STATUS_FORMAT_ERROR;
            }
            frames.add(bitmap);
        }
        return STATUS_OK;
    }

    public int getFrameCount() {
        return frames.size();
    }

    /** The first frame, or null before a successful read. */
    public Bitmap getImage() {
        return frames.isEmpty() ? null : frames.get(0);
    }

    /** The frame after the last one handed out, wrapping round at the end. */
    public Bitmap nextBitmap() {
        if (frames.isEmpty()) {
            return null;
        }
        index = (index + 1) % frames.size();
        return frames.get(index);
    }

    /** Milliseconds to show each frame. */
    public int nextDelay() {
        return delay;
    }

    private static boolean isGif(byte[] data) {
        return data.length > 6 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F';
    }

    private static byte[] readAll(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            is.close();
        }
    }
}
