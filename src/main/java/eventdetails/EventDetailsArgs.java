package eventdetails;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import by.solrivo.domain.models.EventModel;

/**
 * Arguments of the event details screen: the event that OpenEventDetailsAction puts under
 * "eventModel".
 */
public final class EventDetailsArgs implements NavArgs {
    public final EventModel eventModel;

    public EventDetailsArgs(EventModel eventModel) {
        this.eventModel = eventModel;
    }

    public static EventDetailsArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(EventDetailsArgs.class.getClassLoader());
        EventModel eventModel = bundle.getParcelable("eventModel");
        if (eventModel == null) {
            throw new IllegalArgumentException("Argument \"eventModel\" is missing or null.");
        }
        return new EventDetailsArgs(eventModel);
    }
}
