/*
 * Declares the typed view holder for a second screen layout whose fields match
 * ActivitySubSplashLifetimeBinding one for one: 23 final references covering RippleView buttons,
 * containers, image views, a DiscreteScrollView and text views. Only the layout id passed to
 * ViewDataBinding differs. A subclass passes every view through the constructor, which stores each
 * one once. The public inflate and bind methods add DataBindingUtil's default component and
 * delegate to deprecated overloads, which call ViewDataBinding with a fixed layout id and cast the
 * result. ActivitySubSplashLifetimeNewYearBindingImpl below supplies the views.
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
 * Abstract, so only a subclass such as the Impl below can build an instance. Callers read views
 * through the public fields.
 */
public abstract class ActivitySubSplashLifetimeNewYearBinding extends ViewDataBinding {
    /**
     * Every view field is final and set only in the constructor. The Impl passes the view from
     * slot 2 of its mapped array here.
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
    /**
     * Typed as DiscreteScrollView, so the view the Impl supplies for slot 6 must be that class or
     * a subclass, or the Impl's cast fails during construction.
     */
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
     * The positional order of the 23 view parameters must stay in step with the Impl's super call.
     * Same-typed neighbours such as the six RippleView arguments or the eight TextView arguments
     * could be swapped without a compile error. _localFieldCount counts observable fields, and the
     * Impl passes 0.
     */
    public ActivitySubSplashLifetimeNewYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RippleView btnClose, RippleView btnFreeTrial, RippleView btnLifetime, RippleView btnMonthly,
            RippleView btnPrivacyPolicy, RippleView btnSubscribe, RelativeLayout closeLayout,
            LinearLayout footerLayout, AppCompatImageView ivBanner, AppCompatImageView ivClose,
            AppCompatImageView ivFreeTrialCheck, AppCompatImageView ivLifetimeCheck,
            AppCompatImageView ivMonthlyCheck, AppCompatImageView ivMove, DiscreteScrollView pickerScrollView,
            TextView tvButtonFreeTrialDesc, TextView tvButtonFreeTrialLabel, TextView tvButtonLifetimeDesc,
            TextView tvButtonLifetimeLabel, TextView tvButtonMonthlyDesc, TextView tvButtonMonthlyLabel,
            TextView tvClose, TextView tvPolicyDesc) {
        // The base constructor must run first, and it stores the component, root and field count
        // for ViewDataBinding's own bookkeeping.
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
     * Adds the default component so callers need not fetch it. The behaviour otherwise matches the
     * deprecated four-argument inflate.
     */
    @NonNull
    public static ActivitySubSplashLifetimeNewYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves to the two-argument overload, which inflates with no parent and attachToRoot false.
     * The returned root is detached until the caller places it, for example via setContentView.
     */
    @NonNull
    public static ActivitySubSplashLifetimeNewYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For a view tree already inflated elsewhere. It delegates with the default component and this
     * class's fixed layout id.
     */
    public static ActivitySubSplashLifetimeNewYearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubSplashLifetimeNewYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This literal layout id differs from the one in ActivitySubSplashLifetimeBinding, and
        // that id is the only thing setting the two classes apart. It must be the same in all
        // three low-level factories here.
        return (ActivitySubSplashLifetimeNewYearBinding) ViewDataBinding.inflateInternal(inflater, 2131492914, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySubSplashLifetimeNewYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same layout id and component path as the overload above, with the parent fixed to null
        // and attachToRoot fixed to false.
        return (ActivitySubSplashLifetimeNewYearBinding) ViewDataBinding.inflateInternal(inflater, 2131492914, null, false, component);
    }

    @Deprecated
    public static ActivitySubSplashLifetimeNewYearBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding.bind takes its arguments as component, view, layout id. The cast assumes
        // it returns a binding for this same layout id.
        return (ActivitySubSplashLifetimeNewYearBinding) ViewDataBinding.bind(component, view, 2131492914);
    }
}
