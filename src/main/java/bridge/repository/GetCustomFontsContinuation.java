/*
 * Carries resumption state for a suspended BridgeRepository call: invokeSuspend stores the
 * incoming result, sets the sign bit of label, and re-enters resolveArticleBlocks with a null
 * first argument and this object as its continuation, so that method must read its saved state
 * from here.
 */
package bridge.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.cysanix.bridge.core.domain.BridgeRepository", f = "BridgeRepository.kt", l = {584}, m = "getCustomFontsInArticle")
public final class GetCustomFontsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BridgeRepository repository;

    public GetCustomFontsContinuation(BridgeRepository bridgeRepository, Continuation<? super GetCustomFontsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = bridgeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.resolveArticleBlocks(null, this);
    }
}
