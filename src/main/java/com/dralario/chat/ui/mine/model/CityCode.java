/*
 * Pairs a code with a name; since there are no setters, values come from the two-argument
 * constructor or the public fields.
 */
package com.dralario.chat.ui.mine.model;

public class CityCode {
    public String code;
    public String name;

    public CityCode() {
    }

    public CityCode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
