package ads

/**
 * The app's ad slots. [key] is the slot's display_on value in the SDK's native and banner
 * Remote Config lists.
 */
enum class AdPlacement(val key: String) {
    HOME("home"),
    TOOLS("tools"),
    HISTORY("history"),
    PROCESS("process"),
    RESULT_NEW("result_new"),
    CHOOSE_NEW("choose_new"),
    ONBOARDING("onboarding"),
    LANGUAGE("language"),
}
