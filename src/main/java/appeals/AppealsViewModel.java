/*
 * Holds the appeals screen's observable state: a reader for complaint items and three streams.
 * Each stream is kept as a mutable object for the view model and exposed as read-only LiveData for
 * observers. Nothing is fetched here, and the appeals list starts out empty.
 */
package appeals;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import by.solrivo.domain.models.AppealModel;

import app.mapping.ReportHolder;
import app.mapping.ReportReader;
import app.livedata.SingleLiveEvent;
import app.ui.base2.BaseViewModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppealsViewModel extends BaseViewModel {
    /**
     * Kept so complaint items can be read after construction.
     */
    public final ReportReader getComplaintItems;

    public final SingleLiveEvent mutableComplaintItems;

    public final LiveData complaintItems;

    public final SingleLiveEvent mutableUnreadMessagesCount;

    public final LiveData unreadMessagesCount;

    public final MutableLiveData<List<AppealModel>> mutableAppeals;

    public final LiveData<List<AppealModel>> appeals;

    public AppealsViewModel(final ReportReader getComplaintItems, final ReportHolder getUnreadMessagesCount) {
        super();
        Intrinsics.checkNotNullParameter(getComplaintItems, "getComplaintItems");
        Intrinsics.checkNotNullParameter(getUnreadMessagesCount, "getUnreadMessagesCount");
        this.getComplaintItems = getComplaintItems;
        // The event and its LiveData view are one object, so a value posted through
        // mutableComplaintItems reaches complaintItems observers. The unread count below is wired
        // the same way.
        final SingleLiveEvent complaintItemsEvent = new SingleLiveEvent<>();
        mutableComplaintItems = complaintItemsEvent;
        complaintItems = (LiveData) complaintItemsEvent;
        final SingleLiveEvent unreadMessagesCountEvent = new SingleLiveEvent<>();
        mutableUnreadMessagesCount = unreadMessagesCountEvent;
        unreadMessagesCount = (LiveData) unreadMessagesCountEvent;
        // Seeded with an empty list, so observers of appeals get an empty list rather than no
        // value until something else is posted.
        final MutableLiveData it = new MutableLiveData(CollectionsKt.emptyList());
        mutableAppeals = it;
        appeals = (LiveData) it;
    }
}
