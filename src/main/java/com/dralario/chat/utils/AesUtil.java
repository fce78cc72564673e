/*
 * Encrypts a UTF-8 string with AES in CBC mode and returns the ciphertext as a single Base64 line,
 * or null if any step fails.
 */
package com.dralario.chat.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the server's dynamic key and iv (imapi/key/getDynamicKey); the result
 * is Base64 without line breaks.
 */
public class AesUtil {

    public static String encrypt(String text, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key and iv strings are used as their raw UTF-8 bytes, so the iv must encode to
            // exactly 16 bytes and the key to a valid AES key length, or init throws.
            cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Errors are only printed, so every caller has to check for null.
            return null;
        }
    }
}
