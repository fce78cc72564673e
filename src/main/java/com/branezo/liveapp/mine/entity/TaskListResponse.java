/*
 * Wraps a list of TaskList items, with no total or paging fields.
 */
package com.branezo.liveapp.mine.entity;

import java.util.List;

public class TaskListResponse {
    public List<TaskList> list;

    public List<TaskList> getList() {
        return list;
    }
}
