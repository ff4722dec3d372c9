/*
 * Routes an RxJava Consumer callback by kind: 0 forwards a Resource to
 * SimpleResource.emitResource, 1 handles an error for a FixturesViewModel, and any other value
 * forwards CommentaryData to GarreMexViewModel.onCommentaryLoaded. owner must be of the type that
 * the chosen branch casts to.
 */
package app.resource.rx;

import androidx.lifecycle.MutableLiveData;

import app.fixtures2.FixturesViewModel;
import app.fixtures2.ResultState;

import checks.NullChecks;

import com.cysanix.network2.core.resource.Resource;
import com.cysanix.network2.core.resource.SimpleResource;
import com.cysanix.opta.football.core.models.CommentaryData;
import com.cysanix.opta.football.match.main.ui.master.GarreMexViewModel;

import io.reactivex.functions.Consumer;

public final class ResourceCallbackDispatcher implements Consumer {
  public final int kind;
  public final Object owner;
  public ResourceCallbackDispatcher(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void accept(Object p0) {
    switch (kind) {
      case 0:
        SimpleResource.emitResource((SimpleResource) owner, (Resource) p0);
        return;
      case 1: {
        FixturesViewModel fixturesViewModel = (FixturesViewModel) owner;
        // The throwable itself is never inspected; only its arrival matters here.
        Throwable throwable = (Throwable) p0;
        NullChecks.checkParameterNotNull(fixturesViewModel, "this$0");
        MutableLiveData<ResultState> mutableLiveData = fixturesViewModel.stateLiveData;
        ResultState currentState = fixturesViewModel.getCurrentState();
        // The existing match list is kept, and only the code changes to 2.
        mutableLiveData.setValue(currentState.copyWith(currentState.matches, 2));
        return;
      }
      default:
        GarreMexViewModel.onCommentaryLoaded((GarreMexViewModel) owner, (CommentaryData) p0);
        return;
    }
  }
}
