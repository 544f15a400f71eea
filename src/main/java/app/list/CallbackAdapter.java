/*
 * View holder that binds one item model to one of six generated binding types. Each constructor
 * passes the binding and callback to BindingViewHolder, records a type tag and keeps the binding.
 * bind then switches on that tag, casts both the binding and the item, and calls the matching
 * setter. The tag and the item's class must agree, otherwise a cast in bind throws
 * ClassCastException.
 */
package app.list;

import app.databinding.AppealBinding;
import app.databinding.BaseReportCategoryBinding;
import app.databinding.ObservableBinding;
import app.databinding.PenaltyBinding;
import app.databinding.TitleBindingBase;
import app.databinding.TripTypeBinding;
import app.logout.TitleViewModel;
import app.rent.start.SubscriptionModelItem;
import app.subscription.CityItem;
import app.ui.BindingViewHolder;

import by.solrivo.domain.models.AppealModel;
import by.solrivo.domain.models.PenaltyModel;
import by.solrivo.domain.models.ReportCategoryModel;

import kotlin.jvm.functions.Function1;

/**
 * Binds items to one of several binding types; the constructor used decides which.
 */
public final class CallbackAdapter extends BindingViewHolder {
    /**
     * Set by the constructor: 0 report category, 1 title, 2 appeal, 3 penalty, 4 trip type, 5
     * observable binding. bind reads it to choose its casts.
     */
    public final int type;
    /**
     * Kept as Object so one field serves every constructor. It is cast back in bind according to
     * type.
     */
    public final Object target;

    public CallbackAdapter(AppealBinding target, Function1 callback) {
        super(target, callback);
        this.type = 2;
        this.target = target;
    }

    public CallbackAdapter(ObservableBinding target, Function1 callback) {
        super(target, callback);
        this.type = 5;
        this.target = target;
    }

    public CallbackAdapter(BaseReportCategoryBinding target, Function1 callback) {
        super(target, callback);
        this.type = 0;
        this.target = target;
    }

    public CallbackAdapter(PenaltyBinding target, Function1 callback) {
        super(target, callback);
        this.type = 3;
        this.target = target;
    }

    public CallbackAdapter(TitleBindingBase targetBinding, Function1 callback) {
        super(targetBinding, callback);
        this.type = 1;
        this.target = targetBinding;
    }

    public CallbackAdapter(TripTypeBinding targetBinding, Function1 callback) {
        super(targetBinding, callback);
        this.type = 4;
        this.target = targetBinding;
    }

    @Override
    public void bind(final Object vm) {
        // Each case returns straight away, so at most one setter runs per bind.
        switch (type) {
            case 0: {
                final ReportCategoryModel categoryModel = (ReportCategoryModel) vm;
                ((BaseReportCategoryBinding) target).setModel(categoryModel);
                return;
            }
            case 1: {
                final TitleViewModel viewModel = (TitleViewModel) vm;
                ((TitleBindingBase) target).setViewModel(viewModel);
                return;
            }
            case 2: {
                final AppealModel appeal = (AppealModel) vm;
                ((AppealBinding) target).setAppeal(appeal);
                return;
            }
            case 3: {
                final PenaltyModel penalty = (PenaltyModel) vm;
                ((PenaltyBinding) target).setPenalty(penalty);
                return;
            }
            case 4: {
                final SubscriptionModelItem item = (SubscriptionModelItem) vm;
                ((TripTypeBinding) target).setTripOption(item);
                return;
            }
            // Tag 5 lands here, so the item for an ObservableBinding holder must be a CityItem.
            default: {
                final CityItem city = (CityItem) vm;
                ((ObservableBinding) target).setViewModel(city);
                return;
            }
        }
    }
}
