/*
 * Carries one note category (name, colour string and colour id, selection flag, id, version and
 * two long timestamps) and lets Android pass it between components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR hands
 * that constructor to the platform, so the two methods change together. Only category, color,
 * colorId and selected have setters; id, version and the times are set through the public fields
 * or a parcel.
 */
package com.dralario.chat.ui.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NoteCategories implements Parcelable {
    public String category;
    public int colorId;
    public int id;
    public int version;
    public boolean selected;
    public String color;
    public long updateTime;
    public long createTime;

    public NoteCategories() {
    }

    public String getCategory() {
        return category;
    }

    public int getColorId() {
        return colorId;
    }

    public int getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getColor() {
        return color;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    /**
     * Each read must match the write at the same position; adding a field to one method but not
     * the other shifts every later read.
     */
    protected NoteCategories(Parcel in) {
        category = in.readString();
        colorId = in.readInt();
        id = in.readInt();
        version = in.readInt();
        selected = in.readByte() != 0;
        color = in.readString();
        updateTime = in.readLong();
        createTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeInt(colorId);
        dest.writeInt(id);
        dest.writeInt(version);
        // selected travels as one byte: true is written as 1, and any non-zero byte reads back as
        // true.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(color);
        dest.writeLong(updateTime);
        dest.writeLong(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoteCategories> CREATOR = new Creator<NoteCategories>() {
        @Override
        public NoteCategories createFromParcel(Parcel in) {
            return new NoteCategories(in);
        }

        @Override
        public NoteCategories[] newArray(int size) {
            return new NoteCategories[size];
        }
    };
}
