/*
 * Declares an empty class with no fields or methods.
 */
package com.branezo.liveapp.score.basketball.detail.entity;

public class RadioEntity {
}
