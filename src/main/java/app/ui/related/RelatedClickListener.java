/*
 * Handles a click according to the type chosen at construction. Type 0 treats target as an Article
 * and sends a view-article event through ArticleEvents. Any other value treats target as a
 * ForcedUpdateActivity and opens the store page built from the cached package id. The target must
 * match the type, or the cast throws ClassCastException.
 */
package app.ui.related;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.article.ArticleEvents;
import app.core.CommonUtils;
import app.events.AppEvent;

import com.cysanix.bridge.core.domain.models.Article;
import com.cysanix.updater.ui.ForcedUpdateActivity;

import kotlin.jvm.internal.Intrinsics;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Click listener shared by two screens: type 0 opens an article,
 * any other type sends the user to the store page of the app.
 */
public final class RelatedClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Article article = (Article) this.target;
                Intrinsics.checkNotNullParameter(article, "$article");
                ArticleEvents.INSTANCE.dispatch(new AppEvent.ViewArticleEvent(article));
                return;
            }
            default: {
                ForcedUpdateActivity forcedUpdateActivity = (ForcedUpdateActivity) this.target;
                int n = ForcedUpdateActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(forcedUpdateActivity, "this$0");
                // cachedString must be set before a click of a non-zero type; if it is still null,
                // the click fails with an uninitialized-property exception instead of opening a
                // link.
                String packageId = CommonUtils.cachedString;
                if (packageId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("packageId");
                    throw null;
                }
                String string2 = forcedUpdateActivity.getString(R.string.store_link_template, packageId);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.store_link_template, packageId)");
                // ACTION_VIEW with the formatted store link lets the system choose the app that
                // handles it.
                forcedUpdateActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String)string2)));
            }
        }
    }

    public RelatedClickListener(Object object, int n) {
        this.type = n;
        this.target = object;
    }
}
