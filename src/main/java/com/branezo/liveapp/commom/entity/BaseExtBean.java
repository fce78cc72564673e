/*
 * Empty base class that GiftBean extends; it declares no fields or methods.
 */
package com.branezo.liveapp.commom.entity;

public class BaseExtBean {
}
