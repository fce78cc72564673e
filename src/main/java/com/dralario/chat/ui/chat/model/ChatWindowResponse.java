package com.dralario.chat.ui.chat.model;

import com.dralario.chat.base.model.BaseResponseBean;
import java.util.List;

public class ChatWindowResponse extends BaseResponseBean<List<ChatWindow>> {
    /** The page to ask for next (0: none). */
    public int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
