/*
 * Maps an RxJava value by kind: 0 turns a Throwable into an error resource for the SimpleResource
 * owner, and any other kind ignores the incoming Long tick and returns the owner
 * FixturesViewModel's loadMatches result, so each tick calls loadMatches again.
 */
package app.resource.rx;

import app.fixtures2.FixturesViewModel;

import checks.NullChecks;

import com.cysanix.network2.core.resource.SimpleResource;

import io.reactivex.functions.Function;

public final class ResultMapper implements Function {
  public final int kind;
  public final Object owner;
  public ResultMapper(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object apply(Object p0) {
    switch (kind) {
      case 0:
        return SimpleResource.toErrorResource((SimpleResource) owner, (Throwable) p0);
      default: {
        FixturesViewModel fixturesViewModel = (FixturesViewModel) owner;
        Long tick = (Long) p0;
        NullChecks.checkParameterNotNull(fixturesViewModel, "this$0");
        NullChecks.checkParameterNotNull(tick, "it");
        return fixturesViewModel.loadMatches();
      }
    }
  }
}
