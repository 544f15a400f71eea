/*
 * Holds one event for the UI and exposes it through a read-only LiveData backed by a mutable one.
 * loadById launches a coroutine in the view model's scope that hands this view model and the id to
 * loadEventById.
 */
package app.events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.mapping.EventUseCase;

import app.ui.base2.BaseViewModel;

import by.solrivo.domain.models.EventModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EventsViewModel extends BaseViewModel {

    public final EventUseCase useCase;

    public final MutableLiveData<EventModel> mutableEvent;
    /**
     * This is the same object as mutableEvent, typed as LiveData so observers cannot set values.
     */
    public final LiveData<EventModel> event;

    public EventsViewModel(EventUseCase useCase) {
        super();

        Intrinsics.checkNotNullParameter(useCase, "getEventItems");
        this.useCase = useCase;

        mutableEvent = new MutableLiveData<>();
        event = mutableEvent;
    }

    /**
     * Loads the event with this id into event (see loadEventById).
     */
    public final void loadById(long eventId) {
        // The coroutine is tied to viewModelScope, so clearing the view model cancels it. DEFAULT
        // start schedules it at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EventByIdLoaderKt.loadEventById(this, eventId, continuation));
    }
}
