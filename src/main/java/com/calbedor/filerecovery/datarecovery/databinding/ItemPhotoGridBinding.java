/*
 * Wraps one inflated item_photo_grid cell, rooted at an AspectFrameLayout, in typed fields for a
 * badge label, a check image and the thumbnail. The only inflate overload hands the root to bind.
 * bind looks up badge, check and thumb in nested ifs and builds the binding when all three exist.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.calbedor.filerecovery.datarecovery.ui.view.AspectFrameLayout;

/** Binds item_photo_grid, the square cell of FileListAdapter's photo grid. */
public final class ItemPhotoGridBinding implements ViewBinding {
    @NonNull
    private final AspectFrameLayout rootView;

    @NonNull
    public final TextView badge;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView thumb;

    private ItemPhotoGridBinding(@NonNull AspectFrameLayout rootView, @NonNull TextView badge,
                                 @NonNull ImageView check, @NonNull ImageView thumb) {
        this.rootView = rootView;
        this.badge = badge;
        this.check = check;
        this.thumb = thumb;
    }

    @Override
    @NonNull
    public AspectFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for layout params without attaching. addView
        // attaches it on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_photo_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoGridBinding bind(@NonNull View rootView) {
        // Each nested check assigns id before its lookup, so falling through leaves id on the
        // first missing view. For example, with badge present and check absent, the thumb lookup
        // never runs and the message names check.
        int id = R.id.badge;
        TextView badge = ViewBindings.findChildViewById(rootView, id);
        if (badge != null) {
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check != null) {
                id = R.id.thumb;
                ImageView thumb = ViewBindings.findChildViewById(rootView, id);
                if (thumb != null) {
                    // Throws ClassCastException if the root is not an AspectFrameLayout.
                    return new ItemPhotoGridBinding((AspectFrameLayout) rootView, badge, check, thumb);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
