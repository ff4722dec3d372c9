package app.binding;

import com.cysanix.opta.football.match.events.EventsView;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

/**
 * Wraps one EventsView; callers pass the view, as there is no bind method.
 */
public final class EventsBinding implements LayoutBinding {
  @NonNull
  public final EventsView eventsView;

  public EventsBinding(@NonNull EventsView rootView, @NonNull EventsView eventsView) {
    this.eventsView = eventsView;
  }
}
