/*
 * Event posted on logout; ImService then closes the socket and stops itself.
 */
package com.dralario.chat.service;

import com.dralario.chat.base.model.BaseBean;

public class LoginOutEvent extends BaseBean {
}
