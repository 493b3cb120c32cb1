/*
 * Wraps an inflated recent-recovered row, a LinearLayout holding two TextViews and a
 * ShapeableImageView, in an object that exposes each child as a final field. Both inflate
 * overloads load the layout and pass its root to bind. bind looks the children up by id in a fixed
 * order and builds the wrapper only when all three are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRecentRecoveredBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView meta;

    @NonNull
    public final TextView name;

    @NonNull
    public final ShapeableImageView thumb;

    private ItemRecentRecoveredBinding(@NonNull LinearLayout rootView, @NonNull TextView meta,
                                       @NonNull TextView name, @NonNull ShapeableImageView thumb) {
        this.rootView = rootView;
        this.meta = meta;
        this.name = name;
        this.thumb = thumb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecentRecoveredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecentRecoveredBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout
        // parameters. Attaching is done by hand below, which means parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_recent_recovered, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecentRecoveredBinding bind(@NonNull View rootView) {
        // id always holds the child currently being sought, so a failed step reports that child.
        // For example, if meta is found but name is not, id holds R.id.name and the message ends
        // in id/name.
        int id = R.id.meta;
        TextView meta = ViewBindings.findChildViewById(rootView, R.id.meta);
        if (meta != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
            if (name != null) {
                id = R.id.thumb;
                ShapeableImageView thumb = ViewBindings.findChildViewById(rootView, R.id.thumb);
                if (thumb != null) {
                    // The root is cast to LinearLayout, so binding a view of any other type throws
                    // ClassCastException rather than the NullPointerException below.
                    return new ItemRecentRecoveredBinding((LinearLayout) rootView, meta, name, thumb);
                }
            }
        }
        // getResourceName turns the remembered integer id into its package:type/entry form for the
        // error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
