/*
 * Inflates or wraps the tool-compare layout and resolves each required descendant by ID into final
 * public fields, so callers reach the views without repeated lookups. Both inflate overloads end
 * in bind, which checks every ID in a fixed order and only then calls the private constructor;
 * these static methods are the only way to get an instance. The view under the resultAd ID is not
 * stored directly but wrapped with ViewNativeSlotBinding.bind first. If any ID has no matching
 * view, bind throws instead of returning a partly filled binding.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;
import com.calbedor.filerecovery.datarecovery.ui.view.BeforeAfterSliderView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the tool compare layout.
 */
public final class ActivityToolCompareBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot; bind casts the view it receives to LinearLayout, so the
     * layout's root element must be a LinearLayout or that cast fails.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final MaterialButton btnPrimary;

    @NonNull
    public final MaterialButton btnSecondary;

    @NonNull
    public final TextView detailEyebrow;

    @NonNull
    public final TextView detailNote;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView pill;

    /**
     * Holds a nested binding rather than a raw view: bind passes the view found under
     * R.id.resultAd to ViewNativeSlotBinding.bind and stores the result here.
     */
    @NonNull
    public final ViewNativeSlotBinding resultAd;

    @NonNull
    public final BeforeAfterSliderView slider;

    @NonNull
    public final AppTopBar topBar;

    @NonNull
    public final TextView valueAfter;

    @NonNull
    public final TextView valueBefore;

    /**
     * Private so instances come only from bind, which has already null-checked every view; the
     * constructor stores the references without further checks.
     */
    private ActivityToolCompareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBar,
            @NonNull MaterialButton btnPrimary, @NonNull MaterialButton btnSecondary,
            @NonNull TextView detailEyebrow, @NonNull TextView detailNote, @NonNull ProgressBar loading,
            @NonNull TextView pill, @NonNull ViewNativeSlotBinding resultAd,
            @NonNull BeforeAfterSliderView slider, @NonNull AppTopBar topBar,
            @NonNull TextView valueAfter, @NonNull TextView valueBefore) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.detailEyebrow = detailEyebrow;
        this.detailNote = detailNote;
        this.loading = loading;
        this.pill = pill;
        this.resultAd = resultAd;
        this.slider = slider;
        this.topBar = topBar;
        this.valueAfter = valueAfter;
        this.valueBefore = valueBefore;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as a
     * LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Standalone form: with no parent the root's own layout attributes are not turned into layout
     * params, and nothing is attached.
     */
    @NonNull
    public static ActivityToolCompareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToolCompareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false; passing parent still lets the root get layout
        // params suited to that parent, and attaching happens explicitly below.
        View root = inflater.inflate(R.layout.activity_tool_compare, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null for this call.
            parent.addView(root);
        }
        // Sends a freshly inflated view through the same checks as a view inflated elsewhere and
        // passed to bind directly.
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants and
     * returns null when the ID is absent. The labeled block is a single exit: the first null
     * breaks out with id still holding that ID, skipping the remaining lookups. Example: if
     * R.id.pill is absent, bottomBar through loading are found, the pill check breaks, and the
     * exception names the pill resource.
     */
    @NonNull
    public static ActivityToolCompareBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, after a break, it names exactly the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.btnPrimary;
            MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }
            id = R.id.btnSecondary;
            MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }
            id = R.id.detailEyebrow;
            TextView detailEyebrow = ViewBindings.findChildViewById(rootView, id);
            if (detailEyebrow == null) {
                break missingId;
            }
            id = R.id.detailNote;
            TextView detailNote = ViewBindings.findChildViewById(rootView, id);
            if (detailNote == null) {
                break missingId;
            }
            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.pill;
            TextView pill = ViewBindings.findChildViewById(rootView, id);
            if (pill == null) {
                break missingId;
            }
            id = R.id.resultAd;
            View resultAd = ViewBindings.findChildViewById(rootView, id);
            if (resultAd == null) {
                break missingId;
            }
            // Runs only after the null check above, so ViewNativeSlotBinding.bind always gets a
            // real view; an exception thrown inside it leaves bind from this line, not through the
            // missing-ID path.
            ViewNativeSlotBinding binding_resultAd = ViewNativeSlotBinding.bind(resultAd);
            id = R.id.slider;
            BeforeAfterSliderView slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }
            id = R.id.topBar;
            AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.valueAfter;
            TextView valueAfter = ViewBindings.findChildViewById(rootView, id);
            if (valueAfter == null) {
                break missingId;
            }
            id = R.id.valueBefore;
            TextView valueBefore = ViewBindings.findChildViewById(rootView, id);
            if (valueBefore == null) {
                break missingId;
            }
            // Reached only when all twelve lookups found a view.
            return new ActivityToolCompareBinding((LinearLayout) rootView, bottomBar, btnPrimary,
                    btnSecondary, detailEyebrow, detailNote, loading, pill, binding_resultAd, slider,
                    topBar, valueAfter, valueBefore);
        }
        // getResourceName turns the numeric ID into its package:type/name form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means a layout lacking a required view is caught at bind time, not later
        // when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
