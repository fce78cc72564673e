package com.dralario.chat.base.model;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Common super of the chat beans: serializable, and printed as its JSON form.
 */
public class BaseBean implements Serializable {

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
