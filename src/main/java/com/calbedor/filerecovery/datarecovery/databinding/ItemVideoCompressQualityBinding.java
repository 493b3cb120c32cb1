/*
 * Binds a video-compression quality row, a LinearLayout root, to six typed children. These are
 * title, body and saving TextViews, check and icon ImageViews, and an icon_box FrameLayout. Both
 * inflate overloads inflate without letting the inflater attach and then call bind. bind walks the
 * ids in the order body, check, icon, icon_box, saving, title, keeping the current id in a local.
 * The first one missing raises a NullPointerException naming it, and only a complete set yields
 * the wrapper.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

public final class ItemVideoCompressQualityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView body;

    @NonNull
    public final ImageView check;

    @NonNull
    public final ImageView icon;

    /**
     * Looked up only within this row's root, so the same id used in other layouts does not clash.
     */
    @NonNull
    public final FrameLayout iconBox;

    @NonNull
    public final TextView saving;

    @NonNull
    public final TextView title;

    private ItemVideoCompressQualityBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
                                            @NonNull ImageView check, @NonNull ImageView icon,
                                            @NonNull FrameLayout iconBox, @NonNull TextView saving,
                                            @NonNull TextView title) {
        this.rootView = rootView;
        this.body = body;
        this.check = check;
        this.icon = icon;
        this.iconBox = iconBox;
        this.saving = saving;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoCompressQualityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCompressQualityBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. With attachToParent true, parent must be non-null
        // for addView below.
        View root = inflater.inflate(R.layout.item_video_compress_quality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCompressQualityBinding bind(@NonNull View rootView) {
        // id always names the child being sought. For example, if body, check, icon and icon_box
        // exist but saving does not, the exception ends in id/saving.
        int id = R.id.body;
        TextView body = ViewBindings.findChildViewById(rootView, R.id.body);
        if (body != null) {
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, R.id.check);
            if (check != null) {
                id = R.id.icon;
                ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
                if (icon != null) {
                    id = R.id.icon_box;
                    FrameLayout iconBox = ViewBindings.findChildViewById(rootView, R.id.icon_box);
                    if (iconBox != null) {
                        id = R.id.saving;
                        TextView saving = ViewBindings.findChildViewById(rootView, R.id.saving);
                        if (saving != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                // The root is cast to LinearLayout, so a different root type
                                // throws ClassCastException rather than reporting a missing id.
                                return new ItemVideoCompressQualityBinding((LinearLayout) rootView, body, check,
                                        icon, iconBox, saving, title);
                            }
                        }
                    }
                }
            }
        }
        // The id left by the failed step is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
