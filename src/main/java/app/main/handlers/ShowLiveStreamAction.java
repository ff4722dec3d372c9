/*
 * Deferred action that, when invoked, asks the view model to play the live stream named by a
 * stored navigation event. The event is captured at construction and read only on invoke. The
 * stream id goes into a PlayVideoRequest with three nulls and true as the last argument.
 */
package app.main.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import navigation.NavigationEvent;
import navigation.PlayVideoRequest;
import navigation.ShowLiveStreamByIdRequest;

import uk.co.tallevel.fli.birmingham.features.main.MainActivity;

public final class ShowLiveStreamAction extends Lambda<Unit> implements Function0<Unit> {

  public final MainActivity activity;
  public final NavigationEvent event;

  public ShowLiveStreamAction(final MainActivity activity, final NavigationEvent event) {
    super(0);
    this.activity = activity;
    this.event = event;
  }

  @Override
  public Unit invoke() {
    // event must be a ShowLiveStreamByIdRequest; any other event throws ClassCastException here.
    activity.getViewModel().navigate(new PlayVideoRequest(((ShowLiveStreamByIdRequest) event).liveStreamId, null, null, null, true));
    return Unit.INSTANCE;
  }
}
