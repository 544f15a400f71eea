/*
 * Returns SavedLocation entries synchronously as a plain List, with no Continuation or token.
 */
package app.datasource;

import location.SavedLocation;

import java.util.List;

public interface SavedLocationsSource {
    List<SavedLocation> getSavedLocations();
}
