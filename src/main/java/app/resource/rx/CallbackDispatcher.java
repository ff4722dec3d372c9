/*
 * Routes RxJava Consumer and LiveData Observer callbacks to one of two behaviours chosen by kind,
 * with owner cast to the type that behaviour needs. As a Consumer, kind 0 passes a Disposable to
 * SimpleResource.emitLoading, and any other kind writes a model list into the FixturesViewModel
 * state. As an Observer, kind 0 attaches a FragmentViewBindingDelegate's clear-on-destroy observer
 * to the received lifecycle, and any other kind forwards a Match to MatchStatsFragment.
 */
package app.resource.rx;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.fixtures2.FixturesViewModel;
import app.fixtures2.ResultState;

import checks.NullChecks;

import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate;
import com.cysanix.network2.core.resource.SimpleResource;
import com.cysanix.opta.football.core.models.Match;
import com.cysanix.opta.football.match.main.ui.detail.MatchStatsFragment;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class CallbackDispatcher implements Consumer, Observer {
  /**
   * Selects the branch; owner and the callback argument must match that branch's types, or the
   * casts throw ClassCastException.
   */
  public final int kind;
  public final Object owner;
  public CallbackDispatcher(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void accept(Object p0) {
    switch (kind) {
      case 0:
        SimpleResource.emitLoading((SimpleResource) owner, (Disposable) p0);
        return;
      default: {
        FixturesViewModel fixturesViewModel = (FixturesViewModel) owner;
        List models = (List) p0;
        NullChecks.checkParameterNotNull(fixturesViewModel, "this$0");
        MutableLiveData<ResultState> mutableLiveData = fixturesViewModel.stateLiveData;
        ResultState currentState = fixturesViewModel.getCurrentState();
        NullChecks.checkExpressionNotNull(models, "it");
        // Publishes a copy of the current state built with the received list and code 1.
        mutableLiveData.setValue(currentState.copyWith(models, 1));
        return;
      }
    }
  }

  @Override
  public void onChanged(Object p0) {
    switch (kind) {
      case 0: {
        FragmentViewBindingDelegate fragmentViewBindingDelegate = (FragmentViewBindingDelegate) owner;
        LifecycleOwner lifecycleOwner = (LifecycleOwner) p0;
        NullChecks.checkParameterNotNull(fragmentViewBindingDelegate, "this$0");
        lifecycleOwner.getLifecycle().addObserver(fragmentViewBindingDelegate.clearOnDestroyObserver());
        return;
      }
      default:
        MatchStatsFragment.onMatchChanged((MatchStatsFragment) owner, (Match) p0);
        return;
    }
  }
}
