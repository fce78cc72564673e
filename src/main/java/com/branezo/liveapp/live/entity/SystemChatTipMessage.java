/*
 * Adds no members to TextChatMessage; only its distinct type sets it apart.
 */
package com.branezo.liveapp.live.entity;

public class SystemChatTipMessage extends TextChatMessage {
}
