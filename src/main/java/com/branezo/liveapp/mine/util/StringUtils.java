/*
 * Static helpers for HTML article text, using regular expressions over <p> and <img> tags, and for
 * checking what the user typed into Android text fields. The paragraph removers all call manageP
 * to rewrite opening <p...> tags. Password and phone checks trim the text and defer to RegexUtils.
 */
package com.branezo.liveapp.mine.util;

import android.widget.EditText;
import android.widget.TextView;

import com.branezo.liveapp.commom.util.RegexUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    //移除最前面和最后面的p标签
    public static String removeFirstAndLast_P(String content) {
        // Each opening <p...> tag, attributes included, becomes a break pair, so
        // "<p>a</p><p>b</p>" becomes "<br><br>a<br><br>b". Once the closing tags go and the
        // leading 8-character pair is cut, it becomes "a<br><br>b".
        String newContent = manageP(content, "<br><br>", 1);
        newContent = newContent.replace("</p>", "");
        newContent = newContent.replace("<o:p>", "");
        newContent = newContent.replace("</o:p>", "");
        if (newContent.startsWith("<br><br>")) {
            newContent = newContent.substring(8);
        }
        return newContent;
    }

    //移除最前面的p标签
    public static String removeFirstP(String content) {
        try {
            if (content.startsWith("<p")) {
                // index points just past the first closing tag; when that is the end of the
                // string, the content is one paragraph and is returned unchanged.
                int index = content.indexOf("</p>") + 4;
                if (index >= content.length()) {
                    return content;
                }
                String first = content.substring(0, index);
                String end = content.substring(index);
                String newContent = manageP(first, "", 1);
                newContent = newContent.replace("</p>", "");
                return newContent + end;
            } else {
                return content;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }

    //移除最后的p标签
    public static String removeLastP(String content) {
        try {
            if (content.contains("</p>")) {
                // The tail from the last "<p" onward loses its tags. With no "<p", substring
                // throws and the catch returns the input unchanged, because content is reassigned
                // only after both steps succeed.
                int index = content.lastIndexOf("<p");
                String start = content.substring(0, index);
                String end = content.substring(index);
                end = manageP(end, "", 1);
                end = end.replace("</p>", "");
                content = start + end;
            }
            return content;
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }

    /**
     * Finds tags matching <p, then any non-> characters, then >, and replaces every copy of each
     * with reStr; String.replace removes identical copies at once while the matcher keeps scanning
     * the original text. With ret == 2 it returns null as soon as one tag exists.
     */
    public static String manageP(String content, String reStr, int ret) {
        Matcher matcher = Pattern.compile("<p[^\\>]*\\>").matcher(content);
        while (matcher.find()) {
            if (ret == 2) {
                return null;
            }
            content = content.replace(matcher.group(), reStr);
        }
        return content;
    }

    /**
     * Visits every <img> or <IMG> tag and overwrites src each time one has a quoted src, so the
     * result is the last such source, or null when none exists.
     */
    public static String getImgSrc(String content) {
        String src = null;
        Matcher m = Pattern.compile("<(img|IMG)(.*?)(/>|></img>|>)").matcher(content);
        boolean result = m.find();
        while (result) {
            Matcher srcMatcher = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')").matcher(m.group(2));
            if (srcMatcher.find()) {
                src = srcMatcher.group(3);
            }
            result = m.find();
        }
        return src;
    }

    /**
     * Splits text into an ordered list of text runs and whole img tags, so a<img src="x">b gives
     * a, the tag, and b. Empty runs are skipped, so empty input yields an empty list. Only
     * lowercase tags with a double-quoted src are split out.
     */
    public static List<String> cutStringByImgTag(String sourceString) {
        List<String> result = new ArrayList<String>();
        int currentIndex = 0;
        String patternStr = "<img.*?src=\\\"(.*?)\\\".*?>";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(sourceString);
        while (matcher.find()) {
            if (matcher.start() > currentIndex) {
                result.add(sourceString.substring(currentIndex, matcher.start()));
            }
            result.add(sourceString.substring(matcher.start(), matcher.end()));
            currentIndex = matcher.end();
        }
        if (currentIndex != sourceString.length()) {
            result.add(sourceString.substring(currentIndex, sourceString.length()));
        }
        return result;
    }

    /**
     * 返回名字
     *
     * @param name 英文名字
     * @return getName(abc·xyz)=xyz
     */
    public static String getName(String name) {
        if (isNotNull(name)) {
            // If name is only separators, split yields an empty array and name is returned as
            // given; split drops trailing empties, so "abc·" gives "abc".
            String[] split = name.split("·");
            String last;
            if (split.length != 0) {
                last = split[split.length - 1];
            } else {
                last = name;
            }
            return last;
        }
        return name;
    }

    public static boolean isNotNull(String str) {
        return (str != null && str.length() != 0);
    }

    public static boolean isNotNull(TextView tv) {
        return (tv.getText().toString().trim().length() != 0);
    }

    public static boolean isNotNull(EditText et) {
        return (et.getText().toString().trim().length() != 0);
    }

    /**
     * 判断是否含有空格
     */
    public static boolean containsBlank(EditText et) {
        String et_text = et.getText().toString();
        // Non-empty text made only of spaces or control characters such as tabs counts as blank
        // even without a space character.
        if (et_text.length() != 0 && et_text.trim().length() == 0) {
            return true;
        }
        return et_text.contains(" ");
    }

    public static boolean checkPassword(EditText et) {
        String et_text = et.getText().toString().trim();
        return RegexUtils.checkPassword(et_text);
    }

    public static boolean equalsPassword(EditText et1, EditText et2) {
        String et_text1 = et1.getText().toString().trim();
        String et_text2 = et2.getText().toString().trim();
        return et_text1.equals(et_text2);
    }

    public static boolean isPhone(EditText et) {
        String et_text = et.getText().toString().trim();
        return RegexUtils.checkMobile(et_text);
    }

    public static boolean isPhone(String et_text) {
        return RegexUtils.checkMobile(et_text);
    }

    public static boolean isVerifyCode(EditText et) {
        String et_text = et.getText().toString().trim();
        // Exactly six characters after trimming; isNumber also allows a leading + or -, which then
        // counts toward the six.
        return (isNotNull(et_text) && isNumber(et_text) && et_text.length() == 6);
    }

    public static boolean isNumber(String number) {
        // Optional sign, then zero or more digits, so an empty string or a lone sign also matches.
        String pattern = "^[-\\+]?[\\d]*$";
        return Pattern.compile(pattern).matcher(number).matches();
    }

    /**
     * 去掉所有空格
     */
    public static String trim(String str) {
        if (isNotNull(str))
            str = str.replace(" ", "");
        return str;
    }

    /**
     * 连续空格变为一个空格
     */
    public static String trim2One(String str) {
        if (isNotNull(str)) {
            // Splits on spaces only, joins the tokens with one space and trims the end, so " a  b
            // " gives "a b" and an all-space string gives "".
            StringTokenizer st = new StringTokenizer(str, " ");
            String r = "";
            while (st.hasMoreTokens()) {
                r += st.nextToken() + " ";
            }

            r = r.trim();
            str = r;
        }


        return str;
    }


}
