/*
 * Stores an immutable pair of usage counts per feature and turns a map of such pairs into one JSON
 * string.
 */
package com.galtano.bqsdk.membership;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-feature usage counters of the IAP config: free uses and rewarded uses taken so far.
 */
public class MemberShipStore {
    private final int freeNumberUse;
    private final int rewardNumberUse;

    public MemberShipStore(int freeNumberUse, int rewardNumberUse) {
        this.freeNumberUse = freeNumberUse;
        this.rewardNumberUse = rewardNumberUse;
    }

    public int getFreeNumberUse() {
        return freeNumberUse;
    }

    public int getRewardNumberUse() {
        return rewardNumberUse;
    }

    /**
     * {"pos": {"free_number_use": 0, "reward_number_use": 0}, ...}
     */
    public static String convertHashToJsonString(HashMap<String, MemberShipStore> stores) {
        // Example: a map with key "save" holding (2, 1) yields
        // {"save":{"free_number_use":2,"reward_number_use":1}}; an empty map yields {}.
        JSONObject json = new JSONObject();
        try {
            // HashMap iteration order is not fixed, so key order in the output can vary; a null
            // map or a null value throws NullPointerException before any JSON is returned.
            for (Map.Entry<String, MemberShipStore> entry : stores.entrySet()) {
                JSONObject store = new JSONObject();
                store.put("free_number_use", entry.getValue().freeNumberUse);
                store.put("reward_number_use", entry.getValue().rewardNumberUse);
                json.put(entry.getKey(), store);
            }
        } catch (JSONException e) {
            // Rethrown unchecked so callers need no try/catch.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
