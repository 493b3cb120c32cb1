/*
 * Fills a layout picker from every NativeStyle; every button leads to showStyle, which picks the
 * ad unit, records the requested style and hands the containers to NativeAdManager. One
 * main-thread Handler schedules the test-all sequence, and every entry point clears it first so
 * only one sequence runs. The status line changes to "Showing" only when a view is added to
 * adViewContainer.
 */
package com.galtano.bqsdk.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.galtano.bqsdk.activity.BQBaseActivity;
import com.galtano.bqsdk.admob.NativeAdManager;
import com.galtano.bqsdk.admob.v2.AdsManager;
import com.galtano.bqsdk.databinding.BgsdkActivityNativeTestBinding;
import com.galtano.bqsdk.membership.MemberShipInternAdsResponse;
import com.galtano.bqsdk.membership.MemberShipRewardListener;
import com.galtano.bqsdk.membership.NativeStyle;

/**
 * Debug screen (from the debug settings): shows a native ad of a chosen unit in each of the SDK's
 * native layouts, one layout, the full-screen one, or all of them in turn. It is no app screen, so
 * the app hooks of BQBaseActivity do nothing here.
 */
public class AdsNativeTestActivity extends BQBaseActivity {
    /** Google's sample native ad unit, used when no unit is typed in. */
    private static final String SAMPLE_NATIVE_UNIT = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Gap between styles in test-all: with 14 styles the last one starts 39 s after the tap.
     */
    private static final long TEST_ALL_STEP_MS = 3000L;

    private BgsdkActivityNativeTestBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last requested style; the hierarchy listener reads it when a view arrives, so the label
     * names the newest request.
     */
    private NativeStyle shownStyle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BgsdkActivityNativeTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.spLayout.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, NativeStyle.values()));
        binding.adViewContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                binding.tvStatus.setText("Showing " + shownStyle);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The cast holds because the adapter was built from NativeStyle.values().
        binding.btnLoad.setOnClickListener(v -> show((NativeStyle) binding.spLayout.getSelectedItem()));
        binding.btnShowFull.setOnClickListener(v -> show(NativeStyle.FULL_SCREEN));
        binding.btnTestAll.setOnClickListener(v -> {
            // Clears a running sequence so a second tap restarts at the first style instead of
            // running two chains.
            handler.removeCallbacksAndMessages(null);
            showAll(0);
        });
    }

    private void show(NativeStyle style) {
        // Cancels any pending test-all step, so a manual pick is not replaced three seconds later.
        handler.removeCallbacksAndMessages(null);
        showStyle(style);
    }

    private void showAll(int index) {
        NativeStyle[] styles = NativeStyle.values();
        // Stops past the last style (index 14, after 0..13) or once the activity is finishing;
        // each step schedules the next, so one removeCallbacksAndMessages stops the chain.
        if (index >= styles.length || isFinishing()) return;
        showStyle(styles[index]);
        handler.postDelayed(() -> showAll(index + 1), TEST_ALL_STEP_MS);
    }

    private void showStyle(NativeStyle style) {
        String typed = binding.etAdUnit.getText().toString().trim();
        // Trimmed input, e.g. "  abc " becomes "abc"; blank input falls back to the sample unit.
        String adUnitId = typed.isEmpty() ? SAMPLE_NATIVE_UNIT : typed;
        shownStyle = style;
        binding.tvStatus.setText("Loading " + style + " (" + adUnitId + ")");
        binding.adContainerView.setVisibility(View.VISIBLE);
        // Besides style and getNativeAds(style), the only argument that varies is the boolean,
        // which is true for SMART alone.
        NativeAdManager.loadAndShowAdAdsChoiceV2(this, adUnitId, style, getNativeAds(style),
                binding.adViewContainer, 0L, 1, style == NativeStyle.SMART, binding.adContainerView,
                NativeAdManager.NativeReloadPolicy.TTL_REUSE_WITHIN, false);
    }

    @Override
    public void onDestroy() {
        // Drops pending steps so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onConsentInit(AdsManager adsManager) {
    }

    @Override
    public void showReward(String trigger, MemberShipRewardListener rewardListener) {
        // Reports failure synchronously, so the listener's failure callback runs before showReward
        // returns.
        rewardListener.onFailedShowReward();
    }

    @Override
    public void showBilling(String screen, String trigger) {
    }

    @Override
    public Intent getIntentInternActivity(String trigger, boolean isVipMember) {
        return null;
    }

    @Override
    public MemberShipInternAdsResponse getMemberShipInternAdsResponse(String trigger) {
        return null;
    }
}
