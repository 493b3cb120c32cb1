/*
 * Runs the first-launch onboarding. It builds a five-page BQOnboardingView, fills sample sizes
 * into two hero illustrations, and sends the user on to MainActivity or a billing screen. Members
 * get a finish button that opens main. Other users finish onto a premium offer, with a "not now"
 * path to main. Skip and back go through continueFromOnboarding, which may show a subscription
 * screen first, depending on remote membership config. A leaving flag, reset in onResume, stops
 * the several exits from firing twice. onResume also polls for native ad config on a main-thread
 * handler, and onStop clears that handler.
 */
package com.calbedor.filerecovery.datarecovery.ui.onboarding;

import insets.EdgeToEdgeHelper;
import window.WindowHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.galtano.bqsdk.firebase.FirebaseUtils;
import com.galtano.bqsdk.intro.BQIntroAppearance;
import com.galtano.bqsdk.intro.BQOnboardingPage;
import com.galtano.bqsdk.intro.BQOnboardingStyle;
import com.galtano.bqsdk.intro.BQOnboardingView;
import com.galtano.bqsdk.membership.MemberShipNativeAdsResponse;
import com.galtano.bqsdk.membership.MemberShipResponse;
import com.calbedor.filerecovery.datarecovery.App;
import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.BaseActivity;
import com.calbedor.filerecovery.datarecovery.ui.MainActivity;
import com.calbedor.filerecovery.datarecovery.ui.common.FormatUtils;

import ads.AdEvent;
import ads.AdPlacement;
import ads.AdResponses;

import java.util.Arrays;
import java.util.Locale;

public class GuidelineActivity extends BaseActivity implements EdgeToEdgeHelper.InsetsAware {

    @Override
    public boolean handlesInsets() {
        return true;
    }

    private BQOnboardingView onboardingView;
    private final Handler adHandler = new Handler(Looper.getMainLooper());
    private boolean leaving;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.applyEdgeToEdge(getWindow(), true);

        onboardingView = new BQOnboardingView(this);
        onboardingView.setStyle(BQOnboardingStyle.SHOWCASE);
        onboardingView.setAppearance(
                new BQIntroAppearance(BQIntroAppearance.Mode.AUTO, BQIntroAppearance.Style.ROUNDED, null));
        // Locale.ROOT keeps the uppercasing the same whatever the device language.
        onboardingView.setBrand(getString(R.string.app_name).toUpperCase(Locale.ROOT));
        onboardingView.setSkip(getString(R.string.fr_ob_skip), () -> continueFromOnboarding(false));
        onboardingView.setSwipeHint(getString(R.string.fr_ob_swipe));
        // Order matters here: bindHero treats positions 2 and 3 as the compress and cleanup
        // heroes, which are the third and fourth entries.
        onboardingView.setPages(Arrays.asList(
                new BQOnboardingPage(0, R.string.fr_ob_p1_title,
                        R.string.fr_ob_p1_desc,
                        R.string.fr_ob_p1_eyebrow,
                        R.layout.onboarding_hero_recovery,
                        false),
                new BQOnboardingPage(0, R.string.fr_ob_p2_title,
                        R.string.fr_ob_p2_desc,
                        R.string.fr_ob_p2_eyebrow,
                        R.layout.onboarding_hero_enhance,
                        false),
                new BQOnboardingPage(0, R.string.fr_ob_p3_title,
                        R.string.fr_ob_p3_desc,
                        R.string.fr_ob_p3_eyebrow,
                        R.layout.onboarding_hero_compress,
                        false),
                new BQOnboardingPage(0, R.string.fr_ob_p4_title,
                        R.string.fr_ob_p4_desc,
                        R.string.fr_ob_p4_eyebrow,
                        R.layout.onboarding_hero_cleanup,
                        false),
                new BQOnboardingPage(0, R.string.fr_ob_p5_title,
                        R.string.fr_ob_p5_desc,
                        R.string.fr_ob_p5_eyebrow,
                        R.layout.onboarding_hero_premium,
                        true)));
        onboardingView.setHeroBinder((hero, position) -> bindHero(hero, position));
        // Membership is checked once at creation, so labels and the finish action stay as set even
        // if membership changes while this screen is open.
        if (App.isVipMember2()) {
            onboardingView.setActionLabels(getString(R.string.fr_ob_next),
                    getString(R.string.get_started));
            onboardingView.setOnFinished(() -> openMain(true));
        } else {
            onboardingView.setActionLabels(getString(R.string.fr_ob_next),
                    getString(R.string.fr_ob_premium_cta));
            // openPremium leaves leaving set. onResume clears it when the user comes back from
            // billing, so the exits work again.
            onboardingView.setOnFinished(this::openPremium);
            onboardingView.setSecondaryAction(getString(R.string.fr_ob_not_now),
                    () -> openMain(true));
        }
        setContentView(onboardingView);
        EdgeToEdgeHelper.applyInsets(onboardingView);

        // Back acts like skip, with fromCloseAd false, so no ad is tried on the way to main.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                continueFromOnboarding(false);
            }
        });
    }

    // Fills the hero illustrations of the compress and cleanup pages with sample sizes
    private void bindHero(View root, int position) {
        if (position == PAGE_COMPRESS) {
            // Before and after sizes of 120 MB and 67 MB.
            bindSaving(root, R.id.tv_before_size_compress, R.id.tv_before_size_compress_content,
                    120L * 1024 * 1024, 67L * 1024 * 1024);
            // 6081740 and 1992294 bytes, roughly 5.8 MB and 1.9 MB; their difference of about 3.9
            // MB goes into the detail text.
            bindSaving(root, R.id.tv_after_size_compress, R.id.tv_after_size_compress_content,
                    6081740L, 1992294L);
        } else if (position == PAGE_CLEANUP) {
            TextView tvSize = root.findViewById(R.id.tv_size_wasted);
            if (tvSize != null) {
                // Sample figures: 24 duplicates wasting 780 MB.
                tvSize.setText(getString(R.string.fr_ob_p4_dup_size,
                        24, FormatUtils.formatFileSize(780L * 1024 * 1024)));
            }
        }
    }

    /**
     * Each TextView is set only if its id exists in the given hero layout, so a layout without
     * them is left alone.
     */
    private void bindSaving(View root, int valueId, int detailId, long beforeBytes, long afterBytes) {
        TextView value = root.findViewById(valueId);
        TextView detail = root.findViewById(detailId);
        if (value != null) {
            value.setText(getString(R.string.fr_ob_p3_saving_value,
                    FormatUtils.formatFileSize(beforeBytes),
                    FormatUtils.formatFileSize(afterBytes)));
        }
        if (detail != null) {
            // The saving is before minus after; for example, 120 MB and 67 MB give 53 MB.
            detail.setText(getString(R.string.fr_ob_p3_saving_detail,
                    FormatUtils.formatFileSize(beforeBytes - afterBytes)));
        }
    }

    private void continueFromOnboarding(boolean fromCloseAd) {
        // Ignores repeated skip or back presses once an exit has started.
        if (leaving) return;
        if (!App.isVipMember2()
                && MemberShipResponse.getInstance().getSplashFollow().isShowSubscriptionAfterOnboarding()) {
            // This path skips openMain, so it sets the flag itself.
            leaving = true;
            // The billing screen name comes from remote membership config; openPremium uses a
            // fixed name instead.
            showBilling(MemberShipResponse.getInstance().getSplashFollow().getBillingScreen(), "splash");
            return;
        }
        openMain(fromCloseAd);
    }

    private void openPremium() {
        if (leaving) return;
        leaving = true;
        showBilling("billing_sub_offer_7days_screen", "splash");
    }

    private void openMain(boolean fromCloseAd) {
        if (leaving) return;
        leaving = true;
        Intent intent = new Intent(this, MainActivity.class);
        // The ad flow runs only when fromCloseAd is true, the user is not a member, and the remote
        // flag is the string "true". Skip and back pass false, so they always start main directly.
        if (fromCloseAd && !App.isVipMember2()
                && "true".equals(FirebaseUtils.getInstance().getString("bq_intern_onboarding")))
            handButtonInternAdsActivityAndIntent(AdEvent.Onboarding.getKey(), intent, true);
        else startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared here so the exits work again after returning from a billing screen.
        leaving = false;
        if (App.isVipMember2()) {
            onboardingView.setNativeVisible(false);
            return;
        }
        // 20 attempts at 500 ms each means polling lasts up to about 10 seconds.
        showOnboardingNativeWhenReady(20);
    }

    // Retries every 500 ms until the native ad config is available or attempts run out
    private void showOnboardingNativeWhenReady(int attempts) {
        // Onboarding placement config is preferred, with home placement config used as a fallback.
        MemberShipNativeAdsResponse responseAds = AdResponses.nativeAd(AdPlacement.ONBOARDING);
        if (responseAds == null) {
            responseAds = AdResponses.nativeAd(AdPlacement.HOME);
        }
        if (responseAds == null) {
            if (attempts > 0) {
                // Each retry is posted to the main looper with one fewer attempt. When attempts
                // reach zero, the slot is hidden instead.
                adHandler.postDelayed(() -> showOnboardingNativeWhenReady(attempts - 1), 500L);
            } else {
                onboardingView.setNativeVisible(false);
            }
            return;
        }
        // If config exists but is switched off or has no ad unit, the slot is hidden and no retry
        // is made.
        if (!responseAds.isShow()
                || responseAds.getAdUnitId() == null
                || responseAds.getAdUnitId().isEmpty()) {
            onboardingView.setNativeVisible(false);
            return;
        }
        onboardingView.setNativeVisible(true);
        showNativeAd(onboardingView.getNativeSlot(),
                onboardingView.getNativeContainer(),
                responseAds);
    }

    @Override
    public void onStop() {
        // Drops pending retries so none run while stopped; onResume starts again from 20 attempts.
        adHandler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /**
     * Zero-based pager positions of the third and fourth pages.
     */
    private static final int PAGE_COMPRESS = 2;
    private static final int PAGE_CLEANUP = 3;
    private static final long MB = 1024L * 1024;
}
