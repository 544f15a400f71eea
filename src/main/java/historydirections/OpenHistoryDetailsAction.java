package historydirections;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import by.solrivo.domain.models.HistoryListModel;

import ua.com.bikenow.R;

/**
 * Navigation from the ride list to one ride's details (HistoryDetailsFragmentArgs reads
 * "historyListModel").
 */
public final class OpenHistoryDetailsAction implements NavDirections {
    public final HistoryListModel historyListModel;

    public OpenHistoryDetailsAction(HistoryListModel historyListModel) {
        this.historyListModel = historyListModel;
    }

    @Override
    public int getActionId() {
        return R.id.openHistoryDetails;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("historyListModel", historyListModel);
        return bundle;
    }
}
