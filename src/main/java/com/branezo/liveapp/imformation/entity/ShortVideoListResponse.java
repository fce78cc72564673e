/*
 * Holds one page of ShortVideo records with a total count and a page count. All three are stored
 * as received, and nothing here derives one from another.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class ShortVideoListResponse {
    public List<ShortVideo> records;
    public int total;
    public int pages;

    public List<ShortVideo> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }
}
