package by.solrivo.ui.screens.cooperation.list;

import bh.p_2;

import by.solrivo.domain.models.ReportCategoryModel;

import app.list.CooperationCategoryViewModel;

import nh.j_2;
import nh.l_2;

/**
 * Single-argument callback that receives a selected ReportCategoryModel.
 */
public final class CooperationCategorySelectedHandler extends l_2 implements mh.l_2 {

    public final CooperationListFragment fragment;

    public CooperationCategorySelectedHandler(CooperationListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object y(Object obj) {
        ReportCategoryModel it = (ReportCategoryModel) obj;
        j_2.e(it, "it");
        CooperationCategoryViewModel viewModel = fragment.getBinding().getViewModel();
        // If the binding has no view model yet, the selection is dropped.
        if (viewModel != null) {
            // The selected model is pushed into mutableCategories.
            viewModel.mutableCategories.j(it);
        }
        return p_2.a;
    }
}
