package measurement;

/**
 * The kind of device the app runs on, as UiModeDetector reads it from the UI mode.
 */
public enum DeviceType {
    MOBILE,
    CTV,
    OTHER
}
