/*
 * Response wrapper with an int code and a list of FilterCountryData; code reads 0 and data reads
 * null until they are set.
 */
package com.branezo.liveapp.score.select.entity;

import java.util.List;

public class FilterCountryResponse {

    public int code;
    public List<FilterCountryData> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<FilterCountryData> getData() {
        return data;
    }

    public void setData(List<FilterCountryData> data) {
        this.data = data;
    }
}
