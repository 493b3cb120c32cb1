package com.galtano.bqsdk.manager;

import p3.a_2;
import p3.b_2;

/**
 * Languages the SDK offers, each paired with a two-letter ISO 639-1 code. EMPTY is a separate
 * entry with no code.
 */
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

    private static final a_2 entries;
    private final String code;

    public static final a_2 getEntries() {
        return entries;
    }

    static {
        // entries is built once, at class load, from values(), which lists the constants in
        // declaration order.
        LanguageId[] languages = values();
        entries = b_2.a(languages);
    }

    /**
     * Each constant's code is fixed when the constant is created.
     */
    private LanguageId(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }
}
