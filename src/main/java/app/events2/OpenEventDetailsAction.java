/*
 * Navigation directions to the event details destination, carrying one EventModel under the
 * eventModel key. getArguments chooses the Bundle slot at run time from the interfaces EventModel
 * implements. equals and hashCode both use only the model, so two actions for equal models are
 * equal.
 */
package app.events2;

import android.os.Bundle;
import android.os.Parcelable;

import by.solrivo.domain.models.EventModel;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import ua.com.bikenow.R;

public final class OpenEventDetailsAction implements NavDirections {

    public final EventModel eventModel;
    public final int actionId;

    public OpenEventDetailsAction(EventModel eventModel) {
        this.eventModel = eventModel;
        // The destination is fixed, so only the model differs between instances.
        this.actionId = R.id.openEventDetailsFragment;
    }

    @Override
    public final int getActionId() {
        return actionId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Parcelable is checked first, so a model that implements both interfaces is stored as a
        // Parcelable. A model that implements neither makes every call throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(EventModel.class)) {
            bundle.putParcelable("eventModel", eventModel);
        } else if (Serializable.class.isAssignableFrom(EventModel.class)) {
            bundle.putSerializable("eventModel", (Serializable) (Object) eventModel);
        } else {
            throw new UnsupportedOperationException(
                    EventModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenEventDetailsAction)) {
            return false;
        }
        OpenEventDetailsAction openEventDetailsAction = (OpenEventDetailsAction) obj;
        if (Intrinsics.areEqual(this.eventModel, openEventDetailsAction.eventModel)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Derived from eventModel alone, matching equals, so equal actions give equal hashes.
        return this.eventModel.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("OpenEventDetailsFragment(eventModel=").append(this.eventModel).append(')').toString();
    }
}
