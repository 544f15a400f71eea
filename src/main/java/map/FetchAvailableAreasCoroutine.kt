package map

import timber.log.Timber

suspend fun fetchAvailableAreasCoroutine(
    viewModel: MapViewModel,
    animateCamera: ClusterManager
) {
    try {
        val areas = viewModel.getAreasItemsUseCase.areasGateway.fetchAreas()
        // Raw areas are published before mapping, so they stay set even if mapping then fails.
        viewModel.areasState.value = areas
        val items = mutableListOf<MapAreaItemModel>()
        items.addAll(viewModel.circleAreaMapper.map(animateCamera,areas))
        items.addAll(viewModel.polygonAreaMapper.map(animateCamera,areas))
        viewModel.mapAreas.value = items
    } catch (t: Throwable) {
        Timber.e(t)
    }
}
