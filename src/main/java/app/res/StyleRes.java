/*
 * Groups eleven named integer values as public static fields in one abstract holder.
 */
package app.res;

public abstract class  StyleRes{
    /**
     * Names sort with uppercase before lowercase, matching the ascending values; the fields are
     * not final, so they cannot be case labels.
     */
    public static int AppTheme_Radar = 2132082711,
            AppTheme_Radar_Medium = 2132082712,
            AppTheme_Radar_Text = 2132082713,
            AppTheme_Radar_Text_HomeMenu = 2132082714,
            AppTheme_Radar_Text_HomeMenu_17 = 2132082715,
            AppTheme_Radar_Text_HomeMenu_24 = 2132082716,
            FullScreenDialog = 2132083005,
            HupdModuleThemeAlternative = 2132083006,
            NoToolbarTheme = 2132083054,
            Regular12Dark = 2132083105,
            scrollbar_style = 2132083969;
}
