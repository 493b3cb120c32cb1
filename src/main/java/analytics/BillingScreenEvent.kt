package analytics

/** Paywall screens as the analytics name them: the screen and its screen_type. */
enum class BillingScreenEvent(val screenName: String, val eventName: String) {
    BILLING_STANDARD("billing_standard_screen", "billing"),
    BILLING_PREMIUM("billing_premium_screen", "billing"),
    BILLING_STANDARD_SCREEN_OPTION("billing_standard_screen_option", "billing"),
    BILLING_SUB_OFFER_7DAYS("billing_sub_offer_7days_screen", "billing"),
}
