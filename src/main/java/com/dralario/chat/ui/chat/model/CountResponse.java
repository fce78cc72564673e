/*
 * Declares an empty type with no fields and no methods.
 */
package com.dralario.chat.ui.chat.model;

public class CountResponse {
}
