/*
 * Wraps an EventsView as a ViewBinding; the stored eventsView is also what getRoot returns, so the
 * field and the root are always the same object.
 */
package app.binding;

import com.cysanix.opta.football.match.events.EventsView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class EventsBinding implements ViewBinding {
  @NonNull
  public final EventsView eventsView;

  public EventsBinding(@NonNull EventsView rootView, @NonNull EventsView eventsView) {
    this.eventsView = eventsView;
  }

  @Override
  @NonNull
  public EventsView getRoot() {
    return eventsView;
  }
}
