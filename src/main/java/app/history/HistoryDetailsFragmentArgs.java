/*
 * Carries the one required history entry that a navigation destination receives, and fromBundle
 * reads it back from a Bundle. Equality, hash and text form all come from that entry alone, so two
 * instances are equal whenever their entries are equal.
 */
package app.history;

import android.os.Bundle;
import android.os.Parcelable;

import by.solrivo.domain.models.HistoryListModel;

import androidx.navigation.NavArgs;

import java.io.Serializable;

public final class HistoryDetailsFragmentArgs implements NavArgs {
    public final HistoryListModel historyListModel;

    public HistoryDetailsFragmentArgs(HistoryListModel historyListModel) {
        this.historyListModel = historyListModel;
    }

    public static final HistoryDetailsFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set before any read so the Bundle can rebuild the stored object as
        // the model class when it unpacks its contents.
        bundle.setClassLoader(HistoryDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("historyListModel")) {
            HistoryListModel historyListModel;
            // Both checks test the model class itself, not the stored value, so this branch is
            // fixed for a given model type. A type that is neither Parcelable nor Serializable
            // fails here even when the key is present.
            if (Parcelable.class.isAssignableFrom(HistoryListModel.class) || Serializable.class.isAssignableFrom(HistoryListModel.class)) {
                historyListModel = (HistoryListModel) bundle.get("historyListModel");
            } else {
                throw new UnsupportedOperationException(HistoryListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that exists but maps to null is rejected just like a missing key, only with a
            // different message.
            if (historyListModel == null) {
                throw new IllegalArgumentException("Argument \"historyListModel\" is marked as non-null but was passed a null value.");
            }
            return new HistoryDetailsFragmentArgs(historyListModel);
        } else {
            throw new IllegalArgumentException("Required argument \"historyListModel\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HistoryDetailsFragmentArgs that = (HistoryDetailsFragmentArgs) object;
        if (historyListModel != null ? !historyListModel.equals(that.historyListModel) : that.historyListModel != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = historyListModel.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "HistoryDetailsFragmentArgs("
                + "historyListModel=" + historyListModel
                + ")";
    }
}
