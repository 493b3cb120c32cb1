/*
 * Holds one paywall product as seven strings with getters and setters and no checks. Prices stay
 * text exactly as supplied, so nothing here parses, compares or formats an amount, and a product
 * built without a price reads null rather than an empty string.
 */
package com.galtano.bqsdk.membership;

/**
 * One premium_page product of the IAP config: its key, store product id (sku_value), type and display prices.
 */
public class PremiumPackageResponse {
    private String skuKey;
    /**
     * Kept apart from skuKey, so a lookup by one matches the other only when the config gives both
     * the same text.
     */
    private String skuValue;
    private String skuType;
    private String skuPrice;
    private String skuIntroPrice;
    /**
     * Used under this exact spelling in both accessor names, getSkuOfer and setSkuOfer.
     */
    private String skuOfer;
    private String skuDescription;

    public String getSkuKey() {
        return skuKey;
    }

    public void setSkuKey(String skuKey) {
        this.skuKey = skuKey;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public String getSkuType() {
        return skuType;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getSkuIntroPrice() {
        return skuIntroPrice;
    }

    public void setSkuIntroPrice(String skuIntroPrice) {
        this.skuIntroPrice = skuIntroPrice;
    }

    public String getSkuOfer() {
        return skuOfer;
    }

    public void setSkuOfer(String skuOfer) {
        this.skuOfer = skuOfer;
    }

    public String getSkuDescription() {
        return skuDescription;
    }

    public void setSkuDescription(String skuDescription) {
        this.skuDescription = skuDescription;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order, unset ones as "null".
        return "PremiumPackageResponse{" + "skuKey=" + skuKey + ", " + "skuValue=" + skuValue + ", " + "skuType=" + skuType + ", " + "skuPrice=" + skuPrice + ", " + "skuIntroPrice=" + skuIntroPrice + ", " + "skuOfer=" + skuOfer + ", " + "skuDescription=" + skuDescription + "}";
    }
}
