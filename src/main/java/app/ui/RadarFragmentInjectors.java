package app.ui;

import app.repository.HistoryRepository;
import app.repository.UserRadarRepository;

import com.library.radar.ui.radar.fragments.NewRadarFragment;

public abstract class RadarFragmentInjectors {
    /**
     * Plain field assignments with no checks; a null repository is stored as given.
     */
    public static void injectCallback(NewRadarFragment fragment, HistoryRepository repository) {
        fragment.historyRepository = repository;
    }

    public static void injectListener(NewRadarFragment fragment, UserRadarRepository repository) {
        fragment.userRadarRepository = repository;
    }
}
