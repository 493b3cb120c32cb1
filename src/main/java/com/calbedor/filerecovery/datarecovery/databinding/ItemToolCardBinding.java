/*
 * Binds a tool card item to typed final fields: four TextViews, an ImageView and an inner
 * FrameLayout icon box. Its FrameLayout root doubles as the card field. Both inflate overloads
 * load the layout without letting the inflater attach it, then pass the root to bind. bind checks
 * the children in the order action, art, badge, body, icon_box, title, tracking the id under test.
 * The first child absent ends the chain with a NullPointerException naming it, and the wrapper is
 * built only when all six are found.
 */
package com.calbedor.filerecovery.datarecovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calbedor.filerecovery.datarecovery.R;

public final class ItemToolCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final ImageView art;

    @NonNull
    public final TextView badge;

    @NonNull
    public final TextView body;

    /**
     * This is the same object as the root view, so changes made through card and through getRoot
     * affect one view.
     */
    @NonNull
    public final FrameLayout card;

    /**
     * Found by id only within this card's root, so other layouts that use icon_box do not
     * interfere.
     */
    @NonNull
    public final FrameLayout iconBox;

    @NonNull
    public final TextView title;

    private ItemToolCardBinding(@NonNull FrameLayout rootView, @NonNull TextView action,
                                @NonNull ImageView art, @NonNull TextView badge, @NonNull TextView body,
                                @NonNull FrameLayout card, @NonNull FrameLayout iconBox, @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.art = art;
        this.badge = badge;
        this.body = body;
        this.card = card;
        this.iconBox = iconBox;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemToolCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemToolCardBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is false for the inflater. addView below does the attaching, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_tool_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemToolCardBinding bind(@NonNull View rootView) {
        // Worked case: with action, art and badge present but body absent, id ends at R.id.body
        // and the message ends in id/body.
        int id = R.id.action;
        TextView action = ViewBindings.findChildViewById(rootView, R.id.action);
        if (action != null) {
            id = R.id.art;
            ImageView art = ViewBindings.findChildViewById(rootView, R.id.art);
            if (art != null) {
                id = R.id.badge;
                TextView badge = ViewBindings.findChildViewById(rootView, R.id.badge);
                if (badge != null) {
                    id = R.id.body;
                    TextView body = ViewBindings.findChildViewById(rootView, R.id.body);
                    if (body != null) {
                        // The root view itself is the card
                        FrameLayout card = (FrameLayout) rootView;
                        // card needs no lookup and cannot be missing, which is why id moves
                        // straight from body to icon_box.
                        id = R.id.icon_box;
                        FrameLayout iconBox = ViewBindings.findChildViewById(rootView, R.id.icon_box);
                        if (iconBox != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
                            if (title != null) {
                                // The root is passed twice, once as the root view and once as
                                // card.
                                return new ItemToolCardBinding((FrameLayout) rootView, action, art, badge, body,
                                        card, iconBox, title);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id sought into a readable name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
