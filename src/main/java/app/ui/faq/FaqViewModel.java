/*
 * Holds the state of the FAQ screen as LiveData pairs. Each public LiveData is the same object as
 * its mutable field, exposed under the read-only type. The constructor launches FaqLoadCoroutine
 * in viewModelScope, so loading starts as soon as the view model exists and stops when the view
 * model is cleared.
 */
package app.ui.faq;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.mapping.FaqUseCase;
import app.ui.base2.BaseViewModel;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FaqViewModel extends BaseViewModel {

    public final FaqUseCase getFaqItems;

    public final SingleLiveEvent faqsMutable = new SingleLiveEvent<>();
    /**
     * The same object as faqsMutable, typed as LiveData so that observers cannot set it. The
     * errors and loading pairs below follow the same pattern.
     */
    public final LiveData faqs = faqsMutable;

    public final SingleLiveEvent errorsMutable = new SingleLiveEvent<>();
    public final LiveData errors = errorsMutable;

    public final SingleLiveEvent loadingMutable = new SingleLiveEvent<>();
    public final LiveData loading = loadingMutable;

    /**
     * Starts with an empty list, so an observer of items receives a value even before loading
     * finishes.
     */
    public final MutableLiveData<List<FaqModelItem>> itemsState = new MutableLiveData<>(CollectionsKt.<FaqModelItem>emptyList());
    public final LiveData<List<FaqModelItem>> items = itemsState;

    public FaqViewModel(FaqUseCase getFaqItems) {
        Intrinsics.checkNotNullParameter(getFaqItems, "getFaqItems");
        this.getFaqItems = getFaqItems;
        // Launched with an empty context and the default start, so the coroutine is scheduled
        // right away on the scope's own dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FaqLoadCoroutine(this, this).invoke(continuation));
    }
}
