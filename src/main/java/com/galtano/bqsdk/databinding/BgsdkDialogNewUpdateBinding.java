/*
 * Inflates or wraps the new-update dialog layout and resolves its single button by id. Both
 * inflate overloads end in bind, which fails with the missing view's resource name when the button
 * is absent.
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
 * Holds the views of R.layout.bgsdk_dialog_new_update, each looked up once at bind time.
 */
public final class BgsdkDialogNewUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton updateNowButton;

    private BgsdkDialogNewUpdateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton updateNowButton) {
        this.rootView = rootView;
        this.updateNowButton = updateNowButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BgsdkDialogNewUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgsdkDialogNewUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching so the parent only lends layout params. It is
        // then added explicitly when requested, and the returned binding always wraps the inflated
        // root.
        View root = inflater.inflate(R.layout.bgsdk_dialog_new_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgsdkDialogNewUpdateBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, control breaks to the shared error path, with id naming the view
        // that was not found.
        missingId: {
            id = R.id.updateNowButton;
            MaterialButton updateNowButton = ViewBindings.findChildViewById(rootView, id);
            if (updateNowButton == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with a different root type throws
            // ClassCastException.
            return new BgsdkDialogNewUpdateBinding((LinearLayout) rootView, updateNowButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
