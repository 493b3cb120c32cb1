/*
 * Names the two onboarding presentation styles, classic and showcase.
 */
package com.galtano.bqsdk.intro;

public enum BQOnboardingStyle {
    CLASSIC,
    SHOWCASE
}
