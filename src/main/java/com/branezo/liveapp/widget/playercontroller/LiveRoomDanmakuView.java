/*
 * Shows live-room chat messages as right-to-left scrolling danmaku over a video player and keeps
 * the danmaku engine in step with the player's play state. Each constructor builds one shared
 * config and a parser whose parse yields an empty set, so messages arrive at run time through
 * addDanmaku. prepare is called from onPlayStateChanged in state 1, and the prepared callback then
 * starts drawing. addDanmaku stores a per-message BackgroundCacheStuffer in the danmaku's tag for
 * some types, the shared mCacheStuffer forwards to it, and parseText turns bracketed emoji tags
 * into image spans. The public setters change the shared config while it runs.
 */
package com.branezo.liveapp.widget.playercontroller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import com.branezo.keyborad.EmojiManager;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.live.entity.DanmuImageInfo;
import com.branezo.liveapp.live.entity.TextChatMessage;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.playercontroller.myDanmaku.CustomDanmakuContext;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.loader.ILoader;
import master.flame.danmaku.danmaku.loader.IllegalDataException;
import master.flame.danmaku.danmaku.loader.android.DanmakuLoaderFactory;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.parser.IDataSource;
import master.flame.danmaku.ui.widget.DanmakuView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class LiveRoomDanmakuView extends DanmakuView implements IControlComponent {

    /**
     * Built in the constructor and shared: addDanmaku uses its factory and cache stuffer, and the
     * public setters change it after preparation.
     */
    public final CustomDanmakuContext mContext;
    /**
     * Passed to prepare in state 1; parse(InputStream) can also load a data source into it.
     */
    public final BaseDanmakuParser mParser;

    // One stuffer for all danmaku; each danmaku's tag selects its own background drawing.
    private final SpannedCacheStuffer mCacheStuffer = new SpannedCacheStuffer() {
        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            // A null tag fails instanceof, so untagged danmaku take the default spanned path here
            // and in the two methods below.
            if (danmaku.tag instanceof BackgroundCacheStuffer) {
                ((BackgroundCacheStuffer) danmaku.tag).measure(danmaku, paint, fromWorkerThread);
            } else {
                super.measure(danmaku, paint, fromWorkerThread);
            }
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            if (danmaku.tag instanceof BackgroundCacheStuffer) {
                ((BackgroundCacheStuffer) danmaku.tag).drawStroke(danmaku, lineText, canvas, left, top, paint);
            } else {
                super.drawStroke(danmaku, lineText, canvas, left, top, paint);
            }
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            if (danmaku.tag instanceof BackgroundCacheStuffer) {
                ((BackgroundCacheStuffer) danmaku.tag).drawBackground(danmaku, canvas, left, top);
            } else {
                super.drawBackground(danmaku, canvas, left, top);
            }
        }
    };

    /**
     * The three constructors run the same setup, so a change to the config, parser, displayer or
     * callback must be made in each of them.
     */
    public LiveRoomDanmakuView(Context context) {
        super(context);
        // Only the scroll type gets a line cap here; setMaxLines later replaces this map with a
        // new one.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);// 最大显示5行
        //设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Only these two types are listed, so other types keep the engine's default.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mContext = CustomDanmakuContext.create();
        // Merging is off, so identical chat lines each get their own danmaku; the speed factor 2
        // and text scale 1.2 apply to all danmaku this config draws.
        mContext.setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);

        mParser = new BaseDanmakuParser() {
            @Override
            public IDanmakus parse() {
                return new Danmakus();//由于视频是直播，我们不需要解析，所以直接返回一个空的弹幕集
            }
        };
        //和DanmakuView建立关联
        mParser.setConfig(mContext);

        // The displayer reports a fixed 50dp height, which the engine reads in place of the view's
        // measured height.
        mParser.setDisplayer(new LiveRoomDisplayer(ResourceUtils.dp2px(50f)));

        //初始化弹幕显示
        setCallback(new DrawHandler.Callback() {

            @Override
            public void prepared() {
                // The engine calls this once prepare has finished, and drawing begins only here;
                // without it a prepared view would show nothing.
                start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
        showFPS(false);
        //开启弹幕缓存
        enableDanmakuDrawingCache(true);
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from layout XML.
     */
    public LiveRoomDanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);// 最大显示5行
        //设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mContext = CustomDanmakuContext.create();
        mContext.setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);

        mParser = new BaseDanmakuParser() {
            @Override
            public IDanmakus parse() {
                return new Danmakus();//由于视频是直播，我们不需要解析，所以直接返回一个空的弹幕集
            }
        };
        //和DanmakuView建立关联
        mParser.setConfig(mContext);

        mParser.setDisplayer(new LiveRoomDisplayer(ResourceUtils.dp2px(50f)));

        //初始化弹幕显示
        setCallback(new DrawHandler.Callback() {

            @Override
            public void prepared() {
                start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
        showFPS(false);
        //开启弹幕缓存
        enableDanmakuDrawingCache(true);
    }

    /**
     * Same setup again, for inflation with a default style attribute.
     */
    public LiveRoomDanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);// 最大显示5行
        //设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mContext = CustomDanmakuContext.create();
        mContext.setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);

        mParser = new BaseDanmakuParser() {
            @Override
            public IDanmakus parse() {
                return new Danmakus();//由于视频是直播，我们不需要解析，所以直接返回一个空的弹幕集
            }
        };
        //和DanmakuView建立关联
        mParser.setConfig(mContext);

        mParser.setDisplayer(new LiveRoomDisplayer(ResourceUtils.dp2px(50f)));

        //初始化弹幕显示
        setCallback(new DrawHandler.Callback() {

            @Override
            public void prepared() {
                start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
        showFPS(false);
        //开启弹幕缓存
        enableDanmakuDrawingCache(true);
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {

    }

    /**
     * The component hands back itself, so the player controller places this danmaku layer
     * directly.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayerStateChanged(int playState) {

    }

    /**
     * Maps integer player states onto the engine: 0 releases it, 1 prepares it, 3 resumes a paused
     * prepared engine, 4 pauses, and 5 clears; any other state is ignored.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0: // 空闲
                release();
                break;
            case 3: // 播放中
                // Before preparation nothing is resumed, because start then runs from the prepared
                // callback.
                if (isPrepared()) {
                    if (isPaused()) {
                        resume();
                    }
                }
                break;
            case 4: // 暂停
                if (isPrepared()) {
                    pause();
                }
                break;
            case 1: // 准备中
                // restart runs only on an engine that was prepared earlier; on the first pass
                // isPrepared is false and only prepare runs.
                if (isPrepared()) {
                    restart();
                }
                prepare(mParser, mContext);
                break;
            case 5: // 播放完成
                // Both calls are made so nothing remains on screen after completion.
                clear();
                clearDanmakusOnScreen();
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }


    /**
     * 添加一条弹幕
     */
    public void addDanmaku(TextChatMessage message) {
        // The factory can return null, and then the message is dropped.
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) {
            return;
        }

        danmaku.priority = 0;
        danmaku.isLive = false;
        // Timed at the engine's current time, so the danmaku enters now rather than at a past or
        // future point.
        danmaku.setTime(getCurrentTime());
        danmaku.textSize = PlayerUtils.sp2px(getContext(), 13f);
        danmaku.textShadowColor = Color.GRAY;
        danmaku.borderColor = Color.TRANSPARENT;
        String text;
        // M03, H01 and T01 get a tagged background and white text; any other type, and a null or
        // empty type, get plain text colored from getColor().
        if (StringUtils.isNotNull(message.getTextType())) {
            String textType = message.getTextType();
            if (textType.equals("M03") || textType.equals("H01") || textType.equals("T01")) {
                // All three paths install the same shared stuffer; the per-danmaku tag, not this
                // call, decides how each one is drawn.
                mContext.setCacheStuffer(mCacheStuffer, null);
                if (message.getUser() != null) {
                    // A missing user gives level 0, which setBubbleBackground maps to the first
                    // bubble.
                    danmaku.tag = new BackgroundCacheStuffer(textType, message.getUser().getBubbleLevel()); // 绘制背景使用BackgroundCacheStuffer
                } else {
                    danmaku.tag = new BackgroundCacheStuffer(textType, 0); // 绘制背景使用BackgroundCacheStuffer
                }
                String nickName = "";
                if (message.getUser() != null) {
                    if (StringUtils.isNotNull(message.getUser().getNickName())) {
                        nickName = message.getUser().getNickName();
                    }
                }
                if (textType.equals("M03")) {
                    // Leading spaces set where the words start inside the background: three for
                    // M03, eight for T01 and H01; all three end with three spaces.
                    text = "   " + message.getContent() + "   ";
                } else if (textType.equals("T01")) {
                    text = "        " + message.getContent() + "   ";
                } else {
                    // The nickname, empty when missing, comes before a full-width colon: nickname
                    // "Ann" and content "hi" give eight spaces, "Ann：hi", then three spaces.
                    text = "        " + nickName + "：" + message.getContent() + "   ";
                }
                danmaku.textColor = Color.WHITE;
            } else {
                mContext.setCacheStuffer(mCacheStuffer, null);
                text = message.getContent();
                if ("S05".equals(textType)) {
                    if (StringUtils.isNotNull(message.getAtName())) {
                        // For S05 with an at-name, the content is cut after the name plus one more
                        // character: at-name "@Bo" and content "@Bo hello" give substring(4),
                        // which is "hello".
                        text = message.getContent().substring(message.getAtName().length() + 1);
                    }
                }
                // getColor() is read as Color.parseColor reads it, such as "#RRGGBB"; an empty or
                // unreadable value gives white.
                danmaku.textColor = textColor(message.getColor());
            }
        } else {
            mContext.setCacheStuffer(mCacheStuffer, null);
            text = message.getContent();
            danmaku.textColor = textColor(message.getColor());
        }
        danmaku.text = parseText(text);
        addDanmaku(danmaku);
    }

    private static int textColor(String color) {
        try {
            return StringUtils.isNotNull(color) ? Color.parseColor(color) : Color.WHITE;
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }

    /**
     * Builds a spannable text in which each bracketed tag known to EmojiManager becomes an 18sp
     * image. For "a[x]b" with [x] known, "a" is appended, two spaces carry the image span, and
     * then "b" follows; unknown tags stay as plain text.
     */
    private SpannableStringBuilder parseText(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Matches "[", one or more characters other than "]", then "]"; "[]" does not match.
        String regex = "\\[[^\\]]+\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        List<DanmuImageInfo> infos = new ArrayList<>();
        while (matcher.find()) {
            String key = matcher.group();
            int value = EmojiManager.getIconByTag(key);
            // A result of 0 is not recorded, so that tag stays in the text copied between the
            // recorded matches.
            if (value != 0) {
                DanmuImageInfo info = new DanmuImageInfo();
                info.setImageId(value);
                info.setStartIndex(matcher.start());
                info.setEndIndex(matcher.end());
                info.setFaceName(key);
                infos.add(info);
            }
        }
        if (!Utils.isEmpty(infos)) {
            for (int i = 0; i < infos.size(); i++) {
                // Takes the text before the first image, or for later images the gap after the
                // previous match; find returns matches in order without overlap, so these
                // substring bounds only increase.
                if (i == 0) {
                    builder.append(text.substring(0, infos.get(i).getStartIndex()));
                } else {
                    builder.append(text.substring(infos.get(i - 1).getEndIndex(), infos.get(i).getStartIndex()));
                }
                // These two spaces are what the span below covers at builder.length() - 2, so the
                // span has to be set right after this append.
                builder.append("  ");
                Bitmap bitmap = BitmapFactory.decodeResource(MyApp.getContext().getResources(), infos.get(i).getImageId());
                // Scaled to a square of 18sp per side, converted to pixels.
                Bitmap mapBitmap = Bitmap.createScaledBitmap(bitmap, PlayerUtils.sp2px(getContext(), 18f), PlayerUtils.sp2px(getContext(), 18f), true);
                ImageSpan imageSpan = new ImageSpan(MyApp.getContext(), mapBitmap);
                builder.setSpan(imageSpan, builder.length() - 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The tail after the last image is appended only on the final pass; with no
                // recorded match the else branch copies the text whole.
                if (i == infos.size() - 1) {
                    builder.append(text.substring(infos.get(i).getEndIndex()));
                }
            }
        } else {
            builder.append(text);
        }
        return builder;
    }

    // prepare to parse
    public void parse(InputStream inputStream) {
        ILoader loader = DanmakuLoaderFactory.create(DanmakuLoaderFactory.TAG_BILI);
        try {
            loader.load(inputStream);
        } catch (IllegalDataException e) {
            e.printStackTrace();
        }

        IDataSource<?> dataSource = loader.getDataSource();
        mParser.load(dataSource);
    }

    /**
     * 设置最大显示行数
     *
     * @param maxLines 最大行数
     */
    public void setMaxLines(int maxLines) {
        // Replaces the whole line-cap map, so after this call only the scroll type is capped.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, maxLines);
        mContext.setMaximumLines(maxLinesPair);
    }

    /**
     * 设置弹幕透明度
     *
     * @param transparency 透明度
     */
    public void setTransparency(float transparency) {
        mContext.setDanmakuTransparency(transparency);
    }

    /**
     * 设置弹幕字体大小
     *
     * @param textSize 字体大小
     */
    public void setScaleTextSize(float textSize) {
        mContext.setScaleTextSize(textSize);
    }

    /**
     * 设置弹幕刷新率
     *
     * @param frameUpdateRate 刷新率
     */
    public void setFrameUpdateRate(int frameUpdateRate) {
        mContext.setFrameUpdateRate(frameUpdateRate);
    }

    // 自定义背景
    public class BackgroundCacheStuffer extends SpannedCacheStuffer {
        /**
         * messageType picks the padding and the drawable; bubbleLevel is read only for M03, in
         * drawBackground.
         */
        public final String messageType;
        public final int bubbleLevel;

        public BackgroundCacheStuffer(String messageType, int bubbleLevel) {
            this.messageType = messageType;
            this.bubbleLevel = bubbleLevel;
        }

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            // Padding is set before super.measure so the measured size includes it: 12dp for M03,
            // 4dp for T01 and H01, while other types keep the padding the danmaku already had.
            if (messageType.equals("M03")) {
                danmaku.padding = UIUtil.dip2px(LiveRoomDanmakuView.this.getContext(), 12);
            } else if (messageType.equals("T01") || messageType.equals("H01")) {
                danmaku.padding = UIUtil.dip2px(LiveRoomDanmakuView.this.getContext(), 4);
            }
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            Drawable drawable;
            // Other types get a transparent rectangle; addDanmaku creates this stuffer only for
            // M03, H01 and T01.
            switch (messageType) {
                case "M03":
                    drawable = AppCompatResources.getDrawable(LiveRoomDanmakuView.this.getContext(), setBubbleBackground(bubbleLevel));
                    break;
                case "H01":
                    drawable = AppCompatResources.getDrawable(LiveRoomDanmakuView.this.getContext(), R.drawable.icon_emperor_horn_bg);
                    break;
                case "T01":
                    drawable = AppCompatResources.getDrawable(LiveRoomDanmakuView.this.getContext(), R.drawable.icon_house_manage_horn_bg);
                    break;
                default:
                    drawable = AppCompatResources.getDrawable(LiveRoomDanmakuView.this.getContext(), R.drawable.transparent_rectangle);
                    break;
            }
            // Bounds start at 0,0 and ignore left and top, so the drawable spans the measured
            // paintWidth by paintHeight.
            Rect bgRect = new Rect(0, 0, (int) danmaku.paintWidth, (int) danmaku.paintHeight);
            // getDrawable can return null, and then no background is drawn.
            if (drawable != null) {
                drawable.setBounds(bgRect);
                drawable.draw(canvas);
            }
        }
    }

    /**
     * Levels 1 to 5 pick their matching bubble; any other level, including 0 from a missing user,
     * falls back to the level 01 bubble.
     */
    private int setBubbleBackground(int level) {
        switch (level) {
            case 1:
                return R.drawable.icon_bubble_danmu_level_01;
            case 2:
                return R.drawable.icon_bubble_danmu_level_02;
            case 3:
                return R.drawable.icon_bubble_danmu_level_03;
            case 4:
                return R.drawable.icon_bubble_danmu_level_04;
            case 5:
                return R.drawable.icon_bubble_danmu_level_05;
            default:
                return R.drawable.icon_bubble_danmu_level_01;
        }
    }
}
