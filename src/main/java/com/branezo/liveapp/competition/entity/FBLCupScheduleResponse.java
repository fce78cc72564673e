/*
 * An empty type with no fields, so parsing into it keeps nothing from the response.
 */
package com.branezo.liveapp.competition.entity;

public class FBLCupScheduleResponse {
}
