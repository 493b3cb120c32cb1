/*
 * Exposes final references to twelve named views of another layout, plus the static inflate and
 * bind factories for it. The views are a LinearLayout, three RippleViews, a RelativeLayout, three
 * images and four text views. Every factory path resolves to ViewDataBinding with the same integer
 * layout constant and casts the result to this type.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.andexert.library.RippleView;

/**
 * Abstract; instances come only from the factories below, which return the concrete subclass
 * chosen for the layout constant.
 */
public abstract class ActivitySubNotification2Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RippleView btnClose;
    @NonNull
    public final RippleView btnFreeTrial;
    @NonNull
    public final RippleView btnPrivacyPolicy;
    @NonNull
    public final RelativeLayout closeLayout;
    @NonNull
    public final AppCompatImageView ivBanner;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivMove;
    @NonNull
    public final TextView tvButtonFreeTrialDesc;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvCountDownDiscount;
    @NonNull
    public final TextView tvPolicyDesc;

    /**
     * The base constructor runs first with the component, root and observed-field count, then each
     * view is assigned once to the field of the same name.
     */
    public ActivitySubNotification2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomLayout, RippleView btnClose, RippleView btnFreeTrial, RippleView btnPrivacyPolicy,
            RelativeLayout closeLayout, AppCompatImageView ivBanner, AppCompatImageView ivClose,
            AppCompatImageView ivMove, TextView tvButtonFreeTrialDesc, TextView tvClose, TextView tvCountDownDiscount,
            TextView tvPolicyDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.btnClose = btnClose;
        this.btnFreeTrial = btnFreeTrial;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.closeLayout = closeLayout;
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.ivMove = ivMove;
        this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
        this.tvClose = tvClose;
        this.tvCountDownDiscount = tvCountDownDiscount;
        this.tvPolicyDesc = tvPolicyDesc;
    }

    @NonNull
    public static ActivitySubNotification2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil.getDefaultComponent() as the
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubNotification2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The integer constant must match the one in the other inflate and in bind, so all
        // factories refer to one layout.
        return ViewDataBinding.<ActivitySubNotification2Binding>inflateInternal(inflater, 2131492905, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySubNotification2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the two-argument form then inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubNotification2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the new root view is not attached, so the
        // caller must add it to a container.
        return ViewDataBinding.<ActivitySubNotification2Binding>inflateInternal(inflater, 2131492905, null, false, component);
    }

    public static ActivitySubNotification2Binding bind(@NonNull View view) {
        // Wraps an already inflated tree using the default component instead of creating new
        // views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubNotification2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that the base bind returns for this layout
        // constant.
        return (ActivitySubNotification2Binding)bind(component, view, 2131492905);
    }
}
