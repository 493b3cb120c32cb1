/*
 * Binds a share-app row, a LinearLayout whose icon and label children are both TextViews, to typed
 * final fields. inflate loads the layout, optionally adds it to a parent, and passes the root to
 * bind. bind finds icon and then label, builds the wrapper only when both are present, and
 * otherwise throws a NullPointerException naming whichever one was absent.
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

public final class ItemShareAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView icon;

    @NonNull
    public final TextView label;

    private ItemShareAppBinding(@NonNull LinearLayout rootView, @NonNull TextView icon,
                                @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareAppBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When attachToParent is true, parent must be non-null
        // for the addView call below.
        View root = inflater.inflate(R.layout.item_share_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareAppBinding bind(@NonNull View rootView) {
        // The lookup order is icon then label, and id tracks the current one. If icon is present
        // but label is missing, the message ends in id/label.
        int id = R.id.icon;
        TextView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
            if (label != null) {
                // The root is cast to LinearLayout, so any other root type throws
                // ClassCastException instead.
                return new ItemShareAppBinding((LinearLayout) rootView, icon, label);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
