/*
 * An empty class with no fields or methods of its own.
 */
package com.branezo.liveapp.mine.entity;

public class TaskCategoryListResponse {
}
