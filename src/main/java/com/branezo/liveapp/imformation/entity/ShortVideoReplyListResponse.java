/*
 * Wraps a list of ShortVideoReply entries in a field named comments, exposed through a getter
 * only.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class ShortVideoReplyListResponse {
    public List<ShortVideoReply> comments;

    public List<ShortVideoReply> getComments() {
        return comments;
    }
}
