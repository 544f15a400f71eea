/*
 * Rebuilds the cooperation form's arguments from a navigation bundle: fromBundle reads the
 * Parcelable category under its key and wraps it in the args object, failing fast when it is
 * absent.
 */
package app.report;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import by.solrivo.domain.models.ReportCategoryModel;

/**
 * Arguments of the cooperation form: the category the list put under "cooperationCategory".
 */
public final class CooperationFormArgs implements NavArgs {
    public final ReportCategoryModel cooperationCategory;

    public CooperationFormArgs(ReportCategoryModel cooperationCategory) {
        this.cooperationCategory = cooperationCategory;
    }

    public static CooperationFormArgs fromBundle(Bundle bundle) {
        // The class loader has to be set before getParcelable so that the category's Parcelable
        // class can be found while it is unparcelled.
        bundle.setClassLoader(CooperationFormArgs.class.getClassLoader());
        ReportCategoryModel cooperationCategory = bundle.getParcelable("cooperationCategory");
        // A missing key and a stored null both end here, so fromBundle never returns args with a
        // null category.
        if (cooperationCategory == null) {
            throw new IllegalArgumentException("Argument \"cooperationCategory\" is missing or null.");
        }
        return new CooperationFormArgs(cooperationCategory);
    }
}
