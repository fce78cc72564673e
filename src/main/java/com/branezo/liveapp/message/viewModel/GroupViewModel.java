package com.branezo.liveapp.message.viewModel;

/**
 * Group requests of the app's message screens: the same as the chat library's GroupViewModel
 * (over the app's GroupDataSource), which it joins.
 */
public class GroupViewModel extends com.dralario.chat.ui.contact.viewModel.GroupViewModel {
}
