/*
 * Binds a CountryCodeViewModel to the country search layout. The view model's hasQuery,
 * mutableQuery and loading LiveData fill registration slots 0 to 2. A change in slot 0, 1 or 2
 * sets dirty bit 1, 2 or 4 in onFieldChange; a new view model sets bit 8 and invalidateAll sets
 * bit 16. executeBindings then refreshes only the views whose bits are set. Button clicks go
 * through IndexedClickListener ids 1 to 3 to onItemClick. Typing in the search field writes back
 * to mutableQuery through searchTextListener.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.IndexedClickListener;
import app.ui.countrycode.CountryCodeViewModel;
import app.ui.dialog.SubscriptionMapper;
import ua.com.bikenow.R;
import app.ui.images.ViewFadeHelper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CountrySearchBindingImpl extends CountrySearchBinding implements IndexedClickListener.ClickCallback {

    /**
     * Maps layout ids to slots 5 to 10 of the array that mapBindings fills; slots 0 to 4 are the
     * root and the four tagged views cast in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View.OnClickListener backClickListener;

    public final View.OnClickListener clearClickListener;

    public final View.OnClickListener doneClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 before
     * the first bind.
     */
    public long dirtyFlags = -1;

    /**
     * Two-way half of the search field: on each text change it copies the text into mutableQuery
     * with setValue. That write comes back through slot 1 as dirty bit 2.
     */
    public androidx.databinding.InverseBindingListener searchTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(searchEditText);
            CountryCodeViewModel viewModel = CountrySearchBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> query = viewModel.mutableQuery;
                if (query != null) {
                    query.setValue(value);
                }
            }
        }
    };

    static {
        sViewsWithIds.put(R.id.toolbarContainer, 5);
        sViewsWithIds.put(R.id.titleContainer, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.vSeparator, 8);
        sViewsWithIds.put(R.id.rvCountries, 9);
        sViewsWithIds.put(R.id.ivWheel, 10);
    }

    public CountrySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private CountrySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here is 3 for the search field, 1 for the clear button, 4 for the back button
        // and 2 for the done button. Any change to the layout's tags must keep these indices in
        // line.
        super(bindingComponent, root, 3,
                (AppCompatEditText) bindings[3],
                (AppCompatImageButton) bindings[1],
                (AppCompatImageButton) bindings[4],
                (AppCompatImageButton) bindings[2],
                (ImageView) bindings[10],
                (ConstraintLayout) bindings[5],
                (RecyclerView) bindings[9],
                (ConstraintLayout) bindings[6],
                (FrameLayout) bindings[0],
                (TextView) bindings[7],
                (View) bindings[8]);
        searchEditText.setTag(null);
        clearButton.setTag(null);
        backButton.setTag(null);
        doneButton.setTag(null);
        toolbarContainer.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // The numbers are the ids handed to onItemClick. Note that executeBindings gives the back
        // button the id 3 listener and the done button the id 2 listener.
        clearClickListener = new IndexedClickListener(this, 1);
        backClickListener = new IndexedClickListener(this, 2);
        doneClickListener = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Handles id 1 (clear button), id 2 (done button) and id 3 (back button). All three do nothing
     * when no view model is set. They use postValue, so the LiveData changes reach the views on a
     * later main-thread pass.
     */
    @Override
    public final void onItemClick(int position, View v) {
        CountryCodeViewModel viewModel;
        Boolean isLoading;
        switch (position) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    isLoading = viewModel.loading.getValue();
                    // A null loading value counts as false, so that click goes to
                    // SubscriptionMapper.trigger.
                    if (isLoading == null) isLoading = Boolean.FALSE;
                    // While loading, the clear button empties the query and sets loading to false.
                    // Otherwise it fires the view model's event stream.
                    if (isLoading) {
                        viewModel.mutableQuery.postValue("");
                        viewModel.mutableLoading.postValue(Boolean.FALSE);
                    } else {
                        SubscriptionMapper.trigger(viewModel.mutableEvents);
                    }
                }
                break;

            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.mutableLoading.postValue(Boolean.TRUE);
                }
                break;

            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.mutableQuery.postValue("");
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        // Copies and clears the dirty bits under the lock, so changes flagged during this pass
        // start a new pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        CountryCodeViewModel viewModel = this.viewModel;
        boolean boolFromModel = false;

        String query = null;
        boolean loadingLiveData = false;
        boolean queryVal = false;

        // Each mask is one slot's own bit plus 8 (new view model) and 16 (full refresh): 0x19 is
        // hasQuery, 0x1a is mutableQuery and 0x1c is loading. After setViewModel, bit 8 alone
        // re-reads all three.
        if ((dirtyFlagsLocal & 0x1fL) != 0L) {
            if ((dirtyFlagsLocal & 0x19L) != 0L) {
                LiveData<Boolean> lv = (viewModel != null) ? viewModel.hasQuery : null;
                // Re-registering each pass moves the observer to the current view model's
                // LiveData, or drops it when the model or the LiveData is null.
                updateLiveDataRegistration(0, lv);
                Boolean b = (lv != null) ? lv.getValue() : null;
                queryVal = ViewDataBinding.safeUnbox(b);
            }
            if ((dirtyFlagsLocal & 0x1aL) != 0L) {
                LiveData<String> lv = (viewModel != null) ? viewModel.mutableQuery : null;
                updateLiveDataRegistration(1, lv);
                query = (lv != null) ? lv.getValue() : null;
            }

            if ((dirtyFlagsLocal & 0x1cL) != 0L) {
                LiveData<Boolean> lv = (viewModel != null) ? viewModel.loading : null;
                updateLiveDataRegistration(2, lv);
                Boolean b = (lv != null) ? lv.getValue() : null;
                boolean bl = ViewDataBinding.safeUnbox(b);
                // The done button's visibility is the inverse of loading. A null loading value
                // unboxes to false, so the button is shown.
                loadingLiveData = ViewDataBinding.safeUnbox(!bl);
            }
            boolFromModel = queryVal;
        }
        if ((dirtyFlagsLocal & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(searchEditText, query);
        }
        // Bit 16 is set only by invalidateAll, so the text watcher and click listeners are
        // attached on a full refresh and not on data changes.
        if ((dirtyFlagsLocal & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(searchEditText, null, null, null, searchTextListener);

            clearButton.setOnClickListener(clearClickListener);
            backButton.setOnClickListener(doneClickListener);
            doneButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlagsLocal & 0x19L) != 0L) {
            // The back button is shown only while hasQuery is true; a null value unboxes to false
            // and hides it.
            ViewFadeHelper.setVisibilityAnimated(backButton, boolFromModel);
        }
        if ((dirtyFlagsLocal & 0x1cL) != 0L) {
            ViewFadeHelper.setVisibilityAnimated(doneButton, loadingLiveData);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                LiveData<Boolean> hasQueryLive = (LiveData<Boolean>) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        result = true;
                        return result;
                    }
                }
                result = false;
                return result;
            case 1:
                androidx.lifecycle.MutableLiveData<String> mutableQuery = (androidx.lifecycle.MutableLiveData<String>) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        result = true;
                        return result;
                    }
                }
                result = false;
                return result;
            case 2:
                LiveData<Boolean> loadingLive = (LiveData<Boolean>) observable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        result = true;
                        return result;
                    }
                }
                result = false;
                return result;
            default:
                result = false;
                return result;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16. Because every mask includes 16, a full refresh re-reads all three
            // LiveData and re-attaches the listeners.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(CountryCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(28);

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((CountryCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
