/*
 * Creates a new Gson, with an `AndroidBundleTypeAdapterFactory` registered, on every `get` call
 * and passes it through `ProvisionChecks.checkNotNull` before returning.
 */
package app.ads

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonProvider : InstanceProvider {
    override fun get(): Gson {
        val gson = GsonBuilder().registerTypeAdapterFactory(AndroidBundleTypeAdapterFactory()).create()
        return ProvisionChecks.checkNotNull(gson) as Gson
    }
}
