/*
 * Inflates the bgsdk_activity_settings layout and holds typed references to thirty of its views
 * under a LinearLayout root. Both inflate overloads inflate without attaching, optionally add the
 * root to a parent, and delegate to bind. bind looks up each id in a fixed order and passes all
 * thirty views to the private constructor. If any is missing it throws a NullPointerException
 * naming that id, so a returned binding never holds a null field. A new view needs a field, a
 * constructor parameter and assignment, a lookup in bind and an argument in the constructor call,
 * all kept in the same order.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class BgsdkActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The divider fields are typed as plain View, so any view class in the XML passes bind's cast
     * for them.
     */
    @NonNull
    public final View adDiagnosticsDivider;

    @NonNull
    public final TextView adDiagnosticsTitle;

    /**
     * Fields prefixed btn are typed TextView. The XML element may be a TextView or any subclass
     * such as Button, and callers see only the TextView API.
     */
    @NonNull
    public final TextView btnClearSales;

    @NonNull
    public final TextView btnCopyFid;

    @NonNull
    public final TextView btnFirstOpen;

    @NonNull
    public final TextView btnForceExpireVip;

    @NonNull
    public final TextView btnNativeAdsTest;

    @NonNull
    public final TextView btnNotificationSettings;

    @NonNull
    public final TextView btnRefreshFcmToken;

    @NonNull
    public final TextView btnSalesTest;

    @NonNull
    public final TextView btnShareFid;

    @NonNull
    public final View bugLogsDivider;

    @NonNull
    public final TextView bugLogsTitle;

    /**
     * The two CheckBox fields are bound by their own ids. A MaterialCheckBox or other CheckBox
     * subclass in the XML would also pass the cast.
     */
    @NonNull
    public final CheckBox checkVipIap;

    @NonNull
    public final CheckBox checkVipSubs;

    @NonNull
    public final MaterialRadioButton darkModeBatterySaverRadioButton;

    @NonNull
    public final MaterialRadioButton darkModeNoRadioButton;

    /**
     * The RadioGroup and the four MaterialRadioButton fields are looked up separately by id. bind
     * does not check that the buttons sit inside the group.
     */
    @NonNull
    public final RadioGroup darkModeRadioGroup;

    @NonNull
    public final MaterialRadioButton darkModeSystemRadioButton;

    @NonNull
    public final MaterialRadioButton darkModeYesRadioButton;

    @NonNull
    public final TextView fidValue;

    @NonNull
    public final TextView logBug;

    /**
     * The XML element must be a MaterialToolbar or a subclass. A plain Toolbar would make bind
     * throw ClassCastException at this field's lookup.
     */
    @NonNull
    public final MaterialToolbar settingsToolbar;

    /**
     * The three switches must be SwitchMaterial in the XML for the same cast reason. Their checked
     * state is not read or set here.
     */
    @NonNull
    public final SwitchMaterial switchTestAlwaysIntern;

    @NonNull
    public final SwitchMaterial switchTestAlwaysUnVip;

    @NonNull
    public final SwitchMaterial switchTestAlwaysVip;

    @NonNull
    public final View testModesDivider;

    @NonNull
    public final TextView testModesTitle;

    @NonNull
    public final View testToolsDivider;

    @NonNull
    public final TextView testToolsTitle;

    /**
     * All 31 parameters are positional, with long runs of TextView and View. Swapping any two
     * same-typed arguments in bind's call compiles and silently mislabels views, so the order must
     * mirror the constructor call in bind.
     */
    private BgsdkActivitySettingsBinding(@NonNull LinearLayout rootView,
            @NonNull View adDiagnosticsDivider, @NonNull TextView adDiagnosticsTitle,
            @NonNull TextView btnClearSales, @NonNull TextView btnCopyFid,
            @NonNull TextView btnFirstOpen, @NonNull TextView btnForceExpireVip,
            @NonNull TextView btnNativeAdsTest, @NonNull TextView btnNotificationSettings,
            @NonNull TextView btnRefreshFcmToken, @NonNull TextView btnSalesTest,
            @NonNull TextView btnShareFid, @NonNull View bugLogsDivider,
            @NonNull TextView bugLogsTitle, @NonNull CheckBox checkVipIap,
            @NonNull CheckBox checkVipSubs,
            @NonNull MaterialRadioButton darkModeBatterySaverRadioButton,
            @NonNull MaterialRadioButton darkModeNoRadioButton,
            @NonNull RadioGroup darkModeRadioGroup,
            @NonNull MaterialRadioButton darkModeSystemRadioButton,
            @NonNull MaterialRadioButton darkModeYesRadioButton, @NonNull TextView fidValue,
            @NonNull TextView logBug, @NonNull MaterialToolbar settingsToolbar,
            @NonNull SwitchMaterial switchTestAlwaysIntern,
            @NonNull SwitchMaterial switchTestAlwaysUnVip,
            @NonNull SwitchMaterial switchTestAlwaysVip, @NonNull View testModesDivider,
            @NonNull TextView testModesTitle, @NonNull View testToolsDivider,
            @NonNull TextView testToolsTitle) {
        // Assignments store the view references found in bind. The fields share those same objects
        // with the inflated hierarchy, so changes through a field show on screen.
        this.rootView = rootView;
        this.adDiagnosticsDivider = adDiagnosticsDivider;
        this.adDiagnosticsTitle = adDiagnosticsTitle;
        this.btnClearSales = btnClearSales;
        this.btnCopyFid = btnCopyFid;
        this.btnFirstOpen = btnFirstOpen;
        this.btnForceExpireVip = btnForceExpireVip;
        this.btnNativeAdsTest = btnNativeAdsTest;
        this.btnNotificationSettings = btnNotificationSettings;
        this.btnRefreshFcmToken = btnRefreshFcmToken;
        this.btnSalesTest = btnSalesTest;
        this.btnShareFid = btnShareFid;
        this.bugLogsDivider = bugLogsDivider;
        this.bugLogsTitle = bugLogsTitle;
        this.checkVipIap = checkVipIap;
        this.checkVipSubs = checkVipSubs;
        this.darkModeBatterySaverRadioButton = darkModeBatterySaverRadioButton;
        this.darkModeNoRadioButton = darkModeNoRadioButton;
        this.darkModeRadioGroup = darkModeRadioGroup;
        this.darkModeSystemRadioButton = darkModeSystemRadioButton;
        this.darkModeYesRadioButton = darkModeYesRadioButton;
        this.fidValue = fidValue;
        this.logBug = logBug;
        this.settingsToolbar = settingsToolbar;
        this.switchTestAlwaysIntern = switchTestAlwaysIntern;
        this.switchTestAlwaysUnVip = switchTestAlwaysUnVip;
        this.switchTestAlwaysVip = switchTestAlwaysVip;
        this.testModesDivider = testModesDivider;
        this.testModesTitle = testModesTitle;
        this.testToolsDivider = testToolsDivider;
        this.testToolsTitle = testToolsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BgsdkActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflater no source of layout params, so the root's XML layout_
        // attributes are not applied until the view is added to some parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgsdkActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the layout root itself. When it
        // attaches, it returns the parent instead, which bind could not cast to LinearLayout.
        View root = inflater.inflate(R.layout.bgsdk_activity_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout. bind casts it to LinearLayout and searches it for
     * all thirty ids.
     */
    @NonNull
    public static BgsdkActivitySettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Breaking out of this labeled block skips the constructor call and reaches the throw. id
        // always holds the last id tried, which is the one whose lookup returned null.
        missingId: {
            // Each assignment casts the generic lookup result to the local's type. A view with the
            // right id but an incompatible class fails with ClassCastException, not the
            // missing-view message.
            id = R.id.adDiagnosticsDivider;
            View adDiagnosticsDivider = ViewBindings.findChildViewById(rootView, id);
            if (adDiagnosticsDivider == null) {
                break missingId;
            }

            id = R.id.adDiagnosticsTitle;
            TextView adDiagnosticsTitle = ViewBindings.findChildViewById(rootView, id);
            if (adDiagnosticsTitle == null) {
                break missingId;
            }

            id = R.id.btnClearSales;
            TextView btnClearSales = ViewBindings.findChildViewById(rootView, id);
            if (btnClearSales == null) {
                break missingId;
            }

            id = R.id.btnCopyFid;
            TextView btnCopyFid = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyFid == null) {
                break missingId;
            }

            id = R.id.btnFirstOpen;
            TextView btnFirstOpen = ViewBindings.findChildViewById(rootView, id);
            if (btnFirstOpen == null) {
                break missingId;
            }

            id = R.id.btnForceExpireVip;
            TextView btnForceExpireVip = ViewBindings.findChildViewById(rootView, id);
            if (btnForceExpireVip == null) {
                break missingId;
            }

            id = R.id.btnNativeAdsTest;
            TextView btnNativeAdsTest = ViewBindings.findChildViewById(rootView, id);
            if (btnNativeAdsTest == null) {
                break missingId;
            }

            id = R.id.btnNotificationSettings;
            TextView btnNotificationSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnNotificationSettings == null) {
                break missingId;
            }

            id = R.id.btnRefreshFcmToken;
            TextView btnRefreshFcmToken = ViewBindings.findChildViewById(rootView, id);
            if (btnRefreshFcmToken == null) {
                break missingId;
            }

            id = R.id.btnSalesTest;
            TextView btnSalesTest = ViewBindings.findChildViewById(rootView, id);
            if (btnSalesTest == null) {
                break missingId;
            }

            id = R.id.btnShareFid;
            TextView btnShareFid = ViewBindings.findChildViewById(rootView, id);
            if (btnShareFid == null) {
                break missingId;
            }

            id = R.id.bugLogsDivider;
            View bugLogsDivider = ViewBindings.findChildViewById(rootView, id);
            if (bugLogsDivider == null) {
                break missingId;
            }

            id = R.id.bugLogsTitle;
            TextView bugLogsTitle = ViewBindings.findChildViewById(rootView, id);
            if (bugLogsTitle == null) {
                break missingId;
            }

            id = R.id.checkVipIap;
            CheckBox checkVipIap = ViewBindings.findChildViewById(rootView, id);
            if (checkVipIap == null) {
                break missingId;
            }

            id = R.id.checkVipSubs;
            CheckBox checkVipSubs = ViewBindings.findChildViewById(rootView, id);
            if (checkVipSubs == null) {
                break missingId;
            }

            id = R.id.darkModeBatterySaverRadioButton;
            MaterialRadioButton darkModeBatterySaverRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (darkModeBatterySaverRadioButton == null) {
                break missingId;
            }

            id = R.id.darkModeNoRadioButton;
            MaterialRadioButton darkModeNoRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (darkModeNoRadioButton == null) {
                break missingId;
            }

            // The group's lookup falls between the No and System buttons in the sequence. Order
            // only decides which id is reported when several views are missing.
            id = R.id.darkModeRadioGroup;
            RadioGroup darkModeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (darkModeRadioGroup == null) {
                break missingId;
            }

            id = R.id.darkModeSystemRadioButton;
            MaterialRadioButton darkModeSystemRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (darkModeSystemRadioButton == null) {
                break missingId;
            }

            id = R.id.darkModeYesRadioButton;
            MaterialRadioButton darkModeYesRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (darkModeYesRadioButton == null) {
                break missingId;
            }

            id = R.id.fidValue;
            TextView fidValue = ViewBindings.findChildViewById(rootView, id);
            if (fidValue == null) {
                break missingId;
            }

            id = R.id.logBug;
            TextView logBug = ViewBindings.findChildViewById(rootView, id);
            if (logBug == null) {
                break missingId;
            }

            // Once control reaches here, twenty-two lookups have already succeeded; the eight that
            // follow can still abort the whole bind.
            id = R.id.settingsToolbar;
            MaterialToolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (settingsToolbar == null) {
                break missingId;
            }

            id = R.id.switchTestAlwaysIntern;
            SwitchMaterial switchTestAlwaysIntern = ViewBindings.findChildViewById(rootView, id);
            if (switchTestAlwaysIntern == null) {
                break missingId;
            }

            id = R.id.switchTestAlwaysUnVip;
            SwitchMaterial switchTestAlwaysUnVip = ViewBindings.findChildViewById(rootView, id);
            if (switchTestAlwaysUnVip == null) {
                break missingId;
            }

            id = R.id.switchTestAlwaysVip;
            SwitchMaterial switchTestAlwaysVip = ViewBindings.findChildViewById(rootView, id);
            if (switchTestAlwaysVip == null) {
                break missingId;
            }

            id = R.id.testModesDivider;
            View testModesDivider = ViewBindings.findChildViewById(rootView, id);
            if (testModesDivider == null) {
                break missingId;
            }

            id = R.id.testModesTitle;
            TextView testModesTitle = ViewBindings.findChildViewById(rootView, id);
            if (testModesTitle == null) {
                break missingId;
            }

            id = R.id.testToolsDivider;
            View testToolsDivider = ViewBindings.findChildViewById(rootView, id);
            if (testToolsDivider == null) {
                break missingId;
            }

            id = R.id.testToolsTitle;
            TextView testToolsTitle = ViewBindings.findChildViewById(rootView, id);
            if (testToolsTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout. With any other
            // root, ClassCastException is thrown after all thirty lookups succeed.
            return new BgsdkActivitySettingsBinding((LinearLayout) rootView, adDiagnosticsDivider,
                    adDiagnosticsTitle, btnClearSales, btnCopyFid, btnFirstOpen, btnForceExpireVip,
                    btnNativeAdsTest, btnNotificationSettings, btnRefreshFcmToken, btnSalesTest,
                    btnShareFid, bugLogsDivider, bugLogsTitle, checkVipIap, checkVipSubs,
                    darkModeBatterySaverRadioButton, darkModeNoRadioButton, darkModeRadioGroup,
                    darkModeSystemRadioButton, darkModeYesRadioButton, fidValue, logBug,
                    settingsToolbar, switchTestAlwaysIntern, switchTestAlwaysUnVip,
                    switchTestAlwaysVip, testModesDivider, testModesTitle, testToolsDivider,
                    testToolsTitle);
        }
        // Example: if testModesTitle and testToolsTitle are both absent, the first twenty-seven
        // lookups succeed. The break happens with id set to R.id.testModesTitle, so only that name
        // appears in the message and testToolsTitle is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
