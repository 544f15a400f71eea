/*
 * Supplies a MapViewModel for one ViewModelStoreOwner through Koin's factory and root scope, as a
 * function object usable as a lazy supplier.
 */
package by.solrivo.ui.screens.map

import androidx.lifecycle.ViewModelStoreOwner
import map.MapViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

@OptIn(KoinInternalApi::class)
class MapViewModelLazy(private val owner: ViewModelStoreOwner) : () -> MapViewModel {
    override fun invoke(): MapViewModel {
        // ViewModelProvider returns the instance already kept in the owner's store, so repeated
        // invocations on one owner give the same object.
        return ViewModelProvider(owner, getViewModelFactory<MapViewModel>({ ViewModelOwner.from(owner) }, MapViewModel::class, null, null, null, GlobalContext.get().scopeRegistry.rootScope))
            .get(MapViewModel::class.java)
    }
}
