/*
 * Binds dialog_back_to_exit, whose LinearLayout root holds a MaterialCardView, a FrameLayout and
 * two MaterialButtons. bind finds each child by id in a fixed order and builds the binding only
 * when all four are present. Both inflate overloads end in bind, so a binding never holds a
 * missing view.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.dialog_back_to_exit, each looked up once at bind time.
 */
public final class DialogBackToExitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null by construction: bind throws before the constructor runs if this view or any other
     * required view is absent.
     */
    @NonNull
    public final MaterialCardView adContainerView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final MaterialButton btnDialogExCancel;

    @NonNull
    public final MaterialButton btnDialogExExit;

    private DialogBackToExitBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView adContainerView, @NonNull FrameLayout adViewContainer, @NonNull MaterialButton btnDialogExCancel, @NonNull MaterialButton btnDialogExExit) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.adViewContainer = adViewContainer;
        this.btnDialogExCancel = btnDialogExCancel;
        this.btnDialogExExit = btnDialogExExit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBackToExitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBackToExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params. The manual
        // addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_back_to_exit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBackToExitBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out of this block leaves id
        // naming the first view not found, and later views are not searched. For example, if
        // adContainerView exists but adViewContainer does not, the block exits with id =
        // R.id.adViewContainer.
        missingId: {
            id = R.id.adContainerView;
            // findChildViewById is generic, so a view of another class under this id throws
            // ClassCastException at this assignment instead of taking the missing-id path.
            MaterialCardView adContainerView = ViewBindings.findChildViewById(rootView, id);
            if (adContainerView == null) {
                break missingId;
            }

            id = R.id.adViewContainer;
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.btn_dialog_ex_cancel;
            MaterialButton btnDialogExCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogExCancel == null) {
                break missingId;
            }

            id = R.id.btn_dialog_ex_exit;
            MaterialButton btnDialogExExit = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogExExit == null) {
                break missingId;
            }

            // The root itself is cast rather than searched for, so a root that is not a
            // LinearLayout throws ClassCastException.
            return new DialogBackToExitBinding((LinearLayout) rootView, adContainerView, adViewContainer, btnDialogExCancel, btnDialogExExit);
        }
        // getResourceName gives the package:type/entry form, so in the example above the message
        // ends in id/adViewContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
