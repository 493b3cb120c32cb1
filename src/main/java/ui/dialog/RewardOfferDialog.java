/*
 * Full-screen offer for a locked feature, with title and body chosen from featureKey. The user can
 * start billing, watch a rewarded ad, or back out. The watch button starts disabled and then
 * follows AppViewModel's isLoadReward LiveData, observed from onStart to onStop. The
 * LifecycleOwner must also be a ViewModelStoreOwner, because onCreate casts it. Premium and watch
 * dismiss before calling the listener; close, later and the back key go through cancel, which
 * reaches actionCancel via the cancel listener.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.databinding.DialogRewardOfferBinding;
import com.calbedor.filerecovery.datarecovery.viewmodel.AppViewModel;

import premium.FeatureType;

import window.WindowHelper;

public class RewardOfferDialog extends Dialog {

    public interface RewardOfferListener {
        void actionStartBilling();

        void actionWatchAds();

        void actionCancel();
    }

    public final RewardOfferListener listener;
    public final String featureKey;
    public final LifecycleOwner lifecycleOwner;
    public DialogRewardOfferBinding binding;
    public AppViewModel viewModel;
    /**
     * Held in a field so onStop removes the same observer instance that onStart added.
     */
    public final Observer<Boolean> loadRewardObserver = this::onLoadRewardChanged;

    public RewardOfferDialog(Context context, String featureKey, RewardOfferListener listener, LifecycleOwner lifecycleOwner) {
        super(context, R.style.DialogTheme);
        this.featureKey = featureKey;
        this.listener = listener;
        this.lifecycleOwner = lifecycleOwner;
    }

    public final void onLoadRewardChanged(Boolean isLoadReward) {
        // Updates that arrive before onCreate are ignored, and a null value counts as not loaded.
        if (binding != null) updateWatchAdsButton(Boolean.TRUE.equals(isLoadReward));
    }

    public static boolean isCompressFeature(String featureKey) {
        return FeatureType.IMAGE_COMPRESS.getId().equals(featureKey) || FeatureType.VIDEO_COMPRESS.getId().equals(featureKey);
    }

    public static boolean isUpscaleFeature(String featureKey) {
        return FeatureType.IMAGE_UPSCALE.getId().equals(featureKey);
    }

    public static boolean isCleanFeature(String featureKey) {
        return FeatureType.REMOVE_DUPLICATE.getId().equals(featureKey) || FeatureType.SCREENSHOT_CLEAN.getId().equals(featureKey) || FeatureType.LARGE_FILE_CLEAN.getId().equals(featureKey);
    }

    /**
     * Upscale is tested first, then compress, then clean. An unknown or null key matches none of
     * them and gets the generic text.
     */
    public static int getTitleRes(String featureKey) {
        if (isUpscaleFeature(featureKey)) return R.string.fr_reward_title_upscale;
        if (isCompressFeature(featureKey)) return R.string.fr_reward_title_compress;
        if (isCleanFeature(featureKey)) return R.string.fr_reward_title_clean;
        return R.string.fr_reward_title;
    }

    public static int getBodyRes(String featureKey) {
        if (isUpscaleFeature(featureKey)) return R.string.fr_reward_body_upscale;
        if (isCompressFeature(featureKey)) return R.string.fr_reward_body_compress;
        if (isCleanFeature(featureKey)) return R.string.fr_reward_body_clean;
        return R.string.fr_reward_body;
    }

    /**
     * Disabled shows the loading label and note; enabled shows the watch label and note.
     */
    public final void updateWatchAdsButton(boolean enabled) {
        binding.btnWatchAds.setEnabled(enabled);
        binding.watchIcon.setText(enabled ? "▶" : "◌");
        binding.tvWatchAds.setText(enabled ? R.string.fr_reward_watch : R.string.fr_reward_loading);
        binding.tvWatchNote.setText(enabled ? R.string.fr_reward_watch_note : R.string.fr_reward_loading_note);
    }

    public final void onDialogCancel(DialogInterface dialog) {
        if (listener != null) listener.actionCancel();
    }

    /**
     * Close and later both use cancel, so each one reaches actionCancel through onDialogCancel.
     */
    public final void onCloseClicked(View view) {
        cancel();
    }

    public final void onLaterClicked(View view) {
        cancel();
    }

    public final void onPremiumClicked(View view) {
        // dismiss does not fire the cancel listener, so choosing billing or ads never also reports
        // actionCancel.
        dismiss();
        if (listener != null) listener.actionStartBilling();
    }

    public final void onWatchAdsClicked(View view) {
        dismiss();
        if (listener != null) listener.actionWatchAds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogRewardOfferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            // The window covers the whole screen, with a transparent background and no dimming, so
            // only the layout's own content is visible.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        // Resolving through the owner's store returns the AppViewModel shared with other users of
        // that owner.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) lifecycleOwner).get(AppViewModel.class);

        binding.tvTitle.setText(getTitleRes(featureKey));
        binding.tvBody.setText(getBodyRes(featureKey));
        // The button starts in the loading state until the LiveData reports a loaded reward.
        updateWatchAdsButton(false);

        setCancelable(true);
        // Touches outside are ignored, while the back key still cancels and reports actionCancel.
        setCanceledOnTouchOutside(false);

        setOnCancelListener(this::onDialogCancel);
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        binding.btnLater.setOnClickListener(this::onLaterClicked);
        binding.btnPremium.setOnClickListener(this::onPremiumClicked);
        binding.btnWatchAds.setOnClickListener(this::onWatchAdsClicked);
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowHelper.applyEdgeToEdge(getWindow(), true);
        // Observing with the given owner also delivers the current value at once, so the button
        // reflects a reward that is already loaded.
        viewModel.isLoadReward().observe(lifecycleOwner, loadRewardObserver);
    }

    @Override
    public void onStop() {
        // The observer is removed before super.onStop, so no update reaches the binding once the
        // dialog has stopped.
        viewModel.isLoadReward().removeObserver(loadRewardObserver);
        super.onStop();
    }
}
