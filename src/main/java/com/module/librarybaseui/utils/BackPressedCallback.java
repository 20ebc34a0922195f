package com.module.librarybaseui.utils;

import androidx.activity.OnBackPressedCallback;

import functions.Action;

public final class BackPressedCallback extends OnBackPressedCallback {

   final Action action;

    public BackPressedCallback(Action action) {
        // The callback starts enabled, so it takes back presses as soon as it is registered.
        super(true);
        this.action = action;
    }

    @Override
    public void handleOnBackPressed() {
        action.invoke();
    }
}
