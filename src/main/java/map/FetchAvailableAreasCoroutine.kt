/*
 * Loads service areas and publishes the raw list, then publishes the marker items followed by the
 * polygon items built for the given map.
 */
package map

import com.google.android.gms.maps.GoogleMap
import timber.log.Timber

suspend fun fetchAvailableAreasCoroutine(
    viewModel: MapViewModel,
    animateCamera: GoogleMap
) {
    try {
        val areas = viewModel.getAreasItems.areasGateway.getAreas()
        viewModel._areasItems.value = areas
        val items = mutableListOf<MapAreaItemModel>()
        items.addAll(viewModel.drawAreaMarkerItems.buildAreaMarkers(animateCamera,areas))
        items.addAll(viewModel.drawAreaItems.buildMapAreas(animateCamera,areas))
        viewModel._mapAreaItems.value = items
    } catch (t: Throwable) {
        Timber.e(t)
    }
}
