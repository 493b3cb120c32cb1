package com.galtano.bqsdk.interfaces;

/**
 * Where the splash flow sends the user next; BQBaseActivity's splash decision calls exactly one of
 * these per run.
 */
public interface OnActionSplash {
    void onNextScreen();

    void showLanguageChoose();

    void showOnboarding();

    void onBilling();
}
