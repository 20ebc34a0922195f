package module.offlinemap.osmdroid.fragments.seperated;

/**
 * Hilt_NewOfflineMapActivity casts its generated component to this type and injects once.
 */
public interface NewOfflineMapActivity_GeneratedInjector {

    void injectNewOfflineMapActivity(NewOfflineMapActivity newOfflineMapActivity);
}
