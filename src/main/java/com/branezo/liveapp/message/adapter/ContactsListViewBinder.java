/*
 * Declares an empty class with no fields or methods.
 */
package com.branezo.liveapp.message.adapter;

public class ContactsListViewBinder {
}
