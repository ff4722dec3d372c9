/*
 * Zero-argument function that returns the fragment it was built with. PlayerProfileFragment uses
 * it as the producer for its view-model owner.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ArticleContentProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public ArticleContentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public final Fragment fragment;
}
