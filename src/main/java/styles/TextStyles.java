package styles;

/**
 * Style ids of the text appearances the radar screens use (pinned in res/values/public.xml).
 */
public final class TextStyles {
    public static final int Regular12Dark = 0x7f1501a1;

    private TextStyles() {
    }
}
