package com.calbedor.filerecovery.datarecovery.ui.billing;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/**
 * Builds the region's list of billing offers and scales amounts.
 */
public abstract class BillingPlans {

    public static List<PremiumSlide> forRegion(String iso) {
        return buildItems(iso);
    }

    public static int getAmount(int count) {
        return scaleAmount(count);
    }

    public static List<PremiumSlide> buildItems(String iso) {
        // Only the region string decides which icon pair is used below.
        boolean isAsia = iso.trim().equalsIgnoreCase("asia");

        // Asian regions use a different pair of discount icons
        Pair<Integer, Integer> discountIcons = isAsia
                ? new Pair<>(2131231514, 2131231515)
                : new Pair<>(2131231512, 2131231513);

        int bigIcon = discountIcons.getFirst();
        int smallIcon = discountIcons.getSecond();

        // Three offers in fixed order. Only the second carries the small icon, and the third uses
        // the same icon in every region.
        return Arrays.asList(
                new PremiumSlide(bigIcon, 2131952388),
                new PremiumSlide(bigIcon, 2131952389, smallIcon),
                new PremiumSlide(2131231511, 2131952387)
        );
    }

    /**
     * Example: 3 gives 1500. Any count above 4294967 overflows int and wraps.
     */
    public static int scaleAmount(int count) {
        return count * 500;
    }
}
