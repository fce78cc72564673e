package com.dralario.chat.ui.chat.model;

import com.dralario.chat.base.model.BaseResponseBean;
import java.util.List;

public class ChatWindowResponse extends BaseResponseBean<List<ChatWindow>> {
}
