/*
 * Zero-argument Kotlin function that launches createChatSupportCoroutine in the bound
 * MapViewModel's scope and returns Unit.
 */
package by.solrivo.ui.screens.map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import map.CreateChatSupportCoroutine;
import map.MapViewModel;

public final class MapLoadLambda extends Lambda<Unit> implements Function0<Unit> {
	public final MapActivity activity;

	public MapLoadLambda(final MapActivity mapActivity) {
        super(0);
        activity = mapActivity;
    }

	@Override
	public Unit invoke() {
		MapViewModel mapViewModel = activity.getBinding().getViewModel();
		// If the binding has no view model, nothing is launched.
		if (mapViewModel != null) {
			// viewModelScope ties the coroutine to the view model, so it is cancelled when the
			// view model is cleared; launch returns at once and does not wait for the work.
			BuildersKt.launch(ViewModelKt.getViewModelScope(mapViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CreateChatSupportCoroutine.createChatSupportCoroutine(mapViewModel, mapViewModel, continuation));
		}
        return Unit.INSTANCE;
    }

}
