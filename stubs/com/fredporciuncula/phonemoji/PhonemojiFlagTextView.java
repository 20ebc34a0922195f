// Stand-in for phonemoji's flag view (com.fredporciuncula:phonemoji, which Maven Central does not
// serve): a TextView that shows, as an emoji, the flag of the country of the nearest
// PhonemojiTextInputEditText in its layout, and follows it as the number is typed.
package com.fredporciuncula.phonemoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class PhonemojiFlagTextView extends TextView {
    private PhonemojiTextInputEditText phoneField;
    private final Runnable updateFlag = new Runnable() {
        @Override
        public void run() {
            setText(flagOf(phoneField.currentRegion()));
        }
    };

    public PhonemojiFlagTextView(Context context) {
        super(context);
    }

    public PhonemojiFlagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent p = getParent(); p instanceof ViewGroup && phoneField == null; p = p.getParent()) {
            phoneField = find((ViewGroup) p);
        }
        if (phoneField != null) {
            phoneField.addCountryListener(updateFlag);
            updateFlag.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (phoneField != null) phoneField.removeCountryListener(updateFlag);
        phoneField = null;
        super.onDetachedFromWindow();
    }

    private static PhonemojiTextInputEditText find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof PhonemojiTextInputEditText) return (PhonemojiTextInputEditText) child;
            if (child instanceof ViewGroup) {
                PhonemojiTextInputEditText found = find((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Two regional indicator symbols, e.g. "US" gives U+1F1FA U+1F1F8; "" for no known region. */
    private static String flagOf(String region) {
        if (region == null || region.length() != 2 || "ZZ".equals(region)) return "";
        StringBuilder flag = new StringBuilder();
        for (int i = 0; i < 2; i++) flag.appendCodePoint(0x1F1E6 + Character.toUpperCase(region.charAt(i)) - 'A');
        return flag.toString();
    }
}
