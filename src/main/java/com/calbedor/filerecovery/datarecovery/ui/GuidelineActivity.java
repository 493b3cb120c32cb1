/*
 * Shows a guideline screen whose start button leads to MainActivity, sometimes after an
 * interstitial ad. onCreate inflates the layout, fills the policy text with clickable links and
 * hides its container. ButterKnife routes taps on btnStart to btnStartClicked, which sets the
 * ripple listener that calls startMainActivity. That method reads and sets the guideline-completed
 * flag kept by PageMultiDexApplication's preference manager, and the flag decides which splash
 * subscription cases may show an ad first. Back sends the whole task to the background instead of
 * finishing the screen.
 */
package com.calbedor.filerecovery.datarecovery.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import util.AdManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.PageMultiDexApplication;
import com.calbedor.filerecovery.datarecovery.databinding.ActivityConfirmPolicyBinding;

public class GuidelineActivity extends AppCompatActivity {
    private ActivityConfirmPolicyBinding binding;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as content before ButterKnife.bind, so that
        // btnStart can be found when the click listener is attached.
        binding = ActivityConfirmPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ButterKnife.bind(this);


        // API 24 and above use the Html.fromHtml overload that takes flags; older versions only
        // have the single-argument form, so both branches render the same markup.
        if (Build.VERSION.SDK_INT >= 24) {
            binding.tvConfirmPolicy.setText(Html.fromHtml("I have read and understood the <font color='#318E87'><a href='https://appmaker.example/privacypolicy.html'>Privacy Policy</a></font> and <font color='#318E87'><a href='https://appmaker.example/termofservices.html'>Terms of Service</a></font>.", 63), TextView.BufferType.SPANNABLE);
        } else {
            binding.tvConfirmPolicy.setText(Html.fromHtml("I have read and understood the <font color='#318E87'><a href='https://appmaker.example/privacypolicy.html'>Privacy Policy</a></font> and <font color='#318E87'><a href='https://appmaker.example/termofservices.html'>Terms of Service</a></font>."), TextView.BufferType.SPANNABLE);
        }
        // Without LinkMovementMethod the link spans are drawn, but taps on them do nothing.
        binding.tvConfirmPolicy.setMovementMethod(LinkMovementMethod.getInstance());


        // The policy layout is hidden right after its text is set, so that text is not visible on
        // this screen as the code stands.
        binding.confirmPolicyLayout.setVisibility(View.GONE);
    }


    @OnClick
    public void btnStartClicked() {
        // The ripple listener is only registered inside the click handler, so navigation runs when
        // a ripple completes after this handler has run.
        binding.btnStart.setOnRippleCompleteListener(rippleView -> startMainActivity());
    }


    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) keeps this activity alive in the background rather than finishing
        // it, so back never returns to an earlier screen.
        moveTaskToBack(true);
    }

    private void startMainActivity() {

        // A user whose flag is already set is offered an ad only in cases 5, 6, 8 and 12.
        if (PageMultiDexApplication.getPrefManager().isGuidelineCompleted()) {

            // An ad is shown only when ads are enabled, AdManager reports one ready, and the case
            // matches; otherwise MainActivity starts at once.
            if (PageMultiDexApplication.isShowAds() && AdManager.getInstance().isReady() && (PageMultiDexApplication.getSplashSubscriptionCase() == 5 || PageMultiDexApplication.getSplashSubscriptionCase() == 6 || PageMultiDexApplication.getSplashSubscriptionCase() == 8 || PageMultiDexApplication.getSplashSubscriptionCase() == 12)) {
                // Both callbacks start MainActivity, so navigation happens whether the ad closes
                // or fails.
                AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialAdListener() {
                    @Override
                    public void onAdFailed() {

                        startActivity(new Intent(GuidelineActivity.this, MainActivity.class));
                    }

                    @Override
                    public void onAdClosed() {

                        startActivity(new Intent(GuidelineActivity.this, MainActivity.class));
                    }
                }, GuidelineActivity.this);
            } else {
                startActivity(new Intent(GuidelineActivity.this, MainActivity.class));
            }

        } else {
            // The flag is saved before any ad is shown, so the next tap takes the branch above
            // even if this ad fails.
            PageMultiDexApplication.getPrefManager().setGuidelineCompleted(true);
            // On a first pass, cases 2, 3, 5, 6, 7, 8, 9 and 12 allow an ad; for example, case 7
            // shows one here but not in the branch above.
            if (PageMultiDexApplication.isShowAds() && AdManager.getInstance().isReady() && (PageMultiDexApplication.getSplashSubscriptionCase() == 2 || PageMultiDexApplication.getSplashSubscriptionCase() == 3 || PageMultiDexApplication.getSplashSubscriptionCase() == 5 || PageMultiDexApplication.getSplashSubscriptionCase() == 6 || PageMultiDexApplication.getSplashSubscriptionCase() == 7 || PageMultiDexApplication.getSplashSubscriptionCase() == 8 || PageMultiDexApplication.getSplashSubscriptionCase() == 9 || PageMultiDexApplication.getSplashSubscriptionCase() == 12)) {
                AdManager.getInstance().showInterstitialAd(new AdManager.InterstitialAdListener() {
                    @Override
                    public void onAdFailed() {

                        startActivity(new Intent(GuidelineActivity.this, MainActivity.class));
                    }

                    @Override
                    public void onAdClosed() {

                        startActivity(new Intent(GuidelineActivity.this, MainActivity.class));
                    }
                }, GuidelineActivity.this);
            } else {
                startActivity(new Intent(GuidelineActivity.this, MainActivity.class));
            }
        }
    }
}
