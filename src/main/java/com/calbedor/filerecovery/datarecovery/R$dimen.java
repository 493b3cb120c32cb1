/*
 * Holds a flat table of named int constants, grouped by name prefix (ad_sp, px, text_size_header,
 * ds_sp, dp, sp, fr_ and header_height), with no methods and no mutable state, so other code only
 * reads these fields. Each field is a static final int set from a literal, which makes it a
 * constant expression that Java copies into every class that reads it when that class is compiled.
 * The number in a field's name is never its value: px2 holds 2131166433. Across the class, a
 * larger value always goes with a name that sorts later as a string, whatever order the lines
 * appear in.
 */
package com.calbedor.filerecovery.datarecovery;

/**
 * Being final, the class cannot be extended, and because every field is static, readers reach the
 * values through the class name without creating an instance.
 */
public final class R$dimen {
    /**
     * The three ad_sp values are consecutive, 2131165276 to 2131165278, in the string order
     * ad_sp10, ad_sp14, ad_sp16, and they are the lowest values in the class.
     */
    public static final int ad_sp10 = 2131165276;
    public static final int ad_sp14 = 2131165277;
    public static final int ad_sp16 = 2131165278;
    /**
     * A px field's value cannot be worked out from its suffix, so code that needs px14 must read
     * that field. Adding 2 to px12 (2131166389) gives 2131166391, which is px122, not px14
     * (2131166400).
     */
    public static final int px2 = 2131166433;
    public static final int px4 = 2131166528;
    public static final int px6 = 2131166559;
    public static final int px8 = 2131166576;
    /**
     * px10 holds the smallest value in the px group, 2131166378, and px98 holds the largest,
     * 2131166586, so px2 (2131166433) is larger than px10 even though it is listed first.
     */
    public static final int px10 = 2131166378;
    public static final int px12 = 2131166389;
    public static final int px14 = 2131166400;
    public static final int px16 = 2131166411;
    public static final int px18 = 2131166422;
    public static final int px20 = 2131166434;
    public static final int px22 = 2131166445;
    public static final int px24 = 2131166456;
    public static final int px26 = 2131166467;
    public static final int px28 = 2131166478;
    public static final int px30 = 2131166489;
    public static final int px32 = 2131166500;
    public static final int px34 = 2131166511;
    public static final int px36 = 2131166522;
    public static final int px38 = 2131166525;
    public static final int px40 = 2131166529;
    public static final int px42 = 2131166532;
    public static final int px44 = 2131166535;
    public static final int px46 = 2131166538;
    public static final int px48 = 2131166541;
    public static final int px50 = 2131166544;
    public static final int px52 = 2131166547;
    public static final int px54 = 2131166550;
    public static final int px56 = 2131166553;
    public static final int px58 = 2131166556;
    public static final int px60 = 2131166560;
    public static final int px62 = 2131166563;
    public static final int px64 = 2131166566;
    public static final int px66 = 2131166569;
    public static final int px68 = 2131166570;
    public static final int px70 = 2131166571;
    public static final int px72 = 2131166572;
    public static final int px74 = 2131166573;
    public static final int px76 = 2131166574;
    public static final int px78 = 2131166575;
    public static final int px80 = 2131166577;
    public static final int px82 = 2131166578;
    public static final int px84 = 2131166579;
    public static final int px86 = 2131166580;
    public static final int px88 = 2131166581;
    public static final int px90 = 2131166582;
    public static final int px92 = 2131166583;
    public static final int px94 = 2131166584;
    public static final int px96 = 2131166585;
    public static final int px98 = 2131166586;
    /**
     * px100 is 2131166379, just one above px10, because "px10" and "px100" are adjacent in string
     * order. The run continues through px102 at 2131166380 up to px118 at 2131166388 before px12
     * takes 2131166389.
     */
    public static final int px100 = 2131166379;
    public static final int px102 = 2131166380;
    public static final int px104 = 2131166381;
    public static final int px106 = 2131166382;
    public static final int px108 = 2131166383;
    public static final int px110 = 2131166384;
    public static final int px112 = 2131166385;
    public static final int px114 = 2131166386;
    public static final int px116 = 2131166387;
    public static final int px118 = 2131166388;
    public static final int px120 = 2131166390;
    public static final int px122 = 2131166391;
    public static final int px124 = 2131166392;
    public static final int px126 = 2131166393;
    public static final int px128 = 2131166394;
    public static final int px130 = 2131166395;
    public static final int px132 = 2131166396;
    public static final int px134 = 2131166397;
    public static final int px136 = 2131166398;
    public static final int px138 = 2131166399;
    public static final int px140 = 2131166401;
    public static final int px142 = 2131166402;
    public static final int px144 = 2131166403;
    public static final int px146 = 2131166404;
    public static final int px148 = 2131166405;
    public static final int px150 = 2131166406;
    public static final int px152 = 2131166407;
    public static final int px154 = 2131166408;
    public static final int px156 = 2131166409;
    public static final int px158 = 2131166410;
    public static final int px160 = 2131166412;
    public static final int px162 = 2131166413;
    public static final int px164 = 2131166414;
    public static final int px166 = 2131166415;
    public static final int px168 = 2131166416;
    public static final int px170 = 2131166417;
    public static final int px172 = 2131166418;
    public static final int px174 = 2131166419;
    public static final int px176 = 2131166420;
    public static final int px178 = 2131166421;
    public static final int px180 = 2131166423;
    public static final int px182 = 2131166424;
    public static final int px184 = 2131166425;
    public static final int px186 = 2131166426;
    public static final int px188 = 2131166427;
    public static final int px190 = 2131166428;
    public static final int px192 = 2131166429;
    public static final int px194 = 2131166430;
    public static final int px196 = 2131166431;
    public static final int px198 = 2131166432;
    public static final int px200 = 2131166435;
    public static final int px202 = 2131166436;
    public static final int px204 = 2131166437;
    public static final int px206 = 2131166438;
    public static final int px208 = 2131166439;
    public static final int px210 = 2131166440;
    public static final int px212 = 2131166441;
    public static final int px214 = 2131166442;
    public static final int px216 = 2131166443;
    public static final int px218 = 2131166444;
    public static final int px220 = 2131166446;
    public static final int px222 = 2131166447;
    public static final int px224 = 2131166448;
    public static final int px226 = 2131166449;
    public static final int px228 = 2131166450;
    public static final int px230 = 2131166451;
    public static final int px232 = 2131166452;
    public static final int px234 = 2131166453;
    public static final int px236 = 2131166454;
    public static final int px238 = 2131166455;
    public static final int px240 = 2131166457;
    public static final int px242 = 2131166458;
    public static final int px244 = 2131166459;
    public static final int px246 = 2131166460;
    public static final int px248 = 2131166461;
    public static final int px250 = 2131166462;
    public static final int px252 = 2131166463;
    public static final int px254 = 2131166464;
    public static final int px256 = 2131166465;
    public static final int px258 = 2131166466;
    public static final int px260 = 2131166468;
    public static final int px262 = 2131166469;
    public static final int px264 = 2131166470;
    public static final int px266 = 2131166471;
    public static final int px268 = 2131166472;
    public static final int px270 = 2131166473;
    public static final int px272 = 2131166474;
    public static final int px274 = 2131166475;
    public static final int px276 = 2131166476;
    public static final int px278 = 2131166477;
    public static final int px280 = 2131166479;
    public static final int px282 = 2131166480;
    public static final int px284 = 2131166481;
    public static final int px286 = 2131166482;
    public static final int px288 = 2131166483;
    public static final int px290 = 2131166484;
    public static final int px292 = 2131166485;
    public static final int px294 = 2131166486;
    public static final int px296 = 2131166487;
    public static final int px298 = 2131166488;
    public static final int px300 = 2131166490;
    public static final int px302 = 2131166491;
    public static final int px304 = 2131166492;
    public static final int px306 = 2131166493;
    public static final int px308 = 2131166494;
    public static final int px310 = 2131166495;
    public static final int px312 = 2131166496;
    public static final int px314 = 2131166497;
    public static final int px316 = 2131166498;
    public static final int px318 = 2131166499;
    public static final int px320 = 2131166501;
    public static final int px322 = 2131166502;
    public static final int px324 = 2131166503;
    public static final int px326 = 2131166504;
    public static final int px328 = 2131166505;
    public static final int px330 = 2131166506;
    public static final int px332 = 2131166507;
    public static final int px334 = 2131166508;
    public static final int px336 = 2131166509;
    public static final int px338 = 2131166510;
    public static final int px340 = 2131166512;
    public static final int px342 = 2131166513;
    public static final int px344 = 2131166514;
    public static final int px346 = 2131166515;
    public static final int px348 = 2131166516;
    public static final int px350 = 2131166517;
    public static final int px352 = 2131166518;
    public static final int px354 = 2131166519;
    public static final int px356 = 2131166520;
    public static final int px358 = 2131166521;
    /**
     * From px360 the name suffixes step by 10 instead of 2, and their values interleave with
     * two-digit names: px36 is 2131166522, px360 is 2131166523, px370 is 2131166524, then px38 is
     * 2131166525.
     */
    public static final int px360 = 2131166523;
    public static final int px370 = 2131166524;
    public static final int px380 = 2131166526;
    public static final int px390 = 2131166527;
    public static final int px400 = 2131166530;
    public static final int px410 = 2131166531;
    public static final int px420 = 2131166533;
    public static final int px430 = 2131166534;
    public static final int px440 = 2131166536;
    public static final int px450 = 2131166537;
    public static final int px460 = 2131166539;
    public static final int px470 = 2131166540;
    public static final int px480 = 2131166542;
    public static final int px490 = 2131166543;
    public static final int px500 = 2131166545;
    public static final int px510 = 2131166546;
    public static final int px520 = 2131166548;
    public static final int px530 = 2131166549;
    public static final int px540 = 2131166551;
    public static final int px550 = 2131166552;
    public static final int px560 = 2131166554;
    public static final int px570 = 2131166555;
    public static final int px580 = 2131166557;
    public static final int px590 = 2131166558;
    public static final int px600 = 2131166561;
    public static final int px610 = 2131166562;
    public static final int px620 = 2131166564;
    public static final int px630 = 2131166565;
    public static final int px640 = 2131166567;
    public static final int px650 = 2131166568;
    /**
     * text_size_header sits apart from the px run at 2131166593, above sp24 (2131166591) because
     * "text" sorts after "sp", and it is the largest value in the class.
     */
    public static final int text_size_header = 2131166593;
    /**
     * The ds_sp values run one apart from ds_sp10 at 2131165412 to ds_sp9 at 2131165430. ds_sp8
     * and ds_sp9 come last because single-digit suffixes sort after ds_sp56, and ds_sp86
     * (2131165429) lands between them.
     */
    public static final int ds_sp10 = 2131165412;
    public static final int ds_sp12 = 2131165413;
    public static final int ds_sp13 = 2131165414;
    public static final int ds_sp14 = 2131165415;
    public static final int ds_sp15 = 2131165416;
    public static final int ds_sp16 = 2131165417;
    public static final int ds_sp18 = 2131165418;
    public static final int ds_sp19 = 2131165419;
    public static final int ds_sp20 = 2131165420;
    public static final int ds_sp22 = 2131165421;
    public static final int ds_sp24 = 2131165422;
    public static final int ds_sp26 = 2131165423;
    public static final int ds_sp28 = 2131165424;
    public static final int ds_sp30 = 2131165425;
    public static final int ds_sp46 = 2131165426;
    public static final int ds_sp56 = 2131165427;
    public static final int ds_sp8 = 2131165428;
    public static final int ds_sp86 = 2131165429;
    public static final int ds_sp9 = 2131165430;
    /**
     * The dp group spans 2131165353 (dp1) to 2131165411 (dp98), and dp1, dp10 and dp100 take
     * 2131165353, 2131165354 and 2131165355. A caller that needs dp2 therefore cannot compute it
     * from dp1 and must name the field, which holds 2131165364.
     */
    public static final int dp1 = 2131165353;
    public static final int dp2 = 2131165364;
    public static final int dp3 = 2131165371;
    public static final int dp4 = 2131165378;
    public static final int dp5 = 2131165384;
    public static final int dp6 = 2131165390;
    public static final int dp8 = 2131165401;
    public static final int dp10 = 2131165354;
    public static final int dp12 = 2131165357;
    public static final int dp14 = 2131165358;
    public static final int dp15 = 2131165360;
    public static final int dp16 = 2131165361;
    public static final int dp18 = 2131165362;
    public static final int dp20 = 2131165365;
    public static final int dp22 = 2131165367;
    public static final int dp24 = 2131165368;
    public static final int dp26 = 2131165369;
    public static final int dp28 = 2131165370;
    public static final int dp30 = 2131165372;
    public static final int dp32 = 2131165373;
    public static final int dp34 = 2131165375;
    public static final int dp36 = 2131165376;
    public static final int dp38 = 2131165377;
    public static final int dp40 = 2131165379;
    public static final int dp42 = 2131165380;
    public static final int dp44 = 2131165381;
    public static final int dp46 = 2131165382;
    public static final int dp48 = 2131165383;
    public static final int dp50 = 2131165385;
    public static final int dp52 = 2131165386;
    public static final int dp54 = 2131165387;
    public static final int dp56 = 2131165388;
    public static final int dp58 = 2131165389;
    public static final int dp60 = 2131165391;
    public static final int dp62 = 2131165392;
    public static final int dp64 = 2131165393;
    public static final int dp66 = 2131165394;
    public static final int dp68 = 2131165395;
    public static final int dp70 = 2131165396;
    public static final int dp72 = 2131165397;
    public static final int dp74 = 2131165398;
    public static final int dp76 = 2131165399;
    public static final int dp78 = 2131165400;
    public static final int dp80 = 2131165402;
    public static final int dp82 = 2131165403;
    public static final int dp84 = 2131165404;
    public static final int dp86 = 2131165405;
    public static final int dp88 = 2131165406;
    public static final int dp90 = 2131165407;
    public static final int dp92 = 2131165408;
    public static final int dp94 = 2131165409;
    public static final int dp96 = 2131165410;
    public static final int dp98 = 2131165411;
    /**
     * dp100 through dp320 are the only dp names with three digits, and each one's value sits next
     * to a shorter name in string order. For example, dp140 at 2131165359 follows dp14 at
     * 2131165358, and dp320 at 2131165374 follows dp32 at 2131165373.
     */
    public static final int dp100 = 2131165355;
    public static final int dp110 = 2131165356;
    public static final int dp140 = 2131165359;
    public static final int dp180 = 2131165363;
    public static final int dp200 = 2131165366;
    public static final int dp320 = 2131165374;
    /**
     * The four sp values, 2131166588 to 2131166591, come after every px value and before
     * text_size_header, since "sp" sorts between "px" and "text".
     */
    public static final int sp18 = 2131166588;
    public static final int sp20 = 2131166589;
    public static final int sp22 = 2131166590;
    public static final int sp24 = 2131166591;
    /**
     * The fr_ values are consecutive, from fr_bottom_tab_height at 2131165470 to fr_touch_target
     * at 2131165501, covering 32 fields in the string order of their full names.
     */
    public static final int fr_bottom_tab_height = 2131165470;
    public static final int fr_button_height = 2131165471;
    public static final int fr_button_height_small = 2131165472;
    public static final int fr_chip_height = 2131165473;
    public static final int fr_radius_card = 2131165474;
    public static final int fr_radius_large = 2131165475;
    public static final int fr_radius_medium = 2131165476;
    public static final int fr_radius_pill = 2131165477;
    public static final int fr_radius_small = 2131165478;
    public static final int fr_screen_margin = 2131165479;
    public static final int fr_space_10 = 2131165480;
    public static final int fr_space_12 = 2131165481;
    public static final int fr_space_14 = 2131165482;
    public static final int fr_space_16 = 2131165483;
    /**
     * fr_space_2 (2131165484) comes after fr_space_16 (2131165483) and before fr_space_20
     * (2131165485), so among the fr_space_ fields the value does not rise with the number in the
     * name. For example, fr_space_4 (2131165488) is above fr_space_32 (2131165487).
     */
    public static final int fr_space_2 = 2131165484;
    public static final int fr_space_20 = 2131165485;
    public static final int fr_space_24 = 2131165486;
    public static final int fr_space_32 = 2131165487;
    public static final int fr_space_4 = 2131165488;
    public static final int fr_space_6 = 2131165489;
    public static final int fr_space_8 = 2131165490;
    /**
     * The fr_text_ fields take 2131165491 to 2131165499 in the order body, body_s, caption,
     * headline, label, micro, section, title, title_m, so fr_text_title_m directly follows
     * fr_text_title.
     */
    public static final int fr_text_body = 2131165491;
    public static final int fr_text_body_s = 2131165492;
    public static final int fr_text_caption = 2131165493;
    public static final int fr_text_headline = 2131165494;
    public static final int fr_text_label = 2131165495;
    public static final int fr_text_micro = 2131165496;
    public static final int fr_text_section = 2131165497;
    public static final int fr_text_title = 2131165498;
    public static final int fr_text_title_m = 2131165499;
    public static final int fr_top_bar_height = 2131165500;
    public static final int fr_touch_target = 2131165501;
    /**
     * header_height, at 2131165502, is one above fr_touch_target. Its value is distinct from
     * text_size_header, whose value 2131166593 lies in the higher range shared by the px and sp
     * names.
     */
    public static final int header_height = 2131165502;
}
