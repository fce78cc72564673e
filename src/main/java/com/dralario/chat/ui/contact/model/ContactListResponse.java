/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.dralario.chat.ui.contact.model;

public class ContactListResponse {
}
