/*
 * Looks up and stores local file records, keyed by MD5, through the FilePath DAO obtained from
 * DbController. save first checks for a record with getLocalFile and inserts one, tagged with the
 * current user id, only when none exists.
 */
package com.branezo.liveapp.utils;

import com.dralario.chat.ui.chat.model.FilePath;
import com.dralario.chat.ui.chat.model.FilePathDao;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.dao.DbController;

public class FilePathUtil {
    public static FilePathDao getDao() {
        return DbController.getInstance(MyApp.getContext()).getFilePathDao();
    }

    /**
     * 根据MD5获取本地文件记录
     */
    public static FilePath getLocalFile(String MD5) {
        // The query matches on the MD5 column alone, whichever user saved the record.
        FilePath filePath = getDao().queryBuilder().where(FilePathDao.Properties.FileMD5.eq(MD5)).unique();
        return filePath;
    }

    public static void save(String imgUrl, long sequence, String MD5) {
        FilePath filePath = getLocalFile(MD5);
        // An existing record for the same MD5 is left unchanged, even when imgUrl or sequence
        // differ from what it holds.
        if (filePath == null) {
            Long myId = (long) MyApp.getContext().getMyId();
            filePath = new FilePath();
            filePath.setUserId(myId);
            filePath.setFilePath(imgUrl);
            filePath.setFileId(sequence);
            filePath.setFileMD5(MD5);
            getDao().save(filePath);
        }
    }
}
