/*
 * Binds PageResponse to FindFriendListBean under its own type name and adds no members.
 */
package com.branezo.liveapp.message.entity;

import com.branezo.liveapp.commom.PageResponse;

public class FindFriendResponse extends PageResponse<FindFriendListBean> {
}
