/*
 * Header row of a global search list holding only its name; the no-argument constructor leaves the
 * name null.
 */
package com.branezo.liveapp.message.entity;

public class SearchGlobalHeaderModel {
    public String headerName;

    public SearchGlobalHeaderModel() {
    }

    public SearchGlobalHeaderModel(String headerName) {
        this.headerName = headerName;
    }

    public String getHeaderName() {
        return headerName;
    }
}
