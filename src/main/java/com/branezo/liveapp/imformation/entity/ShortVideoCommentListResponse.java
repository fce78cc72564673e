/*
 * Wraps a list of ShortVideoComment entries in comments, exposed through a getter only.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class ShortVideoCommentListResponse {
    public List<ShortVideoComment> comments;

    public List<ShortVideoComment> getComments() {
        return comments;
    }
}
