/*
 * Nested holder for one streamed message: result wraps a list of choices, and each choice carries
 * a finish reason and a delta holding a content fragment. There are only public fields and
 * getters, so any missing level reads as null.
 */
package com.branezo.liveapp.message.entity;

import java.util.List;

public class ChatGPTSocketMsg {
    public ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        public List<ChoicesBean> choices;

        public List<ChoicesBean> getChoices() {
            return choices;
        }
    }

    public static class ChoicesBean {
        public String finish_reason;
        public DeltaBean delta;

        public String getFinish_reason() {
            return finish_reason;
        }

        public DeltaBean getDelta() {
            return delta;
        }
    }

    public static class DeltaBean {
        public String content;

        public String getContent() {
            return content;
        }
    }
}
