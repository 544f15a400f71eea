/*
 * Holds the state behind the events screen: the date formatter, the two use cases it is given, a
 * one-shot event stream and a list of EventModel exposed as LiveData. The list starts empty, so
 * observers have a value before loading finishes. The constructor immediately launches
 * GetEventsCoroutineKt.loadEvents in viewModelScope, so loading begins as soon as the view model
 * is built and is tied to that scope's lifetime.
 */
package app.events2;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.livedata.SingleLiveEvent;

import app.mapping.DateFormatter;
import app.mapping.EventUseCase;
import app.mapping.MarkEventAsReadUseCase;

import app.ui.base2.BaseViewModel;

import by.solrivo.domain.models.EventModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventsViewModel extends BaseViewModel {

    public final DateFormatter formatDate;
    public final EventUseCase getEventItems;
    public final MarkEventAsReadUseCase markEventAsRead;
    /**
     * The events field below is this same object, typed as LiveData for observers.
     */
    public final SingleLiveEvent eventsData;
    public final LiveData events;
    public final MutableLiveData<List<EventModel>> eventsMutable;
    public final LiveData<List<EventModel>> eventsLive;

    public EventsViewModel(DateFormatter dateFormatter, EventUseCase eventUseCase, MarkEventAsReadUseCase markEventAsReadUseCase) {
        super();
        Intrinsics.checkNotNullParameter(dateFormatter, "getFormattedDateString");
        Intrinsics.checkNotNullParameter(eventUseCase, "getEventItems");
        Intrinsics.checkNotNullParameter(markEventAsReadUseCase, "markEventAsRead");
        this.formatDate = dateFormatter;
        this.getEventItems = eventUseCase;
        this.markEventAsRead = markEventAsReadUseCase;
        eventsData = new SingleLiveEvent<>();
        events = eventsData;
        // Seeded with an empty list rather than null, so observers can render an empty screen
        // before loadEvents posts results.
        eventsMutable = new MutableLiveData<>(CollectionsKt.emptyList());
        eventsLive = eventsMutable;
        // Launched last, after every field is assigned, because loadEvents receives this view
        // model and may read those fields.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetEventsCoroutineKt.loadEvents(this, continuation));
    }
}
