package com.galtano.bqsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.galtano.bqsdk.constants.BConstants;
import com.galtano.bqsdk.interfaces.OnInitListener;
import com.galtano.bqsdk.membership.MemberShipIAPResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.galtano.bqsdk.membership.SplashFlowResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's start of the SDK (App.onCreate → BSDKInitialize.initialize → BSDKInstance): with the
 * app's Remote Config defaults it reaches "Remote Config ready" behind the installer check, and
 * the check stops it for an app not installed from Google Play; a start that fails reports only
 * the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric has already started the app once; let that start finish, then begin afresh.
        shadowOf(Looper.getMainLooper()).idle();
        SdkTestState.reset();
    }

    private void launch(String installer) {
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), installer, installer);
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installedFromPlayStoreTheStartReachesRemoteConfigWithTheAppDefaults() {
        launch("com.android.vending");

        BSDKInstance sdk = BSDKInstance.getInstance();
        assertTrue(sdk.isFirebaseSdkInit());
        assertNull(sdk.getSdkInitError());
        // No server answers, so the flow comes from the defaults the app handed over.
        assertFalse(sdk.isFirebaseFetchSuccess());
        SplashFlowResponse flow = MemberShipResponse.getInstance().getSplashFollow();
        assertNotNull(flow);
        assertTrue(flow.isShowAd());
        assertEquals("app_open_ad", flow.getAdType());
        assertTrue(flow.isShowLanguage());
        assertTrue(flow.isShowOnboarding());
        assertFalse(flow.isShowSub());
        assertTrue(flow.isShowSubscriptionAfterOnboarding());
        assertEquals(10000, flow.getSplashTimeMax());
        // The IAP config's premium page became the billing product lists.
        assertTrue(sdk.getListOfSubscriptionProducts().contains("fr_weekly_ft_3"));
        assertEquals("fr_weekly_ft_7", MemberShipResponse.getInstance()
                .getPackageID("billing_sub_offer_7days_screen_weekly_free_trial"));
        MemberShipIAPResponse photo = MemberShipResponse.getInstance()
                .getIAPResponse(BConstants.IAP_CONFIG, "recovery_photo");
        assertEquals(1, photo.getFreeNumberUse());
        assertEquals(1, photo.getIsAddRewardNumber());
        assertEquals("billing_premium_screen", photo.getBillingScreen());
    }

    @Test
    public void installedFromElsewhereTheInstallerCheckStopsTheStart() {
        launch("com.example.sideloader");

        BSDKInstance sdk = BSDKInstance.getInstance();
        assertFalse(sdk.isFirebaseSdkInit());
        assertEquals("This app must be installed from Google Play to use this feature.", sdk.getSdkInitError());
        assertTrue(sdk.getListOfSubscriptionProducts().isEmpty());
    }

    @Test
    public void aStartThatFailsReportsOnlyTheFailure() {
        List<String> reported = new ArrayList<>();
        OnInitListener listener = new OnInitListener() {
            @Override public void onInitSuccess() { reported.add("success"); }
            @Override public void onInitFalse(String error) { reported.add("failed: " + error); }
            @Override public void onInitRemoteConfigSuccess() { }
            @Override public void onInitListProductSuccess() { }
            @Override public void onInitListProductError(String error) { }
            @Override public void onInitListIAPStoreSuccess() { }
            @Override public void onInitListIAPStoreError(String error) { }
        };
        // This build cannot read an sdkKey, so the start stops at that step.
        BSDKConfig config = new BSDKConfig.Builder().setBuildType("release").setSdkKey("key").build();

        assertFalse(BSDKInitialize.initialize(app, app, listener, config));
        assertEquals(Collections.singletonList("failed: The sdkKey cannot be decrypted in this build"), reported);
    }
}
