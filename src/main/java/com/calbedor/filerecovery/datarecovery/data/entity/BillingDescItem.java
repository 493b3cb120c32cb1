package com.calbedor.filerecovery.datarecovery.data.entity;

/**
 * One feature line of a subscription page: its text and icon.
 */
public class BillingDescItem {
    private final String name;
    private final int icon;

    public BillingDescItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
