/*
 * Maps a file's MD5 to a stored FilePath row through the shared DbController session, so a file
 * can be found by its content; save inserts a row only when no row has that MD5.
 */
package com.dralario.chat.utils;

import com.dralario.chat.MyApplication;
import com.dralario.chat.ui.chat.model.FilePath;
import com.dralario.chat.ui.chat.model.FilePathDao;

public class FilePathUtil {


    public static FilePathDao getDao(){
        return DbController.getInstance(MyApplication.getApplication()).getFilePathDao();
    }

    /***
     * 查询本地文件
     */
    public static FilePath getLocalFile(String md5){

        // Not scoped to a user; unique() returns null when no row has this MD5.
        return getDao().queryBuilder()
                .where(FilePathDao.Properties.FileMD5.eq(md5))
                .unique();
    }
    /**
     * 存储文件路径到本地 查询本地是否已有发送过的该图片
     */
    public static void save(String sendFilePath, long fileId, String md5){
        FilePath filePath=FilePathUtil.getLocalFile(md5);
        if(filePath==null){
            FilePath save = new FilePath();
            Long userId = MyApplication.getApplication().getUserInfo().getId();
            save.setUserId(userId);
            save.setFilePath(sendFilePath);
            save.setFileId(fileId);
            save.setFileMD5(md5);
            getDao().save(save);

        }

    }
}
