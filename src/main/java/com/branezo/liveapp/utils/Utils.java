/*
 * Static helpers that keep no state: each method works only on its arguments, and many turn null
 * or malformed input into a default such as false, 0, "" or -1 instead of throwing. Some reach the
 * app context through MyApp for display metrics or the device id. Some map chat message type
 * codes, levels or digits to labels and R drawable ids. The rest work on plain strings, numbers,
 * views and files. The type codes 10001, 10027, 10035 and 10036 appear in enableForward,
 * getContentByChatType and getMsgTypeByFile, so check a change to one against the others.
 */
package com.branezo.liveapp.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.Collator;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * General helpers of the app: empty checks, view visibility, number parsing and formatting,
 * text checks, files, and the resource ids of levels and counts.
 */
public class Utils {

    // ---- empty checks ----

    public static boolean isEmpty(Collection<?> collection) {
        // Null and an empty collection are treated alike, so callers need no separate null check;
        // the Map, array and CharSequence overloads below keep the same rule.
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }

    public static boolean isNotEmpty(Object[] array) {
        return !isEmpty(array);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isEditTextEmpty(EditText editText) {
        // The text is trimmed first, so whitespace-only input such as "  " counts as empty; a null
        // EditText or a null Editable also gives true.
        return editText == null || editText.getText() == null || editText.getText().toString().trim().isEmpty();
    }

    // ---- views ----

    public static void showView(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hideView(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void invisibleView(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    /**
     * Shared by showView, hideView and invisibleView; a null varargs array and null entries are
     * skipped, so callers may pass views that can be null.
     */
    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setViewAlpha(float alpha, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }

    public static void removeViewFormParent(View view) {
        // The instanceof check also fails for a null parent, so a view that is already detached is
        // left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Width in px of the text drawn at the given size in sp.
     */
    public static float calculateTextWidth(String text, int textSizeSp) {
        Paint paint = new Paint();
        // A new Paint is made on each call, so the width uses the default typeface; applyDimension
        // turns sp into px with the display metrics, so the result follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                MyApp.getContext().getResources().getDisplayMetrics()));
        // Null text measures as 0.
        return text == null ? 0 : paint.measureText(text);
    }

    // ---- numbers ----

    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    public static int parseInt(String value, int defValue) {
        if (value == null) {
            return defValue;
        }
        try {
            // Trims before parsing, so " 42 " gives 42; "4.2", values beyond int range and
            // non-numbers all throw NumberFormatException and fall back to defValue.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static int parseSafeStringToInt(String value) {
        return parseInt(value, 0);
    }

    /**
     * Long counterpart of parseInt with default 0: the text is trimmed, and anything unparsable or
     * out of long range gives 0.
     */
    public static long parseSafeStringToLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseDouble(String value) {
        return parseDouble(value, 0);
    }

    public static double parseDouble(String value, double defValue) {
        if (value == null) {
            return defValue;
        }
        try {
            // Double.parseDouble also accepts forms such as "1e3" (1000.0) and "NaN", so those are
            // returned rather than defValue.
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static boolean isEvenNumber(int number) {
        // A negative odd number leaves remainder -1, not 1, so comparing with 0 keeps negatives
        // right: -3 gives false and -4 gives true.
        return number % 2 == 0;
    }

    /**
     * part as a whole percentage of total (0 when total is 0).
     */
    public static int getPercentage(int part, int total) {
        // Float division before rounding gives the nearest whole percent: 2 of 3 is 66.67 and
        // rounds to 67. A part above the total gives more than 100, and a zero or negative total
        // gives 0 instead of dividing by zero.
        return total <= 0 ? 0 : Math.round(part * 100f / total);
    }

    /**
     * A rate with at most two decimals and no trailing zeros, e.g. 66.67 or 50.
     */
    public static String formatRate(double rate) {
        // HALF_UP rounds to two places and stripTrailingZeros drops zeros. toPlainString is needed
        // because 50.00 stripped becomes 5E+1, which it prints as "50". For example, 2/3.0 becomes
        // "0.67".
        return BigDecimal.valueOf(rate).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Drops trailing zeros after the decimal point, and the point itself: "2.50" → "2.5", "3.0" → "3".
     */
    public static String subZeroAndDot(String number) {
        if (number == null) {
            return "";
        }
        // Only strings with a dot after the first character are changed, so "100" keeps its zeros
        // and ".50" is returned as is.
        if (number.indexOf('.') > 0) {
            // Zeros go first, then a lone trailing dot: "3.00" becomes "3." and then "3".
            number = number.replaceAll("0+$", "");
            number = number.replaceAll("[.]$", "");
        }
        return number;
    }

    /**
     * Same as {@link #subZeroAndDot(String)}, tolerating null and blank values.
     */
    public static String clearZero(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        return subZeroAndDot(number.trim());
    }

    /**
     * Seconds as a short duration text: "30秒", "5分钟", "2小时", "1天".
     */
    public static String formatSec(int seconds) {
        // Each unit uses integer division and drops the remainder, so 119 gives "1分钟" and 7199
        // gives "1小时"; negative values fall into the seconds branch.
        if (seconds < 60) {
            return seconds + "秒";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时";
        }
        return seconds / 86400 + "天";
    }

    public static int countNum(String regex, String input) {
        if (input == null) {
            return 0;
        }
        // The regex is compiled on every call, and find() counts non-overlapping matches, so "aa"
        // in "aaaa" counts 2; an invalid regex throws PatternSyntaxException.
        Matcher matcher = Pattern.compile(regex).matcher(input);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    public static int findStringIndex(String[] array, String value) {
        if (array == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            // TextUtils.equals treats two nulls as equal, so a null value finds the first null
            // element; with duplicates, the first index is returned.
            if (TextUtils.equals(array[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public static String listToString(List<?> list) {
        if (list == null) {
            return "";
        }
        // Joins with a bare comma and no spaces, so [1, 2] gives "1,2"; null elements are written
        // as "null" and an empty list gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }

    // ---- text checks ----

    public static boolean isMobileNumber(String mobile) {
        // Needs exactly 11 digits, a leading 1 and then 3 to 9; country codes, spaces and dashes
        // make it fail.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /**
     * A mainland 18-digit id card number with a valid check digit.
     */
    public static boolean isCorrectIdCard(String idCard) {
        // The regex makes the first 17 characters digits, so charAt(i) - '0' below is always 0 to
        // 9; a lowercase x check digit is allowed and is upper-cased before the compare.
        if (idCard == null || !idCard.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        // sum % 11 indexes the 11-entry checks table; a weighted sum of 100 leaves remainder 1, so
        // the 18th character must be '0'.
        return Character.toUpperCase(idCard.charAt(17)) == checks[sum % 11];
    }

    public static boolean hasEmoji(String text) {
        if (text == null) {
            return false;
        }
        // Steps by code point rather than by char, so a surrogate pair is read as one character
        // and its halves are never tested alone.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            // Any code point above U+FFFF counts, as does U+2600 through U+27BF; everything else
            // in the Basic Multilingual Plane passes.
            if (Character.isSupplementaryCodePoint(codePoint) || (codePoint >= 0x2600 && codePoint <= 0x27BF)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    /**
     * The text with every occurrence of keyword coloured.
     */
    public static CharSequence searchLight(String keyword, String text) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        // An empty keyword returns early because indexOf("") matches at the start index itself, so
        // the loop below would never advance.
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        int color = Color.parseColor("#FF6A00");
        int index = text.indexOf(keyword);
        while (index >= 0) {
            // Each match gets its own span object, because setting one span instance again only
            // moves it to the new range.
            spannable.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the match, so matches never overlap: "aa" in
            // "aaa" colours only the first two characters.
            index = text.indexOf(keyword, index + keyword.length());
        }
        return spannable;
    }

    /**
     * Upper-case first letter of the name's pinyin (Latin letters as they are), "#" for anything else.
     */
    public static String ToPinyinAndGetFirstChar(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        // Only the first non-blank character matters; a blank name gives '#', which is neither a
        // Latin letter nor Han and so ends as "#".
        char first = name.trim().isEmpty() ? '#' : name.trim().charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        if (Character.UnicodeScript.of(first) != Character.UnicodeScript.HAN) {
            return "#";
        }
        // First characters of each pinyin initial in Chinese collation order.
        String bounds = "阿八嚓哒妸发旮哈讥咔垃痳拏噢妑七呥仨他穵夕丫帀";
        // letters has no I, U or V, so that each letter sits at the same index as its bound; both
        // strings must stay the same length.
        String letters = "ABCDEFGHJKLMNOPQRSTWXYZ";
        Collator collator = Collator.getInstance(Locale.CHINA);
        String c = String.valueOf(first);
        // Scans from the last bound down and takes the first bound the character collates at or
        // after, which is the greatest bound not above it; a character that sorts before every
        // bound falls through to "#".
        for (int i = bounds.length() - 1; i >= 0; i--) {
            if (collator.compare(c, String.valueOf(bounds.charAt(i))) >= 0) {
                return String.valueOf(letters.charAt(i));
            }
        }
        return "#";
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    // ---- chat messages ----

    /**
     * Message types that may be forwarded: text, image, voice, file, video, quote.
     */
    public static boolean enableForward(int msgType) {
        // Any other type, including 10025 used by getContentByChatType, gives false.
        return msgType == 10000 || msgType == 10001 || msgType == 10027 || msgType == 10031
                || msgType == 10035 || msgType == 10036;
    }

    /**
     * The text a notification or tip shows for a message of the given type.
     */
    public static String getContentByChatType(int msgType, String content) {
        switch (msgType) {
            case 10001:
                return "[图片]";
            case 10027:
                return "[语音]";
            case 10035:
                return "[文件]";
            case 10036:
                return "[视频]";
            case 10025:
                return "[阅后即焚]";
            default:
                // Types not listed above, text among them, show their content, with null turned
                // into "".
                return content == null ? "" : content;
        }
    }

    /**
     * Message type for sending a file: image 10001, video 10036, anything else file 10035.
     */
    public static int getMsgTypeByFile(File file) {
        // Lower-cased first, so ".JPG" and ".Mp4" match; a null file gives "" and therefore the
        // file type 10035.
        String name = file == null ? "" : file.getName().toLowerCase(Locale.ROOT);
        if (name.matches(".*\\.(jpg|jpeg|png|gif|webp|bmp|heic)$")) {
            return 10001;
        }
        if (name.matches(".*\\.(mp4|3gp|mov|avi|mkv|webm)$")) {
            return 10036;
        }
        return 10035;
    }

    public static int getFileIcon(String fileName) {
        // Only the extension is matched, without regard to case; a null name or a name without a
        // listed extension gets the other icon.
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        if (name.matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)$")) {
            return R.drawable.icon_file_image;
        } else if (name.matches(".*\\.(mp4|3gp|mov|avi|mkv)$")) {
            return R.drawable.icon_file_video;
        } else if (name.matches(".*\\.(doc|docx|txt|pdf|xls|xlsx|ppt|pptx)$")) {
            return R.drawable.icon_file_doc;
        }
        return R.drawable.icon_file_other;
    }

    /**
     * Uri of a voice message: a local path as a file Uri, else the url itself.
     */
    public static Uri getVoiceUri(String content) {
        if (content == null) {
            return Uri.EMPTY;
        }
        File file = new File(content);
        // A path that exists on disk becomes a file Uri; anything else, including a local path
        // whose file is gone, is parsed as a url.
        return file.exists() ? Uri.fromFile(file) : Uri.parse(content);
    }

    public static PictureSelectorUIStyle picSelectorUiStyle() {
        // Returns a new default style on every call.
        return new PictureSelectorUIStyle();
    }

    // ---- level and count icons ----

    public static String getExpertLevel(int level) {
        return "Lv." + level;
    }

    public static int getColorfulLevelIconId(int level) {
        // Only 2 and 3 have their own icon; 1, 0, negatives and anything above 3 get the level 1
        // icon.
        switch (level) {
            case 2:
                return R.drawable.icon_colorful_level_2;
            case 3:
                return R.drawable.icon_colorful_level_3;
            default:
                return R.drawable.icon_colorful_level_1;
        }
    }

    public static String getBubbleColorfulTextLevel(int level) {
        // Clamps below at 1, so 0 or a negative level shows "LV1"; there is no upper clamp, so 7
        // shows "LV7".
        return "LV" + Math.max(level, 1);
    }

    public static int getBubbleColorfulIconId(int level) {
        // Levels 2 to 5 have their own icon and every other level falls back to 01;
        // getBubbleColorfulBgId has the same cases, so keep the two switches in step.
        switch (level) {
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

    public static int getBubbleColorfulBgId(int level) {
        switch (level) {
            case 2:
                return R.drawable.bg_bubble_danmu_level_02;
            case 3:
                return R.drawable.bg_bubble_danmu_level_03;
            case 4:
                return R.drawable.bg_bubble_danmu_level_04;
            case 5:
                return R.drawable.bg_bubble_danmu_level_05;
            default:
                return R.drawable.bg_bubble_danmu_level_01;
        }
    }

    public static int getIdentityLevelCenterId(int level) {
        // Only 2 and 3 differ; every other level uses the 1 image, the same rule as
        // getIdentityLevelBottomId.
        switch (level) {
            case 2:
                return R.drawable.icon_identity_center_2;
            case 3:
                return R.drawable.icon_identity_center_3;
            default:
                return R.drawable.icon_identity_center_1;
        }
    }

    public static int getIdentityLevelBottomId(int level) {
        switch (level) {
            case 2:
                return R.drawable.icon_identity_bottom_2;
            case 3:
                return R.drawable.icon_identity_bottom_3;
            default:
                return R.drawable.icon_identity_bottom_1;
        }
    }

    /**
     * Image of one digit of a gift count ("0" … "9").
     */
    public static int getGiftCountIconId(String digit) {
        // Anything other than "1" to "9" falls to the 0 image, including "0", "", and
        // multi-character strings such as "12"; a null digit throws NullPointerException from the
        // string switch.
        switch (digit) {
            case "1":
                return R.drawable.icon_gift_num_1;
            case "2":
                return R.drawable.icon_gift_num_2;
            case "3":
                return R.drawable.icon_gift_num_3;
            case "4":
                return R.drawable.icon_gift_num_4;
            case "5":
                return R.drawable.icon_gift_num_5;
            case "6":
                return R.drawable.icon_gift_num_6;
            case "7":
                return R.drawable.icon_gift_num_7;
            case "8":
                return R.drawable.icon_gift_num_8;
            case "9":
                return R.drawable.icon_gift_num_9;
            default:
                return R.drawable.icon_gift_num_0;
        }
    }

    // ---- system ----

    public static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the process list is unavailable, the method assumes the main process; it does the
        // same below if this pid is not in the list.
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // The main process is named after the package, so a secondary process named with a
                // suffix such as ":remote" gives false.
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        return AppUtil.isServiceRunning(context, serviceClass);
    }

    public static String getDeviceId() {
        // Takes the app context from MyApp, so callers need no Context.
        return AppUtil.getIMEI(MyApp.getContext());
    }

    /**
     * Copies a file; failures leave the destination as far as it got and are printed.
     */
    public static void copy(File source, File dest) {
        if (dest.getParentFile() != null) {
            // Parent folders are made first because FileOutputStream does not create them; a null
            // dest throws before the try.
            dest.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the stream, which ends the loop; try-with-resources
            // closes both streams on failure as well.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a (private) field of the object or of one of its superclasses by name.
     */
    public static void setFieldValue(Object target, String fieldName, Object value) {
        // A null target leaves type null, so the loop never runs and nothing is set.
        Class<?> type = target == null ? null : target.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // The field may be declared in a superclass, so the search climbs until
                // getSuperclass returns null above Object and ends silently if no class declares
                // it.
                type = type.getSuperclass();
            } catch (IllegalAccessException e) {
                // An access failure ends the search without setting the field; an
                // IllegalArgumentException from a value of the wrong type is not caught and
                // reaches the caller.
                return;
            }
        }
    }
}
