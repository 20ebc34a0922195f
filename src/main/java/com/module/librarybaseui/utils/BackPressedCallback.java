/*
 * Back-press callback, enabled from construction, that forwards each back press to the Kotlin
 * function given to the constructor.
 */
package com.module.librarybaseui.utils;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressedCallback extends OnBackPressedCallback {

   final Function0<Unit> action;

    public BackPressedCallback(Function0<Unit> action) {
        super(true);
        this.action = action;
    }

    @Override
    public void handleOnBackPressed() {
        action.invoke();
    }
}
