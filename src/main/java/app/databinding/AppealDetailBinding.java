/*
 * Binds the appeal chat layout to a ChatViewModel. Five LiveData fields of the view model are
 * observed under local field ids 0 to 4, and each change sets one bit in flags; executeBindings
 * later takes a snapshot of those bits and refreshes only the views that depend on them. Typing in
 * messageInput flows back through textWatcher into inputTextMutable. The attach, close and send
 * buttons route through IndexedClickListener instances into onItemClick by index. With no view
 * model set, a pass still runs and shows defaults such as zero stars and a disabled input.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import by.solrivo.domain.models.AppealModel;
import by.solrivo.ui.views.StarsView;
import app.ui.callbacks.IndexedClickListener;
import app.appeals.chat.ChatViewModel;
import app.appeals.chat.SendTextJobKt;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.SubscriptionMapper;
import app.ui.images.StarRatingCallback;

import com.google.android.material.textfield.TextInputEditText;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AppealDetailBinding extends AppealDetailBaseBinding implements IndexedClickListener.ClickCallback {

    /**
     * Maps the ids of views that carry no binding tag to array slots 8 to 13 of the bindings
     * array, so the constructor can pick them out by index; slots 0 to 7 come from tagged views.
     */
    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 8);
        sViewsWithIds.put(R.id.supportLayout, 9);
        sViewsWithIds.put(R.id.assignedSupporterAvatar, 10);
        sViewsWithIds.put(R.id.assignedSupporterName, 11);
        sViewsWithIds.put(R.id.rvMessagesList, 12);
        sViewsWithIds.put(R.id.input_layout, 13);
    }

    // writes the edited message text back into the view model
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(AppealDetailBinding.this.messageInput);
            ChatViewModel viewModel = AppealDetailBinding.this.viewModel;
            // Both null checks make typing do nothing, instead of throwing, when no view model is
            // set yet or it has no inputTextMutable.
            if (viewModel != null) {
                MutableLiveData<String> inputTextMutable = viewModel.inputTextMutable;
                if (inputTextMutable != null) {
                    // setValue must run on the main thread, which holds here because the watcher
                    // is called from the EditText's own text callbacks.
                    inputTextMutable.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 to 0x10 follow the observed fields 0 to 4 (input text, appeal, rating
     * required, chat id, has input text), 0x20 marks a new view model, and 0x40 is set by
     * invalidateAll for a full pass. It starts at -1, with every bit set, until the constructor's
     * invalidateAll replaces it.
     */
    public long flags = -1L;
    
    public final ImageView closeButton;
    public final TextInputEditText messageInput;
    public final ImageView sendButton;
    /**
     * Each listener carries the index that onItemClick switches on; the indexes are assigned in
     * the constructor.
     */
    public final View.OnClickListener sendClickListener;
    public final View.OnClickListener attachClickListener;
    public final View.OnClickListener closeClickListener;
    
    public AppealDetailBinding(DataBindingComponent component, View view) {
        // mapBindings scans the inflated tree into 14 slots, placing tagged views by their tag
        // number and the others by sViewsWithIds.
        this(component, view, mapBindings(component, view, 14, null, sViewsWithIds));
    }

    private AppealDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The local field count of 5 gives one slot per observed LiveData id, 0 to 4. The slot
        // order here decides which view becomes which field: for example, slot 0 becomes root and
        // slot 7 becomes ratingStars.
        super(component, view, 5, (ImageView) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[6], (AppCompatImageButton) bindings[1], (LinearLayout) bindings[13], (ConstraintLayout) bindings[0], (RecyclerView) bindings[12], (StarsView) bindings[7], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[8], (TextView) bindings[2]);
        // Clearing the binding tags after lookup frees each view's tag. The root view instead
        // stores the binding itself under R.id.dataBinding, so the binding can be fetched from the
        // view.
        this.assignedSupporterLayout.setTag(null);
        this.attachButton.setTag(null);
        this.closeButton = (ImageView) bindings[3];
        this.closeButton.setTag(null);
        this.messageInput = (TextInputEditText) bindings[4];
        this.messageInput.setTag(null);
        this.sendButton = (ImageView) bindings[5];
        this.sendButton.setTag(null);
        this.root.setTag(null);
        this.ratingStars.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // onItemClick depends on these indexes: 1 for attach, 2 for close, 3 for send.
        this.sendClickListener = new IndexedClickListener(this, 3);
        this.attachClickListener = new IndexedClickListener(this, 1);
        this.closeClickListener = new IndexedClickListener(this, 2);
        // Sets the full-pass bit and schedules the first executeBindings, which is also the pass
        // that attaches the click listeners and the text watcher.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with 0x40. That single bit is
            // enough because every block in executeBindings tests a mask that includes 0x40, such
            // as 0x61, 0x62 or 0x70.
            flags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change since the last executeBindings is still unapplied.
            if (flags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration.
        // Returning true makes the framework request a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputTextMutable((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAppealLiveData((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelRatingRequiredMutable((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelChatIdLiveData((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelHasInputText((LiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole value
    private boolean onChangeViewModelInputTextMutable(MutableLiveData<String> ViewModelInputTextMutable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                flags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppealLiveData(LiveData<AppealModel> ViewModelAppealLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                flags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingRequiredMutable(MutableLiveData<Boolean> ViewModelRatingRequiredMutable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                flags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatIdLiveData(LiveData<Long> ViewModelChatIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                flags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasInputText(LiveData<Boolean> ViewModelHasInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                flags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask that reads from the view model, so the next pass re-reads
            // all five LiveData fields and re-registers them against the new model.
            flags |= 0x20L;
        }
        // Notifies listeners of this binding for property id 28 before the rebind is requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a LiveData change arriving
        // during the pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = flags;
            flags = 0;
        }
        ChatViewModel viewModel = this.viewModel;
        int assignedSupporterVisibility = 0;
        String viewModelInputTextMutableGetValue = null;
        StarsView.StarSelectionListener viewModelStarsListener = null;
        int viewModelAppealLiveDataStarsCount = 0;
        boolean getValueIsOpen = false;
        boolean ratingRequired = false;
        String stringResourcesGetStringTitleText0 = null;
        boolean hasInputText = false;

        // Each inner block reads only when its own LiveData bit, 0x20 or 0x40 is set. For example,
        // a pure text change (0x1) passes only the 0x61 test, so the appeal, rating, title and
        // send-state values keep their defaults and their views are not touched below.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                        MutableLiveData<String> viewModelInputTextMutable = null;
                        if (viewModel != null) {
                            // read viewModel.inputTextMutable
                            viewModelInputTextMutable = viewModel.inputTextMutable;
                        }

                        // Registering under id 0 moves the observer to the current LiveData, or
                        // drops it when that is null, so later changes arrive in onFieldChange
                        // with localFieldId 0.
                        updateLiveDataRegistration(0, viewModelInputTextMutable);

                        if (viewModelInputTextMutable != null) {
                            viewModelInputTextMutableGetValue = viewModelInputTextMutable.getValue();
                        }
                }
                // The stars listener is a plain getter, not observed, so it is refreshed only for
                // a new view model or a full pass (mask 0x60).
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                        // read viewModel.starsListener
                        viewModelStarsListener = viewModel.getStarsChangedListener();
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        LiveData<AppealModel> viewModelAppealLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.appealLiveData
                            viewModelAppealLiveData = viewModel.appealLiveData;
                        }

                        updateLiveDataRegistration(1, viewModelAppealLiveData);

                        AppealModel appealModel = null;
                        if (viewModelAppealLiveData != null) {
                            appealModel = viewModelAppealLiveData.getValue();
                        }

                        // A null appeal leaves zero stars and a not-open state, which disables
                        // messageInput and shows the supporter row.
                        if (appealModel != null) {
                            viewModelAppealLiveDataStarsCount = appealModel.getStarsCount();
                            getValueIsOpen = appealModel.isOpen();
                        }
                    if((dirtyFlags & 0x62L) != 0) {
                        if(getValueIsOpen) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // the supporter row is hidden while the appeal is open
                        assignedSupporterVisibility = getValueIsOpen ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        LiveData<Boolean> viewModelRatingRequiredMutable = null;
                        if (viewModel != null) {
                            // read viewModel.ratingRequiredMutable
                            viewModelRatingRequiredMutable = viewModel.ratingRequiredMutable;
                        }

                        updateLiveDataRegistration(2, viewModelRatingRequiredMutable);

                        // safeUnbox turns a null Boolean into false, so the stars stay disabled
                        // until ratingRequiredMutable holds true.
                        ratingRequired = ViewDataBinding.safeUnbox(viewModelRatingRequiredMutable != null ? viewModelRatingRequiredMutable.getValue() : null);
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        LiveData<Long> viewModelChatIdLiveData = null;
                        if (viewModel != null) {
                            // read viewModel.chatIdLiveData
                            viewModelChatIdLiveData = viewModel.chatIdLiveData;
                        }

                        updateLiveDataRegistration(3, viewModelChatIdLiveData);

                        Long viewModelChatIdLiveDataGetValue = viewModelChatIdLiveData != null ? viewModelChatIdLiveData.getValue() : null;
                        // The chat id, which may be null, is passed as the format argument of the
                        // chat_list_title string resource.
                        stringResourcesGetStringTitleText0 = titleText.getResources().getString(R.string.chat_list_title, viewModelChatIdLiveDataGetValue);
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        LiveData<Boolean> viewModelHasInputText = null;
                        if (viewModel != null) {
                            // read viewModel.hasInputText
                            viewModelHasInputText = viewModel.hasInputText;
                        }

                        updateLiveDataRegistration(4, viewModelHasInputText);

                        // A missing or null hasInputText unboxes to false, which disables the send
                        // button below.
                        hasInputText = ViewDataBinding.safeUnbox(viewModelHasInputText != null ? viewModelHasInputText.getValue() : null);
                }
        }

        if ((dirtyFlags & 0x62L) != 0) {
            // Example: with isOpen true the supporter row is GONE, the input is enabled and
            // ratingStars shows the appeal's star count.
            this.assignedSupporterLayout.setVisibility(assignedSupporterVisibility);
            this.messageInput.setEnabled(getValueIsOpen);
            this.ratingStars.setSelectedStars(viewModelAppealLiveDataStarsCount);
        }
        // Listeners and the text watcher are attached only on a full pass, which runs once from
        // the constructor unless invalidateAll is called again. The click handling reads
        // this.viewModel at click time, so a later view model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.attachButton.setOnClickListener(attachClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
            // No before, on or after callbacks are passed. textWatcher is the inverse listener
            // notified when the text changes, which closes the two-way loop with the setText
            // below.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, textWatcher);
            this.sendButton.setOnClickListener(sendClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The adapter's setText leaves the field alone when the text already matches, so
            // echoing back a value that came from typing does not set it again or loop through
            // textWatcher.
            TextViewBindingAdapter.setText(this.messageInput, viewModelInputTextMutableGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Both enabled and clickable follow hasInputText, so an empty field leaves send
            // inactive.
            this.sendButton.setEnabled(hasInputText);
            this.sendButton.setClickable(hasInputText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A new StarRatingCallback wrapper is created for each view-model change; a null
            // listener from a null view model is still wrapped.
            this.ratingStars.setOnSelectedListener(new StarRatingCallback(viewModelStarsListener));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The stars accept input only while ratingRequiredMutable is true.
            this.ratingStars.setStarsEnabled(ratingRequired);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Runs only on a chat id change, a new view model or a full pass (mask 0x68).
            TextViewBindingAdapter.setText(this.titleText, stringResourcesGetStringTitleText0);
        }
    }

    @Override
    public final void onItemClick(int index, View callbackArg_0) {
        switch(index) {
            case 1: {
                ChatViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The attach button triggers the view model's backClickEvent.
                    SubscriptionMapper.trigger(viewModel.backClickEvent);
                }
                break;
            }
            case 2: {
                ChatViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The close button triggers the view model's unreadMutable.
                    SubscriptionMapper.trigger(viewModel.unreadMutable);
                }
                break;
            }
            case 3: {
                ChatViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData<String> viewModelGetInputTextInputTextMutable = viewModel.inputTextMutable;
                    if (viewModelGetInputTextInputTextMutable != null) {
                        // The text is read at click time rather than taken from the last bound
                        // value, and a null value is passed on as it is. launch returns at once,
                        // so the click handler finishes before the send does.
                        String viewModelGetInputText = viewModelGetInputTextInputTextMutable.getValue();
                        // sends the typed text from a coroutine in the view model's scope
                        kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> SendTextJobKt.sendTextMessage(viewModel, viewModel, viewModelGetInputText, viewModel, continuation));
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id is ignored and reported as false.
        if (BR.viewModel == variableId) {
            setViewModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
