package com.galtano.bqsdk.firebase;

/**
 * Where a purchase or reward came from, set by the screens and read when the Analytics event is
 * logged.
 */
public final class DataEvents {
    public static String LOG_EVENT_PURCHASE_FROM = "";
    public static String LOG_EVENT_PURCHASE_SCREEN = "";
    public static String LOG_EVENT_PURCHASE_BUTTON_ID = "";

    public static String rewardScreen = "";
    public static String rewardType = "";
    public static String rewardButton = "";

    /** Stage of a rewarded ad, logged as reward_type. */
    public enum RewardType {
        Prompt("prompt"),
        Impression("impression"),
        Completed("completed");

        private final String label;

        RewardType(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    private DataEvents() {
    }
}
