/*
 * Static helpers that turn raw values into display strings and give a few small UI utilities. The
 * helpers format elapsed time, match dates, percentages and file sizes, and map football and
 * basketball code strings to Chinese labels through static lookup tables. Parsers split pipe-,
 * comma- and hash-delimited strings and pass each piece through those tables. Other helpers read
 * JSON lists stored in SharedPreferences through the MyApp context, and a few handle the
 * clipboard, text highlighting, cache copies, de-duplication of live-text entries, an icon bounce
 * animation and emoji detection. The shared state is the static maps, filled by static blocks when
 * the class loads, plus the static formatter and drawable holder.
 */
package com.branezo.liveapp.utils;

import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.branezo.keyborad.EmojiEntry;
import com.branezo.keyborad.EmojiManager;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.HotLeagueBean;
import com.branezo.liveapp.data.entity.MyHotBean;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static final long ONE_MINUTE_IN_MS = 60 * 1000;
    public static final long ONE_HOUR_IN_MS = 60 * ONE_MINUTE_IN_MS;

    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH小时mm分钟");

    /**
     * Subtracts the given epoch-millisecond timestamp from now. Anything under a minute, including
     * zero or negative gaps from future timestamps, reads as one minute. Minutes are truncated,
     * not rounded. Example: 3,725,000 ms gives 1 hour and a 125,000 ms remainder, which is 2
     * minutes, so the result is "1小时2分钟".
     */
    public static String formatElapsedTime(long userAddedTime) {
        long elapsedTime = System.currentTimeMillis() - userAddedTime;

        if (elapsedTime < ONE_MINUTE_IN_MS) {
            return "1分钟";
        } else if (elapsedTime < ONE_HOUR_IN_MS) {
            long minutes = elapsedTime / ONE_MINUTE_IN_MS;
            return minutes + "分钟";
        } else {
            long hours = elapsedTime / ONE_HOUR_IN_MS;
            long minutes = (elapsedTime % ONE_HOUR_IN_MS) / ONE_MINUTE_IN_MS;
            return hours + "小时" + minutes + "分钟";
        }
    }

    /**
     * Puts the message on the system clipboard as plain text under a fixed label, replacing the
     * current primary clip.
     */
    public static void copyToClipboard(Context context, String message) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", message);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Colors only the first occurrence of str within leftStr. If str does not occur, the builder
     * comes back unstyled. Example: "abcab" with "ab" spans characters 0 to 2 only.
     */
    public static SpannableStringBuilder highLight(String leftStr, String str, int color) {
        int index = leftStr.indexOf(str);
        SpannableStringBuilder style = new SpannableStringBuilder(leftStr);
        if (index == -1)
            return style;
        int end = index + str.length();
        style.setSpan(new ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * The picture key is used directly as the SharedPreferences key, so the result is whatever
     * string was stored under it.
     */
    public static String parseAppImgResource(String picKey) {
        return SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(picKey);
    }

    /**
     * Copies the file's bytes into the app cache directory as "image_" plus the source name plus
     * ".png", so "photo.jpg" becomes "image_photo.jpg.png". Opening the FileOutputStream truncates
     * any earlier copy, so a second call overwrites it. Returns the copy's absolute path, or null
     * after any IOException.
     */
    public static String saveImageToCache(File imageFile) {
        try {
            File cacheDir = MyApp.getContext().getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            String fileName = "image_" + imageFile.getName() + ".png";
            File cacheFile = new File(cacheDir, fileName);
            if (!cacheFile.exists()) {
                cacheFile.createNewFile();
            }
            try (FileInputStream fis = new FileInputStream(imageFile);
                 FileOutputStream fos = new FileOutputStream(cacheFile)) {
                // Streams in 1 KB chunks and writes only the bytesRead of each read, so the last
                // partial chunk is not padded.
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = fis.read(buffer)) != -1) {
                    fos.write(buffer, 0, bytesRead);
                }
            }
            return cacheFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reparses a full "yyyy-MM-dd HH:mm:ss" timestamp into month-day and hour:minute on two lines.
     * If parsing fails, the stack trace is printed and an empty string is returned.
     */
    public static String formatMatchTime(String matchTime) {
        String formattTime = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd\nHH:mm");
        try {
            formattTime = sdf2.format(sdf1.parse(matchTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattTime;
    }

    /**
     * Same two-line output but expects input without seconds. SimpleDateFormat.parse(String)
     * ignores trailing text, so input that carries seconds still parses here.
     */
    public static String formatMatchTimeTwo(String matchTime) {
        String formattTime = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd\nHH:mm");
        try {
            formattTime = sdf2.format(sdf1.parse(matchTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattTime;
    }

    /**
     * Keeps only the date part of a full timestamp. Returns an empty string when the input does
     * not match.
     */
    public static String formatTransferTime(String time) {
        String formattTime = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            formattTime = sdf2.format(sdf1.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattTime;
    }

    /**
     * Parses a fraction and formats it as a whole percent with DecimalFormat's default half-even
     * rounding. Example: "0.456" gives "46%". Non-numeric input throws NumberFormatException.
     */
    public static String decimalToPercent(String winPointStr) {
        double winPoint = Double.parseDouble(winPointStr);
        DecimalFormat df = new DecimalFormat("0%");
        String formattedWinPoint = df.format(winPoint);
        return formattedWinPoint;
    }

    /**
     * Positive streaks read as wins and negative ones as losses, using the absolute count, so -3
     * gives "3连负". Zero gives an empty string, and a null argument fails on unboxing.
     */
    public static String intToResult(Integer streanResult) {
        String result = "";
        if (streanResult > 0) {
            result = streanResult + "连胜";
        } else if (streanResult < 0) {
            result = -streanResult + "连负";
        }
        return result;
    }

    /**
     * Compares each element with equals against the string. When nothing matches it returns 0,
     * which looks the same as a match at index 0.
     */
    public static int getListIndex(List list, String equalStr) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(equalStr)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the column index j of the first match found row by row. The row index is dropped, so
     * equal columns in different rows give the same result. Returns 0 when nothing matches.
     */
    public static int getTwoListIndex(List<ArrayList<String>> equalList, String equalStr) {
        for (int i = 0; i < equalList.size(); i++) {
            for (int j = 0; j < equalList.get(i).size(); j++) {
                if (equalList.get(i).get(j).equals(equalStr)) {
                    return j;
                }
            }
        }
        return 0;
    }

    /**
     * Uses decimal megabytes (divide by 1,000,000) at one decimal place. Example: 1,234,567 bytes
     * gives 1.234567, formatted "1.2M". The "M" is stripped, the number reparsed and formatted
     * again with the same pattern.
     */
    public static String formatFileSizeWithRounding(int fileSizeInBytes) {
        double fileSizeInMB = fileSizeInBytes / 1_000_000.0;
        String formattedFileSize = String.format("%.1f", fileSizeInMB) + "M";
        double roundedFileSizeInMB = Double.parseDouble(formattedFileSize.substring(0, formattedFileSize.length() - 1));
        String result = String.format("%.1f", roundedFileSizeInMB) + "M";
        return result;
    }

    /**
     * Collects the named key's value from each object in the JSON array, in order. Missing keys
     * give "" from optString and are skipped. On malformed JSON, the values gathered before the
     * error are returned.
     */
    public static List<String> extractSeasonListFromJson(String listJson, String jsonName) {
        List<String> listTeamExtra = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(listJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String seasonDisplayName = jsonObject.optString(jsonName);
                if (!TextUtils.isEmpty(seasonDisplayName)) {
                    listTeamExtra.add(seasonDisplayName);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listTeamExtra;
    }

    /**
     * Falls back only on NumberFormatException. Double.parseDouble(null) throws
     * NullPointerException, which is not caught here.
     */
    public static double parseDouble(String str, double defaultValue) {
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    // 定义一个 Map 来映射字母到中文
    public static final Map<String, String> POSITIONS_MAP = new HashMap<>();

    static {
        // One-letter position codes used by convertPositionToChinese.
        POSITIONS_MAP.put("F", "前锋");
        POSITIONS_MAP.put("M", "中场");
        POSITIONS_MAP.put("D", "后卫");
        POSITIONS_MAP.put("G", "守门员");
    }

    // 定义一个静态方法来实现转换
    public static String convertPositionToChinese(String letter) {
        // Unlike the map* lookups below, an unknown or null code throws IllegalArgumentException
        // instead of returning null.
        String result = POSITIONS_MAP.get(letter);
        if (result == null) {
            throw new IllegalArgumentException("Invalid letter: " + letter);
        }
        return result;
    }

    public static final Map<Integer, String> ABILITY_MAP = new HashMap<>();

    static {
        // Integer ability ids 1 to 9. parseDataForAngleText drops any id not listed here.
        ABILITY_MAP.put(1, "扑救");
        ABILITY_MAP.put(2, "预判");
        ABILITY_MAP.put(3, "处理球");
        ABILITY_MAP.put(4, "空中");
        ABILITY_MAP.put(5, "战术");
        ABILITY_MAP.put(6, "进攻");
        ABILITY_MAP.put(7, "防守");
        ABILITY_MAP.put(8, "创造力");
        ABILITY_MAP.put(9, "技术");
    }

    /**
     * Returns null for any id outside the table.
     */
    public static String mapAbility(int abilityId) {
        return ABILITY_MAP.get(abilityId);
    }

    public static final Map<String, String> SKILL_MAP = new HashMap<>();

    static {
        // Keys are strings "1" to "27", matching the text ids that parseSkills splits out.
        SKILL_MAP.put("1", "卸球");
        SKILL_MAP.put("2", "罚点球");
        SKILL_MAP.put("3", "直接任意球");
        SKILL_MAP.put("4", "远射");
        SKILL_MAP.put("5", "临门一脚");
        SKILL_MAP.put("6", "传球");
        SKILL_MAP.put("7", "组织进攻");
        SKILL_MAP.put("8", "带球");
        SKILL_MAP.put("9", "断球");
        SKILL_MAP.put("10", "铲球");
        SKILL_MAP.put("11", "稳定性");
        SKILL_MAP.put("12", "过人");
        SKILL_MAP.put("13", "长传");
        SKILL_MAP.put("14", "控球");
        SKILL_MAP.put("15", "空中对抗");
        SKILL_MAP.put("16", "地面对抗");
        SKILL_MAP.put("17", "失误倾向");
        SKILL_MAP.put("18", "纪律性");
        SKILL_MAP.put("19", "扑点球");
        SKILL_MAP.put("20", "反应");
        SKILL_MAP.put("21", "弃门参与进攻");
        SKILL_MAP.put("22", "高球拦截");
        SKILL_MAP.put("23", "处理球");
        SKILL_MAP.put("24", "远距离射门");
        SKILL_MAP.put("25", "站位");
        SKILL_MAP.put("26", "高位紧逼");
        SKILL_MAP.put("27", "远射扑救");
    }

    /**
     * Returns null for unknown ids.
     */
    public static String mapSkill(String skillId) {
        return SKILL_MAP.get(skillId);
    }

    public static final Map<Integer, String> TRANSFER_TYPE_MAP = new HashMap<>();

    static {
        TRANSFER_TYPE_MAP.put(1, "租借");
        TRANSFER_TYPE_MAP.put(2, "租借结束");
        TRANSFER_TYPE_MAP.put(3, "转会");
        TRANSFER_TYPE_MAP.put(4, "退役");
        TRANSFER_TYPE_MAP.put(5, "选秀");
        TRANSFER_TYPE_MAP.put(6, "已解约");
        TRANSFER_TYPE_MAP.put(7, "已签约");
        TRANSFER_TYPE_MAP.put(8, "未知");
    }

    /**
     * Returns null for ids outside 1 to 8.
     */
    public static String mapTransferType(int transferTypeId) {
        return TRANSFER_TYPE_MAP.get(transferTypeId);
    }

    public static final Map<String, String> POSITION_DETAIL_MAP = new HashMap<>();

    static {
        // Detailed football position codes that parsePositions and appendPositionDescription
        // resolve.
        POSITION_DETAIL_MAP.put("LW", "左边锋");
        POSITION_DETAIL_MAP.put("RW", "右边锋");
        POSITION_DETAIL_MAP.put("ST", "前锋");
        POSITION_DETAIL_MAP.put("AM", "攻击型中");
        POSITION_DETAIL_MAP.put("ML", "左中场");
        POSITION_DETAIL_MAP.put("MC", "中路中场");
        POSITION_DETAIL_MAP.put("MR", "右中场");
        POSITION_DETAIL_MAP.put("DM", "防守型中");
        POSITION_DETAIL_MAP.put("DL", "左后卫");
        POSITION_DETAIL_MAP.put("DC", "中后卫");
        POSITION_DETAIL_MAP.put("DR", "右后卫");
        POSITION_DETAIL_MAP.put("GK", "守门员");
    }

    /**
     * Returns null for codes not in the table.
     */
    public static String mapPosition(String position) {
        return POSITION_DETAIL_MAP.get(position);
    }
    public static final Map<String, String> BB_POSITION_MAP = new HashMap<>();

    static {
        BB_POSITION_MAP.put("C", "中锋");
        BB_POSITION_MAP.put("SF", "小前锋");
        BB_POSITION_MAP.put("PF", "大前锋");
        BB_POSITION_MAP.put("SG", "得分后卫");
        BB_POSITION_MAP.put("PG", "组织后卫");
        BB_POSITION_MAP.put("F", "前锋");
        BB_POSITION_MAP.put("G", "后卫");
    }

    /**
     * Basketball codes, and null for any code not listed.
     */
    public static String mapBBPosition(String position) {
        return BB_POSITION_MAP.get(position);
    }

    /**
     * Expects "id,value|id,value". Entries whose id is not in ABILITY_MAP are dropped, so the
     * array can be shorter than the input. Example: "1,80|12,50|6,70" gives "扑救[80]" and "进攻[70]".
     * A non-numeric part or an entry without a comma throws.
     */
    public static String[] parseDataForAngleText(String dataStr) {
        List<String> resultList = new ArrayList<>();
        String[] items = dataStr.split("\\|");
        for (String item : items) {
            String[] parts = item.split(",");
            int abilityId = Integer.parseInt(parts[0]);
            int value = Integer.parseInt(parts[1]);
            if (ABILITY_MAP.containsKey(abilityId)) {
                String abilityName = mapAbility(abilityId);
                resultList.add(abilityName + "[" + value + "]");
            }
        }
        return resultList.toArray(new String[0]);
    }

    /**
     * Takes the number between the last brackets of each label built by parseDataForAngleText, so
     * scores stay aligned with those labels. The example above gives 80 and 70.
     */
    public static int[] extractScores(String dataStr) {
        String[] parsedData = parseDataForAngleText(dataStr);
        int[] scores = new int[parsedData.length];
        for (int i = 0; i < parsedData.length; i++) {
            String item = parsedData[i];
            int startIndex = item.lastIndexOf('[') + 1;
            int endIndex = item.lastIndexOf(']');
            String scoreStr = item.substring(startIndex, endIndex);
            scores[i] = Integer.parseInt(scoreStr);
        }
        return scores;
    }

    /**
     * Commas separate groups, and each group gets a space after it, with the final space deleted
     * at the end. Because hash groups already add a space after each sub-position, spaces can
     * double. Example: "ST#LW,GK" gives "前锋 左边锋  守门员".
     */
    public static String parsePositions(String positionsStr) {
        StringBuilder sb = new StringBuilder();
        if (positionsStr.contains(",")) {
            String[] positions = positionsStr.split(",");
            for (String position : positions) {
                appendPositionDescription(position, sb);
                sb.append(" ");
            }
            sb.deleteCharAt(sb.length() - 1);
        } else {
            appendPositionDescription(positionsStr, sb);
        }

        return sb.toString();
    }

    /**
     * Hash-joined codes each get a trailing space, while a single code gets none. Unknown codes
     * add nothing.
     */
    public static void appendPositionDescription(String position, StringBuilder sb) {
        if (position.contains("#")) {
            String[] subPositions = position.split("#");
            for (String subPosition : subPositions) {
                if (POSITION_DETAIL_MAP.containsKey(subPosition)) {
                    sb.append(POSITION_DETAIL_MAP.get(subPosition)).append(" ");
                }
            }
        } else if (POSITION_DETAIL_MAP.containsKey(position)) {
            sb.append(POSITION_DETAIL_MAP.get(position));
        }
    }

    /**
     * Each known "id,value" entry is written as the label followed directly by the value and a
     * space, so any non-empty result ends with a space. Example: "4,85|99,10" gives "远射85 ".
     */
    public static String parseSkills(String skillsStr) {
        StringBuilder sb = new StringBuilder();
        if (skillsStr.contains("|")) {
            String[] skills = skillsStr.split("\\|");
            for (String skill : skills) {
                appendSkillDescription(skill, sb);
            }
        } else {
            appendSkillDescription(skillsStr, sb);
        }

        return sb.toString();
    }

    public static void appendSkillDescription(String skillStr, StringBuilder sb) {
        String[] skillDetails = skillStr.split(",");
        // Entries that do not split into exactly two parts are skipped silently.
        if (skillDetails.length == 2) {
            String skillId = skillDetails[0];
            String skillValue = skillDetails[1];

            if (SKILL_MAP.containsKey(skillId)) {
                sb.append(SKILL_MAP.get(skillId)).append(skillValue).append(" ");
            }
        }
    }

    /**
     * The input is a fraction scaled to percent. Below 0.1 percent, including negatives, the
     * result is "<0.1%". Values from 0.1 up to just under 0.5 percent round to 0 and also hit the
     * inner check. Example: 0.003 gives 0.3, which rounds to 0, so "<0.1%"; 0.456 gives "46%".
     */
    public static String convertToPercentage(Double percentage) {
        if (percentage == null) {
            return "";
        }
        double percentageValue = percentage * 100;
        if (percentageValue < 0.1) {
            return "<0.1%";
        } else {
            long roundedValue = Math.round(percentageValue);
            if (roundedValue < 0.1) {
                return "<0.1%";
            } else {
                return roundedValue + "%";
            }
        }
    }

    /**
     * Rounds to one decimal by scaling by ten, rounding and dividing back. Example: 0.123456 gives
     * 12.3456, then 123.456, which rounds to 123, so "12.3%". Null gives an empty string.
     */
    public static String convertToPercentageWithOne(Double percentage) {
        if (percentage == null) {
            return "";
        }
        double percentageValue = percentage * 100;
        if (percentageValue < 0.1) {
            return "<0.1%";
        } else {
            double roundedValue = (double) Math.round(percentageValue * 10) / 10; // 四舍五入到一位小数
            if (roundedValue < 0.1) {
                return "<0.1%";
            } else {
                return String.format("%.1f%%", roundedValue);
            }
        }
    }

    /**
     * A null argument or a zero denominator gives "N/A" before any division. Example: 7 of 9 gives
     * 77.77…, then 777.7…, which rounds to 778, so "77.8%". The decimal separator follows the
     * default locale.
     */
    public static String calculatePercentage(Integer numerator, Integer denominator) {
        if (numerator == null || denominator == null || denominator == 0) {
            return "N/A";
        }
        double percentage = (double) numerator / denominator * 100;
        double roundedPercentage = (double) Math.round(percentage * 10) / 10; // 四舍五入到一位小数
        return String.format("%.1f%%", roundedPercentage);
    }

    /**
     * Keeps only hour and minute of a full timestamp, and returns an empty string when parsing
     * fails.
     */
    public static String formatTimeHM(String matchTime) {
        String formattTime = "";
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat timeFormatHM = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            Date date = sdf1.parse(matchTime);
            formattTime = timeFormatHM.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattTime;
    }

    /**
     * Reads the JSON list stored under "dbHot" and returns the dbHot of the first entry whose
     * league id matches. Returns 0 when nothing is stored or no entry matches.
     */
    public static int queryDBHotByLeague(int leagueId) {
        SharedPreferencesUtil spUtil = SharedPreferencesUtil.getInstance(MyApp.getContext());
        String dbHotStr = spUtil.getString("dbHot");
        if (TextUtils.isEmpty(dbHotStr)) {
            return 0;
        }
        List<HotLeagueBean> listLeague = GsonUtils.fromJson(dbHotStr, new TypeToken<List<HotLeagueBean>>() {
        }.getType());
        for (HotLeagueBean bean : listLeague) {
            if (bean.getLeagueId() == leagueId) {
                return bean.getDbHot();
            }
        }
        return 0;
    }

    /**
     * Preference key built by prefixing SharedPreferencesUtil.mTAG.
     */
    public static final String MY_HOT_TEAM = SharedPreferencesUtil.mTAG + "MyHot";

    /**
     * Compares the seasonId argument with each bean's getShortName() and returns that bean's
     * getCurSeasonId(). Returns 0 when nothing is stored or nothing matches. A null seasonId
     * throws on equals.
     */
    public static int queryMyHotBySeasonId(String seasonId) {
        SharedPreferencesUtil spUtil = SharedPreferencesUtil.getInstance(MyApp.getContext());
        String dbHotStr = spUtil.getString(MY_HOT_TEAM);
        if (TextUtils.isEmpty(dbHotStr)) {
            return 0;
        }
        List<MyHotBean> listLeague = GsonUtils.fromJson(dbHotStr, new TypeToken<List<MyHotBean>>() {
        }.getType());
        for (MyHotBean bean : listLeague) {
            if (seasonId.equals(bean.getShortName())) {
                return bean.getCurSeasonId();
            }
        }
        return 0;
    }

    /**
     * Process-wide drawable holder keyed by int, living as long as the class is loaded.
     */
    public static final SparseArray<Drawable> numberImages = new SparseArray<>();

    /**
     * Two entries count as duplicates when time plus "_" plus description match. The first one
     * wins and input order is kept. uniqueSet is a set as well, so an item equal by
     * equals/hashCode to one already kept is also not added twice.
     */
    public static List<BBTextLive.DataBean.TextLiveBean> removeDuplicates(List<BBTextLive.DataBean.TextLiveBean> list) {
        Set<BBTextLive.DataBean.TextLiveBean> uniqueSet = new LinkedHashSet<>();
        Set<String> seen = new LinkedHashSet<>();
        for (BBTextLive.DataBean.TextLiveBean item : list) {
            String key = item.getTime() + "_" + item.getDescription();
            if (!seen.contains(key)) {
                uniqueSet.add(item);
                seen.add(key);
            }
        }
        return new ArrayList<>(uniqueSet);
    }

    public static void iconAnimation(ImageView eventIcon) {
        // Moves the view 50 px up and back to its layout position over 500 ms. translationY is
        // relative, so the view ends where it started.
        ObjectAnimator animator = ObjectAnimator.ofFloat(eventIcon, "translationY", 0f, -50f, 0f);
        animator.setDuration(500); // Animation duration in milliseconds
        animator.start();
    }

    /**
     * Returns false as soon as the message contains any emoji entry's name as a substring. Returns
     * true when none match or the emoji list is empty.
     */
    public static boolean isPlainTextMessage(String message) {
        List<EmojiEntry> emojiList = EmojiManager.getEmojiEntries();
        for (EmojiEntry item : emojiList) {
            String emoji = item.getName();
            if (message.contains(emoji)) {
                return false;
            }
        }
        return true;
    }
}
