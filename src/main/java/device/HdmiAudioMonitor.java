/*
 * Tracks HDMI audio plug events in one static AudioOutputState. registerHdmiReceiver installs a
 * broadcast receiver that updates that state through setHdmiAudioState. getHdmiAudioState reports
 * the stored state only on devices that UiModeDetector classes as CTV.
 */
package device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import measurement.AudioOutputState;
import measurement.DeviceType;

public abstract class HdmiAudioMonitor {

    /**
     * Shared by all callers; starts as UNKNOWN until a plug broadcast arrives.
     */
    public static AudioOutputState hdmiAudioState = AudioOutputState.UNKNOWN;

    public static AudioOutputState getHdmiAudioState() {
        // On any device type other than CTV, including when no UI mode manager is set, this
        // returns UNKNOWN whatever is stored.
        if (UiModeDetector.getDeviceType() == DeviceType.CTV) {
            return hdmiAudioState;
        } else {
            return AudioOutputState.UNKNOWN;
        }
    }

    public static AudioOutputState setHdmiAudioState(final AudioOutputState state) {
        hdmiAudioState = state;
        return state;
    }

    public static void registerHdmiReceiver(Context context) {
        final IntentFilter filter = new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG);
        BroadcastReceiver audioStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AudioManager.ACTION_HDMI_AUDIO_PLUG.equals(intent.getAction())) {
                    // A missing extra reads as -1 and, like any value other than 0 or 1, leaves
                    // the stored state unchanged; 0 stores NOT_DETECTED and 1 stores UNKNOWN.
                    int extra = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE,
                            -1);
                    switch (extra) {
                        case 0:
                            setHdmiAudioState(AudioOutputState.NOT_DETECTED);
                            break;
                        case 1:
                            setHdmiAudioState(AudioOutputState.UNKNOWN);
                            break;
                    }
                }
            }
        };
        context.registerReceiver(audioStateReceiver, filter);
    }
}
