/*
 * Wraps a list of RecommendAuthor entries in data, exposed through a getter only.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class RecommendAuthorResponse {
    public List<RecommendAuthor> data;

    public List<RecommendAuthor> getData() {
        return data;
    }
}
