/*
 * Wraps two LoginViewActivity Boolean callbacks as a Kotlin Function1. invoke casts the argument
 * to Boolean and returns the chosen handler's result: handleLoginAttemptChanged for mode 0, and
 * updateLoadingState for every other mode.
 */
package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that forwards a Boolean to a static handler on {@link LoginViewActivity}.
 */
public final class LoginValueFunction implements Function1 {

    private final int mode;
    private final LoginViewActivity activity;

    public LoginValueFunction(LoginViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        switch (mode) {
            case 0: return LoginViewActivity.handleLoginAttemptChanged(this.activity, (Boolean) value);
            default: return LoginViewActivity.updateLoadingState(this.activity, (Boolean) value);
        }
    }
}
