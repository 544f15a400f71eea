/*
 * A publish/subscribe registry keyed by event name. Subscribers sit in one concurrent queue per
 * name, and publish calls each of them in insertion order with the given arguments. subscribeOnce
 * wraps a subscriber in a OneTimeListener that unsubscribes itself on its first event. unsubscribe
 * matches either the subscriber itself or the delegate inside such a wrapper. Every method returns
 * the bus so calls can be chained.
 */
package events;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventBus {

  public ConcurrentMap<String, ConcurrentLinkedQueue<Subscriber>> listeners = new ConcurrentHashMap<>();

  public EventBus unsubscribe(String event, Subscriber subscriber) {
    ConcurrentLinkedQueue<Subscriber> eventListeners = listeners.get(event);
    if (eventListeners != null) {
      for (Iterator<Subscriber> iterator = eventListeners.iterator(); iterator.hasNext(); ) {
        Subscriber currentSubscriber = iterator.next();
        boolean equal = subscriber.equals(currentSubscriber);
        if (currentSubscriber instanceof OneTimeListener) {
          // Lets a caller remove a one-time subscription by passing the original subscriber
          // instead of the wrapper it never saw.
          equal = equal || subscriber.equals(((OneTimeListener) currentSubscriber).delegate);
        }
        if (equal) {
          // only the first matching listener is removed
          iterator.remove();
          break;
        }
      }
    }
    return this;
  }

  public EventBus publish(String event, Object... args) {
    ConcurrentLinkedQueue<Subscriber> eventListeners = listeners.get(event);
    if (eventListeners != null) {
      // Iteration over a ConcurrentLinkedQueue is weakly consistent, so subscribers may
      // unsubscribe during dispatch without a ConcurrentModificationException.
      for (Subscriber subscriber : eventListeners) {
        subscriber.onEvent(args);
      }
    }
    return this;
  }

  public EventBus subscribe(String event, Subscriber subscriber) {
    ConcurrentLinkedQueue<Subscriber> eventListeners = listeners.get(event);
    if (eventListeners == null) {
      eventListeners = new ConcurrentLinkedQueue<Subscriber>();
      // putIfAbsent settles a race where two threads create a queue for the same event at once;
      // the loser adopts the winner's queue so neither subscriber is lost.
      ConcurrentLinkedQueue<Subscriber> added = listeners.putIfAbsent(event, eventListeners);
      if (added != null) {
        eventListeners = added;
      }
    }
    eventListeners.add(subscriber);
    return this;
  }

  public EventBus subscribeOnce(String event, Subscriber subscriber) {
    subscribe(event, new OneTimeListener(event, subscriber));
    return this;
  }

  public class OneTimeListener implements Subscriber {

    public final String eventName;
    public final Subscriber delegate;
    private final AtomicBoolean called = new AtomicBoolean(false);

    public OneTimeListener(String eventName, Subscriber subscriber) {
      this.eventName = eventName;
      this.delegate = subscriber;
    }

    @Override
    public void onEvent(Object... args) {
      // compareAndSet lets only one caller through, so the delegate runs at most once even when
      // two publishes reach this wrapper concurrently.
      if (!called.compareAndSet(false, true)) {
        return;
      }
      EventBus.this.unsubscribe(eventName, this);
      delegate.onEvent(args);
    }
  }

  public interface Subscriber {

    void onEvent(Object... args);
  }
}
