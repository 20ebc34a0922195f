package com.helper.ads.library.core.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The remote-config keys that switch a module's ads on: banner, native, interstitial and MREC.
 * Passed between screens as a Parcelable extra under {@link #key} ("configKeys"). A null key
 * means that ad is off.
 */
public class ConfigKeys implements Parcelable {
    public static final String key = "configKeys";
    public static final Creator CREATOR = new Creator();

    private final String bannerEnableKey;
    private final String nativeEnableKey;
    private final String interstitialEnableKey;
    private final String mRecEnableKey;

    public ConfigKeys(String bannerEnableKey, String nativeEnableKey, String interstitialEnableKey, String mRecEnableKey) {
        this.bannerEnableKey = bannerEnableKey;
        this.nativeEnableKey = nativeEnableKey;
        this.interstitialEnableKey = interstitialEnableKey;
        this.mRecEnableKey = mRecEnableKey;
    }

    /** The older screens' form, without an MREC key. */
    public ConfigKeys(String bannerEnableKey, String nativeEnableKey, String interstitialEnableKey) {
        this(bannerEnableKey, nativeEnableKey, interstitialEnableKey, null);
    }

    protected ConfigKeys(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getBannerEnableKey() {
        return bannerEnableKey;
    }

    public String getNativeEnableKey() {
        return nativeEnableKey;
    }

    public String getInterstitialEnableKey() {
        return interstitialEnableKey;
    }

    public String getMRecEnableKey() {
        return mRecEnableKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bannerEnableKey);
        dest.writeString(nativeEnableKey);
        dest.writeString(interstitialEnableKey);
        dest.writeString(mRecEnableKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Creator implements Parcelable.Creator<ConfigKeys> {
        /** The extra name the keys travel under. */
        public String extraKey() {
            return key;
        }

        @Override
        public ConfigKeys createFromParcel(Parcel in) {
            return new ConfigKeys(in);
        }

        @Override
        public ConfigKeys[] newArray(int size) {
            return new ConfigKeys[size];
        }
    }
}
