package com.galtano.bqsdk;

import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.billing.NewBillingClientLifecycle;
import com.galtano.bqsdk.billing.NewBillingRepository;
import com.galtano.bqsdk.security.PlayIntegrityManager;
import com.galtano.bqsdk.share.SharePreferenceManager;

import java.lang.reflect.Field;

/**
 * The SDK keeps its state in process-wide singletons, which outlive a Robolectric test (all tests
 * share one process). This puts them back to a fresh process's state, so a test can start the SDK
 * again as a new launch would.
 */
public final class SdkTestState {
    private SdkTestState() {
    }

    public static void reset() {
        BSDKInstance sdk = BSDKInstance.getInstance();
        sdk.setFirebaseSdkInit(false);
        set(sdk, "firebaseFetchSuccess", false);
        set(sdk, "sdkInitError", null);
        set(sdk, "prefManager", null);
        set(sdk, "billingLifecycle", null);
        set(sdk, "billingRepository", null);
        set(sdk, "billingLifecycleAttached", false);
        sdk.getListOfSubscriptionProducts().clear();
        sdk.getListOfInAppProducts().clear();
        sdk.getListOfConsumableProducts().clear();
        setStatic(SharePreferenceManager.class, "instance", null);
        setStatic(PlayIntegrityManager.class, "instance", null);
        setStatic(AdsManager.class, "INSTANCE", null);
        setStatic(NewBillingClientLifecycle.class, "instance", null);
        setStatic(NewBillingRepository.class, "INSTANCE", null);
    }

    private static void set(Object target, String name, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
