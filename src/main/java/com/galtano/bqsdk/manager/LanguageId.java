/*
 * Language choices, each paired with a two-letter ISO 639-1 code that getCode returns unchanged.
 */
package com.galtano.bqsdk.manager;

public enum LanguageId {
    EMPTY(""),
    VIETNAMESE("vi"),
    JAPANESE("ja"),
    KOREAN("ko"),
    ITALIAN("it"),
    ENGLISH("en"),
    FRENCH("fr"),
    INDONESIAN("id"),
    RUSSIAN("ru"),
    CHINESE("zh"),
    GERMANY("de"),
    FINNISH("fi"),
    SPANISH("es"),
    TURKISH("tr"),
    NORWEGIAN("no"),
    HINDI("hi"),
    PORTUGUESE("pt"),
    ARABIC("ar");

    private final String code;

    private LanguageId(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
