/*
 * Declares the typed handle for one layout: fifteen public final view references, filled once
 * through the constructor, plus static bind and inflate helpers. The short overloads fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take a
 * component. Those call ViewDataBinding.bind or inflateInternal with one fixed layout number and
 * cast the result to this type. A concrete subclass such as
 * ActivitySubSplashFreeTrialComparedXmasBindingImpl supplies the views.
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

import jp.hamcheesedev.outlinedtextview.CompatOutlinedTextView;

public abstract class ActivitySubSplashFreeTrialComparedXmasBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so callers read it directly
     * instead of searching the view tree.
     */
    @NonNull
    public final RippleView btnClose;
    @NonNull
    public final RippleView btnFreeTrial;
    @NonNull
    public final RippleView btnMonthly;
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
    @NonNull
    public final CompatOutlinedTextView tvTitle;

    /**
     * The view parameters follow the field order, and a subclass must pass them in that order.
     * Swapping two views of the same type, such as two TextViews, would still compile but would
     * point the fields at the wrong views.
     */
    public ActivitySubSplashFreeTrialComparedXmasBinding(Object _bindingComponent, View _root,
                                                            int _localFieldCount, RippleView btnClose, RippleView btnFreeTrial,
                                                            RippleView btnMonthly, RippleView btnWeekly, RelativeLayout closeLayout,
                                                            LinearLayout footerLayout, AppCompatImageView ivBanner, AppCompatImageView ivClose,
                                                            AppCompatImageView ivMove, TextView tvButtonFreeTrialDesc,
                                                            TextView tvButtonMonthlyDesc, TextView tvButtonWeeklyDesc,
                                                            TextView tvClose, TextView tvPolicyDesc,
                                                            CompatOutlinedTextView tvTitle) {
        // _localFieldCount tells the base class how many observable fields to track;
        // ActivitySubSplashFreeTrialComparedXmasBindingImpl passes 0.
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
        this.tvTitle = tvTitle;
    }

    /**
     * Attaches to a view already inflated from this layout, using the default component.
     */
    public static ActivitySubSplashFreeTrialComparedXmasBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubSplashFreeTrialComparedXmasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubSplashFreeTrialComparedXmasBinding bind(@NonNull View view, @Nullable Object component) {
        // The fixed number is the layout id and must be the same in every overload here; the
        // result is cast to this type.
        return (ActivitySubSplashFreeTrialComparedXmasBinding)bind(component, view, 2131492909);
    }

    @Deprecated
    @NonNull
    public static ActivitySubSplashFreeTrialComparedXmasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivitySubSplashFreeTrialComparedXmasBinding)ViewDataBinding.inflateInternal(inflater, 2131492909, parent, attachToParent, component);
    }

    /**
     * Creates a root that has no container, through the deprecated two-argument inflate.
     */
    @NonNull
    public static ActivitySubSplashFreeTrialComparedXmasBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubSplashFreeTrialComparedXmasBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached root that has no layout params from a container.
        return (ActivitySubSplashFreeTrialComparedXmasBinding)ViewDataBinding.inflateInternal(inflater, 2131492909, null, false, component);
    }
}
