/*
 * Defines only an empty nested ContactData type; neither class declares any fields or methods.
 */
package com.dralario.chat.ui.contact.model;

public class ContactFiendPageResponse {
    public static class ContactData {
    }
}
