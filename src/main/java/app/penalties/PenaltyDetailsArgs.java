package app.penalties;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.report.BundleArgs;

import by.solrivo.domain.models.PenaltyModel;

/**
 * Navigation arguments of the penalty details screen: the penalty, as the penalties list and the
 * penalties screen put it under "selectedPenaltyModel".
 */
public final class PenaltyDetailsArgs implements NavArgs {
    public final PenaltyModel penaltyModel;

    public PenaltyDetailsArgs(PenaltyModel penaltyModel) {
        this.penaltyModel = penaltyModel;
    }

    public static PenaltyDetailsArgs fromBundle(Bundle bundle) {
        if (!BundleArgs.hasArgument(bundle, "bundle", PenaltyDetailsArgs.class, "selectedPenaltyModel")) {
            throw new IllegalArgumentException("Required argument \"selectedPenaltyModel\" is missing and does not have an android:defaultValue");
        }
        return new PenaltyDetailsArgs((PenaltyModel) bundle.getParcelable("selectedPenaltyModel"));
    }
}
