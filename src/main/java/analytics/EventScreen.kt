package analytics

/** Screens named in the rewarded-ad analytics when the purchase source is unknown. */
enum class EventScreen(val label: String) {
    AddNewPhoto("add_new_photo"),
}
