/*
 * Wraps a nested bean holding one uuid string; both fields stay null until they are filled.
 */
package com.dralario.chat.ui.mine.model;

public class PcLoginCode {
    public QmtPcLoginBean qmtPcLogin;

    public QmtPcLoginBean getQmtPcLogin() {
        return qmtPcLogin;
    }

    public static class QmtPcLoginBean {
        public String uuid;

        public String getUuid() {
            return uuid;
        }
    }
}
