/*
 * Keeps the ReportReader given at construction and exposes AppealModel values through a
 * SingleLiveEvent, so observers receive each posted value once.
 */
package app.complaint;

import androidx.lifecycle.LiveData;

import by.solrivo.domain.models.AppealModel;

import app.mapping.ReportReader;

import app.livedata.SingleLiveEvent;

import app.ui.base2.BaseViewModel;

public final class ComplaintViewModel extends BaseViewModel {

    public final SingleLiveEvent<AppealModel> mutableItems;
    public final LiveData<AppealModel> items;


    public final ReportReader getComplaintItems;

    public ComplaintViewModel(ReportReader getComplaintItems){
        this.getComplaintItems = getComplaintItems;
        mutableItems = new SingleLiveEvent<>();
        // items is the same object as mutableItems, typed as LiveData so observers cannot post
        // through it.
        items = mutableItems;
    }
}
