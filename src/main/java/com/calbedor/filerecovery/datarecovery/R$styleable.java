/*
 * Each array lists attribute resource IDs for one styleable group, and each Group_attr int is that
 * attribute's position in the array named Group. The two must change together.
 */
package com.calbedor.filerecovery.datarecovery;

public final class R$styleable {
    public static final int AppTopBar_actionIcon = 0;
    public static final int AppTopBar_actionText = 1;
    public static final int AppTopBar_barBackground = 2;
    public static final int AppTopBar_largeTitle = 3;
    public static final int AppTopBar_secondaryIcon = 4;
    public static final int AppTopBar_showBack = 5;
    /**
     * For example, AppTopBar_title = 6 selects 2130970058, the last of the seven entries.
     */
    public static final int AppTopBar_title = 6;
    public static final int AspectFrameLayout_aspectRatio = 0;
    public static final int[] AppTopBar = {2130968592, 2130968614, 2130968691, 2130969330, 2130969754, 2130969807, 2130970058};
    public static final int[] AspectFrameLayout = {2130968648};
}
