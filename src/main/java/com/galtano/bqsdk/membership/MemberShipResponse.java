/*
 * Turns remote-config JSON strings into typed ad, in-app-purchase, premium-page and splash
 * settings, and answers lookups against them. Each public getter fetches its string from
 * RemoteConfig and parses it again, with nothing cached, so results follow whatever RemoteConfig
 * holds at call time. The key-based lookups call those list parsers and scan for the first entry
 * whose field equals the key. They return null when parsing failed or nothing matched. Parse
 * errors are caught inside each parser and become a null result, so callers check for null instead
 * of catching JSONException.
 */
package com.galtano.bqsdk.membership;

import android.util.Log;

import androidx.annotation.NonNull;

import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.firebase.RemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberShipResponse {
    private static final String TAG = "MemberShip";
    private static final String TAG_NATIVE = "MemberShipResponse";
    /**
     * Filled lazily by getInstance on its first call; since it is public it can also be set or
     * cleared from outside, and a null value makes the next getInstance build a new object.
     */
    public static MemberShipResponse instance;

    /**
     * Flattens a native-ad array of any nesting depth into out, keeping element order. For [{A},
     * [{B}, 5], {C}] it adds A, B and C and logs a warning for the 5, so one bad element is
     * skipped instead of failing the whole list.
     */
    private void collectNativeAds(JSONArray ads, List<MemberShipNativeAdsResponse> out) {
        for (int index = 0; index < ads.length(); index++) {
            Object value = ads.opt(index);
            // A nested array is descended into rather than rejected, so its objects land in out at
            // this position.
            if (value instanceof JSONArray) {
                Log.w(TAG_NATIVE, "Nested native ad config array at index " + index);
                collectNativeAds((JSONArray) value, out);
                continue;
            }
            if (!(value instanceof JSONObject)) {
                Log.w(TAG_NATIVE, "Ignoring non-object native ad config at index " + index);
                continue;
            }

            JSONObject adObject = (JSONObject) value;
            // The opt readers never throw: a missing key becomes an empty string, false or 0, so
            // an entry without display_on can only be matched by an empty lookup key.
            MemberShipNativeAdsResponse memberShipNativeAdsResponse = new MemberShipNativeAdsResponse();
            memberShipNativeAdsResponse.setAdUnitId(adObject.optString("ad_unit_id"));
            memberShipNativeAdsResponse.setDisplayOn(adObject.optString("display_on"));
            memberShipNativeAdsResponse.setShow(adObject.optBoolean("is_show"));
            memberShipNativeAdsResponse.setTimeReload(adObject.optLong("time_reload"));
            memberShipNativeAdsResponse.setPreload(adObject.optBoolean("preload"));
            memberShipNativeAdsResponse.setNumberFallBack(adObject.optLong("number_fall_back"));
            memberShipNativeAdsResponse.setBackUpKey(adObject.optString("back_up_key"));
            memberShipNativeAdsResponse.setBackUpAdUnit(adObject.optString("back_up_ad_unit"));
            memberShipNativeAdsResponse.setAutoRefresh(adObject.optLong("auto_refresh"));
            memberShipNativeAdsResponse.setStyle(adObject.optString("style"));
            out.add(memberShipNativeAdsResponse);
        }
    }

    /**
     * The object holds no per-instance state, so sharing it only saves allocations; every call
     * returns the same object until instance is reset.
     */
    public static MemberShipResponse getInstance() {
        if (instance == null) {
            instance = new MemberShipResponse();
        }
        return instance;
    }




    /**
     * Parses the premium_page text. Every element must be an object, because getJSONObject throws
     * on anything else and the JSONException reaches getPremium, which then returns null.
     */
    @NonNull
    private List<PremiumPackageResponse> getPremiumPackageResponses(@NonNull String premiumUI) throws JSONException {
        List<PremiumPackageResponse> premiumPackageResponseList = new ArrayList<>();
        JSONArray premiumUIJsonArray = new JSONArray(premiumUI);
        for (int i = 0; i < premiumUIJsonArray.length(); i++) {
            JSONObject sub = premiumUIJsonArray.getJSONObject(i);
            PremiumPackageResponse premium = new PremiumPackageResponse();
            premium.setSkuKey(sub.optString("sku_key"));
            premium.setSkuValue(sub.optString("sku_value"));
            premium.setSkuType(sub.optString("sku_type"));
            premium.setSkuPrice(sub.optString("sku_price"));
            premium.setSkuIntroPrice(sub.optString("sku_intro_price"));
            premium.setSkuOfer(sub.optString("sku_offer"));
            premium.setSkuDescription(sub.optString("sku_description"));
            premiumPackageResponseList.add(premium);
        }
        return premiumPackageResponseList;
    }

    /**
     * Same shape as the package parser, but for the premium_screen array; a non-object element
     * throws, and getMemberShipPremiumScreen answers null.
     */
    @NonNull
    private List<MemberShipPremiumScreen> getPremiumScreen(String premiumScreen) throws JSONException {
        List<MemberShipPremiumScreen> screenList = new ArrayList<>();
        JSONArray functionArray = new JSONArray(premiumScreen);
        for (int i = 0; i < functionArray.length(); i++) {
            JSONObject sub = functionArray.getJSONObject(i);
            MemberShipPremiumScreen screen = new MemberShipPremiumScreen();
            screen.setScreenId(sub.optString("screen_id"));
            screen.setScreenActivity(sub.optString("screen_activity"));
            screen.setScreenStyle(sub.optString("screen_style"));
            screenList.add(screen);
        }
        return screenList;
    }

    /**
     * True as soon as any IAP_CONFIG entry has is_add_reward_number above zero. A missing or
     * unparsable config, or an empty list, gives false.
     */
    public boolean checkRewardCase() {
        List<MemberShipIAPResponse> iapList = getMemberShipIAPResponse(BConstants.IAP_CONFIG);
        if (iapList == null) {
            return false;
        }
        for (MemberShipIAPResponse iapResponse : iapList) {
            if (iapResponse.getIsAddRewardNumber() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only hybrid and free_user are recognised; any other text, including an empty string, counts
     * as PAID. A null key throws NullPointerException from the string switch.
     */
    public MemberType convertStringToMemberType(String key) {
        switch (key) {
            case "hybrid":
                return MemberType.Hybrid;
            case "free_user":
                return MemberType.FREE;
            default:
                return MemberType.PAID;
        }
    }

    /**
     * Returns the first banner whose display_on equals key, so when display_on values repeat, the
     * later entries are never reached.
     */
    public MemberShipBannerAdsResponse getBannerResponse(String remoteConfig, String key) {
        List<MemberShipBannerAdsResponse> responses = getMemberShipBannerAds(remoteConfig);
        if (responses != null) {
            for (MemberShipBannerAdsResponse adsResponse : responses) {
                if (adsResponse.getDisplayOn().equals(key))
                    return adsResponse;
            }
        }
        return null;
    }

    /**
     * Matches key against the pos field of each premium_function entry. Null when that array is
     * absent, cannot be parsed or has no such pos.
     */
    public MemberShipIAPResponse getIAPResponse(String remoteConfig, String key) {
        List<MemberShipIAPResponse> responses = getMemberShipIAPResponse(remoteConfig);
        if (responses != null) {
            for (MemberShipIAPResponse iapResponse : responses) {
                if (iapResponse.getPos().equals(key))
                    return iapResponse;
            }
        }
        return null;
    }

    /**
     * The config name is fixed to INTERN_CONFIG; key is compared with display_on and the first
     * match wins.
     */
    public MemberShipInternAdsResponse getInternAdsResponse(String key) {
        List<MemberShipInternAdsResponse> responses = getMemberShipInternRemoteConfig(BConstants.INTERN_CONFIG);
        if (responses != null) {
            for (MemberShipInternAdsResponse adsResponse : responses) {
                if (adsResponse.getDisplayOn().equals(key))
                    return adsResponse;
            }
        }
        return null;
    }

    /**
     * Expects the config to be a top-level JSON array of banner objects. An unparsable string or a
     * single non-object element makes the whole result null, whereas the native parser skips bad
     * elements.
     */
    public List<MemberShipBannerAdsResponse> getMemberShipBannerAds(String remoteConfig) {
        try {
            String bannerConfig = RemoteConfig.getString(remoteConfig);
            List<MemberShipBannerAdsResponse> memberShipBannerAdsResponses = new ArrayList<>();
            JSONArray bannerJSON = new JSONArray(bannerConfig);
            for (int i = 0; i < bannerJSON.length(); i++) {
                JSONObject o = bannerJSON.getJSONObject(i);
                MemberShipBannerAdsResponse memberShipBannerAdsResponse = new MemberShipBannerAdsResponse();
                memberShipBannerAdsResponse.setAdUnitId(o.optString("ad_unit_id"));
                memberShipBannerAdsResponse.setDisplayOn(o.optString("display_on"));
                memberShipBannerAdsResponse.setShow(o.optBoolean("is_show"));

                memberShipBannerAdsResponse.setPreload(o.optBoolean("preload"));
                memberShipBannerAdsResponse.setNumberFallBack(o.optLong("number_fall_back"));
                memberShipBannerAdsResponse.setBackUpKey(o.optString("back_up_key"));
                memberShipBannerAdsResponse.setBackUpAdUnit(o.optString("back_up_ad_unit"));
                memberShipBannerAdsResponse.setAutoRefresh(o.optLong("auto_refresh"));
                memberShipBannerAdsResponse.setStyle(o.optString("style"));

                memberShipBannerAdsResponses.add(memberShipBannerAdsResponse);
            }
            return memberShipBannerAdsResponses;
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * Here the config is a JSON object, and the list sits in its premium_function field as array
     * text that is parsed a second time.
     */
    public List<MemberShipIAPResponse> getMemberShipIAPResponse(String remoteConfig) {
        try {
            String iapRes = RemoteConfig.getString(remoteConfig);
            JSONObject objectJson = new JSONObject(iapRes);
            String iapJson = objectJson.optString("premium_function");
            Log.d(TAG, "getMemberShipIAPResponse " + iapJson);
            // An absent premium_function gives an empty string from optString and then null, not
            // an empty list; an explicit [] still yields an empty list.
            if (!iapJson.isEmpty()) {
                List<MemberShipIAPResponse> memberShipIAPResponses = new ArrayList<>();
                JSONArray functionArray = new JSONArray(iapJson);
                for (int i = 0; i < functionArray.length(); i++) {
                    JSONObject o = functionArray.getJSONObject(i);
                    MemberShipIAPResponse memberShipIAPResponse = new MemberShipIAPResponse();
                    memberShipIAPResponse.setFreeNumberUse(o.optInt("free_number_use"));
                    memberShipIAPResponse.setOnlyShowSub(o.optBoolean("is_only_show_sub"));
                    memberShipIAPResponse.setStatus(o.optBoolean("status"));
                    memberShipIAPResponse.setShowSub(o.optBoolean("is_show_sub"));
                    memberShipIAPResponse.setIsAddRewardNumber(o.optInt("is_add_reward_number"));
                    memberShipIAPResponse.setBillingScreen(o.optString("billing_screen"));
                    memberShipIAPResponse.setRewardScreen(o.optString("reward_screen"));
                    memberShipIAPResponse.setPos(o.optString("pos"));
                    memberShipIAPResponses.add(memberShipIAPResponse);
                }
                Log.d(TAG, "getMemberShipIAPResponse" + memberShipIAPResponses.size());
                return memberShipIAPResponses;
            }
            return null;
        } catch (JSONException je) {
            Log.e(TAG, "getMemberShipIAPResponse: " + je.getMessage());
            return null;
        }
    }

    public MemberShipInternAdsResponse getMemberShipInternAdsResponse(String remoteConfig) {
        return getInternAdsResponse(remoteConfig);
    }

    /**
     * Each entry reads only ad_unit_id, display_on, is_show and time_show. The config must be a
     * top-level array of objects, or the result is null.
     */
    public List<MemberShipInternAdsResponse> getMemberShipInternRemoteConfig(String remoteConfig) {
        try {
            String adsRes = RemoteConfig.getString(remoteConfig);
            List<MemberShipInternAdsResponse> memberShipInternAdsResponses = new ArrayList<>();
            JSONArray internJson = new JSONArray(adsRes);
            for (int i = 0; i < internJson.length(); i++) {
                JSONObject o = internJson.getJSONObject(i);
                MemberShipInternAdsResponse memberShipInternAdsResponse = new MemberShipInternAdsResponse();
                memberShipInternAdsResponse.setAdUnitId(o.optString("ad_unit_id"));
                memberShipInternAdsResponse.setDisplayOn(o.optString("display_on"));
                memberShipInternAdsResponse.setIsShow(o.optBoolean("is_show"));
                memberShipInternAdsResponse.setTimeShow(o.optLong("time_show"));
                memberShipInternAdsResponses.add(memberShipInternAdsResponse);
            }
            return memberShipInternAdsResponses;
        } catch (JSONException je) {
            return null;
        }
    }

    /**
     * Wraps collectNativeAds, so null comes only from a config string that is not a JSON array at
     * all; bad elements inside it are logged and skipped.
     */
    public List<MemberShipNativeAdsResponse> getMemberShipNativeAds(String remoteConfig) {
        try {
            String nativeConfig = RemoteConfig.getString(remoteConfig);
            ArrayList<MemberShipNativeAdsResponse> memberShipNativeAdsResponses = new ArrayList<>();
            collectNativeAds(new JSONArray(nativeConfig), memberShipNativeAdsResponses);
            return memberShipNativeAdsResponses;
        } catch (JSONException je) {
            Log.w(TAG_NATIVE, "Invalid native ad config", je);
            return null;
        }
    }

    /**
     * Reads the premium_screen field of the same IAP_CONFIG object that getPremium and
     * getMemberShipIAPResponse use; an absent field gives null.
     */
    public List<MemberShipPremiumScreen> getMemberShipPremiumScreen() {
        try {
            String iapRes = RemoteConfig.getString(BConstants.IAP_CONFIG);
            Log.d(TAG, "iapRes" + iapRes);
            JSONObject objectJson = new JSONObject(iapRes);
            String iapJson = objectJson.optString("premium_screen");
            Log.d(TAG, "getMemberShipPremiumScreen" + iapJson);
            if (!iapJson.isEmpty()) {
                return getPremiumScreen(iapJson);
            }
            return null;
        } catch (JSONException je) {
            Log.e(TAG, "getMemberShipPremiumScreen: " + je.getMessage());
            return null;
        }
    }

    /**
     * Returns the first native entry whose display_on equals key, searched after nested arrays
     * have been flattened in order.
     */
    public MemberShipNativeAdsResponse getNativeAdsResponse(String remoteConfig, String key) {
        List<MemberShipNativeAdsResponse> nativeAds = getMemberShipNativeAds(remoteConfig);
        if (nativeAds != null) {
            for (MemberShipNativeAdsResponse ads : nativeAds) {
                if (ads.getDisplayOn().equals(key))
                    return ads;
            }
        }
        return null;
    }

    /**
     * Maps the style text of an ad entry to NativeStyle. Unknown text such as "mid_5" falls back
     * to MID, the same result as "mid". A null key throws NullPointerException from the switch.
     */
    public NativeStyle getNativeType(String key) {
        switch (key) {
            case "small":
                return NativeStyle.SMALL;
            case "small_2":
                return NativeStyle.SMALL2;
            case "small_3":
                return NativeStyle.SMALL3;
            case "smart":
            // Both smart variants share one style.
            case "smart_2":
                return NativeStyle.SMART;
            case "mid":
                return NativeStyle.MID;
            case "mid_2":
                return NativeStyle.MID2;
            case "mid_3":
                return NativeStyle.MID3;
            case "mid_4":
                return NativeStyle.MID4;
            case "full":
                return NativeStyle.FULL_SCREEN;
            case "lag":
                return NativeStyle.BIG;
            case "lag_2":
                return NativeStyle.BIG2;
            case "lag_3":
                return NativeStyle.BIG3;
            case "onboarding":
                return NativeStyle.ONBOARDING;
            case "no_media":
                return NativeStyle.NO_MEDIA;
            default:
                return NativeStyle.MID;
        }
    }

    /**
     * Builds a sku_key to sku_value map from premium_page and returns the value stored under key,
     * or null. A repeated sku_key overwrites the earlier entry, so the last one in the array wins.
     */
    public String getPackageID(String key) {
        List<PremiumPackageResponse> premiumPackageResponses = getPremium();
        Map<String, String> map = new HashMap<>();
        if (premiumPackageResponses != null) {
            Log.d(TAG, "GetPackageID" + premiumPackageResponses.toString());
            for (PremiumPackageResponse response : premiumPackageResponses) {
                map.put(response.getSkuKey(), response.getSkuValue());
            }
            if (map.get(key) != null) {
                return map.get(key);
            }
        }
        return null;
    }

    /**
     * Reads IAP_CONFIG as an object and parses its premium_page array text. An absent field, or
     * any parse error, gives null.
     */
    public List<PremiumPackageResponse> getPremium() {
        try {
            String iapRes = RemoteConfig.getString(BConstants.IAP_CONFIG);
            JSONObject objectJson = new JSONObject(iapRes);
            String premiumUI = objectJson.optString("premium_page");
            if (!premiumUI.isEmpty()) {
                return getPremiumPackageResponses(premiumUI);
            }
            return null;
        } catch (JSONException je) {
            Log.e(TAG, "getMemberShipIAPResponse: " + je.getMessage());
            return null;
        }
    }

    /**
     * Linear search of the premium_screen entries by screen_id; the first match wins.
     */
    public MemberShipPremiumScreen getPremiumScreenData(String key) {
        List<MemberShipPremiumScreen> premiumScreen = getMemberShipPremiumScreen();
        Log.d(TAG, "getMemberShipPremiumScreen" + key);
        if (premiumScreen != null) {
            for (MemberShipPremiumScreen ads : premiumScreen) {
                if (ads.getScreenId().equals(key))
                    return ads;
            }
        }
        return null;
    }

    /**
     * Matches key against sku_value, the value getPackageID returns, not against sku_key, and
     * returns the whole package entry. So getPriceProductId(getPackageID(k)) finds the package for
     * sku_key k.
     */
    public PremiumPackageResponse getPriceProductId(String key) {
        List<PremiumPackageResponse> productResponses = getPremium();
        if (productResponses != null) {
            for (PremiumPackageResponse responses : productResponses) {
                if (responses.getSkuValue().equals(key))
                    return responses;
            }
        }
        return null;
    }



    /**
     * Reads SPLASH_CONFIG as a single JSON object and copies every splash, open-ad, native and
     * intern setting into one SplashFlowResponse. Absent keys take false, 0 or an empty string, so
     * a config of {} still yields an object filled with defaults. Only text that is not a JSON
     * object gives null.
     */
    public SplashFlowResponse getSplashFollow() {
        try {
            String flowSplash = RemoteConfig.getString(BConstants.SPLASH_CONFIG);
            SplashFlowResponse splashFlowResponse = new SplashFlowResponse();
            JSONObject o = new JSONObject(flowSplash);
            splashFlowResponse.setBillingScreen(o.optString("billing_screen"));
            splashFlowResponse.setShowAdsBeforeConfirmScreen(o.optBoolean("is_show_ads_before_confirm_screen"));
            splashFlowResponse.setShowAppOpenAd(o.optBoolean("is_show_app_open_ad"));
            splashFlowResponse.setShowAd(o.optBoolean("is_show_ad"));
            splashFlowResponse.setShowSub(o.optBoolean("is_show_sub"));
            splashFlowResponse.setAdType(o.optString("ad_type"));
            splashFlowResponse.setShowSubscriptionBeforeOnboarding(o.optBoolean("is_show_subscription_before_onboarding"));
            splashFlowResponse.setShowSubscriptionAfterOnboarding(o.optBoolean("is_show_subscription_after_onboarding"));
            splashFlowResponse.setSplashTimeMax(o.optInt("splash_time_max"));
            splashFlowResponse.setOpenAdsUnitId(o.optString("open_ads_unit_id"));
            splashFlowResponse.setOpenAdsFrequencyTime(o.optInt("open_ads_frequency_time"));
            splashFlowResponse.setOpenAdsLimitBySession(o.optInt("open_ads_limit_by_session"));
            splashFlowResponse.setFullNativeAdsId(o.optString("full_native_ads_id"));
            splashFlowResponse.setFullNativeAdsLimitByDay(o.optInt("full_native_ads_limit_by_day"));
            splashFlowResponse.setFullNativeAdsFrequencyTime(o.optInt("full_native_ads_frequency_time"));
            splashFlowResponse.setInternAdsUnitID(o.optString("intern_ads_id"));
            splashFlowResponse.setRewardAdsUnitId(o.optString("reward_ads_id"));
            splashFlowResponse.setInternTimeFre(o.optInt("intern_ads_frequency_time"));
            splashFlowResponse.setFullNativeCase(o.optInt("full_native_case"));
            splashFlowResponse.setCheckUpdate(o.optBoolean("check_update"));
            splashFlowResponse.setShowOnboarding(o.optBoolean("is_show_onboarding"));
            splashFlowResponse.setShowLanguage(o.optBoolean("is_show_language"));
            Log.d("BGSDK", "Membership:" + splashFlowResponse.toString());
            return splashFlowResponse;
        } catch (JSONException e) {
            Log.d("BGSDK", "Membership:" + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Gives each pos a fresh MemberShipStore(0, 0). A repeated pos replaces the earlier store with
     * another new one. A null list yields an empty map, so the result is never null.
     */
    public HashMap<String, MemberShipStore> initialIAPStore(List<MemberShipIAPResponse> iapResponses) {
        HashMap<String, MemberShipStore> hashMap = new HashMap<>();
        if (iapResponses != null) {
            for (MemberShipIAPResponse responses : iapResponses) {
                MemberShipStore store = new MemberShipStore(0, 0);
                hashMap.put(responses.getPos(), store);
            }
        }
        return hashMap;
    }
}
