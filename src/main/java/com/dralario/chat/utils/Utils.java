/*
 * Static helpers for the chat screens, with no shared state. The input and view helpers accept
 * null, the number parsers fall back to 0, and the time formatters turn seconds or milliseconds
 * into short texts. ToPinyinAndGetFirstChar feeds both grouping methods, which build the letter
 * groups of the contact and country-code lists. The message-type helpers link files, type codes
 * and display texts, and the voice helpers resolve a voice message to a playable Uri through the
 * cache folder.
 */
package com.dralario.chat.utils;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.service.ImService;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.model.ContactGroup;
import com.dralario.chat.ui.mine.model.CityCode;
import com.dralario.chat.ui.mine.model.CityCodeGroup;
import com.luck.picture.lib.style.PictureSelectorUIStyle;

import java.io.File;
import java.lang.reflect.Field;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * General helpers of the chat library: empty checks, view visibility, number parsing, time
 * texts, contact grouping by initial, message-type helpers, files and the IM service start.
 */
public class Utils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEditTextEmpty(EditText editText) {
        // Because of trim, whitespace-only text counts as empty, and a null field or null text
        // counts as empty too.
        return editText == null || editText.getText() == null || editText.getText().toString().trim().isEmpty();
    }

    public static void showView(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hideView(View... views) {
        setVisibility(View.GONE, views);
    }

    /**
     * A null array or null entries are skipped, so callers may pass views that can be null.
     */
    private static void setVisibility(int visibility, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    /**
     * Only a ViewGroup parent can remove a child, so a detached view is left as it is. Removing
     * first matters because adding a view that still has a parent throws.
     */
    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * The cursor shows only while the field is touched for typing, not when the screen opens.
     */
    public static void editCursorHideDefault(EditText editText) {
        if (editText == null) return;
        editText.setCursorVisible(false);
        // Returning false lets the touch reach the EditText, so it still places the cursor and
        // opens the keyboard. The listener stays set, so the cursor stays visible after the first
        // touch.
        editText.setOnTouchListener((v, event) -> {
            editText.setCursorVisible(true);
            return false;
        });
    }

    /**
     * Spaces at both ends are trimmed. Null, empty, non-numeric or out-of-range text gives 0, so a
     * real 0 and bad input look the same.
     */
    public static int parseSafeStringToInt(String value) {
        if (value == null) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same rules as parseSafeStringToInt, but within the long range.
     */
    public static long parseSafeStringToLong(String value) {
        if (value == null) return 0;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Seconds as a short duration: "30s", "5min", "2h", "1d" (Chinese units in Chinese).
     */
    public static String formatSec(int seconds) {
        // Units are chosen by the default locale's language only, so every Chinese region gets
        // Chinese units. Each unit rounds down: 3599 gives 59min, 7200 gives 2h and 90000 gives
        // 1d, while negative input falls into the seconds case.
        boolean zh = Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage());
        if (seconds < 60) return seconds + (zh ? "秒" : "s");
        if (seconds < 3600) return seconds / 60 + (zh ? "分钟" : "min");
        if (seconds < 86400) return seconds / 3600 + (zh ? "小时" : "h");
        return seconds / 86400 + (zh ? "天" : "d");
    }

    /**
     * Milliseconds as "mm:ss".
     */
    public static String millSecConvertMinSec(long millis) {
        // Negative input is clamped to 0, and minutes are not capped at 59, so 3,725,000 ms gives
        // 62:05. Locale.ROOT keeps ASCII digits whatever the user's locale is.
        long totalSec = Math.max(0, millis) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", totalSec / 60, totalSec % 60);
    }

    /**
     * Milliseconds as "HH:mm".
     */
    public static String millSecConvertHourMin(long millis) {
        // Hours do not wrap at 24, so 90,000,000 ms (1500 minutes) gives 25:00.
        long totalMin = Math.max(0, millis) / 60000;
        return String.format(Locale.ROOT, "%02d:%02d", totalMin / 60, totalMin % 60);
    }

    /**
     * 6 to 16 letters, digits or common symbols.
     */
    public static boolean checkPassword(String password) {
        // matches needs the whole text to fit, so a space or any symbol outside the class makes it
        // fail, as does a length of 5 or 17.
        return password != null && password.matches("^[A-Za-z\\d!@#$%^&*._-]{6,16}$");
    }

    /**
     * True when the text holds Latin letters (searches then ignore case).
     */
    public static boolean isStringContainsWords(String text) {
        // Only ASCII letters count; accented and non-Latin letters don't.
        return text != null && text.matches(".*[A-Za-z].*");
    }

    public static boolean isBrandHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static void copyToClipboard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Upper-case first letter of the name's pinyin (Latin letters as they are), "#" for anything
     * else.
     */
    public static String ToPinyinAndGetFirstChar(String name) {
        // Only the first non-blank character decides. ASCII letters are upper-cased directly, and
        // every other non-Han character, such as a digit, a symbol or another script, gives #.
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) return "#";
        char first = name.trim().charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return String.valueOf(Character.toUpperCase(first));
        }
        if (Character.UnicodeScript.of(first) != Character.UnicodeScript.HAN) return "#";
        // First characters of each pinyin initial in Chinese collation order.
        String bounds = "阿八嚓哒妸发旮哈讥咔垃痳拏噢妑七呥仨他穵夕丫帀";
        String letters = "ABCDEFGHJKLMNOPQRSTWXYZ";
        // The China collator orders Han characters by pinyin, so the loop compares the character
        // with the boundaries from last to first. The first boundary it does not sort below gives
        // the letter at the same index, so bounds and letters must stay the same length and in
        // step. A character that sorts before every boundary gives #.
        Collator collator = Collator.getInstance(Locale.CHINA);
        String c = String.valueOf(first);
        for (int i = bounds.length() - 1; i >= 0; i--) {
            if (collator.compare(c, String.valueOf(bounds.charAt(i))) >= 0) {
                return String.valueOf(letters.charAt(i));
            }
        }
        return "#";
    }

    /**
     * Contacts by letter (the server's letter, else the initial of remark or nick name), in the
     * order the letters first appear.
     */
    public static List<ContactGroup> groupingContact(List<Contact> contacts) {
        // Groups are not sorted here; they follow the order in which each letter first appears, so
        // contacts B, A, B give group B and then group A.
        Map<String, List<Contact>> byLetter = new LinkedHashMap<>();
        if (contacts != null) {
            for (Contact contact : contacts) {
                String letter = contact.getLetter();
                if (TextUtils.isEmpty(letter)) {
                    // A remark that is set wins over the nick name, and a null or empty name ends
                    // up as #.
                    String name = TextUtils.isEmpty(contact.getRemark()) ? contact.getNickName() : contact.getRemark();
                    letter = ToPinyinAndGetFirstChar(name);
                    // The computed letter is written back into the contact, so the input list is
                    // changed and later calls reuse the letter.
                    contact.setLetter(letter);
                }
                List<Contact> list = byLetter.get(letter);
                if (list == null) {
                    list = new ArrayList<>();
                    byLetter.put(letter, list);
                }
                list.add(contact);
            }
        }
        List<ContactGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<Contact>> entry : byLetter.entrySet()) {
            ContactGroup group = new ContactGroup();
            group.setLetter(entry.getKey());
            group.setRelationList(entry.getValue());
            groups.add(group);
        }
        return groups;
    }

    /**
     * Country codes by the initial of their names, A to Z, "#" last.
     */
    public static List<CityCodeGroup> groupingCityCodes(List<CityCode> cityCodes) {
        // Keys are single upper-case letters or #, so compareTo gives A to Z order while # is
        // forced last: keys #, C and A come out as A, C, #.
        Map<String, List<CityCode>> byLetter = new java.util.TreeMap<>((a, b) -> {
            if (a.equals(b)) return 0;
            if ("#".equals(a)) return 1;
            if ("#".equals(b)) return -1;
            return a.compareTo(b);
        });
        if (cityCodes != null) {
            for (CityCode code : cityCodes) {
                String letter = ToPinyinAndGetFirstChar(code.getName());
                List<CityCode> list = byLetter.get(letter);
                if (list == null) {
                    list = new ArrayList<>();
                    byLetter.put(letter, list);
                }
                list.add(code);
            }
        }
        List<CityCodeGroup> groups = new ArrayList<>();
        for (Map.Entry<String, List<CityCode>> entry : byLetter.entrySet()) {
            CityCodeGroup group = new CityCodeGroup();
            group.setLetter(entry.getKey());
            group.setRelationList(entry.getValue());
            groups.add(group);
        }
        return groups;
    }

    /**
     * Message types that may be forwarded: text, image, voice, quote, file, video.
     */
    public static boolean enableForward(int msgType) {
        return msgType == 10000 || msgType == 10001 || msgType == 10027 || msgType == 10031
                || msgType == 10035 || msgType == 10036;
    }

    /**
     * The text a notification or a tip shows for a message of the given type.
     */
    public static String getContentByChatType(int msgType, String content) {
        // Types not listed here, text included, show the content itself, with null turned into an
        // empty string.
        switch (msgType) {
            case 10001:
                return ResourceUtils.getString(R.string.msg_type_image);
            case 10027:
                return ResourceUtils.getString(R.string.msg_type_voice);
            case 10035:
                return ResourceUtils.getString(R.string.msg_type_file);
            case 10036:
                return ResourceUtils.getString(R.string.msg_type_video);
            case 10025:
                return ResourceUtils.getString(R.string.msg_type_burn);
            default:
                return content == null ? "" : content;
        }
    }

    /**
     * Message type for sending a file: image 10001, video 10036, anything else file 10035.
     */
    public static int getMsgTypeByFile(File file) {
        // Only the MIME prefix counts, so any image or video subtype matches, while audio and
        // unknown types are sent as files.
        String mime = getMimeType(file);
        if (mime.startsWith("image/")) return 10001;
        if (mime.startsWith("video/")) return 10036;
        return 10035;
    }

    public static String getMimeType(File file) {
        // The extension is the text after the last dot, lower-cased; a null file or a name without
        // a dot gives an empty extension.
        String name = file == null ? "" : file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        // The system MimeTypeMap is asked first, and this switch applies only when it knows no
        // type. Any extension not listed becomes application/octet-stream.
        if (mime == null) {
            switch (ext) {
                case "jpg":
                case "jpeg":
                    mime = "image/jpeg";
                    break;
                case "png":
                case "gif":
                case "webp":
                case "bmp":
                    mime = "image/" + ext;
                    break;
                case "mp4":
                    mime = "video/mp4";
                    break;
                case "3gp":
                    mime = "video/3gpp";
                    break;
                case "mp3":
                    mime = "audio/mpeg";
                    break;
                case "aac":
                case "amr":
                    mime = "audio/" + ext;
                    break;
                default:
                    mime = "application/octet-stream";
            }
        }
        return mime;
    }

    public static int getFileIcon(String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        // Checks run in order on the lower-cased name, and the extension must end the name, so
        // a.jpg.txt counts as a document.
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
     * File name under which a voice message (its url or path) is cached: the last path part.
     */
    public static String getVoiceFileName(String content) {
        // Uri.parse keeps the last path segment, so a/b/v1.amr gives v1.amr. When there is none,
        // the content's hash code becomes the name.
        if (TextUtils.isEmpty(content)) return "";
        String name = Uri.parse(content).getLastPathSegment();
        return name == null ? String.valueOf(content.hashCode()) : name;
    }

    /**
     * Uri of a voice message: the cached copy, a local path, else the url itself.
     */
    public static Uri getVoiceUri(String content) {
        // Order matters: a file at the content path comes first, then a cached copy in the voice
        // folder of the external cache, and otherwise the content is parsed as a remote Uri.
        if (content == null) return Uri.EMPTY;
        File local = new File(content);
        if (local.exists()) return Uri.fromFile(local);
        File cached = new File(MyApplication.getApplication().getExternalCacheDir() + "/voice/", getVoiceFileName(content));
        return cached.exists() ? Uri.fromFile(cached) : Uri.parse(content);
    }

    /**
     * Both picker style methods return a new default style with nothing customised.
     */
    public static PictureSelectorUIStyle picSelectorUiStyle() {
        return new PictureSelectorUIStyle();
    }

    /**
     * The picker style for choosing an icon (one picture).
     */
    public static PictureSelectorUIStyle iconSelectorUiStyle() {
        return new PictureSelectorUIStyle();
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        // getRunningServices is deprecated, and on newer Android versions it lists only the
        // caller's own services. Matching is by the full class name.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(serviceClass.getName())) return true;
        }
        return false;
    }

    /**
     * Starts the chat socket service on the given WebSocket address.
     */
    public static void startImService(String url) {
        Context context = MyApplication.getApplication();
        Intent intent = new Intent(context, ImService.class);
        intent.putExtra("url", url);
        // The url travels in the extra "url". Calling this while the service runs delivers a new
        // start to the running instance instead of creating a second one.
        context.startService(intent);
    }

    /**
     * Sets a (private) field of the object or of one of its superclasses by name.
     */
    public static void setFieldValue(Object target, String fieldName, Object value) {
        // Walks from the object's class up through its superclasses until one declares the field.
        // A null target, a name that no class declares, or an access failure leaves the object
        // unchanged without any error. A value of the wrong type makes Field.set throw
        // IllegalArgumentException.
        Class<?> type = target == null ? null : target.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            } catch (IllegalAccessException e) {
                return;
            }
        }
    }
}
