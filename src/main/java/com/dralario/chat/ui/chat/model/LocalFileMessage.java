/*
 * Describes a file by id, name, path, size and MD5. Only url, ok and message have setters, so
 * these three are filled in after construction.
 */
package com.dralario.chat.ui.chat.model;

public class LocalFileMessage {
    public long id;
    public String fileName;
    public long size;
    public String md5;
    public String path;
    public String url;
    public boolean ok;
    public String message;

    public LocalFileMessage() {
    }

    /**
     * Takes path before size, unlike the field order; url stays null, ok false and message null
     * until set.
     */
    public LocalFileMessage(long id, String fileName, String path, long size, String md5) {
        this.id = id;
        this.fileName = fileName;
        this.path = path;
        this.size = size;
        this.md5 = md5;
    }

    public long getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOk() {
        return ok;
    }

    public String getMessage() {
        return message;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
