package com.branezo.liveapp.message.viewModel;

/**
 * Uploads and pin-to-top of the app's message screens: the same as the chat library's
 * CommonViewModel (over the app's CommonDataSource), which it joins.
 */
public class CommonViewModel extends com.dralario.chat.ui.mine.viewModel.CommonViewModel {
}
