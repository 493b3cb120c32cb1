/*
 * Inflates or wraps the error-screen layout and resolves its two buttons by id. Both inflate
 * overloads funnel into bind. bind looks the views up in order and fails on the first one that is
 * absent, naming its resource.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.bgsdk_activity_error, each looked up once at bind time.
 */
public final class BgsdkActivityErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton restartAppButton;

    @NonNull
    public final MaterialButton sendFeedbackButton;

    private BgsdkActivityErrorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton restartAppButton, @NonNull MaterialButton sendFeedbackButton) {
        this.rootView = rootView;
        this.restartAppButton = restartAppButton;
        this.sendFeedbackButton = sendFeedbackButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BgsdkActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgsdkActivityErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so the parent only supplies layout params. It is then
        // added by hand, which means the returned root is the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.bgsdk_activity_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgsdkActivityErrorBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to one shared error path. id still holds
        // the last id tried, so the message names the view that is missing.
        missingId: {
            id = R.id.restartAppButton;
            MaterialButton restartAppButton = ViewBindings.findChildViewById(rootView, id);
            if (restartAppButton == null) {
                break missingId;
            }

            id = R.id.sendFeedbackButton;
            MaterialButton sendFeedbackButton = ViewBindings.findChildViewById(rootView, id);
            if (sendFeedbackButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails this cast with
            // ClassCastException.
            return new BgsdkActivityErrorBinding((LinearLayout) rootView, restartAppButton, sendFeedbackButton);
        }
        // getResourceName returns the full package:type/name form. For an id with no resource
        // entry it throws instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
