package com.dralario.chat.base.viewmodel;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the chat view models: keeps the running requests by key (a new request with the same key
 * cancels the older one) and cancels them all when the view model is cleared.
 */
public class BaseViewModel extends ViewModel {
    public final String TAG = getClass().getSimpleName();
    public final Map<String, Disposable> disposables = new HashMap<>();

    public void add(String key, Disposable disposable) {
        Disposable old = disposables.put(key, disposable);
        if (old != null && old != disposable && !old.isDisposed()) {
            old.dispose();
        }
    }

    public void remove(String key) {
        Disposable old = disposables.remove(key);
        if (old != null && !old.isDisposed()) {
            old.dispose();
        }
    }

    /**
     * Requests run on the io scheduler and deliver on the main thread (LiveData.setValue).
     */
    public <T> FlowableTransformer<T, T> transToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void onError(Throwable t) {
        Log.e(TAG, "request failed", t);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        for (Disposable d : disposables.values()) {
            if (d != null && !d.isDisposed()) d.dispose();
        }
        disposables.clear();
    }
}
