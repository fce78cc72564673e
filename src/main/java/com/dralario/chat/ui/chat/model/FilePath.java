/*
 * Holds a file path together with a user id, a file id and an MD5 string; FilePathDao maps each
 * field, in this order, to a column of the FILE_PATH table.
 */
package com.dralario.chat.ui.chat.model;

public class FilePath {
    public String filePath;
    public Long userId;
    /**
     * Primitive, so it reads as 0 when unset; FILE_ID is the only NOT NULL column of the table.
     */
    public long fileId;
    public String fileMD5;

    public String getFilePath() {
        return filePath;
    }

    public Long getUserId() {
        return userId;
    }

    public long getFileId() {
        return fileId;
    }

    public String getFileMD5() {
        return fileMD5;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setFileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }
}
