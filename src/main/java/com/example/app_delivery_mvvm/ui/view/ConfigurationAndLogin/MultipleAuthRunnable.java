package com.example.app_delivery_mvvm.ui.view.ConfigurationAndLogin;

/**
 * Runnable that forwards to a static task of {@link MultipleAuthenticationActivity}.
 *
 * Mode mapping:
 *   0          launchRouteVisits
 *   1          showFirstStep
 *   2          showSecondStep
 *   any other  showEmptyPriorityStep
 */
public final class MultipleAuthRunnable implements Runnable {

    private final int mode;
    private final MultipleAuthenticationActivity activity;

    public MultipleAuthRunnable(MultipleAuthenticationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Mode 0 goes through MultipleAuthRunnableCoroutine rather than the activity. Modes 1
        // and 2 show the two steps, and any other value shows the empty-priority step.
        switch (mode) {
            case 0: MultipleAuthRunnableCoroutine.Companion.launchRouteVisits(this.activity); break;
            case 1: MultipleAuthenticationActivity.showFirstStep(this.activity); break;
            case 2: MultipleAuthenticationActivity.showSecondStep(this.activity); break;
            default: MultipleAuthenticationActivity.showEmptyPriorityStep(this.activity); break;
        }
    }
}
