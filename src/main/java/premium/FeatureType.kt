package premium

/**
 * The premium-gated features and premium entry points. [id] is the feature's "pos" in the remote
 * bq_iap_config and the key of its free and rewarded use counters.
 */
enum class FeatureType(val id: String) {
    RECOVERY_PHOTO("recovery_photo"),
    RECOVERY_VIDEO("recovery_video"),
    RECOVERY_AUDIO("recovery_audio"),
    RECOVERY_DOCUMENT("recovery_document"),
    RECOVERY_ZIP("recovery_zip"),
    IMAGE_COMPRESS("image_compress"),
    IMAGE_UPSCALE("image_upscale"),
    VIDEO_COMPRESS("video_compress"),
    REMOVE_DUPLICATE("remove_duplicate"),
    SCREENSHOT_CLEAN("screenshot_clean"),
    LARGE_FILE_CLEAN("large_file_clean"),
    PREMIUM_BUTTON("premium_button"),
}
