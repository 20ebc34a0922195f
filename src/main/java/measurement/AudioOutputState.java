package measurement;

/**
 * Whether an HDMI audio output is known to be plugged; HdmiAudioMonitor keeps the last state.
 */
public enum AudioOutputState {
    UNKNOWN,
    NOT_DETECTED
}
