/*
 * One-argument Kotlin function that receives a ReportCategoryModel picked in the list fragment,
 * stores it in the bound view model's mutableCategories and returns Unit.
 */
package by.solrivo.ui.screens.cooperation.list;

import kotlin.Unit;

import by.solrivo.domain.models.ReportCategoryModel;

import app.list.CooperationCategoryViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CooperationCategorySelectedHandler extends Lambda implements kotlin.jvm.functions.Function1 {

    public final CooperationListFragment fragment;

    public CooperationCategorySelectedHandler(CooperationListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        ReportCategoryModel it = (ReportCategoryModel) obj;
        // A null argument throws here, before the binding is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        CooperationCategoryViewModel viewModel = fragment.getBinding().getViewModel();
        // If the binding has no view model yet, the selection is dropped.
        if (viewModel != null) {
            viewModel.mutableCategories.setValue(it);
        }
        return Unit.INSTANCE;
    }
}
