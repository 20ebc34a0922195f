/*
 * Groups fifteen named integer values as public static fields.
 */
package app.res;

public abstract class RawRes {
    /**
     * These fields are not final, so they can be reassigned at run time and cannot be switch case
     * labels; names are alphabetical and values ascend in the same order.
     */
    public static int aboutlibraries = 2131951616,
            app_c_radar_splash = 2131951617,
            loading_radar = 2131951635,
            loading_update = 2131951636,
            lottie_load_2 = 2131951637,
            lottie_splash_loading = 2131951640,
            monet_loading = 2131951643,
            onboarding1_anim = 2131951649,
            onboarding2_anim = 2131951650,
            onboarding3_anim = 2131951651,
            percent = 2131951653,
            radar_home_radar_tracker = 2131951657,
            radar_home_warning = 2131951658,
            radar_on_boarding_loading = 2131951659,
            radar_splash_car = 2131951660;
}
