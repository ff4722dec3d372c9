/*
 * Reacts to each PlayerProfileViewState in two steps. It first sets the visibility of the bio
 * title, then builds the non-hero block list through RxUtilsKt.asSingleOnIo and inserts the
 * resulting views. NonHeroBlocksProvider computes the list, BlockInserter adds the views, and
 * ErrorLogger receives failures. Each build's subscription is held both in pendingBuild and in the
 * fragment's disposables.
 */
package app.fragment;

import android.widget.TextView;

import com.belralin.icutils.utils.RxUtilsKt;
import com.cysanix.network2.core.resource.Resource;

import dotlayout.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxkotlin.SubscribersKt;

import uk.co.tallevel.fli.birmingham.features.squad.playerprofile.PlayerProfileViewModel;

public final class ProfileStateObserver extends kotlin.jvm.internal.Lambda implements Function1 {
    public final PlayerProfileFragment fragment;
    /**
     * Holds the latest block build. Setting a new one disposes the previous one, so a second state
     * arriving quickly cancels the first build if it is still running.
     */
    private final SerialDisposable pendingBuild = new SerialDisposable();

    @Override
    public final Object invoke(Object arg) {
        PlayerProfileViewModel.PlayerProfileViewState it = (PlayerProfileViewModel.PlayerProfileViewState)arg;
        Intrinsics.checkNotNullParameter(it, "it");
        PlayerProfileFragment fragment = this.fragment;
        PlayerProfileFragment.Companion companion = PlayerProfileFragment.Companion;
        TextView bioTitle = fragment.getBinding().bioTitleTextView;
        Intrinsics.checkNotNullExpressionValue(bioTitle, "binding.bioTitleTextView");
        // The title shows only when status is 1 and the data list is non-empty. A null bio
        // short-circuits the check before data is read.
        Resource bio = it.playerBio;
        // The title is visible only when bio.a equals 1. A null bio counts as 0, so the title is
        // hidden. A player without a biography shows the header alone.
        ViewUtils.setVisible(bioTitle, (bio == null ? 0 : bio.status) == 1 && !((java.util.List) bio.data).isEmpty(), false);
        Disposable disposable = SubscribersKt.subscribeBy(RxUtilsKt.asSingleOnIo(new NonHeroBlocksProvider(it)), ErrorLogger.INSTANCE, new BlockInserter(fragment));
        this.pendingBuild.set(disposable);
        // Index 1 of $$delegatedProperties is the disposables property. Adding the build here also
        // ties it to the CompositeDisposable from the fragment's lifecycleDisposable delegate.
        CompositeDisposable compositeDisposable = (CompositeDisposable)fragment.lifecycleDisposable.getValue(fragment, PlayerProfileFragment.$$delegatedProperties[1]);
        Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
        compositeDisposable.add(disposable);
        return Unit.INSTANCE;
    }

    public ProfileStateObserver(PlayerProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
