// Stand-in for phonemoji's phone number field (com.fredporciuncula:phonemoji, which Maven Central
// does not serve): a TextInputEditText that keeps the number as typed (no as-you-type formatting)
// and knows the country it stands for, from the number's "+<country code>" or else from the
// initial country code (the device locale's, or the one setRegionCode gives). A
// PhonemojiFlagTextView nearby shows that country's flag.
package com.fredporciuncula.phonemoji;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhonemojiTextInputEditText extends TextInputEditText {
    private final List<Runnable> countryListeners = new ArrayList<>();
    private int initialCountryCode;

    public PhonemojiTextInputEditText(Context context) {
        this(context, null);
    }

    public PhonemojiTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialCountryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyCountryListeners();
            }
        });
    }

    public int getInitialCountryCode() {
        return initialCountryCode;
    }

    /** Sets the initial country from an ISO region code such as "US"; an unknown region is ignored. */
    public void setRegionCode(String regionCode) {
        int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode);
        if (code != 0) {
            initialCountryCode = code;
            notifyCountryListeners();
        }
    }

    /** Region of the typed "+<country code>" (codes are prefix-free), else of the initial country code. */
    String currentRegion() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        CharSequence text = getText();
        if (text != null && text.length() > 1 && text.charAt(0) == '+') {
            int code = 0;
            for (int i = 1; i < text.length() && i <= 3 && Character.isDigit(text.charAt(i)); i++) {
                code = code * 10 + (text.charAt(i) - '0');
                String region = util.getRegionCodeForCountryCode(code);
                if (!PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region) && !"ZZ".equals(region)) {
                    return region;
                }
            }
        }
        return util.getRegionCodeForCountryCode(initialCountryCode);
    }

    void addCountryListener(Runnable listener) {
        countryListeners.add(listener);
    }

    void removeCountryListener(Runnable listener) {
        countryListeners.remove(listener);
    }

    private void notifyCountryListeners() {
        for (Runnable listener : new ArrayList<>(countryListeners)) listener.run();
    }
}
