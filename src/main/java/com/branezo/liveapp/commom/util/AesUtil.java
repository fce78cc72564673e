/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64 text, and fetches a key object from the server. getKey folds every outcome of
 * Api.getAesKey into one callback: the KeyRes on success, null on failure or error. encrypt and
 * decrypt take a separate key and IV and go through the byte-level AES_CBC methods, which print
 * errors and return null. aesDecode instead reuses the key as the IV and throws unchecked
 * exceptions on most failures.
 */
package com.branezo.liveapp.commom.util;

import android.util.Base64;

import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.login.entity.KeyRes;
import com.vise.log.ViseLog;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public interface CallBack {
        void result(KeyRes keyRes);
    }


    public void getKey(CallBack callBack) {
        Api.getAesKey(new RequestCallback<KeyRes>() {
            @Override
            public void onSucceed(KeyRes keyRes) {
                // callBack is not null-checked in any branch, so passing null makes every outcome
                // throw NullPointerException.
                callBack.result(keyRes);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.result(null);
            }

            @Override
            public void onError() {
                callBack.result(null);
            }
        });
    }

    /**
     * With this transformation a plaintext is padded up to the next 16-byte block: 20 bytes become
     * 32 bytes of ciphertext, which Base64 turns into 44 characters.
     */
    public static final String ALGORITHM_STR = "AES/CBC/PKCS5Padding";
    public static String KEY = "abcdef0123456789";
    public static String IV = "abcdef0123456789";

    public static String encrypt(String sSrc, String key, String iv) {
        // getBytes uses the platform default charset; a 16-character ASCII key gives 16 bytes,
        // that is AES-128, and the IV must also be 16 bytes or init fails.
        byte[] encrypted = AES_CBC_Encrypt(sSrc.getBytes(), key.getBytes(), iv.getBytes());
        return base64ToString(encrypted);
    }

    public static String decrypt(String sSrc, String key, String iv) throws Exception {
        byte[] byteData = stringToBase64(sSrc);
        byte[] decrypted = AES_CBC_Decrypt(byteData, key.getBytes(), iv.getBytes());
        // A null from AES_CBC_Decrypt, caused for example by a wrong key, bad padding or a bad IV
        // length, becomes an exception here instead of reaching new String.
        if (decrypted == null) {
            throw new Exception("AES decryption failed");
        }
        return new String(decrypted);
    }

    /**
     * Any failure, such as a key that is not 16, 24 or 32 bytes long, is printed and swallowed,
     * and null is returned.
     */
    public static byte[] AES_CBC_Encrypt(byte[] content, byte[] keyBytes, byte[] iv) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance(ALGORITHM_STR);// 创建密码器
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));// 初始化
            byte[] result = cipher.doFinal(content);
            return result; // 加密
        } catch (Exception e) {
            System.out.println("exception:" + e.toString());
        }
        return null;
    }

    public static byte[] AES_CBC_Decrypt(byte[] content, byte[] keyBytes, byte[] iv) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance(ALGORITHM_STR);// 创建密码器
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));// 初始化
            byte[] result = cipher.doFinal(content);
            return result; // 解密
        } catch (Exception e) {
            System.out.println("exception:" + e.toString());
        }
        return null;
    }


    /**
     * AES/CBC 解密，密钥同时用作向量 IvParameterSpec
     *
     * @param data 需要被解密的内容
     * @param aesKey 密钥 默认16位字符串长度
     * @return 解密后的内容
     */
    public static String aesDecode(String data, String aesKey) {
        // The key doubles as the IV, so aesKey must be exactly 16 UTF-8 bytes; other lengths fail
        // in init and end in the generic branch below.
        try {
            // 1、指定AES加密算法,使用 CBC模式 PKCS#5
            SecretKeySpec key = new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance(ALGORITHM_STR);
            // 2、指定解析模式为解密模式
            IvParameterSpec iv = new IvParameterSpec(aesKey.getBytes(StandardCharsets.UTF_8));
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            // 3、获取解析对象
            // *****密文解密流程为：先使用base64解码 再进行解密****
            byte[] binary = Base64.decode(data, Base64.DEFAULT);
            // 4、获取解密结果
            byte[] originData = cipher.doFinal(binary);
            // 5、内容转换
            String content = new String(originData, StandardCharsets.UTF_8);
            return content;
        } catch (NoSuchAlgorithmException e) {
            ViseLog.e("没有指定的加密算法::" + e.getMessage(), e);
            return null;
        } catch (IllegalBlockSizeException e) {
            ViseLog.e("非法的块大小::" + e.getMessage(), e);
            throw new RuntimeException("密文解密失败");
        } catch (NullPointerException e) {
            ViseLog.e("秘钥解析空指针异常::" + e.getMessage(), e);
            throw new RuntimeException("秘钥解析空指针异常");
        } catch (Exception e) {
            ViseLog.e("秘钥AES解析出现未知错误::" + e.getMessage(), e);
            throw new RuntimeException("密文解密失败");
        }
    }


    public static byte[] stringToBase64(String str) {
        // Decodes Base64 text into bytes; malformed input makes android.util.Base64 throw
        // IllegalArgumentException, which decrypt passes on.
        byte[] byteData = Base64.decode(str.getBytes(), Base64.DEFAULT);
        return byteData;
    }

    public static String base64ToString(byte[] byteData) {
        // DEFAULT flags wrap lines at 76 characters and end with a newline, so the output is not a
        // single line.
        String base64 = Base64.encodeToString(byteData, Base64.DEFAULT);
        return base64;
    }
}
