/*
 * Holds a single url string, exposed through a getter only.
 */
package com.dralario.chat.ui.chat.model;

public class SocketEntity {
    public String url;

    public String getUrl() {
        return url;
    }
}
