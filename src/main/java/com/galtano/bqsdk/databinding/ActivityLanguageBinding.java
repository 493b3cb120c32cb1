/*
 * Inflates the activity_language layout and holds typed references to seven of its views, with a
 * ConstraintLayout root. Both inflate overloads inflate without attaching, optionally add the root
 * to a parent themselves, and pass it to bind. bind fills every field through the private
 * constructor or throws. So no returned instance has a null field.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final MaterialCardView btnSave;

    @NonNull
    public final FrameLayout nativeAdsView;

    @NonNull
    public final View nativeTopDivider;

    @NonNull
    public final RecyclerView rcvLanguages;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView tvTitle;

    private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adViewContainer, @NonNull MaterialCardView btnSave,
            @NonNull FrameLayout nativeAdsView, @NonNull View nativeTopDivider,
            @NonNull RecyclerView rcvLanguages, @NonNull LinearLayout topLayout,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.btnSave = btnSave;
        this.nativeAdsView = nativeAdsView;
        this.nativeTopDivider = nativeTopDivider;
        this.rcvLanguages = rcvLanguages;
        this.topLayout = topLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because the inflater returns the parent, not the layout
        // root, when it attaches. bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Any break leaves this labeled block before the return and falls through to the throw,
        // with id still holding the id that was not found.
        missingId: {
            id = R.id.adViewContainer;
            // The lookup is generic, so the assignment casts to the local's type. A view with this
            // id but an incompatible class throws ClassCastException here, not the missing-view
            // error.
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MaterialCardView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.nativeAdsView;
            FrameLayout nativeAdsView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdsView == null) {
                break missingId;
            }

            id = R.id.nativeTopDivider;
            View nativeTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (nativeTopDivider == null) {
                break missingId;
            }

            id = R.id.rcvLanguages;
            RecyclerView rcvLanguages = ViewBindings.findChildViewById(rootView, id);
            if (rcvLanguages == null) {
                break missingId;
            }

            // The XML id is top_layout while the field is topLayout. Renaming either one must keep
            // this lookup pointing at the id the layout really declares.
            id = R.id.top_layout;
            LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityLanguageBinding((ConstraintLayout) rootView, adViewContainer,
                    btnSave, nativeAdsView, nativeTopDivider, rcvLanguages, topLayout, tvTitle);
        }
        // Example: if only btnSave is absent, adViewContainer is found, the next lookup breaks out
        // with id set to R.id.btnSave, and the message ends with the full resource name of that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
