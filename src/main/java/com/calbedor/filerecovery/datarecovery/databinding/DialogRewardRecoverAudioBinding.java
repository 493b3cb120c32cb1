/*
 * Typed entry point for the audio reward dialog layout: static inflate and bind overloads produce
 * an instance, and five public final fields expose its views. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and defer to deprecated overloads. Those
 * overloads give R.layout.dialog_reward_recover_audio to ViewDataBinding and cast what it returns.
 * The subclass constructor passes the views in, so the fields are set once and never change.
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

public abstract class DialogRewardRecoverAudioBinding extends ViewDataBinding {

    @NonNull
    public static DialogRewardRecoverAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRewardRecoverAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the root comes back detached, and the caller
        // decides where it goes.
        return (DialogRewardRecoverAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_recover_audio, null, false, component);
    }

    public static DialogRewardRecoverAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRewardRecoverAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRewardRecoverAudioBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent,
                                                          @Nullable Object component) {
        return (DialogRewardRecoverAudioBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_recover_audio, parent, attachToParent, component);
    }

    @Deprecated
    public static DialogRewardRecoverAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_reward_recover_audio layout, because the library's
        // result is cast straight to this type.
        return (DialogRewardRecoverAudioBinding) ViewDataBinding.bind(component, view, R.layout.dialog_reward_recover_audio);
    }

    /**
     * Parameters arrive in alphabetical field order. The subclass feeds them from bindings slots
     * 5, 3, 1, 4 and 2 in that order, so any change of order here must be matched there.
     */
    public DialogRewardRecoverAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnClose, RippleView btnWatchAds, RoundedImageView ivBanner, AppCompatImageView ivMove, TextView tvTitle) {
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
     * Only the audio and photo dialogs carry this title field; the video dialog's binding has no
     * tvTitle.
     */
    @NonNull
    public final TextView tvTitle;
}
