/*
 * Binds the video-compress processing layout, resolving eight required descendants of a
 * LinearLayout root into final public fields. Both inflate overloads finish in bind, which looks
 * up each ID in a fixed order and calls the private constructor only after every lookup succeeds.
 * The processAd child is stored as a ViewNativeSlotBinding made from the found view, and a missing
 * ID makes bind throw with that ID's resource name.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
 * View binding for the video compress processing layout.
 */
public final class ActivityVideoCompressProcessingBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind gets it by casting the bound view, so the layout root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView name;

    /**
     * Nested binding that bind builds by passing the processAd view to ViewNativeSlotBinding.bind.
     */
    @NonNull
    public final ViewNativeSlotBinding processAd;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final ScrollView scroll;

    /**
     * Only the steps container is bound; any rows inside it have no fields of their own here.
     */
    @NonNull
    public final LinearLayout steps;

    @NonNull
    public final ShapeableImageView thumb;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppTopBar topBar;

    /**
     * Private, so instances exist only after bind's null checks; arguments are stored without
     * further checks.
     */
    private ActivityVideoCompressProcessingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView name, @NonNull ViewNativeSlotBinding processAd,
            @NonNull LinearProgressIndicator progress, @NonNull ScrollView scroll,
            @NonNull LinearLayout steps, @NonNull ShapeableImageView thumb, @NonNull TextView title,
            @NonNull AppTopBar topBar) {
        this.rootView = rootView;
        this.name = name;
        this.processAd = processAd;
        this.progress = progress;
        this.scroll = scroll;
        this.steps = steps;
        this.thumb = thumb;
        this.title = title;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Standalone inflation with no parent, so the root gets no parent-specific layout params and
     * is not attached.
     */
    @NonNull
    public static ActivityVideoCompressProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoCompressProcessingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; a given parent only shapes the root's layout params, and
        // attachment follows explicitly.
        View root = inflater.inflate(R.layout.activity_video_compress_processing, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the eight IDs in order with ViewBindings.findChildViewById; the first null breaks out
     * of the labeled block with id still naming the failing view. Example: if R.id.scroll is
     * absent, name, processAd and progress are found, the scroll check breaks, and the exception
     * names the scroll resource.
     */
    @NonNull
    public static ActivityVideoCompressProcessingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.processAd;
            View processAd = ViewBindings.findChildViewById(rootView, id);
            if (processAd == null) {
                break missingId;
            }
            // Safe to call only because the null check above has passed, so
            // ViewNativeSlotBinding.bind never receives null here.
            ViewNativeSlotBinding binding_processAd = ViewNativeSlotBinding.bind(processAd);
            id = R.id.progress;
            LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }
            id = R.id.steps;
            LinearLayout steps = ViewBindings.findChildViewById(rootView, id);
            if (steps == null) {
                break missingId;
            }
            id = R.id.thumb;
            ShapeableImageView thumb = ViewBindings.findChildViewById(rootView, id);
            if (thumb == null) {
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
            // Reached only when all eight lookups succeeded.
            return new ActivityVideoCompressProcessingBinding((LinearLayout) rootView, name,
                    binding_processAd, progress, scroll, steps, thumb, title, topBar);
        }
        // Turns the numeric ID into its package:type/name resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
