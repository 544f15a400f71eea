/*
 * Supplies a fixed, ordered list of seven SavedLocation values, from Camera to Finish; each call
 * builds a new list, and the array order is the order returned.
 */
package app.data;

import app.datasource.SavedLocationsSource;
import location.SavedLocation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OnboardingStepsProvider implements SavedLocationsSource {
    @Override
    public List<SavedLocation> getSavedLocations() {
        return CollectionsKt.listOf(new SavedLocation[]{
                SavedLocation.Camera,
                SavedLocation.StartRide,
                SavedLocation.FinishRide,
                SavedLocation.Safety,
                SavedLocation.Notifications,
                SavedLocation.Geo,
                SavedLocation.Finish
        });
    }
}
