/*
 * Pairs a section name with a list of TaskBean entries and makes the pair Parcelable.
 * writeToParcel writes the name and then the list, and the Parcel constructor reads them in that
 * same order. Each list element goes through TaskBean's own writeToParcel and CREATOR.
 */
package com.branezo.liveapp.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

public class TaskList extends BaseExtBean implements Parcelable {

    public String sectionName;
    public List<TaskBean> taskList;

    /**
     * Leaves sectionName and taskList null until setters or direct assignment fill them.
     */
    public TaskList() {

    }

    /**
     * Reads back sectionName and taskList, in the order that writeToParcel writes them.
     */
    public TaskList(Parcel in) {
        sectionName = in.readString();
        // readArrayList needs a class loader that can find TaskBean, hence
        // TaskBean.class.getClassLoader(). It returns a new ArrayList, so the list read back is a
        // different object from the one written. A null list written by writeList reads back as
        // null.
        taskList = in.readArrayList(TaskBean.class.getClassLoader());
    }

    public static final Creator<TaskList> CREATOR = new Creator<TaskList>() {
        @Override
        public TaskList createFromParcel(Parcel in) {
            return new TaskList(in);
        }

        @Override
        public TaskList[] newArray(int size) {
            return new TaskList[size];
        }
    };

    public String getSectionName() {
        return sectionName;
    }

    public List<TaskBean> getTaskList() {
        return taskList;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setTaskList(List<TaskBean> taskList) {
        this.taskList = taskList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sectionName);
        dest.writeList(taskList);
    }
}
