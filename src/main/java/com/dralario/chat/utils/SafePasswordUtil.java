/*
 * Stores and looks up two kinds of security password per user in a database table through
 * SafePasswordDao. Rows are keyed by the logged-in user's id and a type: 0 for the lock password
 * and 1 for the destroy password. Every lookup, save and delete first reads the current user from
 * the application; with no user, the finders return null and the writes do nothing. Saving updates
 * the existing row for that user and type, or inserts a new one when none exists.
 */
package com.dralario.chat.utils;

import com.dralario.chat.MyApplication;
import com.dralario.chat.ui.mine.model.SafePassword;
import com.dralario.chat.ui.mine.model.SafePasswordDao;
import com.dralario.chat.ui.mine.model.UserInfo;

public class SafePasswordUtil {

    public static String getLockPassword() {
        SafePassword p = findLockPassword();
        if (p != null) {
            return p.getPassword();
        }
        return null;
    }

    public static String getDestroyPassword() {
        SafePassword p = findDestroyPassword();
        if (p != null) {
            return p.getPassword();
        }
        return null;
    }

    public static void saveLockPassword(String password) {
        // Type 0 marks the lock password; save fills in the user id just before inserting.
        SafePassword safePassword = new SafePassword(0, password);
        save(safePassword);
    }

    public static void saveDestroyPassword(String password) {
        SafePassword safePassword = new SafePassword(1, password);
        save(safePassword);
    }

    public static void save(SafePassword p) {
        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            // Any type other than 0 takes the destroy-password path, which looks up the type 1
            // row.
            if (p.getType() == 0) {
                SafePassword safeP = findLockPassword();
                // Reusing the found row keeps its id and user id and replaces only the password,
                // so no second row is created for the same user and type.
                if (safeP != null) {
                    safeP.setPassword(p.getPassword());
                    update(safeP);
                } else {
                    // The new row is tied to the current user only here, right before the insert.
                    p.setUserId(userInfo.getId());
                    DbController.getInstance(MyApplication.getApplication()).getSafePasswordDao().save(p);
                }
            } else {
                SafePassword safeP = findDestroyPassword();
                if (safeP != null) {
                    safeP.setPassword(p.getPassword());
                    update(safeP);
                } else {
                    p.setUserId(userInfo.getId());
                    DbController.getInstance(MyApplication.getApplication()).getSafePasswordDao().save(p);

                }
            }
        }
    }

    public static void update(SafePassword safePassword) {
        DbController.getInstance(MyApplication.getApplication()).getSafePasswordDao().update(safePassword);
    }

    public static void delete(SafePassword safePassword) {
        DbController.getInstance(MyApplication.getApplication()).getSafePasswordDao().delete(safePassword);
    }

    public static SafePassword findSafePassword(Long userId, int type) {
        // unique() expects at most one match: greenDAO returns null when no row matches and throws
        // when more than one does.
        return DbController.getInstance(MyApplication.getApplication()).getSafePasswordDao().queryBuilder()
                .where(SafePasswordDao.Properties.UserId.eq(userId), SafePasswordDao.Properties.Type
                        .eq(type)).unique();
    }

    public static SafePassword findLockPassword() {
        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            return findSafePassword(userInfo.getId(), 0);
        }
        return null;
    }

    public static SafePassword findDestroyPassword() {
        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            return findSafePassword(userInfo.getId(), 1);
        }
        return null;
    }

    public static void deleteLockPassword() {
        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
        // Does nothing when no user is logged in or no lock row exists.
        if (userInfo != null) {
            SafePassword safePassword = findSafePassword(userInfo.getId(), 0);
            if (safePassword != null) {
                delete(safePassword);
            }
        }
    }


    public static void deleteDestroyPassword() {
        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            SafePassword safePassword = findSafePassword(userInfo.getId(), 1);
            if (safePassword != null) {
                delete(safePassword);
            }
        }
    }


    public static void deleteAllPassword() {
        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
        if (userInfo != null) {
            // Both rows are looked up before either is deleted, and each deletion is skipped on
            // its own if its row is missing.
            SafePassword safePassword = findSafePassword(userInfo.getId(), 0);
            SafePassword safePassword1 = findSafePassword(userInfo.getId(), 1);
            if (safePassword != null) {
                delete(safePassword);
            }
            if (safePassword1 != null) {
                delete(safePassword1);
            }
        }
    }
}
