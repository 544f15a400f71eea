/*
 * Creates an EventItem from the EventModel the caller passes as the first parameter; nothing else
 * is resolved from the scope.
 */
package app.di;

import eventdetails.EventItem;
import app.params.DestructuringHelper;
import by.solrivo.domain.models.EventModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EventViewModelProvider extends Lambda<EventItem> implements Function2<Scope, ParametersHolder, EventItem> {
  public static final EventViewModelProvider INSTANCE = new EventViewModelProvider();

  public EventViewModelProvider() {
    super(2);
  }

  @Override
  public EventItem invoke(Scope viewModel, ParametersHolder it) {
    // The first destructured value is cast to EventModel; a value of any other type fails here.
    EventModel eventModel = (EventModel) DestructuringHelper.firstComponent(viewModel, "$this$viewModel", it, "$dstr$eventModel");
    return new EventItem(eventModel);
  }
}
