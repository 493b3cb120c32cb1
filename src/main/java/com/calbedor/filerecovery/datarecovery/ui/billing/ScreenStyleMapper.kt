package com.calbedor.filerecovery.datarecovery.ui.billing

/**
 * How a paywall's close button appears, from the remote premium-screen style: "1.1"/"2.1" count
 * down before it shows, "1.2"/"2.2" hold it back unseen for a while, any other style shows it at
 * once (the same reading as the standard paywalls' initButtonClose).
 */
enum class ScreenStyleMapper {
    IMMEDIATE, DELAYED, COUNTDOWN;

    companion object {
        fun fromStyle(style: String?): ScreenStyleMapper = when {
            style == null -> IMMEDIATE
            style.contains("1.1") || style.contains("2.1") -> COUNTDOWN
            style.contains("1.2") || style.contains("2.2") -> DELAYED
            else -> IMMEDIATE
        }
    }
}
