/*
 * Eighty-eight int identifiers for views are held as public static, non-final fields, so a switch
 * can't use them as case labels and any code may change them. Every value is distinct and the
 * values rise in declaration order with uneven gaps, so an id can't be worked out from a
 * neighbour's value. Names mostly follow alphabetical order, but position is set by value.
 */
package app.resources;

public abstract class IdRes {
    public static int ad_container = 2131361901;
    public static int ad_marker = 2131361912;
    public static int ad_options = 2131361913;
    public static int agree_btn = 2131361937;
    public static int animationView = 2131361957;
    public static int app_icon = 2131361968;
    public static int app_name = 2131361970;
    /**
     * telbelio_top_image is placed by its value, 2131361974, between app_name and bg_img, and not
     * where its name would sort.
     */
    public static int telbelio_top_image = 2131361974;
    public static int bg_img = 2131362033;
    public static int btn_downlaod = 2131362067;
    public static int btn_go = 2131362074;
    public static int btn_go_to_app = 2131362075;
    public static int btn_next = 2131362092;
    public static int btn_next_center = 2131362093;
    public static int btn_next_top = 2131362094;
    public static int btn_no = 2131362095;
    public static int btn_submit = 2131362113;
    /**
     * The six tutorial button ids are consecutive, 2131362114 for page_1_1 through 2131362119 for
     * page_1_6, so here the last digit minus one gives the offset from the first.
     */
    public static int btn_tutorial_page_1_1 = 2131362114;
    public static int btn_tutorial_page_1_2 = 2131362115;
    public static int btn_tutorial_page_1_3 = 2131362116;
    public static int btn_tutorial_page_1_4 = 2131362117;
    public static int btn_tutorial_page_1_5 = 2131362118;
    public static int btn_tutorial_page_1_6 = 2131362119;
    public static int btn_yes = 2131362122;
    public static int button = 2131362135;
    public static int company_name = 2131362194;
    public static int concent_header_text = 2131362198;
    public static int concent_text = 2131362199;
    public static int concent_top_image = 2131362200;
    public static int desc = 2131362246;
    public static int descriptionTextView = 2131362250;
    public static int disagree_btn = 2131362268;
    public static int dont_ask = 2131362277;
    public static int dont_ask_rate = 2131362278;
    public static int exit = 2131362323;
    public static int feedback_bg = 2131362339;
    public static int feedback_container = 2131362340;
    public static int helper_ad_icon = 2131362386;
    public static int hor_img_adshelper_minus = 2131362397;
    public static int hor_img_adshelper_plus = 2131362398;
    /**
     * image, img, imgView and img_1 are four distinct values, 2131362426, 2131362432, 2131362433
     * and 2131362434, and one can't stand in for another.
     */
    public static int image = 2131362426;
    public static int img = 2131362432;
    public static int imgView = 2131362433;
    public static int img_1 = 2131362434;
    public static int img_bg = 2131362450;
    public static int img_big = 2131362452;
    public static int img_bottom = 2131362453;
    public static int img_ic_exit = 2131362466;
    public static int img_launcher = 2131362475;
    public static int img_tutorial_1_icon = 2131362507;
    public static int img_tutorial_page_1_bg = 2131362508;
    public static int img_tutorial_page_last_bg = 2131362509;
    public static int include_feedback = 2131362515;
    public static int include_playstore = 2131362519;
    public static int line = 2131362595;
    public static int ll_container_btn_1 = 2131362622;
    public static int ll_container_btn_2 = 2131362623;
    public static int loading = 2131362642;
    /**
     * From loading at 2131362642 to media_container at 2131362885 the gap is 243, the widest
     * between neighbouring fields in this class.
     */
    public static int media_container = 2131362885;
    public static int native_big_layout = 2131362945;
    public static int native_small_layout = 2131362950;
    public static int pages = 2131363077;
    public static int percent_text = 2131363088;
    public static int play_store_container = 2131363093;
    public static int progress = 2131363105;
    public static int quit_btn = 2131363111;
    /**
     * radio_button_1 to radio_button_4 are consecutive, 2131363127 to 2131363130, but radio_group
     * at 2131363133 is three above the last button, not one.
     */
    public static int radio_button_1 = 2131363127;
    public static int radio_button_2 = 2131363128;
    public static int radio_button_3 = 2131363129;
    public static int radio_button_4 = 2131363130;
    public static int radio_group = 2131363133;
    public static int rate_appcentic_button = 2131363134;
    public static int ratingBar = 2131363135;
    public static int rating_container = 2131363136;
    public static int rl_container = 2131363161;
    public static int shapes = 2131363225;
    /**
     * title, titleTextView and txt_title are distinct ids, 2131363354, 2131363358 and 2131363479,
     * so each needs its own field.
     */
    public static int thanksTextView = 2131363352;
    public static int title = 2131363354;
    public static int titleTextView = 2131363358;
    public static int txt_app_name = 2131363415;
    public static int txt_body = 2131363421;
    public static int txt_headline = 2131363438;
    public static int txt_leave = 2131363439;
    public static int txt_subtitle = 2131363476;
    public static int txt_title = 2131363479;
    public static int txt_tutorial_page_1_title = 2131363490;
    public static int view = 2131363511;
    /**
     * view_pager at 2131363514 is the highest value here.
     */
    public static int view_pager = 2131363514;
}
