/*
 * Declares typed public references to the named views of the settings layout, plus the nested
 * header binding, and the static factories that produce them. Every inflate and bind overload ends
 * in ViewDataBinding with the same layout constant. The instance returned is whichever concrete
 * subclass the data binding library builds for that layout, cast to this type. Callers reach views
 * through the final fields instead of looking them up. The fields are fixed at construction and
 * only read afterwards.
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

/**
 * Abstract, so only a subclass that knows where each view sits in the mapped tree can construct
 * it; callers obtain instances from the static methods below.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final RippleView btnContactUs;
    @NonNull
    public final RippleView btnPrivacyPolicy;
    @NonNull
    public final RippleView btnRateOurApp;
    @NonNull
    public final RippleView btnShareApp;
    @NonNull
    public final RippleView btnUpdateApp;
    @NonNull
    public final RippleView btnUpgradePremium;
    /**
     * Unlike the other fields, this holds a child binding for the included header rather than a
     * View; the header's own views are reached through it.
     */
    @NonNull
    public final HeaderWithButtonBackBinding headerLayout;
    @NonNull
    public final AppCompatImageView ivContactUs;
    @NonNull
    public final AppCompatImageView ivPrivacyPolicy;
    @NonNull
    public final AppCompatImageView ivRateOurApp;
    @NonNull
    public final AppCompatImageView ivShareApp;
    @NonNull
    public final AppCompatImageView ivUpdateApp;
    @NonNull
    public final AppCompatImageView ivUpgradePremium;
    @NonNull
    public final TextView tvAppVersion;
    @NonNull
    public final TextView tvContactUs;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvRateOurApp;
    @NonNull
    public final TextView tvShareApp;
    @NonNull
    public final TextView tvUpdateApp;
    @NonNull
    public final TextView tvUpgradePremium;

    /**
     * Stores each argument unchanged after the base constructor runs. Many parameters share a
     * type, so a subclass passing them out of order would still compile but point fields at the
     * wrong views. _localFieldCount tells the base class how many observed fields to track.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RippleView btnContactUs,
            RippleView btnPrivacyPolicy, RippleView btnRateOurApp, RippleView btnShareApp, RippleView btnUpdateApp,
            RippleView btnUpgradePremium, HeaderWithButtonBackBinding headerLayout, AppCompatImageView ivContactUs,
            AppCompatImageView ivPrivacyPolicy, AppCompatImageView ivRateOurApp, AppCompatImageView ivShareApp,
            AppCompatImageView ivUpdateApp, AppCompatImageView ivUpgradePremium, TextView tvAppVersion,
            TextView tvContactUs, TextView tvPrivacyPolicy, TextView tvRateOurApp, TextView tvShareApp,
            TextView tvUpdateApp, TextView tvUpgradePremium) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContactUs = btnContactUs;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnRateOurApp = btnRateOurApp;
        this.btnShareApp = btnShareApp;
        this.btnUpdateApp = btnUpdateApp;
        this.btnUpgradePremium = btnUpgradePremium;
        this.headerLayout = headerLayout;
        this.ivContactUs = ivContactUs;
        this.ivPrivacyPolicy = ivPrivacyPolicy;
        this.ivRateOurApp = ivRateOurApp;
        this.ivShareApp = ivShareApp;
        this.ivUpdateApp = ivUpdateApp;
        this.ivUpgradePremium = ivUpgradePremium;
        this.tvAppVersion = tvAppVersion;
        this.tvContactUs = tvContactUs;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRateOurApp = tvRateOurApp;
        this.tvShareApp = tvShareApp;
        this.tvUpdateApp = tvUpdateApp;
        this.tvUpgradePremium = tvUpgradePremium;
    }

    /**
     * Same as the four-argument form with DataBindingUtil.getDefaultComponent() as the component.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it; with true, the inflated view is added to root.
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, com.calbedor.filerecovery.datarecovery.R.layout.activity_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, com.calbedor.filerecovery.datarecovery.R.layout.activity_setting, null, false, component);
    }

    /**
     * Wraps a view tree that is already inflated instead of creating a new one; view is expected
     * to be the root of this layout.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding chosen by the layout constant; the cast narrows
        // it to this type.
        return (ActivitySettingBinding)bind(component, view, com.calbedor.filerecovery.datarecovery.R.layout.activity_setting);
    }
}
