/*
 * Restyles the "Ad" label of an inflated native ad view. It looks up the label by one of two ids
 * and gives it fixed text, amber bold 11sp type, a subtle background, an 18dp minimum square and
 * 4dp side padding. If the label's direct parent is a MaterialCardView, that card is flattened and
 * shrunk to wrap the label.
 */
package com.galtano.bqsdk.admob;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.galtano.bqsdk.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Styles the native ad's "Ad" label ({@link R.id#ad_label} or {@link R.id#ad_advertiser_badge})
 * and makes a MaterialCardView container around it transparent.
 */
public final class NativeAdBadgeStyler {

    private NativeAdBadgeStyler() {
    }

    /**
     * Does nothing for a null view or when neither id is found. R.id.ad_label takes precedence
     * over R.id.ad_advertiser_badge.
     */
    public static void apply(View adView) {
        if (adView == null) {
            return;
        }

        TextView badge = adView.findViewById(R.id.ad_label);
        if (badge == null) {
            badge = adView.findViewById(R.id.ad_advertiser_badge);
        }
        if (badge == null) {
            return;
        }

        // dp values are turned into pixels by hand. For example, density 2.75 gives round(49.5) =
        // 50px for the minimum size and 11px for the padding.
        float density = badge.getResources().getDisplayMetrics().density;
        int labelSize = Math.round(18f * density);
        int paddingH = Math.round(4f * density);

        badge.setText("Ad");
        badge.setTextColor(Color.rgb(255, 179, 0));
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Passing the current typeface keeps its family and only adds bold.
        badge.setTypeface(badge.getTypeface(), Typeface.BOLD);
        badge.setGravity(Gravity.CENTER);
        badge.setBackgroundResource(R.drawable.bgsdk_bg_ad_label_subtle);
        badge.setMinWidth(labelSize);
        badge.setMinHeight(labelSize);
        badge.setPadding(paddingH, 0, paddingH, 0);

        // Wrap-content lets the minimum size and padding decide the label's size. The null check
        // covers a label that has no layout params yet.
        ViewGroup.LayoutParams badgeLp = badge.getLayoutParams();
        if (badgeLp != null) {
            badgeLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            badgeLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            badge.setLayoutParams(badgeLp);
        }

        // Only the immediate parent is checked, so a card higher up the tree is left unchanged.
        ViewParent parent = badge.getParent();
        if (parent instanceof MaterialCardView) {
            MaterialCardView card = (MaterialCardView) parent;
            card.setCardBackgroundColor(Color.TRANSPARENT);
            card.setStrokeWidth(0);
            card.setCardElevation(0f);
            card.setRadius(0f);
            card.setMinimumWidth(0);
            card.setMinimumHeight(0);
            card.setContentPadding(0, 0, 0, 0);

            // The card is also set to wrap content so it shrinks to the flattened label instead of
            // keeping its own size.
            ViewGroup.LayoutParams cardLp = card.getLayoutParams();
            if (cardLp != null) {
                cardLp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                cardLp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                card.setLayoutParams(cardLp);
            }
        }
    }
}
