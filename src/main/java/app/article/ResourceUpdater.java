/*
 * Applies one fetched Resource to the view model's state. The resource is mapped to a list of
 * articles, stored under the articles key in a copy of the current content map, and published as a
 * new BridgeViewState. Error resources also send a tracking event for the article screen carrying
 * the error message.
 */
package app.article;

import androidx.lifecycle.MutableLiveData;

import app.broadcast.ContentEvent;

import com.cysanix.bridge.core.domain.models.Article;
import com.cysanix.network2.core.resource.Resource;
import com.cysanix.tracker.core.TrackingBroadcaster;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import material.shape.NotificationHelper;

import kotlin.jvm.internal.Intrinsics;

import tracker.TrackingHub;

import kotlin.jvm.internal.Lambda;

public final class ResourceUpdater extends Lambda implements Function1 {
    public final ArticleViewModel viewModel;

    public final String key;

    public ResourceUpdater(ArticleViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.key = "articles";
    }

    @Override
    public final Object invoke(Object p1) {
        Resource it = (Resource) p1;
        Intrinsics.checkNotNullParameter(it, "resource");
        MutableLiveData<BridgeViewState> lastState = this.viewModel.state;
        Object current = lastState.getValue();
        // A null state skips the update and ends in the IllegalArgumentException below.
        if (current != null) {
            BridgeViewState state = (BridgeViewState) current;
            String key = this.key;
            Resource fetched = NotificationHelper.mapResource(it, ArticleMapper.INSTANCE);
            Intrinsics.checkNotNullParameter(key, "key");
            Map<String, Resource<List<Article>>> map = state.getContent();
            Map map2 = null;
            // Other keys are kept and only this one is replaced, e.g. {a=X, articles=Y} becomes
            // {a=X, articles=fetched}; the old map itself is not changed.
            if (map != null) {
                map2 = MapsKt.toMutableMap(map);
                map2.put(key, fetched);
            }
            // No map yet gives a new map holding this key alone.
            if (map2 == null) {
                map2 = MapsKt.mapOf(new Pair(key, fetched));
            }
            lastState.setValue(new BridgeViewState(map2));
            if (NotificationHelper.isErrorStatus(it)) {
                TrackingBroadcaster broadcaster = TrackingHub.INSTANCE.getBroadcaster();
                Throwable error = it.error;
                // A missing error or message is sent as an empty string.
                String message = error != null ? error.getMessage() : null;
                ContentEvent event = new ContentEvent("ArticleScreen", "", message == null ? "" : message, "", 0.0);

                broadcaster.broadcast(event);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalArgumentException("Required value was null.");
    }
}
