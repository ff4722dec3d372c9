/*
 * Maps an RxJava value through one of two shared instances chosen by kind: RESOURCE_MAPPER (kind
 * 0) wraps any value with SimpleResource.toSuccessResource, and RESPONSE_MAPPER (kind 1) unwraps a
 * MatchResponse to its getData result.
 */
package app.resource.rx;

import com.cysanix.network2.core.resource.SimpleResource;
import com.cysanix.opta.football.core.models.MatchResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseDataMapper implements Function {
  public static final ResponseDataMapper RESOURCE_MAPPER;
  public static final ResponseDataMapper RESPONSE_MAPPER;
  public final int kind;
  public ResponseDataMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object p0) {
    switch (kind) {
      case 0:
        return SimpleResource.toSuccessResource(p0);
      default: {
        MatchResponse data = (MatchResponse) p0;
        // A null MatchResponse fails this check before getData is called.
        Intrinsics.checkNotNullParameter(data, "it");
        return data.getData();
      }
    }
  }

  static {
    RESOURCE_MAPPER = new ResponseDataMapper(0);
    RESPONSE_MAPPER = new ResponseDataMapper(1);
  }
}
