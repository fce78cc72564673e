/*
 * Declares no fields or methods, so its instances carry no state.
 */
package com.branezo.liveapp.live.entity;

public class HotSearch {
}
