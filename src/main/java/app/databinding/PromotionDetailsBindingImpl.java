/*
 * Binds a promotion detail screen to a PromotionDetailsViewModel. Five LiveData values on the view
 * model (first achievement, has-achievements, can-get-bonus, is-expired and promotion) drive the
 * promo code, amount container, action button, status label, texts, progress bar and header image.
 * Each LiveData is registered in its own slot, 0 to 4. A change reaches onFieldChange, which sets
 * that slot's dirty bit, and executeBindings recomputes only the views whose masks meet the set
 * bits. setViewModel marks 0x20 and invalidateAll marks 0x40, and both bits are in every view
 * mask. Clicks come back through onItemClick with callback ids 1 and 2.
 */
package app.databinding;

import by.solrivo.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.promotions.PromotionDetailsViewModel;
import app.promotions.RequestAchievementCoroutineKt;
import app.ui.callbacks.IndexedClickListener;
import app.ui.dialog.CommonUtils;
import app.ui.dialog.ImageBindingAdapters;
import app.ui.dialog.SubscriptionMapper;

import by.solrivo.domain.models.PromotionAchievementModel;
import by.solrivo.domain.models.PromotionDetailsModel;
import by.solrivo.domain.models.PromotionModel;
import by.solrivo.domain.models.PromotionRuleModel;
import by.solrivo.ui.views.PromotionProgressBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import ua.com.bikenow.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class PromotionDetailsBindingImpl extends TitleBarBinding implements IndexedClickListener.ClickCallback {

    /**
     * The header and bottom containers have ids but no bound expressions; they sit in slots 12 and
     * 13 for the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 12);
        sViewsWithIds.put(R.id.bottomLayout, 13);
    }
    /**
     * Dirty bits: 0x1 firstAchievement, 0x2 hasAchievements, 0x4 canGetBonus, 0x8 isExpired, 0x10
     * promotion, 0x20 viewModel, 0x40 full refresh; bits from 0x80 up are set only in
     * executeBindings' local copy.
     */
    public long dirtyFlags;
    // views
    public final LinearLayout amountContainer;
    public final AppCompatTextView promoCodeView;
    public final AppCompatTextView startDateView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView descriptionView;
    public final PromotionProgressBar progressBar;
    public final AppCompatButton actionButton;
    public final AppCompatTextView statusView;
    // listeners
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener actionClickListener;

    public PromotionDetailsBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }
    private PromotionDetailsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 5 is the number of LiveData slots that executeBindings fills through
        // updateLiveDataRegistration.
        super(bindingComponent, view, 5
            , (ConstraintLayout) bindings[13]
            , (AppCompatImageButton) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[2]
            );
        dirtyFlags = -1L;
        backButton.setTag(null);
        this.amountContainer = (LinearLayout) bindings[10];
        this.amountContainer.setTag(null);
        this.promoCodeView = (AppCompatTextView) bindings[11];
        this.promoCodeView.setTag(null);
        this.startDateView = (AppCompatTextView) bindings[4];
        this.startDateView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[5];
        this.titleView.setTag(null);
        this.descriptionView = (AppCompatTextView) bindings[6];
        this.descriptionView.setTag(null);
        this.progressBar = (PromotionProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.actionButton = (AppCompatButton) bindings[8];
        this.actionButton.setTag(null);
        this.statusView = (AppCompatTextView) bindings[9];
        this.statusView.setTag(null);
        imageView16.setTag(null);
        rootContainer.setTag(null);
        tvTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the localCallbackId values that onItemClick switches on.
        backClickListener = new IndexedClickListener(this, 1);
        actionClickListener = new IndexedClickListener(this, 2);
        // Replaces the -1 set above with 0x40, so the first pass installs the listeners and fills
        // every view.
        invalidateAll();
    }

    /**
     * Slot 4 handles only fieldId 0: it sets 0x10 so the promotion-based views refresh, and any
     * other id returns false.
     */
    private boolean onChangeVmPromotion(LiveData<PromotionModel> vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 marks 0x1, which only the promo code mask 0x61 contains.
     */
    private boolean onChangeVmFirstAchievement(LiveData<PromotionAchievementModel> vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 marks 0x4, which feeds only the action button's enabled state.
     */
    private boolean onChangeVmCanGetBonus(LiveData<Boolean> vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 marks 0x8, which feeds both the status label and the action button visibility.
     */
    private boolean onChangeVmIsExpired(LiveData<Boolean> vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 marks 0x2, which feeds the amount container and, through the mask 0x6a, the action
     * button visibility.
     */
    private boolean onChangeVmHasAchievements(LiveData<Boolean> vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot index picks the handler; the casts rely on each slot holding the LiveData type
        // registered for it in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFirstAchievement((LiveData<PromotionAchievementModel>) object, fieldId);
            case 1 :
                return onChangeVmHasAchievements((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCanGetBonus((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsExpired((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeVmPromotion((LiveData<PromotionModel>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask checked by executeBindings, including the listener-only mask.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PromotionDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every view mask, so a new view model rereads and re-registers all five
            // LiveData values.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Swapping the bits under the lock lets a LiveData change that arrives during the pass
            // set its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PromotionDetailsViewModel viewModel = this.mViewModel;
        Collection ruleValues = null;
        boolean canGetBonus;
        int statusViewVisibility;
        boolean notExpired;
        String descriptionViewVmPromotion;
        String imageUrlViewModelPromotion;
        String titleTextValue;
        String startDateText;
        Boolean hasAchievementsValue;
        int amountContainerVisibility;
        PromotionModel viewModelPromotion;
        String promoCodeViewVmFirstAchievement;
        String titleViewVmPromotion;
        LiveData<Boolean> viewModelHasAchievements;

        // 0x7f is any of the seven input bits; with none set, every value takes its default here.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<PromotionAchievementModel> viewModelFirstAchievement1;
                if (viewModel != null) {
                    // read vm.firstAchievement
                    viewModelFirstAchievement1 = viewModel.firstAchievement;
                } else {
                    viewModelFirstAchievement1 = null;
                }
                // Re-registering on each pass keeps slot 0 observing the current view model's
                // LiveData, or nothing when the view model is null.
                updateLiveDataRegistration(0, viewModelFirstAchievement1);
                PromotionAchievementModel viewModelFirstAchievement;
                if (viewModelFirstAchievement1 != null) {
                    viewModelFirstAchievement = viewModelFirstAchievement1.getValue();
                } else {
                    viewModelFirstAchievement = null;
                }
                // A missing view model, LiveData or achievement leaves the promo code text null.
                if (viewModelFirstAchievement != null) {
                    promoCodeViewVmFirstAchievement = viewModelFirstAchievement.getPromoCode();
                } else {
                    promoCodeViewVmFirstAchievement = null;
                }
            } else {
                promoCodeViewVmFirstAchievement = null;
            }
            long hasAchievementsDirty = dirtyFlags & 0x62L;
            if (hasAchievementsDirty != 0L) {
                if (viewModel != null) {
                    // read vm.hasAchievements
                    viewModelHasAchievements = viewModel.hasAchievements;
                } else {
                    viewModelHasAchievements = null;
                }
                updateLiveDataRegistration(1, viewModelHasAchievements);
                if (viewModelHasAchievements != null) {
                    hasAchievementsValue = viewModelHasAchievements.getValue();
                } else {
                    hasAchievementsValue = null;
                }
                // A null value unboxes to false.
                boolean viewModelVisibilityVmHasAchievementsGet = ViewDataBinding.safeUnbox(hasAchievementsValue);
                if (hasAchievementsDirty != 0L) {
                    if (viewModelVisibilityVmHasAchievementsGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // INVISIBLE keeps the container's space in the layout, unlike the GONE used for
                // the other views; for example, hasAchievements false gives INVISIBLE.
                if (!viewModelVisibilityVmHasAchievementsGet) {
                    amountContainerVisibility = View.INVISIBLE;
                } else {
                    amountContainerVisibility = View.VISIBLE;
                }
            } else {
                viewModelHasAchievements = null;
                hasAchievementsValue = null;
                amountContainerVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<Boolean> viewModelCanGetBonusGet;
                if (viewModel != null) {
                    // read vm.canGetBonus
                    viewModelCanGetBonusGet = viewModel.canGetBonus;
                } else {
                    viewModelCanGetBonusGet = null;
                }
                updateLiveDataRegistration(2, viewModelCanGetBonusGet);
                // A null LiveData or value reads as false, which disables the action button.
                canGetBonus = ViewDataBinding.safeUnbox(viewModelCanGetBonusGet != null ? viewModelCanGetBonusGet.getValue() : null);
            } else {
                canGetBonus = false;
            }
            // 0x6a includes bit 0x2 because the action button's visibility also depends on
            // hasAchievements.
            if ((dirtyFlags & 0x6aL) != 0L) {
                LiveData<Boolean> viewModelIsExpired;
                if (viewModel != null) {
                    // read vm.isExpired
                    viewModelIsExpired = viewModel.isExpired;
                } else {
                    viewModelIsExpired = null;
                }
                updateLiveDataRegistration(3, viewModelIsExpired);
                boolean expired = ViewDataBinding.safeUnbox(viewModelIsExpired != null ? viewModelIsExpired.getValue() : null);
                if ((dirtyFlags & 0x68L) != 0L) {
                    dirtyFlags |= expired ? 256L : 128L;
                }
                // Example: isExpired true gives VISIBLE and false gives GONE, so the status label
                // shows only for expired promotions.
                statusViewVisibility = (dirtyFlags & 0x68L) != 0L && !expired ? View.GONE : View.VISIBLE;
                notExpired = !expired;
                // Bit 0x4000 marks a promotion that is not expired, and it is what makes the
                // has-achievements check below run.
                if ((dirtyFlags & 0x6aL) != 0L) {
                    if (notExpired) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                notExpired = false;
                statusViewVisibility = 0;
            }
            // Everything derived from the promotion is computed here: texts, start date, progress
            // values and the header image URL.
            if ((dirtyFlags & 0x70L) != 0L) {
                LiveData<PromotionModel> viewModelPromotion1;
                if (viewModel != null) {
                    // read vm.promotion
                    viewModelPromotion1 = viewModel.promotion;
                } else {
                    viewModelPromotion1 = null;
                }
                updateLiveDataRegistration(4, viewModelPromotion1);
                if (viewModelPromotion1 != null) {
                    viewModelPromotion = viewModelPromotion1.getValue();
                } else {
                    viewModelPromotion = null;
                }
                PromotionDetailsModel viewModelPromotionPromo;
                if (viewModelPromotion != null) {
                    viewModelPromotionPromo = viewModelPromotion.getPromo();
                } else {
                    viewModelPromotionPromo = null;
                }
                String partnerName;
                Date viewModelPromotionPromoStartDate;
                if (viewModelPromotionPromo != null) {
                    descriptionViewVmPromotion = viewModelPromotionPromo.getDescription();
                    partnerName = viewModelPromotionPromo.getPartnerName();
                    viewModelPromotionPromoStartDate = viewModelPromotionPromo.getStartDate();
                    titleViewVmPromotion = viewModelPromotionPromo.getTitle();
                    imageUrlViewModelPromotion = viewModelPromotionPromo.getImageUrl();
                } else {
                    viewModelPromotionPromoStartDate = null;
                    titleViewVmPromotion = null;
                    imageUrlViewModelPromotion = null;
                    descriptionViewVmPromotion = null;
                    partnerName = null;
                }
                // partnerName fills the format argument of promotion_details_title and is null
                // when there is no promotion detail.
                titleTextValue = tvTitle.getResources().getString(R.string.promotion_details_title, partnerName);
                if (viewModel != null) {
                    // The view model's use case formats the start date with the pattern "dd MMMM
                    // yyyy"; without a view model the date text stays null.
                    startDateText = viewModel.formattedDateUseCase.formatDate(viewModelPromotionPromoStartDate, "dd MMMM yyyy");
                } else {
                    startDateText = null;
                }
            } else {
                titleTextValue = null;
                startDateText = null;
                titleViewVmPromotion = null;
                viewModelPromotion = null;
                imageUrlViewModelPromotion = null;
                descriptionViewVmPromotion = null;
            }
        } else {
            titleTextValue = null;
            startDateText = null;
            titleViewVmPromotion = null;
            promoCodeViewVmFirstAchievement = null;
            viewModelPromotion = null;
            hasAchievementsValue = null;
            imageUrlViewModelPromotion = null;
            descriptionViewVmPromotion = null;
            viewModelHasAchievements = null;
            amountContainerVisibility = 0;
            notExpired = false;
            canGetBonus = false;
            statusViewVisibility = 0;
        }
        // the action button is shown only while the promotion is not expired and has no achievements
        boolean showActionButton;
        // hasAchievements is read again because its own branch above runs only when 0x62 is dirty.
        // For example, a change to isExpired alone (0x8) sets 0x4000 yet leaves
        // viewModelHasAchievements null from that branch.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (viewModel != null) {
                viewModelHasAchievements = viewModel.hasAchievements;
            }
            updateLiveDataRegistration(1, viewModelHasAchievements);
            // Without a view model this falls back to the value read earlier, and a null value
            // counts as false.
            boolean hasAchievements = ViewDataBinding.safeUnbox(viewModelHasAchievements != null ? viewModelHasAchievements.getValue() : hasAchievementsValue);
            if ((dirtyFlags & 0x62L) != 0L) {
                dirtyFlags |= hasAchievements ? 1024L : 512L;
            }
            showActionButton = !hasAchievements;
        } else {
            showActionButton = false;
        }
        long actionButtonDirty = dirtyFlags & 0x6aL;
        int actionButtonVisibility;
        if (actionButtonDirty != 0L) {
            // Trace: isExpired false and hasAchievements false give showActionButton true and
            // VISIBLE; isExpired true forces false and GONE whatever hasAchievements holds.
            if (!notExpired) {
                showActionButton = false;
            }
            if (actionButtonDirty != 0L) {
                dirtyFlags |= showActionButton ? 4096L : 2048L;
            }
            if (!showActionButton) {
                actionButtonVisibility = View.GONE;
            } else {
                actionButtonVisibility = View.VISIBLE;
            }
        } else {
            actionButtonVisibility = 0;
        }

        // Listeners are set only on a full refresh, which the constructor triggers once.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.backButton.setOnClickListener(backClickListener);
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.amountContainer.setVisibility(amountContainerVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.promoCodeView, promoCodeViewVmFirstAchievement);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.startDateView, startDateText);
            TextViewBindingAdapter.setText(this.titleView, titleViewVmPromotion);
            TextViewBindingAdapter.setText(this.descriptionView, descriptionViewVmPromotion);
            // A missing promotion shows zero progress.
            this.progressBar.setCurrentProgress(viewModelPromotion == null ? 0 : viewModelPromotion.getProgress());
            // markers are the rule values, preceded by zero
            if (viewModelPromotion != null) {
                List<PromotionRuleModel> rules = viewModelPromotion.getRules();
                if (rules != null) {
                    // The list is sized from the rule count, or 10 when collectionSizeOrDefault
                    // cannot read a size, and each rule value is cast to int.
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(rules, 10));
                    for (PromotionRuleModel rule : rules) {
                        list.add(Integer.valueOf((int) rule.getValue()));
                    }
                    ruleValues = list;
                }
            }
            Collection markerValues = ruleValues == null ? kotlin.collections.CollectionsKt.emptyList() : ruleValues;
            // The markers are replaced, not appended to, so repeated passes do not pile up. For
            // example, rule values 100 and 250 give markers [0, 100, 250] after the insert at
            // index 0.
            this.progressBar.getMarkers().clear();
            this.progressBar.getMarkers().addAll(markerValues);
            List<Integer> markers = this.progressBar.getMarkers();
            int totalProgress = 0;
            markers.add(0, Integer.valueOf(0));
            // total progress is the value of the last rule
            if (viewModelPromotion != null) {
                List<PromotionRuleModel> rules = viewModelPromotion.getRules();
                if (rules != null) {
                    PromotionRuleModel lastRule = kotlin.collections.CollectionsKt.lastOrNull(rules);
                    if (lastRule != null) {
                        totalProgress = (int) lastRule.getValue();
                    }
                }
            }
            // With no promotion or no rules, the total is 0 and the markers are just [0].
            this.progressBar.setTotalProgress(totalProgress);
            ImageView imageView = this.imageView16;
            // Loads the promotion's image URL into imageView16, passing the gray gradient drawable
            // alongside it.
            ImageBindingAdapters.loadImage(imageView, imageUrlViewModelPromotion, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.background_gradient_gray));
            TextViewBindingAdapter.setText(this.tvTitle, titleTextValue);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            // The enabled state follows canGetBonus only when 0x64 is dirty; otherwise it keeps
            // its last value.
            this.actionButton.setEnabled(canGetBonus);
        }
        if ((dirtyFlags & 0x6aL) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.statusView.setVisibility(statusViewVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int localCallbackId, View callbackArg) {
        // Only ids 1 and 2 are wired; any other id does nothing.
        switch(localCallbackId) {
            case 1: {
                // vm
                PromotionDetailsViewModel viewModel = mViewModel;
                // vm != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Callback 1 is the listener attached to backButton; when a view model is
                    // present, it passes the view model's mutableBonusRequest to
                    // SubscriptionMapper.trigger.
                    SubscriptionMapper.trigger(viewModel.mutableBonusRequest);
                }
                break;
            }
            case 2: {
                // vm
                PromotionDetailsViewModel viewModel = mViewModel;
                // vm != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // vm.promotion
                    LiveData<PromotionModel> viewModelPromotion = viewModel.promotion;
                    if (viewModelPromotion != null) {
                        // vm.promotion.getValue()
                        PromotionModel viewModelPromotionGetValue = viewModelPromotion.getValue();
                        if (viewModelPromotionGetValue != null) {
                            // vm.promotion.getValue().getPromo()
                            PromotionDetailsModel viewModelPromotionGetValuePromo = viewModelPromotionGetValue.getPromo();
                            if (viewModelPromotionGetValuePromo != null) {
                                // vm.promotion.getValue().getPromo().getId()
                                int viewModelPromotionGetValuePromoId = viewModelPromotionGetValuePromo.getId();

                                // Every link from the view model down to the promo must be
                                // non-null. Then requestAchievement runs in the view model's
                                // coroutine scope with the promo id, an empty context and the
                                // default start.
                                kotlinx.coroutines.BuildersKt.launch(CommonUtils.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RequestAchievementCoroutineKt.requestAchievement(viewModel, viewModel, viewModelPromotionGetValuePromoId, continuation));
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable here; other ids return false, and a wrongly typed value
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((PromotionDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
