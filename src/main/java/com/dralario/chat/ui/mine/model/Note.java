/*
 * Represents a note with its category, title, content, id, version, timestamps and a selection
 * flag, and is Parcelable so it can travel in Intents or Bundles. writeToParcel writes the fields
 * in one fixed order and the Parcel constructor reads them back in that same order. Both must
 * change together, or fields will be read from the wrong positions. CREATOR is what Android uses
 * to rebuild a Note from a Parcel.
 */
package com.dralario.chat.ui.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Note implements Parcelable {
    public int categoryId;
    public String title;
    public String content;
    public int id;
    public int version;
    /**
     * The selection flag is parceled with the other fields, so it survives being passed between
     * components.
     */
    public boolean select;
    public long updateTime;
    public long createTime;

    public Note() {
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public boolean isSelect() {
        return select;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order and types; reading one int
     * too few shifts every later field.
     */
    protected Note(Parcel in) {
        categoryId = in.readInt();
        title = in.readString();
        content = in.readString();
        id = in.readInt();
        version = in.readInt();
        // The boolean travels as one byte: 1 for true, 0 for false, and any nonzero byte reads
        // back as true.
        select = in.readByte() != 0;
        updateTime = in.readLong();
        createTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(id);
        dest.writeInt(version);
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeLong(updateTime);
        dest.writeLong(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this field by the name CREATOR, so renaming it breaks unparceling.
     */
    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel in) {
            return new Note(in);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };
}
