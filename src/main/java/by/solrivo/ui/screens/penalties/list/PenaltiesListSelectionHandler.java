/*
 * Handles a tap on a penalty in the list by navigating to the penalty details destination. The
 * tapped model is passed along in an argument bundle.
 */
package by.solrivo.ui.screens.penalties.list;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.dialog.SubscriptionMapper;

import by.solrivo.domain.models.PenaltyModel;

import ua.com.bikenow.R;

public final class PenaltiesListSelectionHandler extends Lambda<Unit> implements Function1<PenaltyModel, Unit> {
    public final PenaltiesListFragment fragment;

    public PenaltiesListSelectionHandler(PenaltiesListFragment penaltiesListFragment) {
        super(1);
        this.fragment = penaltiesListFragment;
    }

    @Override
    public final Unit invoke(PenaltyModel penaltyModel) {
        Bundle args = new Bundle();
        // The model travels as a Parcelable under this key, so the details screen must read the
        // same key to get it back.
        args.putParcelable("selectedPenaltyModel", penaltyModel);
        // Null options mean no extra NavOptions are applied beyond what the destination action
        // defines.
        SubscriptionMapper.findNavController(this.fragment).navigate(R.id.openPenaltiesDetailsFragment, args, null);
        return Unit.INSTANCE;
    }
}
