/*
 * Two ascending blocks of int identifiers for drawables are held as public static, non-final
 * fields, so a switch can't take them as case labels and any code may assign them new values. In
 * each block the position follows the value, and in the telbelio block that also matches name
 * order, which scatters some families such as the color buttons. Sixteen color suffixes, black
 * through yellow, repeat across several families in the same order as the color names in ColorRes.
 * The comments below give each family's stride.
 */
package app.resources;

public abstract class DrawableRes {
    /**
     * From here to telbelio_vc_up_to_date the values rise by exactly one in name order. That
     * runs from 2131230879 to 2131231043, so 2131231043 - 2131230879 + 1 = 165 entries. Nothing
     * but this list keeps the run unbroken, so take each drawable by its field rather than by an
     * offset from this one.
     */
    public static int telbelio_bg_concent_dialog = 2131230879;
    public static int telbelio_bg_radius_16 = 2131230880;
    public static int telbelio_bg_white_radius_6 = 2131230881;
    public static int telbelio_btn_agree = 2131230882;
    public static int telbelio_custom_radio_button = 2131230883;
    public static int telbelio_div_1 = 2131230884;
    public static int telbelio_ic_agree = 2131230885;
    /**
     * telbelio_img_board_1 and telbelio_img_concent close the names that sort before telbelio_lar,
     * so the lar entries begin right after them at 2131230888 with the playstore badge.
     */
    public static int telbelio_img_board_1 = 2131230886;
    public static int telbelio_img_concent = 2131230887;
    public static int telbelio_lar_badge_playstore = 2131230888;
    public static int telbelio_lar_bg_exit_dialog = 2131230889;
    public static int telbelio_lar_bg_feedback = 2131230890;
    public static int telbelio_lar_bg_gotoapp = 2131230891;
    public static int telbelio_lar_bg_onboarding1 = 2131230892;
    public static int telbelio_lar_bg_onboarding3 = 2131230893;
    public static int telbelio_lar_bg_popup = 2131230894;
    public static int telbelio_lar_bg_rate = 2131230895;
    public static int telbelio_lar_bg_selected = 2131230896;
    /**
     * The selected family steps by one per color: black is 2131230897 and yellow, the sixteenth,
     * is 2131230897 + 15 = 2131230912, with the plain bg_selected just before black.
     */
    public static int telbelio_lar_bg_selected_black = 2131230897;
    public static int telbelio_lar_bg_selected_blue = 2131230898;
    public static int telbelio_lar_bg_selected_brown = 2131230899;
    public static int telbelio_lar_bg_selected_green = 2131230900;
    public static int telbelio_lar_bg_selected_grey = 2131230901;
    public static int telbelio_lar_bg_selected_lightblue = 2131230902;
    public static int telbelio_lar_bg_selected_lightgreen = 2131230903;
    public static int telbelio_lar_bg_selected_navyblue = 2131230904;
    public static int telbelio_lar_bg_selected_navybrown = 2131230905;
    public static int telbelio_lar_bg_selected_navypurple = 2131230906;
    public static int telbelio_lar_bg_selected_orange = 2131230907;
    public static int telbelio_lar_bg_selected_pink = 2131230908;
    public static int telbelio_lar_bg_selected_purple = 2131230909;
    public static int telbelio_lar_bg_selected_red = 2131230910;
    public static int telbelio_lar_bg_selected_turquoise = 2131230911;
    public static int telbelio_lar_bg_selected_yellow = 2131230912;
    public static int telbelio_lar_bg_survey = 2131230913;
    public static int telbelio_lar_bg_survey_selected = 2131230914;
    public static int telbelio_lar_bg_text_exit = 2131230915;
    /**
     * The top family pairs each color with a _1 variant, so it steps by two per color: black at
     * 2131230916, blue at 2131230918, and yellow at 2131230916 + 2 * 15 = 2131230946, with its _1
     * at 2131230947.
     */
    public static int telbelio_lar_bg_top_black = 2131230916;
    public static int telbelio_lar_bg_top_black_1 = 2131230917;
    public static int telbelio_lar_bg_top_blue = 2131230918;
    public static int telbelio_lar_bg_top_blue_1 = 2131230919;
    public static int telbelio_lar_bg_top_brown = 2131230920;
    public static int telbelio_lar_bg_top_brown_1 = 2131230921;
    public static int telbelio_lar_bg_top_green = 2131230922;
    public static int telbelio_lar_bg_top_green_1 = 2131230923;
    public static int telbelio_lar_bg_top_grey = 2131230924;
    public static int telbelio_lar_bg_top_grey_1 = 2131230925;
    public static int telbelio_lar_bg_top_lightblue = 2131230926;
    public static int telbelio_lar_bg_top_lightblue_1 = 2131230927;
    public static int telbelio_lar_bg_top_lightgreen = 2131230928;
    public static int telbelio_lar_bg_top_lightgreen_1 = 2131230929;
    public static int telbelio_lar_bg_top_navyblue = 2131230930;
    public static int telbelio_lar_bg_top_navyblue_1 = 2131230931;
    public static int telbelio_lar_bg_top_navybrown = 2131230932;
    public static int telbelio_lar_bg_top_navybrown_1 = 2131230933;
    public static int telbelio_lar_bg_top_navypurple = 2131230934;
    public static int telbelio_lar_bg_top_navypurple_1 = 2131230935;
    public static int telbelio_lar_bg_top_orange = 2131230936;
    public static int telbelio_lar_bg_top_orange_1 = 2131230937;
    public static int telbelio_lar_bg_top_pink = 2131230938;
    public static int telbelio_lar_bg_top_pink_1 = 2131230939;
    public static int telbelio_lar_bg_top_purple = 2131230940;
    public static int telbelio_lar_bg_top_purple_1 = 2131230941;
    public static int telbelio_lar_bg_top_red = 2131230942;
    public static int telbelio_lar_bg_top_red_1 = 2131230943;
    public static int telbelio_lar_bg_top_turquoise = 2131230944;
    public static int telbelio_lar_bg_top_turquoise_1 = 2131230945;
    public static int telbelio_lar_bg_top_yellow = 2131230946;
    public static int telbelio_lar_bg_top_yellow_1 = 2131230947;
    /**
     * bg_unselected and bg_unselected_1 follow the top family at 2131230948 and 2131230949, just
     * ahead of the buttons.
     */
    public static int telbelio_lar_bg_unselected = 2131230948;
    public static int telbelio_lar_bg_unselected_1 = 2131230949;
    /**
     * The color buttons do not form one run because other button names sort between them, so
     * btn_black is 2131230950 but btn_green is 2131230976, 26 steps on rather than 3.
     */
    public static int telbelio_lar_btn_black = 2131230950;
    public static int telbelio_lar_btn_blue = 2131230951;
    public static int telbelio_lar_btn_brown = 2131230952;
    /**
     * The cta names, plain and then disabled, large, small and xsmall, fill 2131230953 to
     * 2131230957 in name order.
     */
    public static int telbelio_lar_btn_cta = 2131230953;
    public static int telbelio_lar_btn_cta_disabled = 2131230954;
    public static int telbelio_lar_btn_cta_large = 2131230955;
    public static int telbelio_lar_btn_cta_small = 2131230956;
    public static int telbelio_lar_btn_cta_xsmall = 2131230957;
    public static int telbelio_lar_btn_download = 2131230958;
    public static int telbelio_lar_btn_go = 2131230959;
    /**
     * The gotoapp family is unbroken, sixteen colors from 2131230960 to 2131230975, because no
     * other name sorts inside it.
     */
    public static int telbelio_lar_btn_gotoapp_black = 2131230960;
    public static int telbelio_lar_btn_gotoapp_blue = 2131230961;
    public static int telbelio_lar_btn_gotoapp_brown = 2131230962;
    public static int telbelio_lar_btn_gotoapp_green = 2131230963;
    public static int telbelio_lar_btn_gotoapp_grey = 2131230964;
    public static int telbelio_lar_btn_gotoapp_lightblue = 2131230965;
    public static int telbelio_lar_btn_gotoapp_lightgreen = 2131230966;
    public static int telbelio_lar_btn_gotoapp_navyblue = 2131230967;
    public static int telbelio_lar_btn_gotoapp_navybrown = 2131230968;
    public static int telbelio_lar_btn_gotoapp_navypurple = 2131230969;
    public static int telbelio_lar_btn_gotoapp_orange = 2131230970;
    public static int telbelio_lar_btn_gotoapp_pink = 2131230971;
    public static int telbelio_lar_btn_gotoapp_purple = 2131230972;
    public static int telbelio_lar_btn_gotoapp_red = 2131230973;
    public static int telbelio_lar_btn_gotoapp_turquoise = 2131230974;
    public static int telbelio_lar_btn_gotoapp_yellow = 2131230975;
    /**
     * btn_green and btn_grey resume the color buttons after the gotoapp run, and btn_large then
     * separates grey from lightblue.
     */
    public static int telbelio_lar_btn_green = 2131230976;
    public static int telbelio_lar_btn_grey = 2131230977;
    public static int telbelio_lar_btn_large = 2131230978;
    public static int telbelio_lar_btn_lightblue = 2131230979;
    public static int telbelio_lar_btn_lightgreen = 2131230980;
    public static int telbelio_lar_btn_navyblue = 2131230981;
    public static int telbelio_lar_btn_navybrown = 2131230982;
    public static int telbelio_lar_btn_navypurple = 2131230983;
    /**
     * next, no, submit and yes sit among the color buttons only by name order; for example
     * btn_next at 2131230984 falls between btn_navypurple and btn_orange.
     */
    public static int telbelio_lar_btn_next = 2131230984;
    public static int telbelio_lar_btn_no = 2131230985;
    public static int telbelio_lar_btn_orange = 2131230986;
    public static int telbelio_lar_btn_pink = 2131230987;
    public static int telbelio_lar_btn_purple = 2131230988;
    public static int telbelio_lar_btn_red = 2131230989;
    public static int telbelio_lar_btn_submit = 2131230990;
    public static int telbelio_lar_btn_turquoise = 2131230991;
    public static int telbelio_lar_btn_yellow = 2131230992;
    public static int telbelio_lar_btn_yes = 2131230993;
    /**
     * The adshelper icons run minus, plus, rate, rate1 to rate4 and rate_auto_mirror from
     * 2131230994 to 2131231001, so rate1 is rate + 1 and rate4 is rate + 4.
     */
    public static int telbelio_lar_ic_adshelper_minus = 2131230994;
    public static int telbelio_lar_ic_adshelper_plus = 2131230995;
    public static int telbelio_lar_ic_adshelper_rate = 2131230996;
    public static int telbelio_lar_ic_adshelper_rate1 = 2131230997;
    public static int telbelio_lar_ic_adshelper_rate2 = 2131230998;
    public static int telbelio_lar_ic_adshelper_rate3 = 2131230999;
    public static int telbelio_lar_ic_adshelper_rate4 = 2131231000;
    /**
     * rate_auto_mirror comes after rate4 and not right after rate, because digits sort before the
     * underscore; arrow_auto_mirror has no such names ahead of it and sits at arrow + 1,
     * 2131231003.
     */
    public static int telbelio_lar_ic_adshelper_rate_auto_mirror = 2131231001;
    public static int telbelio_lar_ic_arrow = 2131231002;
    public static int telbelio_lar_ic_arrow_auto_mirror = 2131231003;
    /**
     * ic_confirm at 2131231004 comes before its sixteen colored forms, black at 2131231005 through
     * yellow at 2131231020, one step per color.
     */
    public static int telbelio_lar_ic_confirm = 2131231004;
    public static int telbelio_lar_ic_confirm_black = 2131231005;
    public static int telbelio_lar_ic_confirm_blue = 2131231006;
    public static int telbelio_lar_ic_confirm_brown = 2131231007;
    public static int telbelio_lar_ic_confirm_green = 2131231008;
    public static int telbelio_lar_ic_confirm_grey = 2131231009;
    public static int telbelio_lar_ic_confirm_lightblue = 2131231010;
    public static int telbelio_lar_ic_confirm_lightgreen = 2131231011;
    public static int telbelio_lar_ic_confirm_navyblue = 2131231012;
    public static int telbelio_lar_ic_confirm_navybrown = 2131231013;
    public static int telbelio_lar_ic_confirm_navypurple = 2131231014;
    public static int telbelio_lar_ic_confirm_orange = 2131231015;
    public static int telbelio_lar_ic_confirm_pink = 2131231016;
    public static int telbelio_lar_ic_confirm_purple = 2131231017;
    public static int telbelio_lar_ic_confirm_red = 2131231018;
    public static int telbelio_lar_ic_confirm_turquoise = 2131231019;
    public static int telbelio_lar_ic_confirm_yellow = 2131231020;
    public static int telbelio_lar_ic_ellipse = 2131231021;
    public static int telbelio_lar_ic_ellipseselected = 2131231022;
    public static int telbelio_lar_ic_exit_dialog = 2131231023;
    /**
     * fillstar and greystar are adjacent at 2131231024 and 2131231025, and selected_check and
     * unselected_check likewise sit at 2131231027 and 2131231028.
     */
    public static int telbelio_lar_ic_fillstar = 2131231024;
    public static int telbelio_lar_ic_greystar = 2131231025;
    public static int telbelio_lar_ic_notconfirm = 2131231026;
    public static int telbelio_lar_ic_selected_check = 2131231027;
    public static int telbelio_lar_ic_unselected_check = 2131231028;
    /**
     * The star images follow name order, not ordinal: fifthstar is 2131231029 and firststar
     * 2131231030, while secondstar and thirdstar come last at 2131231039 and 2131231040, so the
     * ordinal in a name gives no position.
     */
    public static int telbelio_lar_img_fifthstar = 2131231029;
    public static int telbelio_lar_img_firststar = 2131231030;
    public static int telbelio_lar_img_fourthstar = 2131231031;
    public static int telbelio_lar_img_happy = 2131231032;
    /**
     * onboarding_1 to onboarding_3 are consecutive, 2131231033 to 2131231035, so here the suffix
     * minus one equals the distance from onboarding_1.
     */
    public static int telbelio_lar_img_onboarding_1 = 2131231033;
    public static int telbelio_lar_img_onboarding_2 = 2131231034;
    public static int telbelio_lar_img_onboarding_3 = 2131231035;
    public static int telbelio_lar_img_phone = 2131231036;
    public static int telbelio_lar_img_playstore = 2131231037;
    public static int telbelio_lar_img_rateus = 2131231038;
    public static int telbelio_lar_img_secondstar = 2131231039;
    public static int telbelio_lar_img_thirdstar = 2131231040;
    /**
     * These three names sort after telbelio_lar and close the telbelio block, with
     * telbelio_vc_up_to_date at 2131231043 as its highest value.
     */
    public static int telbelio_update_dialog_button = 2131231041;
    public static int telbelio_vc_has_update = 2131231042;
    public static int telbelio_vc_up_to_date = 2131231043;
    /**
     * The library block starts at 2131231648, which is 605 above the last telbelio value of
     * 2131231043. A range check spanning both blocks would also take in values not defined in this
     * class. The library block holds 18 entries, from 2131231648 to 2131231665.
     */
    public static int library_telbelio_telbelio_line_feedback = 2131231648;
    /**
     * The first library entry above sits at 2131231648 even though its name would sort after
     * bg_rate; from bg_rate at 2131231649 onward the library names do follow name order.
     */
    public static int library_telbelio_bg_rate = 2131231649;
    public static int library_telbelio_bg_rate_ask = 2131231650;
    public static int library_telbelio_bg_rate_ask_l = 2131231651;
    public static int library_telbelio_bg_rate_feedback = 2131231652;
    public static int library_telbelio_btn_no = 2131231653;
    public static int library_telbelio_btn_select = 2131231654;
    public static int library_telbelio_btn_unselect = 2131231655;
    public static int library_telbelio_btn_yes = 2131231656;
    public static int library_telbelio_ic_cross = 2131231657;
    public static int library_telbelio_img_rate_diolog = 2131231658;
    /**
     * The rate images sort by the spelled-out number, so five, four, one, three and two take
     * 2131231659 to 2131231663, which puts rate one at 2131231661, above rate five.
     */
    public static int library_telbelio_img_rate_five = 2131231659;
    public static int library_telbelio_img_rate_four = 2131231660;
    public static int library_telbelio_img_rate_one = 2131231661;
    public static int library_telbelio_img_rate_three = 2131231662;
    public static int library_telbelio_img_rate_two = 2131231663;
    public static int library_telbelio_img_store_diolog = 2131231664;
    /**
     * rectangle11 at 2131231665 is the last and highest value in the library block, and no field
     * in this class exceeds it.
     */
    public static int library_telbelio_rectangle11 = 2131231665;
}
