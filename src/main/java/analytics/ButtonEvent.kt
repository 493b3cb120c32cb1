package analytics

/** Paywall buttons as the purchase analytics name them. */
enum class ButtonEvent(val label: String) {
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    WEEKLY_FREE_TRIAL("weekly_free_trial"),
    YEARLY_FREE_TRIAL("yearly_free_trial"),
}
