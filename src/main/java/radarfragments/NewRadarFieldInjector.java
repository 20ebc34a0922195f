/*
 * Assigns repositories directly to NewRadarFragment's public fields: setCallback sets
 * historyRepository and setListener sets userRadarRepository, each without any null check.
 */
package radarfragments;

import app.repository.HistoryRepository;
import app.repository.UserRadarRepository;

import com.library.radar.ui.radar.fragments.NewRadarFragment;

public abstract class NewRadarFieldInjector {
    public static void setCallback(NewRadarFragment fragment, HistoryRepository repository) {
        fragment.historyRepository = repository;
    }

    public static void setListener(NewRadarFragment fragment, UserRadarRepository repository) {
        fragment.userRadarRepository = repository;
    }
}
