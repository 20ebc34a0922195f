/*
 * Int identifiers for text entries are held as public static, non-final fields whose values rise
 * in declaration order with uneven gaps, so no string's id can be reached from another's.
 */
package app.resources;

public abstract class StringRes {
    public static int agree_text = 2132017248;
    public static int app_str_title = 2132017255;
    public static int telbelio = 2132017257;
    /**
     * The seven app_update strings are consecutive, 2132017258 to 2132017264, and come right after
     * telbelio at 2132017257.
     */
    public static int telbelio_app_update_has_update_button = 2132017258;
    public static int telbelio_app_update_has_update_title = 2132017259;
    public static int telbelio_app_update_loading_subtitle = 2132017260;
    public static int telbelio_app_update_loading_title = 2132017261;
    public static int telbelio_app_update_up_to_date_button = 2132017262;
    public static int telbelio_app_update_up_to_date_title = 2132017263;
    public static int telbelio_app_update_updating_title = 2132017264;
    public static int concent_header = 2132017363;
    public static int concent_info = 2132017364;
    public static int desc_play_Store = 2132017382;
    public static int dis_agree_text = 2132017385;
    public static int library_appcentic_thanks_rate = 2132017467;
    public static int library_telbelio_title_enjoy = 2132017468;
    /**
     * ok sits at 2132017878, 410 above library_telbelio_title_enjoy, which is the widest gap
     * between neighbouring fields in this class.
     */
    public static int ok = 2132017878;
    public static int str_app_leave = 2132017989;
    public static int str_app_love = 2132017990;
    public static int str_app_next = 2132018005;
    public static int str_app_title_1 = 2132018007;
    public static int str_app_title_2 = 2132018008;
    public static int str_ask_me_later = 2132018011;
    public static int str_btn_no = 2132018014;
    public static int str_btn_yes = 2132018017;
    public static int str_cancel = 2132018018;
    public static int str_conf = 2132018025;
    public static int str_desc_rate = 2132018029;
    public static int str_design = 2132018030;
    public static int str_dont_ask = 2132018031;
    public static int str_exp = 2132018035;
    public static int str_feedback = 2132018036;
    public static int str_go = 2132018040;
    public static int str_go_to_app = 2132018041;
    public static int str_hard_use = 2132018043;
    public static int str_not_now = 2132018058;
    public static int str_rate = 2132018065;
    public static int str_rate_now = 2132018066;
    public static int str_submit = 2132018076;
    public static int str_sure = 2132018077;
    /**
     * Names sort as text, so str_title_10 to str_title_12 take 2132018079 to 2132018081, ahead of
     * str_title_3 at 2132018083. str_title_3 to str_title_9 then run one apart up to 2132018089,
     * so the number in a name does not give its order.
     */
    public static int str_title_10 = 2132018079;
    public static int str_title_11 = 2132018080;
    public static int str_title_12 = 2132018081;
    public static int str_title_3 = 2132018083;
    public static int str_title_4 = 2132018084;
    public static int str_title_5 = 2132018085;
    public static int str_title_6 = 2132018086;
    public static int str_title_7 = 2132018087;
    public static int str_title_8 = 2132018088;
    public static int str_title_9 = 2132018089;
    public static int str_title_inters = 2132018090;
    public static int str_to_many = 2132018092;
    public static int str_tutor_desc = 2132018095;
    /**
     * welcome_back and welcome_back_desc are adjacent at 2132018301 and 2132018302 and are the
     * last and highest values here.
     */
    public static int welcome_back = 2132018301;
    public static int welcome_back_desc = 2132018302;
}
