/*
 * Binds the tool-processing layout, resolving fifteen required descendants of a LinearLayout root
 * into final public fields that callers read directly. Control flows from either inflate overload
 * into bind, which checks each ID in a fixed order and only then calls the private constructor, so
 * a returned binding holds no null view. The processAd child is kept as a ViewNativeSlotBinding
 * built from the found view, not as the view itself. A layout missing any listed ID makes bind
 * throw with that ID's resource name.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AppTopBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding for the tool processing layout.
 */
public final class ActivityToolProcessingBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind obtains it by casting the bound view, so the layout root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView body;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView eyebrow;

    @NonNull
    public final TextView footnote;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView pill;

    /**
     * A nested binding: bind wraps the view found under R.id.processAd with
     * ViewNativeSlotBinding.bind before passing it in.
     */
    @NonNull
    public final ViewNativeSlotBinding processAd;

    @NonNull
    public final LinearProgressIndicator progress;

    /**
     * step1, step2 and step3 are each looked up separately by their own IDs; the steps container
     * further down is a distinct field and is not derived from them.
     */
    @NonNull
    public final TextView step1;

    @NonNull
    public final TextView step2;

    @NonNull
    public final TextView step3;

    @NonNull
    public final LinearLayout steps;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppTopBar topBar;

    /**
     * Private, so every instance passes through bind's null checks; arguments are stored as given.
     */
    private ActivityToolProcessingBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
            @NonNull ImageView centerIcon, @NonNull LinearLayout content, @NonNull TextView eyebrow,
            @NonNull TextView footnote, @NonNull ShapeableImageView image, @NonNull TextView pill,
            @NonNull ViewNativeSlotBinding processAd, @NonNull LinearProgressIndicator progress,
            @NonNull TextView step1, @NonNull TextView step2, @NonNull TextView step3,
            @NonNull LinearLayout steps, @NonNull TextView title, @NonNull AppTopBar topBar) {
        this.rootView = rootView;
        this.body = body;
        this.centerIcon = centerIcon;
        this.content = content;
        this.eyebrow = eyebrow;
        this.footnote = footnote;
        this.image = image;
        this.pill = pill;
        this.processAd = processAd;
        this.progress = progress;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.steps = steps;
        this.title = title;
        this.topBar = topBar;
    }

    /**
     * Returns the LinearLayout root, letting callers use it as that type without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment; the root then gets no
     * parent-specific layout params.
     */
    @NonNull
    public static ActivityToolProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToolProcessingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag here is always false; a non-null parent is used only so the root's
        // layout params match that parent type.
        View root = inflater.inflate(R.layout.activity_tool_processing, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so the caller's flag still takes effect;
            // this requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        // Both inflate paths end in bind, so inflated and pre-existing views get the same
        // validation.
        return bind(root);
    }

    /**
     * Walks the fifteen required IDs in order using ViewBindings.findChildViewById on the root's
     * descendants. The first null result breaks out of the labeled block with id still set to the
     * failing ID, so later lookups are skipped. A view that exists but has the wrong class fails
     * with ClassCastException at its assignment instead. Example: if R.id.footnote is absent, body
     * through eyebrow are found, the footnote check breaks, and the thrown message names the
     * footnote resource.
     */
    @NonNull
    public static ActivityToolProcessingBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup; after a break it identifies the missing view.
        int id;
        missingId: {
            id = R.id.body;
            TextView body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }
            id = R.id.centerIcon;
            ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
            if (centerIcon == null) {
                break missingId;
            }
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.eyebrow;
            TextView eyebrow = ViewBindings.findChildViewById(rootView, id);
            if (eyebrow == null) {
                break missingId;
            }
            id = R.id.footnote;
            TextView footnote = ViewBindings.findChildViewById(rootView, id);
            if (footnote == null) {
                break missingId;
            }
            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.pill;
            TextView pill = ViewBindings.findChildViewById(rootView, id);
            if (pill == null) {
                break missingId;
            }
            id = R.id.processAd;
            View processAd = ViewBindings.findChildViewById(rootView, id);
            if (processAd == null) {
                break missingId;
            }
            // Only reached once the processAd view is known to exist, so
            // ViewNativeSlotBinding.bind never receives null here.
            ViewNativeSlotBinding binding_processAd = ViewNativeSlotBinding.bind(processAd);
            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.step1;
            TextView step1 = ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }
            id = R.id.step2;
            TextView step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }
            id = R.id.step3;
            TextView step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }
            id = R.id.steps;
            LinearLayout steps = ViewBindings.findChildViewById(rootView, id);
            if (steps == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.topBar;
            AppTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the root cast is where a non-LinearLayout
            // root would fail.
            return new ActivityToolProcessingBinding((LinearLayout) rootView, body, centerIcon,
                    content, eyebrow, footnote, image, pill, binding_processAd, progress, step1,
                    step2, step3, steps, title, topBar);
        }
        // Converts the numeric ID into its package:type/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at bind time keeps every public field non-null for the life of the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
