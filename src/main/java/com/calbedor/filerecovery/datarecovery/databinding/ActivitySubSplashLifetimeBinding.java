/*
 * Defines the typed view holder for one screen layout, with 23 final view fields covering six
 * RippleView buttons, two container layouts, six image views, a DiscreteScrollView and eight text
 * views. The fields are filled once, by the constructor, from arguments a subclass supplies. The
 * static inflate and bind overloads are the entry points. The three-argument and one-argument
 * forms pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding with the same fixed layout id and cast the result to this type.
 * ActivitySubSplashLifetimeBindingImpl below is a subclass that looks up the views and feeds this
 * constructor.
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
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Abstract so that only a subclass can run the constructor. Callers hold this type and reach views
 * through the public fields instead of calling findViewById.
 */
public abstract class ActivitySubSplashLifetimeBinding extends ViewDataBinding {
    /**
     * Each view field is final and has no setter, so the reference fixed at construction stays for
     * the life of the binding. The Impl class fills this one from slot 2 of its mapped views
     * array.
     */
    @NonNull
    public final RippleView btnClose;
    @NonNull
    public final RippleView btnFreeTrial;
    @NonNull
    public final RippleView btnLifetime;
    @NonNull
    public final RippleView btnMonthly;
    @NonNull
    public final RippleView btnPrivacyPolicy;
    @NonNull
    public final RippleView btnSubscribe;
    @NonNull
    public final RelativeLayout closeLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final AppCompatImageView ivBanner;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivFreeTrialCheck;
    @NonNull
    public final AppCompatImageView ivLifetimeCheck;
    @NonNull
    public final AppCompatImageView ivMonthlyCheck;
    @NonNull
    public final AppCompatImageView ivMove;
    @NonNull
    public final DiscreteScrollView pickerScrollView;
    @NonNull
    public final TextView tvButtonFreeTrialDesc;
    @NonNull
    public final TextView tvButtonFreeTrialLabel;
    @NonNull
    public final TextView tvButtonLifetimeDesc;
    @NonNull
    public final TextView tvButtonLifetimeLabel;
    @NonNull
    public final TextView tvButtonMonthlyDesc;
    @NonNull
    public final TextView tvButtonMonthlyLabel;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvPolicyDesc;

    /**
     * Parameter order must match the argument order in the Impl super call, because all 23 views
     * arrive as positional arguments, and several share a type. Swapping two RippleView or
     * TextView arguments would still compile but would wire the wrong view to a field.
     * _localFieldCount is the number of observable fields the base class tracks, and the Impl
     * passes 0.
     */
    public ActivitySubSplashLifetimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RippleView btnClose, RippleView btnFreeTrial, RippleView btnLifetime, RippleView btnMonthly,
            RippleView btnPrivacyPolicy, RippleView btnSubscribe, RelativeLayout closeLayout,
            LinearLayout footerLayout, AppCompatImageView ivBanner, AppCompatImageView ivClose,
            AppCompatImageView ivFreeTrialCheck, AppCompatImageView ivLifetimeCheck,
            AppCompatImageView ivMonthlyCheck, AppCompatImageView ivMove, DiscreteScrollView pickerScrollView,
            TextView tvButtonFreeTrialDesc, TextView tvButtonFreeTrialLabel, TextView tvButtonLifetimeDesc,
            TextView tvButtonLifetimeLabel, TextView tvButtonMonthlyDesc, TextView tvButtonMonthlyLabel,
            TextView tvClose, TextView tvPolicyDesc) {
        // Java requires the base constructor to run before any field is assigned. It records the
        // component, root view and local field count for ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnFreeTrial = btnFreeTrial;
        this.btnLifetime = btnLifetime;
        this.btnMonthly = btnMonthly;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnSubscribe = btnSubscribe;
        this.closeLayout = closeLayout;
        this.footerLayout = footerLayout;
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.ivFreeTrialCheck = ivFreeTrialCheck;
        this.ivLifetimeCheck = ivLifetimeCheck;
        this.ivMonthlyCheck = ivMonthlyCheck;
        this.ivMove = ivMove;
        this.pickerScrollView = pickerScrollView;
        this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
        this.tvButtonFreeTrialLabel = tvButtonFreeTrialLabel;
        this.tvButtonLifetimeDesc = tvButtonLifetimeDesc;
        this.tvButtonLifetimeLabel = tvButtonLifetimeLabel;
        this.tvButtonMonthlyDesc = tvButtonMonthlyDesc;
        this.tvButtonMonthlyLabel = tvButtonMonthlyLabel;
        this.tvClose = tvClose;
        this.tvPolicyDesc = tvPolicyDesc;
    }

    /**
     * Convenience form that supplies DataBindingUtil's default component, so callers with no
     * custom component get the same result as the four-argument overload.
     */
    @NonNull
    public static ActivitySubSplashLifetimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Goes through the overload that inflates with a null parent and attachToRoot false. The
     * inflated root is therefore not added to any ViewGroup, and the caller must attach it, for
     * example with setContentView on getRoot().
     */
    @NonNull
    public static ActivitySubSplashLifetimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Used when the view tree already exists. It passes the default component to the two-argument
     * bind, which checks the view against this class's fixed layout id.
     */
    public static ActivitySubSplashLifetimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubSplashLifetimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The integer is the layout id handed to ViewDataBinding.inflateInternal. The same literal
        // appears in all three low-level factories, so changing it in one place alone would make
        // inflate and bind disagree about which layout they serve.
        return (ActivitySubSplashLifetimeBinding) ViewDataBinding.inflateInternal(inflater, 2131492913, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySubSplashLifetimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout id as the four-argument inflate. The root is created detached, which is the
        // same as calling that overload with root null and attachToRoot false.
        return (ActivitySubSplashLifetimeBinding) ViewDataBinding.inflateInternal(inflater, 2131492913, null, false, component);
    }

    @Deprecated
    public static ActivitySubSplashLifetimeBinding bind(@NonNull View view, @Nullable Object component) {
        // The argument order is component, view, layout id, which differs from the inflate calls.
        // The cast assumes the base class returns a binding for this same layout id.
        return (ActivitySubSplashLifetimeBinding) ViewDataBinding.bind(component, view, 2131492913);
    }
}
