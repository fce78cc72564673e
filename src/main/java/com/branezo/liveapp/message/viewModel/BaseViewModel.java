package com.branezo.liveapp.message.viewModel;

/**
 * Base of the app's message view models: its twin in the chat library keeps the running requests
 * by key (add), hands results to the main thread (transToMain) and cancels them when cleared.
 */
public class BaseViewModel extends com.dralario.chat.base.viewmodel.BaseViewModel {
}
