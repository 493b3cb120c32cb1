/*
 * Holds Android style resource IDs as int constants, one per style, and nothing else: no methods
 * and no state. The constants fall into groups by name prefix: dialog and app themes, text styles
 * in two font families at several weights and sizes, onboarding, shape and text appearances,
 * screen themes, one overlay, and widget styles. Values rise strictly from the first field to the
 * last, but gaps separate the groups, so the distance between two IDs says nothing about how their
 * styles relate. Every field is a constant variable, so a class that reads one has the number
 * itself copied in when it is compiled.
 */
package com.calbedor.filerecovery.datarecovery;

/**
 * Final, so it cannot be subclassed, and every member is static, so an instance would carry no
 * data.
 */
public final class R$style {
    /**
     * Dialog and app themes take the lowest IDs, 2132017154 to 2132017166; the three AppTheme
     * entries are consecutive (164, 165, 166), but the group does not start at AppTheme.
     */
    public static final int AlertDialogTheme = 2132017154;
    public static final int AppTheme = 2132017164;
    public static final int AppTheme_Ads = 2132017165;
    public static final int AppTheme_FullScreenDialog = 2132017166;
    /**
     * The next group, 2132017452 to 2132017461, jumps by 286 from the previous ID and covers the
     * bottom sheet, branded controls, corner, date picker and dialog styles.
     */
    public static final int BottomSheetDialog = 2132017452;
    public static final int BrandedRadioButtonControl = 2132017454;
    public static final int BrandedSwitchControl = 2132017455;
    public static final int CornerBottom = 2132017459;
    public static final int DatePickerDialog = 2132017460;
    public static final int DialogTheme = 2132017461;
    /**
     * First of five weight blocks for the first font family. Each block is a base style plus
     * sixteen sized variants, so it spans 17 consecutive IDs, here 2132017494 to 2132017510.
     */
    public static final int FontPoppinsBlack = 2132017494;
    /**
     * Size suffixes are ordered as text, not as numbers, so Size10 comes right after the base and
     * Size8 and Size9 close the block. For example, Size30 is 2132017508, while Size8 is
     * 2132017509.
     */
    public static final int FontPoppinsBlack_Size10 = 2132017495;
    public static final int FontPoppinsBlack_Size12 = 2132017496;
    public static final int FontPoppinsBlack_Size13 = 2132017497;
    public static final int FontPoppinsBlack_Size14 = 2132017498;
    public static final int FontPoppinsBlack_Size15 = 2132017499;
    public static final int FontPoppinsBlack_Size16 = 2132017500;
    public static final int FontPoppinsBlack_Size18 = 2132017501;
    public static final int FontPoppinsBlack_Size19 = 2132017502;
    public static final int FontPoppinsBlack_Size20 = 2132017503;
    public static final int FontPoppinsBlack_Size22 = 2132017504;
    public static final int FontPoppinsBlack_Size24 = 2132017505;
    public static final int FontPoppinsBlack_Size26 = 2132017506;
    public static final int FontPoppinsBlack_Size28 = 2132017507;
    public static final int FontPoppinsBlack_Size30 = 2132017508;
    /**
     * The smallest size therefore does not have the smallest ID in its block. Code must not pick a
     * size by adding an offset to the base ID.
     */
    public static final int FontPoppinsBlack_Size8 = 2132017509;
    public static final int FontPoppinsBlack_Size9 = 2132017510;
    /**
     * The Bold block follows with no gap. 2132017511 is Black_Size9 (2132017510) plus one, and the
     * block runs through 2132017527.
     */
    public static final int FontPoppinsBold = 2132017511;
    public static final int FontPoppinsBold_Size10 = 2132017512;
    public static final int FontPoppinsBold_Size12 = 2132017513;
    public static final int FontPoppinsBold_Size13 = 2132017514;
    public static final int FontPoppinsBold_Size14 = 2132017515;
    public static final int FontPoppinsBold_Size15 = 2132017516;
    public static final int FontPoppinsBold_Size16 = 2132017517;
    public static final int FontPoppinsBold_Size18 = 2132017518;
    public static final int FontPoppinsBold_Size19 = 2132017519;
    public static final int FontPoppinsBold_Size20 = 2132017520;
    public static final int FontPoppinsBold_Size22 = 2132017521;
    public static final int FontPoppinsBold_Size24 = 2132017522;
    public static final int FontPoppinsBold_Size26 = 2132017523;
    public static final int FontPoppinsBold_Size28 = 2132017524;
    public static final int FontPoppinsBold_Size30 = 2132017525;
    public static final int FontPoppinsBold_Size8 = 2132017526;
    public static final int FontPoppinsBold_Size9 = 2132017527;
    /**
     * The Medium block, 2132017528 to 2132017544, uses the same sixteen suffixes: 8, 9, 10, 12,
     * 13, 14, 15, 16, 18, 19, 20, 22, 24, 26, 28 and 30. No suffix such as 11, 17 or 21 exists in
     * any block.
     */
    public static final int FontPoppinsMedium = 2132017528;
    public static final int FontPoppinsMedium_Size10 = 2132017529;
    public static final int FontPoppinsMedium_Size12 = 2132017530;
    public static final int FontPoppinsMedium_Size13 = 2132017531;
    public static final int FontPoppinsMedium_Size14 = 2132017532;
    public static final int FontPoppinsMedium_Size15 = 2132017533;
    public static final int FontPoppinsMedium_Size16 = 2132017534;
    public static final int FontPoppinsMedium_Size18 = 2132017535;
    public static final int FontPoppinsMedium_Size19 = 2132017536;
    public static final int FontPoppinsMedium_Size20 = 2132017537;
    public static final int FontPoppinsMedium_Size22 = 2132017538;
    public static final int FontPoppinsMedium_Size24 = 2132017539;
    public static final int FontPoppinsMedium_Size26 = 2132017540;
    public static final int FontPoppinsMedium_Size28 = 2132017541;
    public static final int FontPoppinsMedium_Size30 = 2132017542;
    public static final int FontPoppinsMedium_Size8 = 2132017543;
    public static final int FontPoppinsMedium_Size9 = 2132017544;
    /**
     * The Regular block, 2132017545 to 2132017561, has the same layout. Base plus sixteen gives 17
     * IDs: 561 minus 545 plus 1.
     */
    public static final int FontPoppinsRegular = 2132017545;
    public static final int FontPoppinsRegular_Size10 = 2132017546;
    public static final int FontPoppinsRegular_Size12 = 2132017547;
    public static final int FontPoppinsRegular_Size13 = 2132017548;
    public static final int FontPoppinsRegular_Size14 = 2132017549;
    public static final int FontPoppinsRegular_Size15 = 2132017550;
    public static final int FontPoppinsRegular_Size16 = 2132017551;
    public static final int FontPoppinsRegular_Size18 = 2132017552;
    public static final int FontPoppinsRegular_Size19 = 2132017553;
    public static final int FontPoppinsRegular_Size20 = 2132017554;
    public static final int FontPoppinsRegular_Size22 = 2132017555;
    public static final int FontPoppinsRegular_Size24 = 2132017556;
    public static final int FontPoppinsRegular_Size26 = 2132017557;
    public static final int FontPoppinsRegular_Size28 = 2132017558;
    public static final int FontPoppinsRegular_Size30 = 2132017559;
    public static final int FontPoppinsRegular_Size8 = 2132017560;
    public static final int FontPoppinsRegular_Size9 = 2132017561;
    /**
     * SemiBold exists only in this first family. Its block, 2132017562 to 2132017578, ends the
     * family at five blocks of 17, 85 IDs in all.
     */
    public static final int FontPoppinsSemiBold = 2132017562;
    public static final int FontPoppinsSemiBold_Size10 = 2132017563;
    public static final int FontPoppinsSemiBold_Size12 = 2132017564;
    public static final int FontPoppinsSemiBold_Size13 = 2132017565;
    public static final int FontPoppinsSemiBold_Size14 = 2132017566;
    public static final int FontPoppinsSemiBold_Size15 = 2132017567;
    public static final int FontPoppinsSemiBold_Size16 = 2132017568;
    public static final int FontPoppinsSemiBold_Size18 = 2132017569;
    public static final int FontPoppinsSemiBold_Size19 = 2132017570;
    public static final int FontPoppinsSemiBold_Size20 = 2132017571;
    public static final int FontPoppinsSemiBold_Size22 = 2132017572;
    public static final int FontPoppinsSemiBold_Size24 = 2132017573;
    public static final int FontPoppinsSemiBold_Size26 = 2132017574;
    public static final int FontPoppinsSemiBold_Size28 = 2132017575;
    public static final int FontPoppinsSemiBold_Size30 = 2132017576;
    public static final int FontPoppinsSemiBold_Size8 = 2132017577;
    public static final int FontPoppinsSemiBold_Size9 = 2132017578;
    /**
     * The second font family starts at 2132017579, one past the first family's last ID. It has
     * only four weight blocks, Black, Bold, Medium and Regular, so a SemiBold name with this
     * family's prefix does not exist.
     */
    public static final int FontRobotoBlack = 2132017579;
    public static final int FontRobotoBlack_Size10 = 2132017580;
    public static final int FontRobotoBlack_Size12 = 2132017581;
    public static final int FontRobotoBlack_Size13 = 2132017582;
    public static final int FontRobotoBlack_Size14 = 2132017583;
    public static final int FontRobotoBlack_Size15 = 2132017584;
    public static final int FontRobotoBlack_Size16 = 2132017585;
    public static final int FontRobotoBlack_Size18 = 2132017586;
    public static final int FontRobotoBlack_Size19 = 2132017587;
    public static final int FontRobotoBlack_Size20 = 2132017588;
    public static final int FontRobotoBlack_Size22 = 2132017589;
    public static final int FontRobotoBlack_Size24 = 2132017590;
    public static final int FontRobotoBlack_Size26 = 2132017591;
    public static final int FontRobotoBlack_Size28 = 2132017592;
    public static final int FontRobotoBlack_Size30 = 2132017593;
    public static final int FontRobotoBlack_Size8 = 2132017594;
    public static final int FontRobotoBlack_Size9 = 2132017595;
    /**
     * This Bold block spans 2132017596 to 2132017612, again 17 IDs in the same text order of
     * suffixes.
     */
    public static final int FontRobotoBold = 2132017596;
    public static final int FontRobotoBold_Size10 = 2132017597;
    public static final int FontRobotoBold_Size12 = 2132017598;
    public static final int FontRobotoBold_Size13 = 2132017599;
    public static final int FontRobotoBold_Size14 = 2132017600;
    public static final int FontRobotoBold_Size15 = 2132017601;
    public static final int FontRobotoBold_Size16 = 2132017602;
    public static final int FontRobotoBold_Size18 = 2132017603;
    public static final int FontRobotoBold_Size19 = 2132017604;
    public static final int FontRobotoBold_Size20 = 2132017605;
    public static final int FontRobotoBold_Size22 = 2132017606;
    public static final int FontRobotoBold_Size24 = 2132017607;
    public static final int FontRobotoBold_Size26 = 2132017608;
    public static final int FontRobotoBold_Size28 = 2132017609;
    public static final int FontRobotoBold_Size30 = 2132017610;
    public static final int FontRobotoBold_Size8 = 2132017611;
    public static final int FontRobotoBold_Size9 = 2132017612;
    /**
     * This Medium block spans 2132017613 to 2132017629.
     */
    public static final int FontRobotoMedium = 2132017613;
    public static final int FontRobotoMedium_Size10 = 2132017614;
    public static final int FontRobotoMedium_Size12 = 2132017615;
    public static final int FontRobotoMedium_Size13 = 2132017616;
    public static final int FontRobotoMedium_Size14 = 2132017617;
    public static final int FontRobotoMedium_Size15 = 2132017618;
    public static final int FontRobotoMedium_Size16 = 2132017619;
    public static final int FontRobotoMedium_Size18 = 2132017620;
    public static final int FontRobotoMedium_Size19 = 2132017621;
    public static final int FontRobotoMedium_Size20 = 2132017622;
    public static final int FontRobotoMedium_Size22 = 2132017623;
    public static final int FontRobotoMedium_Size24 = 2132017624;
    public static final int FontRobotoMedium_Size26 = 2132017625;
    public static final int FontRobotoMedium_Size28 = 2132017626;
    public static final int FontRobotoMedium_Size30 = 2132017627;
    public static final int FontRobotoMedium_Size8 = 2132017628;
    public static final int FontRobotoMedium_Size9 = 2132017629;
    /**
     * This Regular block spans 2132017630 to 2132017646 and closes both families' font styles: 85
     * plus 68 gives 153 font constants.
     */
    public static final int FontRobotoRegular = 2132017630;
    public static final int FontRobotoRegular_Size10 = 2132017631;
    public static final int FontRobotoRegular_Size12 = 2132017632;
    public static final int FontRobotoRegular_Size13 = 2132017633;
    public static final int FontRobotoRegular_Size14 = 2132017634;
    public static final int FontRobotoRegular_Size15 = 2132017635;
    public static final int FontRobotoRegular_Size16 = 2132017636;
    public static final int FontRobotoRegular_Size18 = 2132017637;
    public static final int FontRobotoRegular_Size19 = 2132017638;
    public static final int FontRobotoRegular_Size20 = 2132017639;
    public static final int FontRobotoRegular_Size22 = 2132017640;
    public static final int FontRobotoRegular_Size24 = 2132017641;
    public static final int FontRobotoRegular_Size26 = 2132017642;
    public static final int FontRobotoRegular_Size28 = 2132017643;
    public static final int FontRobotoRegular_Size30 = 2132017644;
    /**
     * Per the text ordering, Size8 and Size9 again hold the two highest IDs of the block,
     * 2132017645 and 2132017646.
     */
    public static final int FontRobotoRegular_Size8 = 2132017645;
    public static final int FontRobotoRegular_Size9 = 2132017646;
    /**
     * The two onboarding styles come after a gap of 28 from the last font ID, at 2132017674 and
     * 2132017675.
     */
    public static final int OnboardingHeroIcon = 2132017674;
    public static final int OnboardingHeroTileLabel = 2132017675;
    /**
     * Shape appearances take five consecutive IDs, 2132017707 to 2132017711: four numbered
     * variants, then SheetTop, which sorts after them by name.
     */
    public static final int ShapeAppearance_FR_R10 = 2132017707;
    public static final int ShapeAppearance_FR_R12 = 2132017708;
    public static final int ShapeAppearance_FR_R16 = 2132017709;
    public static final int ShapeAppearance_FR_R20 = 2132017710;
    public static final int ShapeAppearance_FR_SheetTop = 2132017711;
    /**
     * This stands alone at 2132017803, between the shape group and the text appearance group.
     */
    public static final int TabLayoutTextAppearance = 2132017803;
    /**
     * The text appearance group has fourteen consecutive IDs, 2132017873 to 2132017886. The base
     * TextAppearance_FR comes first and its variants follow in name order, so BodyS (876) sits
     * directly after Body (875).
     */
    public static final int TextAppearance_FR = 2132017873;
    public static final int TextAppearance_FR_AppDefault = 2132017874;
    public static final int TextAppearance_FR_Body = 2132017875;
    public static final int TextAppearance_FR_BodyS = 2132017876;
    public static final int TextAppearance_FR_Caption = 2132017877;
    public static final int TextAppearance_FR_CardTitle = 2132017878;
    public static final int TextAppearance_FR_Eyebrow = 2132017879;
    public static final int TextAppearance_FR_Headline = 2132017880;
    public static final int TextAppearance_FR_Label = 2132017881;
    public static final int TextAppearance_FR_Link = 2132017882;
    public static final int TextAppearance_FR_Micro = 2132017883;
    public static final int TextAppearance_FR_Section = 2132017884;
    public static final int TextAppearance_FR_Title = 2132017885;
    public static final int TextAppearance_FR_TitleM = 2132017886;
    /**
     * Three theme variants at 2132018007 to 2132018009 form the base, full-screen and premium
     * entries. They are separate from the AppTheme group near the top and share no IDs with it.
     */
    public static final int Theme_DigDeepRecovery = 2132018007;
    public static final int Theme_DigDeepRecovery_FullScreen = 2132018008;
    public static final int Theme_DigDeepRecovery_Premium = 2132018009;
    /**
     * The single overlay, 2132018099, lies between the theme group and the widget group.
     */
    public static final int ThemeOverlay_FR_BottomSheet = 2132018099;
    /**
     * The widget group runs from this base at 2132018297 to 2132018317, 21 IDs. Each child name
     * extends the base name and sorts after it.
     */
    public static final int Widget_FR = 2132018297;
    public static final int Widget_FR_ActionItem = 2132018298;
    public static final int Widget_FR_BottomSheet = 2132018299;
    /**
     * The Button base is 2132018300, and its seven variants follow at 301 to 307 in name order,
     * from Danger through Tonal.
     */
    public static final int Widget_FR_Button = 2132018300;
    public static final int Widget_FR_Button_Danger = 2132018301;
    public static final int Widget_FR_Button_Dark = 2132018302;
    public static final int Widget_FR_Button_Gold = 2132018303;
    public static final int Widget_FR_Button_Outlined = 2132018304;
    public static final int Widget_FR_Button_Primary = 2132018305;
    public static final int Widget_FR_Button_Text = 2132018306;
    public static final int Widget_FR_Button_Tonal = 2132018307;
    /**
     * Card, Chip and LinearProgress take 2132018308 to 2132018310, between the button variants and
     * the offer chip entries.
     */
    public static final int Widget_FR_Card = 2132018308;
    public static final int Widget_FR_Chip = 2132018309;
    public static final int Widget_FR_LinearProgress = 2132018310;
    /**
     * OfferChip (311) precedes its Icon (312) and Label (313) entries because a name sorts before
     * any longer name it begins.
     */
    public static final int Widget_FR_OfferChip = 2132018311;
    public static final int Widget_FR_OfferChipIcon = 2132018312;
    public static final int Widget_FR_OfferChipLabel = 2132018313;
    public static final int Widget_FR_SectionTitle = 2132018314;
    /**
     * The three tab entries, 2132018315 to 2132018317, end the class, and TabLabel holds the
     * highest ID here.
     */
    public static final int Widget_FR_TabIcon = 2132018315;
    public static final int Widget_FR_TabItem = 2132018316;
    public static final int Widget_FR_TabLabel = 2132018317;
}
