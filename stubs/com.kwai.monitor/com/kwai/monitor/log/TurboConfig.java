// Stand-in for the Kuaishou TurboAgent SDK (service not rebuilt): the settings this app passes to TurboAgent.init.
package com.kwai.monitor.log;

import android.content.Context;

public class TurboConfig {

    private final String appId;
    private final String appName;
    private final boolean enableDebug;

    private TurboConfig(TurboConfigBuilder builder) {
        appId = builder.appId;
        appName = builder.appName;
        enableDebug = builder.enableDebug;
    }

    public static class TurboConfigBuilder {

        private String appId;
        private String appName;
        private boolean enableDebug;

        private TurboConfigBuilder() {
        }

        /**
         * The context is dropped in this stub, while the SDK's builder keeps it for TurboAgent.
         */
        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder();
        }

        public TurboConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            this.enableDebug = enableDebug;
            return this;
        }

        public TurboConfig build() {
            return new TurboConfig(this);
        }
    }
}
