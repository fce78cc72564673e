/*
 * Holds one entry of nine fields and can pass between Android components as a Parcelable.
 * writeToParcel writes the fields one by one, and the Parcel constructor reads them back in the
 * same order with the same types. CREATOR hands that constructor to the framework. Adding or
 * reordering a field means changing both methods together; otherwise every later value is read
 * into the wrong field.
 */
package com.branezo.liveapp.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class TaskBean extends BaseExtBean implements Parcelable {
    public String icon;
    public String taskName;
    public int reward;
    public String remark;
    public int maxNum;
    public int finishNum;
    public int state;
    public int rewardType;
    public String target;

    /**
     * Leaves the Strings null and the ints 0, for building an instance through setters or direct
     * assignment.
     */
    public TaskBean() {

    }

    /**
     * Reads strictly in write order: String, String, int, String, then four ints and a String. For
     * example, the fourth read fills remark, matching the fourth write in writeToParcel.
     */
    public TaskBean(Parcel in) {
        icon = in.readString();
        taskName = in.readString();
        reward = in.readInt();
        remark = in.readString();
        maxNum = in.readInt();
        finishNum = in.readInt();
        state = in.readInt();
        rewardType = in.readInt();
        target = in.readString();
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of the requested size filled with nulls.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel in) {
            return new TaskBean(in);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. writeString writes a null String so that readString returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(taskName);
        dest.writeInt(reward);
        dest.writeString(remark);
        dest.writeInt(maxNum);
        dest.writeInt(finishNum);
        dest.writeInt(state);
        // same order as the Parcel constructor reads
        dest.writeInt(rewardType);
        dest.writeString(target);
    }
}
