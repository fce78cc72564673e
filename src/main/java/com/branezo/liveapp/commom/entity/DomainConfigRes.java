/*
 * Response wrapper typed to carry a DomainConfig payload, with no members of its own.
 */
package com.branezo.liveapp.commom.entity;

import com.dralario.chat.base.model.BaseResponseBean;

public class DomainConfigRes extends BaseResponseBean<DomainConfig> {
}
