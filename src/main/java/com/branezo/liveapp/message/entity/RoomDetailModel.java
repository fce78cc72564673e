/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.branezo.liveapp.message.entity;

public class RoomDetailModel {
}
