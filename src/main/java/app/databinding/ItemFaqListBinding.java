/*
 * Shows one FaqModelItem as question and answer text, and the answer's visibility follows the
 * item's opened flag. setItem stores the item, sets bit 0x1 and requests a rebind. invalidateAll,
 * which also ends construction, sets 0x2. executeBindings copies and clears the mask under the
 * lock. When either bit is set, it writes both texts and the visibility in one pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.faq.FaqModelItem;
import by.solrivo.BR;
import by.solrivo.domain.models.FaqModel;
import ua.com.bikenow.R;

/**
 * Binding of one FAQ row (item_faq_list): the question, and the answer below it, shown only while
 * the row is opened.
 */
public class ItemFaqListBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final LinearLayout rootLayout;

    public final AppCompatTextView questionText;

    public final AppCompatTextView answerText;

    public FaqModelItem mItem;

    /**
     * Every bit stays set only until the constructor's invalidateAll replaces the mask with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ItemFaqListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root LinearLayout, 1 the question text and 2 the answer text. The
        // private constructor casts by these indexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemFaqListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionText = (AppCompatTextView) bindings[1];
        this.questionText.setTag(null);
        this.answerText = (AppCompatTextView) bindings[2];
        this.answerText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public FaqModelItem getItem() {
        return mItem;
    }

    public void setItem(FaqModelItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the new item before the rebind it schedules has run.
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((FaqModelItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, is enough here, because executeBindings treats 0x1 and 0x2
            // alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FaqModelItem item = mItem;
        String question = null;
        String answer = null;
        // opened defaults to false, so a null item hides the answer. A non-null item whose
        // faqModel is null keeps its own opened flag, and both texts are set to null.
        boolean opened = false;
        // For example, setItem after construction leaves 0x1 set, and 0x1 & 0x3 is nonzero, so all
        // three views refresh even though only the item changed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                FaqModel faq = item.faqModel;
                opened = item.opened;
                if (faq != null) {
                    question = faq.getQuestion();
                    answer = faq.getAnswer();
                }
            }
            TextViewBindingAdapter.setText(this.questionText, question);
            TextViewBindingAdapter.setText(this.answerText, answer);
            // GONE takes the answer out of the layout, so a closed row takes up only the
            // question's height.
            this.answerText.setVisibility(opened ? View.VISIBLE : View.GONE);
        }
    }
}
