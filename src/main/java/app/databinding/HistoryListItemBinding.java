/*
 * Shows one ride in a history list: a route image, a cost or subscription label, a start date and
 * an unpaid marker. historyItem supplies the route, cost, currency, start time and status, and
 * viewModel, when set, enables the date and the unpaid check. Setters set bits 1 and 2 of
 * dirtyFlags and invalidateAll sets bit 4. executeBindings consumes these bits and adds bits 8 to
 * 64 during the pass to carry what it found.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.screens.history.HistoryItemViewModel;
import app.ui.dialog.ImageBindingAdapters;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ua.com.bikenow.R;

import by.solrivo.domain.models.HistoryListModel;
import by.solrivo.domain.models.RentStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class HistoryListItemBinding extends HistoryItemBinding {

    public long dirtyFlags = -1L;
    public final AppCompatTextView dateText;
    public final AppCompatImageView statusIcon2;
    public final AppCompatTextView amountText;

    public HistoryListItemBinding(DataBindingComponent bindingComponent, View v) {
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 5, null, null));
    }

    private HistoryListItemBinding(DataBindingComponent bindingComponent, View v, Object[] objArr) {
        // Slot 0 is the CardView root, 1 the route image stored as statusIcon, 2 the date, 3 the
        // unpaid icon and 4 the amount.
        super(bindingComponent, v, 0, (AppCompatImageView) objArr[1]);
        this.statusIcon.setTag(null);
        ((CardView) objArr[0]).setTag(null);
        this.dateText = (AppCompatTextView) objArr[2];
        this.dateText.setTag(null);
        this.statusIcon2 = (AppCompatImageView) objArr[3];
        this.statusIcon2.setTag(null);
        this.amountText = (AppCompatTextView) objArr[4];
        this.amountText.setTag(null);
        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryListModel historyListModel = this.historyItem;
        HistoryItemViewModel historyItemViewModel = this.viewModel;
        float totalRideCost = 0.0f;
        String amount = null;
        String route;
        boolean hasCost;
        String date;
        boolean endNotPaid;
        // Mask 7 means any change, and mask 5 means the item changed or a full rebind, the only
        // cases that reread the route and cost.
        if ((flags & 7) != 0) {
            if ((flags & 5) != 0) {
                if (historyListModel != null) {
                    route = historyListModel.getRouteImageUrl();
                    totalRideCost = historyListModel.getTotalRideCost();
                } else {
                    route = null;
                    totalRideCost = 0.0f;
                }
                // A cost counts only if it is strictly positive, so 0.0 or a missing item falls
                // through to the subscription label.
                hasCost = totalRideCost > 0.0f;
                if ((flags & 5) != 0) {
                    if (hasCost) {
                        // Bit 64 marks a priced ride and bit 32 an unpriced one, and only bit 64
                        // is read later, to build the amount string.
                        flags |= 64;
                    } else {
                        flags |= 32;
                    }
                }
            } else {
                route = null;
                hasCost = false;
            }
            String startTime;
            if (historyListModel != null) {
                startTime = historyListModel.getStartTime();
            } else {
                startTime = null;
            }
            // The unpaid flag is computed only when a view model is bound, and without one the
            // marker stays hidden. The flag compares the item's status with the single EndNotPaid
            // instance.
            if (historyItemViewModel != null) {
                Intrinsics.checkNotNullParameter(historyListModel, "historyListModel");
                endNotPaid = Intrinsics.areEqual(historyListModel.getStatus(), RentStatus.EndNotPaid.INSTANCE);
            } else {
                endNotPaid = false;
            }
            if ((flags & 7) != 0) {
                if (endNotPaid) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
            if (historyItemViewModel != null) {
                Intrinsics.checkNotNullParameter(startTime, "source");
                Objects.requireNonNull(historyItemViewModel.dateFormatter);
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                // Matches a timestamp like "2021-03-05T14:07:09.123Z". The quoted Z is a literal,
                // so the parser's time zone is set to UTC explicitly.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parsedDate;
                try {
                    // A start time that does not match the pattern throws, and the catch turns the
                    // date into an empty string.
                    parsedDate = simpleDateFormat.parse(startTime);
                    Intrinsics.checkNotNullExpressionValue(parsedDate, "formatter.parse(source)");
                } catch (Throwable e) {
                    parsedDate = null;
                }
                if (parsedDate != null) {
                    Locale locale2 = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                    // For example, "2021-03-05T14:07:09.123Z" parses as 14:07 UTC and shows as "05
                    // March 2021" at UTC with an English locale. On a device at UTC+10 it shows
                    // "06 March 2021", because output uses the default time zone.
                    String format = new SimpleDateFormat("dd MMMM yyyy", locale2).format(parsedDate);
                    Intrinsics.checkNotNullExpressionValue(format, "formatter.format(date)");
                    date = format;
                } else {
                    date = "";
                }
            } else {
                date = null;
            }
        } else {
            date = null;
            route = null;
            hasCost = false;
            endNotPaid = false;
        }
        String cur;
        // Example: setHistoryItem with a cost of 12.5 and no view model gives flags 1, then 65
        // after bit 64 and 73 after bit 8. The amount comes from the pattern and the image loads,
        // while the date is cleared and the unpaid icon is hidden.
        if ((flags & 64) != 0) {
            String currency = historyListModel != null ? historyListModel.getCurrency() : null;
            // The cost is passed as a Float together with the currency string, and the pattern
            // resource decides how they are laid out.
            cur = this.amountText.getResources().getString(R.string.history_list_amount_pattern, new Object[]{Float.valueOf(totalRideCost), currency});
        } else {
            cur = null;
        }
        if ((5 & flags) != 0) {
            if (!hasCost) {
                // For an unpriced ride the label is the subscription string, so the pattern result
                // is kept only when hasCost is true.
                cur = this.amountText.getResources().getString(R.string.history_list_subscription);
            }
            amount = cur;
        }
        // Setting only viewModel (flags 2) skips this block, so the image and amount already shown
        // stay unchanged.
        if ((5 & flags) != 0) {
            ImageBindingAdapters.loadImage(this.statusIcon, route);
            TextViewBindingAdapter.setText(this.amountText, amount);
        }
        if ((flags & 7) != 0) {
            TextViewBindingAdapter.setText(this.dateText, date);
            // 0 is View.VISIBLE and 8 is View.GONE, so the unpaid icon takes no space unless the
            // ride is unpaid.
            this.statusIcon2.setVisibility(endNotPaid ? 0 : 8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHistoryItem(HistoryListModel historyListModel) {
        this.historyItem = historyListModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setViewModel(HistoryItemViewModel historyItemViewModel) {
        this.viewModel = historyItemViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for the historyItem and viewModel ids and false for any other id.
        if (BR.historyItem == variableId) {
            setHistoryItem((HistoryListModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
