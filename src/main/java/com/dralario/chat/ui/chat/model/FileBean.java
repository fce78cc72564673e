/*
 * Describes one file: its id, name, local path, md5, size, URL and suffix. It implements
 * Parcelable so it can cross Android component boundaries inside a Parcel. writeToParcel writes
 * the seven fields in one fixed order, and the Parcel constructor reads them back in exactly that
 * order. CREATOR is the entry point the framework uses to rebuild instances.
 */
package com.dralario.chat.ui.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FileBean implements Parcelable {
    public long id;
    public String fileName;
    public String filePath;
    public String md5;
    public long fileSize;
    public String fileUrl;
    /**
     * Has a setter but no getter here; it still travels through the parcel.
     */
    public String fileSuffix;

    public FileBean() {
    }

    public long getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getMd5() {
        return md5;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * Fields must be read in the order writeToParcel writes them. A Parcel holds no field names,
     * so reordering or adding a field on one side only shifts every later value into the wrong
     * field.
     */
    protected FileBean(Parcel in) {
        id = in.readLong();
        fileName = in.readString();
        filePath = in.readString();
        md5 = in.readString();
        fileSize = in.readLong();
        fileUrl = in.readString();
        fileSuffix = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract the Parcel constructor relies on: long, three strings,
        // long, two strings.
        dest.writeLong(id);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(md5);
        dest.writeLong(fileSize);
        dest.writeString(fileUrl);
        dest.writeString(fileSuffix);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds the unmarshalling factory through a public static field named CREATOR, so this
     * name and modifier must stay.
     */
    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel in) {
            return new FileBean(in);
        }

        @Override
        public FileBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the framework to fill.
            return new FileBean[size];
        }
    };
}
