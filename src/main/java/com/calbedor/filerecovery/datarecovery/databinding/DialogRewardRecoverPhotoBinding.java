/*
 * Typed entry point for the photo reward dialog layout, with static factories and five public
 * final view fields. The overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and forward to deprecated overloads. Those overloads pass R.layout.dialog_reward_recover_photo
 * to ViewDataBinding's inflateInternal or bind and cast the result. The concrete subclass builds
 * the instance, handing its looked-up views to the constructor, which stores each in a field.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DialogRewardRecoverPhotoBinding extends ViewDataBinding {

    @NonNull
    public static DialogRewardRecoverPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRewardRecoverPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attach is false, so the root is returned unattached for the
        // caller to place.
        return (DialogRewardRecoverPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_recover_photo, null, false, component);
    }

    public static DialogRewardRecoverPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRewardRecoverPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRewardRecoverPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent,
                                                          @Nullable Object component) {
        return (DialogRewardRecoverPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_recover_photo, parent, attachToParent, component);
    }

    @Deprecated
    public static DialogRewardRecoverPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_reward_recover_photo layout, since the binding
        // that comes back is cast to this type without a check.
        return (DialogRewardRecoverPhotoBinding) ViewDataBinding.bind(component, view, R.layout.dialog_reward_recover_photo);
    }

    /**
     * The argument order is btnClose, btnWatchAds, ivBanner, ivMove, tvTitle. The subclass
     * supplies them from slots 5, 3, 1, 4 and 2, so both sides must change together.
     */
    public DialogRewardRecoverPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnClose, RippleView btnWatchAds, RoundedImageView ivBanner, AppCompatImageView ivMove, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnWatchAds = btnWatchAds;
        this.ivBanner = ivBanner;
        this.ivMove = ivMove;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public final RippleView btnClose;
    @NonNull
    public final RippleView btnWatchAds;
    @NonNull
    public final RoundedImageView ivBanner;
    @NonNull
    public final AppCompatImageView ivMove;
    /**
     * Set once here; the binding itself never writes text into it, because executeBindings only
     * clears the dirty flag.
     */
    @NonNull
    public final TextView tvTitle;
}
