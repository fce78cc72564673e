/*
 * Nested data holder: SocketEntityRes holds one DataBean, which carries a token string and a list
 * of LotteryAddressBean endpoints. Each endpoint is a host string, an int port and a protocol
 * string. Any level may be null if it was never set.
 */
package com.branezo.liveapp.socket.entity;

import java.util.List;

public class SocketEntityRes {

    public SocketEntityRes.DataBean data;

    public SocketEntityRes.DataBean getData() {
        return data;
    }

    public void setData(SocketEntityRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A list, so several endpoints can arrive at once; nothing here chooses between them.
         */
        public List<SocketEntityRes.DataBean.LotteryAddressBean> lotteryAddress;
        public String token;

        public List<SocketEntityRes.DataBean.LotteryAddressBean> getLotteryAddress() {
            return lotteryAddress;
        }

        public void setLotteryAddress(List<SocketEntityRes.DataBean.LotteryAddressBean> lotteryAddress) {
            this.lotteryAddress = lotteryAddress;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public static class LotteryAddressBean {

            public String host;
            /**
             * port is a plain int with no range check, and it reads 0 when it is never set.
             */
            public int port;
            public String protocol;

            public String getHost() {
                return host;
            }

            public void setHost(String host) {
                this.host = host;
            }

            public int getPort() {
                return port;
            }

            public void setPort(int port) {
                this.port = port;
            }

            public String getProtocol() {
                return protocol;
            }

            public void setProtocol(String protocol) {
                this.protocol = protocol;
            }
        }
    }
}
