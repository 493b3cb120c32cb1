/*
 * Binds one view_language_item row, whose FrameLayout root holds a MaterialCardView, an ImageView,
 * a RadioButton and a TextView. bind resolves the four children by id in order and throws if any
 * is absent. Every public field is therefore set once and is non-null for the binding's life.
 */
package com.galtano.bqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtano.bqsdk.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.view_language_item, each looked up once at bind time.
 */
public final class ViewLanguageItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found below the root by R.id.cardView. The root FrameLayout itself is reachable only through
     * getRoot.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView tvName;

    private ViewLanguageItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView, @NonNull ImageView ivFlag, @NonNull RadioButton radioButton, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivFlag = ivFlag;
        this.radioButton = radioButton;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching. The addView below does the attach, and it
        // requires a parent.
        View root = inflater.inflate(R.layout.view_language_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLanguageItemBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the constructor and reaches the error path
        // with id still set to the id being sought. For example, a layout missing only radioButton
        // stops after cardView and ivFlag are found, leaving id = R.id.radioButton, and tvName is
        // never looked up.
        missingId: {
            id = R.id.cardView;
            // A view of the wrong class under this id fails with ClassCastException at this
            // assignment rather than reaching the missing-id path.
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivFlag;
            ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ViewLanguageItemBinding((FrameLayout) rootView, cardView, ivFlag, radioButton, tvName);
        }
        // Turns the numeric id into its resource name, so the message reads like id/radioButton
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
