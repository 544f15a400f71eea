/*
 * Click handler for the events list: only news items react, opening either an in-app web page for
 * the item's link or the event details screen, both through the fragment's navigation controller.
 * Items of any other type are ignored, and Unit is always returned.
 */
package by.solrivo.ui.screens.menu.events.list;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import by.solrivo.domain.models.EventModel;
import by.solrivo.domain.models.EventType;

import app.events2.OpenEventDetailsAction;
import app.events2.OpenEventWebAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.dialog.SubscriptionMapper;

public final class EventsListItemClickHandler extends Lambda<Unit> implements Function1<EventModel, Unit> {
    public final EventsListFragment fragment;

    public EventsListItemClickHandler(EventsListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(EventModel it) {
        // Non-news types skip navigation entirely, so clicking them has no visible effect.
        if (it.getType() == EventType.NEWS) {
            String link = it.getLink();
            NavController navController;
            NavDirections directions;
            // News with a link opens the web page, otherwise the event details
            if (!(link == null || link.length() == 0)) {
                navController = SubscriptionMapper.findNavController(this.fragment);
                // The link is read again here; the null-or-empty check above already ensures it
                // has at least one character.
                String url = it.getLink();
                directions = new OpenEventWebAction(url);
            } else {
                navController = SubscriptionMapper.findNavController(this.fragment);
                directions = new OpenEventDetailsAction(it);
            }
            navController.navigate(directions);
        }
        return Unit.INSTANCE;
    }
}
