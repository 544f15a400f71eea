/*
 * Click handler for history entries that passes the tapped model into the history details
 * navigation action, so the details screen receives the whole item.
 */
package by.solrivo.ui.screens.menu.history.list;

import by.solrivo.domain.models.HistoryListModel;

import historydirections.OpenHistoryDetailsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.dialog.SubscriptionMapper;

public final class HistoryListItemClickHandler extends Lambda<Unit> implements Function1<HistoryListModel, Unit> {
    public final HistoryListFragment fragment;

    public HistoryListItemClickHandler(HistoryListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(HistoryListModel it) {
        // There is no condition: every click navigates, whatever the item holds.
        SubscriptionMapper.findNavController(this.fragment).navigate(new OpenHistoryDetailsAction(it));
        return Unit.INSTANCE;
    }
}
