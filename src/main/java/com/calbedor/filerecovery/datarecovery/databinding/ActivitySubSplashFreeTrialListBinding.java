/*
 * Holds typed references to twenty-three views of one layout and offers static bind and inflate
 * entry points for it. The constructor stores each view once in a public final field, and a
 * subclass supplies the views in parameter order. The overloads without a component look up
 * DataBindingUtil's default component and forward to deprecated overloads. Those call
 * ViewDataBinding.bind or inflateInternal with one fixed layout number and cast the result to this
 * type.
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

public abstract class ActivitySubSplashFreeTrialListBinding extends ViewDataBinding {
    /**
     * The six RippleView fields, like every other view field here, are assigned once in the
     * constructor and never reassigned.
     */
    @NonNull
    public final RippleView btnClose;
    @NonNull
    public final RippleView btnFreeTrial;
    @NonNull
    public final RippleView btnMonthly;
    @NonNull
    public final RippleView btnPrivacyPolicy;
    @NonNull
    public final RippleView btnSubscribe;
    @NonNull
    public final RippleView btnWeekly;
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
    public final AppCompatImageView ivMonthlyCheck;
    @NonNull
    public final AppCompatImageView ivMove;

    @NonNull
    public final AppCompatImageView ivWeeklyCheck;
    /**
     * This is the only field whose type comes from com.yarolegovich.discretescrollview. The
     * subclass casts slot 6 to this type, so the view in that slot must be of that class.
     */
    @NonNull
    public final DiscreteScrollView pickerScrollView;

    @NonNull
    public final TextView tvButtonFreeTrialDesc;
    @NonNull
    public final TextView tvButtonFreeTrialLabel;
    @NonNull
    public final TextView tvButtonMonthlyDesc;
    @NonNull
    public final TextView tvButtonMonthlyLabel;
    @NonNull
    public final TextView tvButtonWeeklyDesc;
    @NonNull
    public final TextView tvButtonWeeklyLabel;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvPolicyDesc;

    /**
     * The 26 parameters are the three base arguments followed by the 23 views in field order. The
     * subclass passes bindings[2] first, so the view in slot 2 becomes btnClose.
     */
    public ActivitySubSplashFreeTrialListBinding(Object _bindingComponent, View _root,
                                                           int _localFieldCount, RippleView btnClose, RippleView btnFreeTrial,
                                                           RippleView btnMonthly, RippleView btnPrivacyPolicy, RippleView btnSubscribe,
                                                           RippleView btnWeekly, RelativeLayout closeLayout, LinearLayout footerLayout,
                                                           AppCompatImageView ivBanner, AppCompatImageView ivClose,
                                                           AppCompatImageView ivFreeTrialCheck, AppCompatImageView ivMonthlyCheck,
                                                           AppCompatImageView ivMove, AppCompatImageView ivWeeklyCheck,
                                                       DiscreteScrollView pickerScrollView, TextView tvButtonFreeTrialDesc,
                                                           TextView tvButtonFreeTrialLabel, TextView tvButtonMonthlyDesc,
                                                           TextView tvButtonMonthlyLabel, TextView tvButtonWeeklyDesc,
                                                           TextView tvButtonWeeklyLabel, TextView tvClose, TextView tvPolicyDesc) {
        // _localFieldCount sets how many observable fields the base class tracks;
        // ActivitySubSplashFreeTrialListBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnFreeTrial = btnFreeTrial;
        this.btnMonthly = btnMonthly;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnSubscribe = btnSubscribe;
        this.btnWeekly = btnWeekly;
        this.closeLayout = closeLayout;
        this.footerLayout = footerLayout;
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.ivFreeTrialCheck = ivFreeTrialCheck;
        this.ivMonthlyCheck = ivMonthlyCheck;
        this.ivMove = ivMove;
        this.ivWeeklyCheck = ivWeeklyCheck;
        this.pickerScrollView = pickerScrollView;
        this.tvButtonFreeTrialDesc = tvButtonFreeTrialDesc;
        this.tvButtonFreeTrialLabel = tvButtonFreeTrialLabel;
        this.tvButtonMonthlyDesc = tvButtonMonthlyDesc;
        this.tvButtonMonthlyLabel = tvButtonMonthlyLabel;
        this.tvButtonWeeklyDesc = tvButtonWeeklyDesc;
        this.tvButtonWeeklyLabel = tvButtonWeeklyLabel;
        this.tvClose = tvClose;
        this.tvPolicyDesc = tvPolicyDesc;
    }

    /**
     * Looks up the default component and forwards to the deprecated two-argument bind.
     */
    public static ActivitySubSplashFreeTrialListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubSplashFreeTrialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubSplashFreeTrialListBinding bind(@NonNull View view, @Nullable Object component) {
        // The number here is the layout id and differs from the one used by
        // ActivitySubSplashFreeTrialComparedXmasBinding; every overload of this class must use the
        // same value.
        return (ActivitySubSplashFreeTrialListBinding)bind(component, view, 2131492910);
    }

    @Deprecated
    @NonNull
    public static ActivitySubSplashFreeTrialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout, into parent when attachToParent is true, and
        // returns the binding for the new root. The cast relies on that binding being of this
        // type.
        return (ActivitySubSplashFreeTrialListBinding)ViewDataBinding.inflateInternal(inflater, 2131492910, parent, attachToParent, component);
    }

    /**
     * The single-argument form creates a detached root through the deprecated two-argument
     * inflate.
     */
    @NonNull
    public static ActivitySubSplashFreeTrialListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubSplashFreeTrialListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a root with no container.
        return (ActivitySubSplashFreeTrialListBinding)ViewDataBinding.inflateInternal(inflater, 2131492910, null, false, component);
    }
}
