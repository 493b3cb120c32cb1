/*
 * Exposes final references to fourteen named views of one layout, together with static factories
 * that inflate or bind that layout. The views are four RippleViews, a RelativeLayout, a
 * LinearLayout, three images and five text views. All inflate and bind overloads reach
 * ViewDataBinding with the same integer layout constant, and the result is cast to this type. The
 * fields are set once in the constructor, and no observable state is kept here.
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
public abstract class ActivitySubNotification1Binding extends ViewDataBinding {
    @NonNull
    public final RippleView btnClose;
    @NonNull
    public final RippleView btnFreeTrial;
    @NonNull
    public final RippleView btnMonthly;
    @NonNull
    public final RippleView btnWeekly;
    /**
     * Typed as layout containers rather than widgets, so callers can use ViewGroup operations on
     * them directly.
     */
    @NonNull
    public final RelativeLayout closeLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final AppCompatImageView ivBanner;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivMove;
    @NonNull
    public final TextView tvButtonFreeTrialDesc;
    @NonNull
    public final TextView tvButtonMonthlyDesc;
    @NonNull
    public final TextView tvButtonWeeklyDesc;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvPolicyDesc;

    /**
     * Arguments are stored as given. Four RippleView and five TextView parameters sit side by
     * side, so an implementation passing them out of order would still compile but bind the wrong
     * views.
     */
    public ActivitySubNotification1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            RippleView btnClose, RippleView btnFreeTrial, RippleView btnMonthly, RippleView btnWeekly,
            RelativeLayout closeLayout, LinearLayout footerLayout, AppCompatImageView ivBanner,
            AppCompatImageView ivClose, AppCompatImageView ivMove, TextView tvButtonFreeTrialDesc,
            TextView tvButtonMonthlyDesc, TextView tvButtonWeeklyDesc, TextView tvClose, TextView tvPolicyDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnFreeTrial = btnFreeTrial;
        this.btnMonthly = btnMonthly;
        this.btnWeekly = btnWeekly;
        this.closeLayout = closeLayout;
        this.footerLayout = footerLayout;
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.ivMove = ivMove;
        this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
        this.tvButtonMonthlyDesc = tvButtonMonthlyDesc;
        this.tvButtonWeeklyDesc = tvButtonWeeklyDesc;
        this.tvClose = tvClose;
        this.tvPolicyDesc = tvPolicyDesc;
    }

    @NonNull
    public static ActivitySubNotification1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil.getDefaultComponent() as the
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubNotification1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is named here only by its integer constant. It must equal the one in the
        // other inflate and in bind, or inflate and bind would refer to different layouts.
        return ViewDataBinding.<ActivitySubNotification1Binding>inflateInternal(inflater, 2131492904, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySubNotification1Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the two-argument form then inflates with no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubNotification1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is not added anywhere, and the
        // caller must place it in a container.
        return ViewDataBinding.<ActivitySubNotification1Binding>inflateInternal(inflater, 2131492904, null, false, component);
    }

    public static ActivitySubNotification1Binding bind(@NonNull View view) {
        // Wraps an already inflated tree using the default component instead of creating new
        // views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubNotification1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding that the base bind returns for this layout
        // constant.
        return (ActivitySubNotification1Binding)bind(component, view, 2131492904);
    }
}
