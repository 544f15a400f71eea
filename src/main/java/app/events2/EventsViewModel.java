package app.events2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.f0_2;

import app.livedata.SingleLiveEvent;

import app.mapping.DateFormatter;
import app.mapping.EventUseCase;
import app.mapping.MarkEventAsReadUseCase;

import app.ui.base2.BaseViewModel;

import by.solrivo.domain.models.EventModel;

import java.util.List;

import nh.j_2;

public final class EventsViewModel extends BaseViewModel {

    public final DateFormatter formatDate;
    public final EventUseCase getEventItems;
    public final MarkEventAsReadUseCase markEventAsRead;
    public final SingleLiveEvent eventsData;
    public final LiveData events;
    public final f0_2<List<EventModel>> eventsMutable;
    public final LiveData<List<EventModel>> eventsLive;

    public EventsViewModel(DateFormatter dateFormatter, EventUseCase eventUseCase, MarkEventAsReadUseCase markEventAsReadUseCase) {
        super();
        j_2.e(dateFormatter, "getFormattedDateString");
        j_2.e(eventUseCase, "getEventItems");
        j_2.e(markEventAsReadUseCase, "markEventAsRead");
        this.formatDate = dateFormatter;
        this.getEventItems = eventUseCase;
        this.markEventAsRead = markEventAsReadUseCase;
        eventsData = new SingleLiveEvent<>();
        // events and eventsLive expose the same objects as eventsData and eventsMutable, under
        // read-only types.
        events = eventsData;
        eventsMutable = new f0_2<>(ch.s_2.s);
        eventsLive = eventsMutable;
        // Launched last so every field, including both LiveData pairs, is assigned before
        // GetEventsCoroutine receives this. Loading starts on construction.
        gk.f_2.z(d.c_2.g(this), null, 0, new GetEventsCoroutine(null, this), 3, null);
    }
}
