/*
 * Carries one circle's display data and counters, and passes it between Android components as a
 * Parcelable. The parcel constructor reads fields in the same order writeToParcel writes them:
 * logo, title, description, postNum, id, fans, follow, backgroundImg. CREATOR rebuilds each
 * instance through that constructor.
 */
package com.branezo.liveapp.community.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Circle implements Parcelable {
    public String logo;
    public String title;
    public String description;
    public int postNum;
    public int id;
    public int fans;
    public int follow;
    public String backgroundImg;

    public Circle() {
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getPostNum() {
        return postNum;
    }

    public int getId() {
        return id;
    }

    public int getFans() {
        return fans;
    }

    public int getFollow() {
        return follow;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    /**
     * setFollow is the only setter, so follow is the one value the methods let a caller change
     * after creation.
     */
    public void setFollow(int follow) {
        this.follow = follow;
    }

    /**
     * This must mirror writeToParcel field for field. Adding, removing or reordering a field on
     * only one side shifts every later read, so values land in the wrong fields.
     */
    protected Circle(Parcel in) {
        logo = in.readString();
        title = in.readString();
        description = in.readString();
        postNum = in.readInt();
        id = in.readInt();
        fans = in.readInt();
        follow = in.readInt();
        backgroundImg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logo);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeInt(postNum);
        dest.writeInt(id);
        dest.writeInt(fans);
        dest.writeInt(follow);
        dest.writeString(backgroundImg);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<Circle> CREATOR = new Creator<Circle>() {
        @Override
        public Circle createFromParcel(Parcel in) {
            return new Circle(in);
        }

        @Override
        public Circle[] newArray(int size) {
            return new Circle[size];
        }
    };
}
