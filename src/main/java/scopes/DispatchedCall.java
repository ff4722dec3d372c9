// Stand-in for kotlinx-coroutines' DispatchedContinuation (a shrunk name): a continuation that can hand back a reusable
// cancellable call.
package scopes;

import coroutines.CancellableCallImpl;

public interface DispatchedCall {
    CancellableCallImpl claimReusableCall();
}
