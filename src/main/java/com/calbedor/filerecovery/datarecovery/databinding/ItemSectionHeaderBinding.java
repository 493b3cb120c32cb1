/*
 * Binds a section-header row, a LinearLayout with a title TextView and an action TextView, to
 * typed final fields. inflate loads the layout, optionally adds it to a parent, and hands the root
 * to bind. bind resolves action first and title second, and returns the wrapper only when both
 * exist. Otherwise it throws a NullPointerException naming the missing id.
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

public final class ItemSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView title;

    private ItemSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
                                     @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false, so adding happens through
        // addView below. A null parent combined with attachToParent true fails at that call.
        View root = inflater.inflate(R.layout.item_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
        // Because action is checked first, a header missing both children reports action, not
        // title, as the missing view.
        int id = R.id.action;
        TextView action = ViewBindings.findChildViewById(rootView, R.id.action);
        if (action != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ItemSectionHeaderBinding((LinearLayout) rootView, action, title);
            }
        }
        // The integer id left by the last failed lookup is turned into a readable resource name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
