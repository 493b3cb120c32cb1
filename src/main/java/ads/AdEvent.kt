package ads

/**
 * Moves between screens that may show an interstitial first. [key] is the move's display_on
 * value in the SDK's interstitial Remote Config list.
 */
enum class AdEvent(val key: String) {
    Onboarding("onboarding"),
    CompressToBack("compress_to_back"),
    CompressToResult("compress_to_result"),
    DeleteCompress("delete_compress"),
    ResultToHome("result_to_home"),
    ResultToBack("result_to_back"),
    UpscaleToBack("upscale_to_back"),
    VideoCompressToResult("video_compress_to_result"),
    RecoveryPhotoToResult("recovery_photo_to_result"),
    RecoveryVideoToResult("recovery_video_to_result"),
    RecoveryAudioToResult("recovery_audio_to_result"),
    RecoveryDocumentToResult("recovery_document_to_result"),
    RecoveryZipToResult("recovery_zip_to_result"),
}
