package x;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The older screens' Remote Config facade: reads the app's own keys (without the SDK's suffix) from
 * Firebase Remote Config. Some keys hold a JSON object; getString(key, field) and
 * getNumber(key, field) read one field of it, giving "" and 0 when the key, the field or the JSON
 * is missing.
 */
public final class RemoteConfig {
    private RemoteConfig() {
    }

    public static String getString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    public static long getLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }

    public static String getString(String key, String field) {
        return getObject(key).optString(field, "");
    }

    public static double getNumber(String key, String field) {
        return getObject(key).optDouble(field, 0);
    }

    private static JSONObject getObject(String key) {
        try {
            return new JSONObject(getString(key));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
