/*
 * Signs a parameter map: keys are sorted and joined as key=value pairs with &, the secret is
 * appended after another &, and the UTF-8 bytes are hashed with MD5 into lowercase hex. getMD5Sign
 * returns null if MD5 or UTF-8 is unavailable.
 */
package com.dralario.chat.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EncryptUtils {
    public static String getMD5Sign(Map<String, Object> map, String secret) {
        MessageDigest md5 = null;
        String md5RequestString = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            String allRequestParamString = getAppendedParamStr(map) + "&" + secret;
            byte[] passwordByteArray2 = md5.digest(allRequestParamString.getBytes("utf-8"));

            md5RequestString = byteToHex(passwordByteArray2);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return md5RequestString;
    }

    public static String getAppendedParamStr(Map<String, Object> paramMap) {
        Set set = paramMap.keySet();
        List<String> keyList = new ArrayList<String>(set);
        // Natural String order, so uppercase keys sort before lowercase ones.
        Collections.sort(keyList);
        StringBuilder stringBuilder = new StringBuilder();
        for (String key : keyList) {
            stringBuilder.append(key).append("=").append(paramMap.get(key)).append("&");
        }
        String appendedParamStr = stringBuilder.toString();
        System.out.print(appendedParamStr);
        // Drops the trailing &, e.g. {b=2, a=1} gives a=1&b=2; an empty map makes length()-1
        // negative and substring throws.
        appendedParamStr = appendedParamStr.substring(0, appendedParamStr.length() - 1);
        return appendedParamStr;
    }


    public static String byteToHex(byte[] bytes) {
        String strHex = "";
        StringBuilder sb = new StringBuilder("");
        for (int n = 0; n < bytes.length; n++) {
            // Masking with 0xFF stops negative bytes from sign-extending, e.g. byte -1 becomes ff,
            // not ffffffff.
            strHex = Integer.toHexString(bytes[n] & 0xFF);
            sb.append((strHex.length() == 1) ? "0" + strHex : strHex); // 每个字节由两个字符表示，位数不够，高位补0
        }
        return sb.toString().trim();
    }
}
