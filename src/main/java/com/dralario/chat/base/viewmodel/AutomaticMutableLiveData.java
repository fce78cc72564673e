package com.dralario.chat.base.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * MutableLiveData that remembers the observers added with observeForever, so that the owner can
 * drop all of them at once with removeForeverObserver() (e.g. when its screen goes away).
 */
public class AutomaticMutableLiveData<T> extends MutableLiveData<T> {
    private final List<Observer<? super T>> foreverObservers = new ArrayList<>();

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        foreverObservers.add(observer);
        super.observeForever(observer);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        foreverObservers.remove(observer);
        super.removeObserver(observer);
    }

    public void removeForeverObserver() {
        for (Observer<? super T> observer : new ArrayList<>(foreverObservers)) {
            super.removeObserver(observer);
        }
        foreverObservers.clear();
    }
}
