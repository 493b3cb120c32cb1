/*
 * Builds the three slides of the premium offer carousel, choosing the discount artwork by region,
 * and scales a count into an amount. forRegion and getAmount only pass through to buildItems and
 * scaleAmount.
 */
package com.calbedor.filerecovery.datarecovery.ui.billing;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import com.calbedor.filerecovery.datarecovery.R;

public abstract class BillingPlans {

    public static List<PremiumSlide> forRegion(String iso) {
        return buildItems(iso);
    }

    public static int getAmount(int count) {
        return scaleAmount(count);
    }

    public static List<PremiumSlide> buildItems(String iso) {
        // Only "asia", in any case and with surrounding whitespace ignored, picks the Asian icons;
        // every other value uses the default pair.
        boolean isAsia = iso.trim().equalsIgnoreCase("asia");

        // Asian regions use a different pair of discount icons
        Pair<Integer, Integer> discountIcons = isAsia
                ? new Pair<>(R.drawable.img_sub_offer_recover_video, R.drawable.img_sub_offer_remove_duplicate)
                : new Pair<>(R.drawable.img_sub_offer_recover_audio, R.drawable.img_sub_offer_recover_photo);

        int bigIcon = discountIcons.getFirst();
        int smallIcon = discountIcons.getSecond();

        // Arrays.asList returns a fixed-size list, so callers cannot add or remove slides.
        return Arrays.asList(
                new PremiumSlide(bigIcon, R.string.fr_sub_offer_discount),
                new PremiumSlide(bigIcon, R.string.fr_sub_offer_discount_more, smallIcon),
                new PremiumSlide(R.drawable.img_sub_new_year, R.string.fr_sub_offer_bonus)
        );
    }

    public static int scaleAmount(int count) {
        // For example, 3 gives 1500. Counts above 4,294,967 overflow int and wrap.
        return count * 500;
    }
}
