/*
 * Declares an empty class with no fields or methods, so it carries no state.
 */
package com.branezo.liveapp.imformation.entity;

public class InfoRaking {
}
