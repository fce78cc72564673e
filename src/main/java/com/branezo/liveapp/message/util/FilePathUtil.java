/*
 * Records local file paths in the database, keyed by file MD5. save stores a path, a file id and
 * the logged-in user's id for an MD5 not yet recorded, and getLocalFile looks one up.
 */
package com.branezo.liveapp.message.util;

import com.dralario.chat.ui.chat.model.FilePath;
import com.dralario.chat.ui.chat.model.FilePathDao;
import com.dralario.chat.utils.DbController;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.login.service.LoginService;

public class FilePathUtil {

    public static FilePathDao getDao() {
        return DbController.getInstance(MyApp.getContext()).getFilePathDao();
    }


    public static FilePath getLocalFile(String md5) {
        // Returns null when no row has this MD5, which is the case save checks for.
        return getDao().queryBuilder().where(FilePathDao.Properties.FileMD5.eq(md5)).unique();

    }


    /**
     * 若存在同样的md5不存,如存在则不存储
     */
    public static void save(String path, long fileId, String md5) {
        FilePath oldFile = getLocalFile(md5);
        // Nothing is stored when the MD5 is already present or no user is logged in, so the first
        // saved path for an MD5 is the one kept.
        if (null == oldFile && LoginService.getUser() != null) {
            Long userId = Long.valueOf(LoginService.getUser().getData().getId());
            FilePath filePath = new FilePath();
            filePath.setUserId(userId);
            filePath.setFilePath(path);
            filePath.setFileId(fileId);
            filePath.setFileMD5(md5);
            getDao().save(filePath);
        }
    }

}
