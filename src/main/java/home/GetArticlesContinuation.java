/*
 * Continuation object for HomeViewModel.loadArticles: it keeps the view model, the last result and
 * a label, and each resume re-enters loadArticles with itself as the continuation.
 */
package home;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import uk.co.tallevel.fli.birmingham.features.home.HomeViewModel;

@DebugMetadata(c = "uk.co.tallevel.fli.birmingham.features.home.HomeViewModel", f = "HomeViewModel.kt", l = 79, m = "getArticles")
public final class GetArticlesContinuation extends ContinuationImpl {
    /**
     * Value handed back on resume, stored before loadArticles is re-entered.
     */
    public Object result;
    public int label;
    public final HomeViewModel model;

    public GetArticlesContinuation(HomeViewModel parent, @Nullable Continuation<? super GetArticlesContinuation> cont) {
        super((Continuation) cont);
        this.model = parent;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of label keep their previous value.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.loadArticles(this.model, (Continuation) this);
    }
}
