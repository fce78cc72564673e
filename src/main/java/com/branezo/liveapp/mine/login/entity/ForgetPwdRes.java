/*
 * Empty type with no fields or methods, so it carries no data of its own.
 */
package com.branezo.liveapp.mine.login.entity;

public class ForgetPwdRes {
}
