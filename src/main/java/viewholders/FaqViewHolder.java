/*
 * Row holder reused by several list adapters. Each constructor takes a different binding class and
 * records a type code, and bind later uses that code to cast both the binding and the item. The
 * adapter must pass items of the class that goes with the binding it built; otherwise the cast in
 * bind throws ClassCastException.
 */
package viewholders;

import app.databinding.EventBinding;
import app.databinding.HistoryItemBinding;
import app.databinding.ItemFaqListBinding;
import app.databinding.PromotionBindingBase;
import app.databinding.ReportCategoryBinding;
import app.events2.LoadEventsRunnable;
import app.ui.BindingViewHolder;
import app.ui.faq.FaqModelItem;

import by.solrivo.domain.models.EventModel;
import by.solrivo.domain.models.HistoryListModel;
import by.solrivo.domain.models.PromotionDetailsModel;
import by.solrivo.domain.models.ReportCategoryModel;

import kotlin.jvm.functions.Function1;

/**
 * Row holder shared by the FAQ, events, promotions, ride history and problem category lists; the
 * constructor used decides which binding bind fills: 0 FAQ item, 1 event, 2 promotion, 3 ride,
 * 4 problem category.
 */
public final class FaqViewHolder extends BindingViewHolder {
    /**
     * Set only in the constructors, so a holder never switches to another binding or item class.
     */
    public final int type;

    public FaqViewHolder(ItemFaqListBinding binding, Function1 clickListener) {
        super(binding, clickListener);
        this.type = 0;
    }

    public FaqViewHolder(EventBinding binding, Function1 clickListener) {
        super(binding, clickListener);
        this.type = 1;
    }

    public FaqViewHolder(PromotionBindingBase binding, Function1 clickListener) {
        super(binding, clickListener);
        this.type = 2;
    }

    public FaqViewHolder(HistoryItemBinding binding, Function1 clickListener) {
        super(binding, clickListener);
        this.type = 3;
    }

    public FaqViewHolder(ReportCategoryBinding binding, Function1 clickListener) {
        super(binding, clickListener);
        this.type = 4;
    }

    @Override
    public void bind(Object item) {
        // Any code other than 0 to 3 falls to the default branch. Only the ReportCategoryBinding
        // constructor sets 4, so that branch binds report categories.
        switch (type) {
            case 0:
                ((ItemFaqListBinding) binding).setItem((FaqModelItem) item);
                return;
            case 1: {
                EventModel event = (EventModel) item;
                ((EventBinding) binding).setEvent(event);
                // An unread event is marked read once its row is shown.
                if (!event.getRead()) {
                    // The update is posted to the row's view, so it runs on the main thread after
                    // bind has returned, not during it.
                    itemView.post(new LoadEventsRunnable(this, event));
                }
                return;
            }
            case 2:
                ((PromotionBindingBase) binding).setPromotion((PromotionDetailsModel) item);
                return;
            case 3:
                ((HistoryItemBinding) binding).setHistoryItem((HistoryListModel) item);
                return;
            default:
                ((ReportCategoryBinding) binding).setCategory((ReportCategoryModel) item);
        }
    }
}
