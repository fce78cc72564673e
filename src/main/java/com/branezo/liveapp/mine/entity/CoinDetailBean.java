/*
 * One record with an integer reward and strings for task name, task description, group name and
 * creation time; fields are public and have getters but no setters.
 */
package com.branezo.liveapp.mine.entity;

public class CoinDetailBean {
    public int reward;
    public String taskName;
    public String taskDesc;
    public String groupName;
    public String createTime;

    public int getReward() {
        return reward;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
