/*
 * Builds two JSON strings: a list of consent keys with their value types, and a pair of consent
 * match rules. Each string goes to the inherited `a` together with a flag name and `do_.o`, and
 * the result is cast back to String.
 */
package app.ads

import ads_mobile_sdk.do_
import ads_mobile_sdk.mz
import ads_mobile_sdk.mz.BOOLEAN
import ads_mobile_sdk.mz.NUMBER
import ads_mobile_sdk.mz.STRING

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class ConsentFlags(
  flagValueProvider: FlagValueProvider,
) : do_(flagValueProvider) {
    companion object {
        /**
         * Both `bk` and `sk` hold the same key, and `type` takes the `a` value of the given `mz`.
         * For example, `createConsentEntry("gad_rdp", NUMBER)` gives
         * `{"bk":"gad_rdp","sk":"gad_rdp","type":…}` with NUMBER's `a` value.
         */
        @JvmStatic
        fun createConsentEntry(bundleKey: String, type: mz): JsonObject =
            JsonObject().apply {
                addProperty("bk", bundleKey)
                addProperty("sk", bundleKey)
                addProperty("type", type.a)
            }
    }

    /**
     * The JSON array keeps insertion order, so the resulting text lists these 18 entries exactly
     * in this sequence. Adding, removing or reordering a line changes the string passed to `a`.
     */
    fun buildConsentSettings(): String {
        val consentSettings = JsonArray().apply {
            add(createConsentEntry("IABTCF_AddtlConsent", STRING))
            add(createConsentEntry("IABConsent_CMPPresent", BOOLEAN))
            add(createConsentEntry("IABTCF_CmpSdkID", NUMBER))
            add(createConsentEntry("IABConsent_ConsentString", STRING))
            add(createConsentEntry("IABTCF_gdprApplies", NUMBER))
            add(createConsentEntry("IABGPP_HDR_GppString", STRING))
            add(createConsentEntry("IABGPP_GppSID", STRING))
            add(createConsentEntry("gad_has_consent_for_cookies", NUMBER))
            add(createConsentEntry("IABConsent_ParsedPurposeConsents", STRING))
            add(createConsentEntry("personalized_ad_status", STRING))
            add(createConsentEntry("IABTCF_PolicyVersion", NUMBER))
            add(createConsentEntry("IABUSPrivacy_String", STRING))
            add(createConsentEntry("IABTCF_PurposeConsents", STRING))
            add(createConsentEntry("gad_rdp", NUMBER))
            add(createConsentEntry("IABConsent_SubjectToGDPR", STRING))
            add(createConsentEntry("IABTCF_TCString", STRING))
            add(createConsentEntry("IABConsent_ParsedVendorConsents", STRING))
            add(createConsentEntry("UMP_eids", STRING))
        }

        // The `as String` cast throws if `a` returns null or a non-String value.
        return a("gads:sp:json_string", consentSettings.toString(), do_.o) as String
    }

    /**
     * Each rule names a consent key, the string value it must equal and a `consent_value_type` of
     * 1. The first rule serializes as
     * `{"consent_key":"gad_has_consent_for_cookies","consent_value_match":"0","consent_value_type":1}`,
     * followed by the `IABTCF_gdprApplies` rule with match "1".
     */
    fun buildFullConsentCheckMap(): String {
        val consentCheckMap = JsonArray().apply {
            add(
                JsonObject().apply {
                    addProperty("consent_key", "gad_has_consent_for_cookies")
                    addProperty("consent_value_match", "0")
                    addProperty("consent_value_type", 1)
                }
            )
            add(
                JsonObject().apply {
                    addProperty("consent_key", "IABTCF_gdprApplies")
                    addProperty("consent_value_match", "1")
                    addProperty("consent_value_type", 1)
                }
            )
        }

        return a("gads:full_consent_check_map", consentCheckMap.toString(), do_.o) as String
    }
}
