package com.branezo.liveapp.message.viewbinder;

/**
 * The same as the chat library's ContactSelectAddMemberViewBinder, which it joins.
 */
public class ContactSelectAddMemberViewBinder extends com.dralario.chat.ui.contact.adapter.ContactSelectAddMemberViewBinder {
}
