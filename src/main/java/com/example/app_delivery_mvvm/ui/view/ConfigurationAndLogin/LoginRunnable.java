package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

/**
 * Runnable that forwards to a static task on {@link LoginViewActivity}.
 *
 * Mode mapping:
 *   0          navigateToMainActivity
 *   any other  navigateToPinView
 */
public final class LoginRunnable implements Runnable {

    private final int mode;

    public LoginRunnable(LoginViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * This field is declared after the constructor but is still final. Java only requires that
     * every constructor assign it exactly once, and this one does.
     */
    private final LoginViewActivity activity;

    @Override
    public void run() {
        switch (mode) {
            case 0:  LoginViewActivity.navigateToMainActivity(activity); break;
            default: LoginViewActivity.navigateToPinView(activity); break;
        }
    }
}
