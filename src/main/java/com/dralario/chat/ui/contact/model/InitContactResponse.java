package com.dralario.chat.ui.contact.model;

import com.branezo.liveapp.message.entity.InitContactModel;

/**
 * Result of imapi/contact/initContact. Same fields as the app's InitContactModel (added contacts,
 * deleted ids, online ids, new remarks by user id), so it only extends it.
 */
public class InitContactResponse extends InitContactModel {
}
