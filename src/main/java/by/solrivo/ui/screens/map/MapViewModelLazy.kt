package by.solrivo.ui.screens.map

import androidx.lifecycle.ViewModelStoreOwner
import map.MapViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Each call looks up the owner's view model store, so repeated calls return one shared instance
 * per owner.
 */
class MapViewModelLazy(private val owner: ViewModelStoreOwner) : () -> MapViewModel {
    override fun invoke(): MapViewModel {
        return owner.getViewModel<MapViewModel>()
    }
}
