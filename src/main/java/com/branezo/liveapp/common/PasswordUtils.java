package com.branezo.liveapp.common;

/**
 * Password rule of the account screens: 6 to 16 characters, letters and digits both present.
 */
public class PasswordUtils {

    public static boolean checkPassword(String password) {
        return password != null && password.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d!@#$%^&*._-]{6,16}$");
    }
}
