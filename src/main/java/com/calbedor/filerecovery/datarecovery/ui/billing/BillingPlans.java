package com.calbedor.filerecovery.datarecovery.ui.billing;

import i3.p_2;
import i3.v_2;

import i4.b0;
import i4.e0_2;

import j3.r_2;

import java.util.List;

/**
 * Builds the region's list of billing offers and scales amounts.
 */
public abstract class BillingPlans {

    public static List<BillingOfferItem> forRegion(String iso) {
        return buildItems(iso);
    }

    public static int getAmount(int count) {
        return scaleAmount(count);
    }

    public static List<BillingOfferItem> buildItems(String iso) {
        // Only the region string decides which icon pair is used below.
        boolean isAsia = b0.D(e0_2.e1(iso).toString(), "asia", true);

        // Asian regions use a different pair of discount icons
        p_2 discountIcons = isAsia
                ? v_2.a(2131231514, 2131231515)
                : v_2.a(2131231512, 2131231513);

        int bigIcon = ((Number) discountIcons.a()).intValue();
        int smallIcon = ((Number) discountIcons.b()).intValue();

        // Three offers in fixed order. Only the second carries the small icon, and the third uses
        // the same icon in every region.
        return r_2.n(
                new BillingOfferItem(bigIcon, 2131952388),
                new BillingOfferItem(bigIcon, 2131952389, smallIcon),
                new BillingOfferItem(2131231511, 2131952387)
        );
    }

    /**
     * Example: 3 gives 1500. Any count above 4294967 overflows int and wraps.
     */
    public static int scaleAmount(int count) {
        return count * 500;
    }
}
