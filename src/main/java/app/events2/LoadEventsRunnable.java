/*
 * Marks one event as read when run. It takes the EventsViewModel that EventsAdapter set on the
 * row's EventBinding and launches MarkEventReadCoroutineKt.markEventRead for the model's id in
 * that view model's scope.
 */
package app.events2;

import by.solrivo.domain.models.EventModel;

import app.databinding.EventBinding;

import viewholders.FaqViewHolder;

public final class LoadEventsRunnable implements Runnable {

    public final FaqViewHolder holder;
    public final EventModel model;

    public LoadEventsRunnable(FaqViewHolder faqViewHolder, EventModel eventModel) {
        this.holder = faqViewHolder;
        this.model = eventModel;
    }

    @Override
    public final void run() {
        EventsViewModel eventsViewModel = ((EventBinding) this.holder.binding).getState();
        // A binding with no state set yields null, and then nothing is marked.
        if (eventsViewModel != null) {
            int id = this.model.getId();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(eventsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> MarkEventReadCoroutineKt.markEventRead(eventsViewModel, id, continuation));
        }
    }
}
