/*
 * Typed entry point for the video reward dialog layout, exposing four views through public final
 * fields; unlike the audio and photo dialogs, it has no title field. Static inflate and bind
 * overloads without a component use DataBindingUtil.getDefaultComponent() and defer to deprecated
 * overloads. Those overloads pass R.layout.dialog_reward_recover_video to ViewDataBinding and cast
 * what it returns. The concrete subclass supplies the views through the constructor.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;
import com.calbedor.filerecovery.datarecovery.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DialogRewardRecoverVideoBinding extends ViewDataBinding {

    @NonNull
    public static DialogRewardRecoverVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRewardRecoverVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attach set to false yields a detached root that the caller
        // must add to a window or hierarchy.
        return (DialogRewardRecoverVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_recover_video, null, false, component);
    }

    public static DialogRewardRecoverVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRewardRecoverVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRewardRecoverVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent,
                                                          @Nullable Object component) {
        return (DialogRewardRecoverVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_reward_recover_video, parent, attachToParent, component);
    }

    @Deprecated
    public static DialogRewardRecoverVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a dialog_reward_recover_video layout, because the binding
        // the library returns is cast directly to this type.
        return (DialogRewardRecoverVideoBinding) ViewDataBinding.bind(component, view, R.layout.dialog_reward_recover_video);
    }

    /**
     * The parameters come in alphabetical field order. The subclass fills them from slots 4, 2, 1
     * and 3, which differ from the audio and photo dialogs because this layout has no title.
     */
    public DialogRewardRecoverVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnClose, RippleView btnWatchAds, RoundedImageView ivBanner, AppCompatImageView ivMove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnWatchAds = btnWatchAds;
        this.ivBanner = ivBanner;
        this.ivMove = ivMove;
    }

    @NonNull
    public final RippleView btnClose;
    @NonNull
    public final RippleView btnWatchAds;
    @NonNull
    public final RoundedImageView ivBanner;
    /**
     * All four fields are assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final AppCompatImageView ivMove;
}
