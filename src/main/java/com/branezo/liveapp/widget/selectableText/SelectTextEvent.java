/*
 * Serializable event that carries only a type string; the no-argument constructor leaves that type
 * null.
 */
package com.branezo.liveapp.widget.selectableText;

import java.io.Serializable;

public class SelectTextEvent implements Serializable {


    public String mEventType;



    public SelectTextEvent() {
    }

    public SelectTextEvent(String eventType) {
        mEventType = eventType;
    }

    public String getEventType() {
        return mEventType;
    }
}
