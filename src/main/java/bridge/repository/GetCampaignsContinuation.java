/*
 * Carries the resumption state of BridgeRepository.getCampaigns: on resume, invokeSuspend saves
 * the incoming result, sets the sign bit of label and calls getCampaigns again with this object as
 * its continuation.
 */
package bridge.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.cysanix.bridge.core.domain.BridgeRepository", f = "BridgeRepository.kt", l = {470}, m = "getCampaigns")
public final class GetCampaignsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BridgeRepository repository;

    public GetCampaignsContinuation(BridgeRepository bridgeRepository, Continuation<? super GetCampaignsContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = bridgeRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All four leading arguments are null, so on this path getCampaigns must take its state
        // from this continuation's fields.
        return this.repository.getCampaigns(null, null, null, null, this);
    }
}
