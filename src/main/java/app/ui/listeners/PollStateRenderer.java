/*
 * Renders each view state emitted to the poll fragment, with that fragment bound as the receiver.
 * It first starts a build of the list rows with PollItemsBuilder: the result goes to
 * PollListObserver and a failure goes to ErrorLogger. It then themes the root and the action
 * button, and from the state index picks the button's label, its theme flag and its click
 * listener. Last, it posts a ViewStateRunnable to the root view. One renderer is created per
 * observation, so its pending build carries across every state it renders.
 */
package app.ui.listeners;

import app.core.CommonUtils2;
import app.databinding.ButtonListBinding;
import app.linear.solver.ArrayUtils;
import bridge.article.AwayButtonClickListener;
import bridge.ui.BridgeUtils;
import bridge.ui.ThemeBinder;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.belralin.icutils.utils.RxUtilsKt;
import com.cysanix.bridge.core.domain.models.BridgeButtonTheme;
import com.cysanix.bridge.core.domain.models.BridgePollTheme;
import com.cysanix.bridge.core.domain.models.BridgePollUiConfig;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import uk.co.tallevel.fli.birmingham.R;

public final class PollStateRenderer extends FunctionReferenceImpl implements Function1 {
    /**
     * SerialDisposable.set disposes the subscription it held before, so a new state cancels a
     * build still running for an older one.
     */
    private final SerialDisposable pendingBuild = new SerialDisposable();

    public PollStateRenderer(Object obj) {
        // The bound receiver is the fragment, which invoke reads back through this.receiver.
        super(1, obj, PollBottomSheetFragment.class, "renderViewState", "renderViewState(Lcom/cysanix/bridge/ui/components/polls/BridgePollFragmentViewState;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        BridgePollUiConfig uiConfig;
        BridgePollFragmentViewState bridgePollFragmentViewState = (BridgePollFragmentViewState) obj;
        Intrinsics.checkNotNullParameter(bridgePollFragmentViewState, "p0");
        PollBottomSheetFragment pollBottomSheetFragment = (PollBottomSheetFragment) this.receiver;
        PollBottomSheetFragment.Companion companion = PollBottomSheetFragment.Companion;
        Objects.requireNonNull(pollBottomSheetFragment);
        Disposable subscribe = SubscribersKt.subscribeBy(RxUtilsKt.asSingleOnIo(new PollItemsBuilder(bridgePollFragmentViewState)), ErrorLogger.INSTANCE, new PollListObserver(pollBottomSheetFragment));
        this.pendingBuild.set(subscribe);
        ReadOnlyProperty<Fragment, CompositeDisposable> lifecycleDisposable = pollBottomSheetFragment.lifecycleDisposable;
        KProperty<Object>[] delegatedProperties = PollBottomSheetFragment.delegatedProperties;
        // The subscription is also added to the fragment's lifecycle-bound container, read with
        // the key from delegatedProperties, so that container can dispose it too.
        CompositeDisposable disposables = (CompositeDisposable) lifecycleDisposable.getValue(pollBottomSheetFragment, delegatedProperties[0]);
        Intrinsics.checkParameterIsNotNull(disposables, "compositeDisposable");
        disposables.add(subscribe);
        // The switch below uses the same ArrayUtils.getStateIndex mapping as PollItemsBuilder, so
        // one state picks matching rows and button.
        int viewState = bridgePollFragmentViewState.pollState;
        String pollId = pollBottomSheetFragment.getPollId();
        ContentBlock.PollOption selectedOption = bridgePollFragmentViewState.selectedOption;
        ContentBlock.PollBlock pollBlock = bridgePollFragmentViewState.pollBlock;
        BridgePollTheme uiTheme = (pollBlock == null || (uiConfig = pollBlock.getUiConfig()) == null) ? null : uiConfig.getTheme();
        ContentBlock.PollBlock pollBlock2 = bridgePollFragmentViewState.pollBlock;
        Boolean shouldShowShareButton = pollBlock2 == null ? null : pollBlock2.getShowShareButton();
        ContentBlock.PollBlock pollBlock3 = bridgePollFragmentViewState.pollBlock;
        // A missing block or a null label becomes an empty string, which the share listeners
        // receive.
        String pollLabel = (pollBlock3 == null ? null : pollBlock3.getLabel()) == null ? "" : pollBlock3.getLabel();
        // Becomes true as soon as any option has a post-vote message and is passed to bindButton
        // as its last flag; no block or no options leaves it false.
        boolean hasPostVoteMessages = false;
        ContentBlock.PollBlock pollBlock4 = bridgePollFragmentViewState.pollBlock;
        if (pollBlock4 != null) {
            List<ContentBlock.PollOption> options = pollBlock4.getOptions();
            if (!(options == null || options.isEmpty())) {
                Iterator<ContentBlock.PollOption> it = options.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().getPostVoteMessage() != null) {
                        hasPostVoteMessages = true;
                        break;
                    }
                }
            }
        }
        // Falls back to the backgroundColor theme attribute of the context when there is no poll
        // theme or parseColorOrNull returns null.
        Integer backgroundColor = BridgeUtils.parseColorOrNull(uiTheme == null ? null : uiTheme.getBackgroundColor());
        if (backgroundColor == null) {
            Context requireContext = pollBottomSheetFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            backgroundColor = Integer.valueOf(CommonUtils2.getThemeColor(requireContext, R.attr.backgroundColor, -1));
        }
        ButtonListBinding viewBinding = pollBottomSheetFragment.viewBinding;
        if (viewBinding != null) {
            viewBinding.root.setBackgroundColor(backgroundColor.intValue());
            ButtonListBinding viewBinding2 = pollBottomSheetFragment.viewBinding;
            if (viewBinding2 != null) {
                MaterialButton button = viewBinding2.actionButton;
                Intrinsics.checkNotNullExpressionValue(button, "");
                // The button theme is rebuilt from five poll-theme fields, each null when there is
                // no theme, before the per-index settings below change the label and look.
                ThemeBinder.applyButtonTheme(button, new BridgeButtonTheme(uiTheme == null ? null : uiTheme.getButtonFont(), uiTheme == null ? null : uiTheme.getButtonFontColor(), uiTheme == null ? null : uiTheme.getButtonRadius(), uiTheme == null ? null : uiTheme.getButtonBorderColor(), uiTheme == null ? null : uiTheme.getButtonBackgroundColor()));
                // Each index sets the label and calls applyPollButtonTheme with true or false, and
                // some also attach a click listener; index 0 clears the label and indices outside
                // 0 to 11 change nothing more.
                switch (ArrayUtils.getStateIndex(viewState)) {
                    case 0:
                        button.setText("");
                        ThemeBinder.applyPollButtonTheme(button, false, uiTheme);
                        break;
                    case 1:
                        button.setText(pollBottomSheetFragment.getString(R.string.bridge_poll_fragment_button_success));
                        ThemeBinder.applyPollButtonTheme(button, true, uiTheme);
                        button.setOnClickListener(new NavigationClickListener(pollBottomSheetFragment, 0));
                        break;
                    case 2:
                        button.setText(pollBottomSheetFragment.getString(R.string.bridge_poll_fragment_button_continue));
                        ThemeBinder.applyPollButtonTheme(button, true, uiTheme);
                        button.setOnClickListener(new BlockClickListener(pollBottomSheetFragment, 0));
                        break;
                    case 3:
                        button.setText(pollBottomSheetFragment.getString(R.string.bridge_poll_block_button_pending));
                        ThemeBinder.applyPollButtonTheme(button, false, uiTheme);
                        break;
                    case 4:
                        PollBottomSheetFragment pollBottomSheetFragment2 = pollBottomSheetFragment;
                        // Indices 4 and 5 differ only in the first flag passed to bindButton.
                        pollBottomSheetFragment2.bindButton(button, pollId, selectedOption, uiTheme, true, hasPostVoteMessages);
                        break;
                    case 5:
                        pollBottomSheetFragment.bindButton(button, pollId, selectedOption, uiTheme, false, hasPostVoteMessages);
                        break;
                    case 6:
                    case 7:
                        // A null share flag counts as false, which gives the finish label and
                        // ItemActionClickListener.
                        boolean showShareButton = shouldShowShareButton == null ? false : shouldShowShareButton.booleanValue();
                        ThemeBinder.applyPollButtonTheme(button, true, uiTheme);
                        if (!showShareButton) {
                            button.setText(pollBottomSheetFragment.getString(R.string.bridge_poll_fragment_button_finish));
                            button.setOnClickListener(new ItemActionClickListener(pollBottomSheetFragment, 0));
                            break;
                        } else {
                            button.setText(pollBottomSheetFragment.getString(R.string.bridge_poll_fragment_button_share_poll));
                            button.setOnClickListener(new PollShareClickListener(pollBottomSheetFragment, pollLabel, 0));
                            break;
                        }
                    case 8:
                    case 9:
                        // Same choice as the previous pair, but with results wording,
                        // AwayButtonClickListener for finish and PollResultsShareListener for
                        // sharing.
                        boolean showShareButton2 = shouldShowShareButton != null ? shouldShowShareButton.booleanValue() : false;
                        ThemeBinder.applyPollButtonTheme(button, true, uiTheme);
                        if (!showShareButton2) {
                            button.setText(pollBottomSheetFragment.getString(R.string.bridge_poll_fragment_button_finish));
                            button.setOnClickListener(new AwayButtonClickListener(pollBottomSheetFragment, 1));
                            break;
                        } else {
                            button.setText(pollBottomSheetFragment.getString(R.string.bridge_poll_fragment_button_share_results));
                            button.setOnClickListener(new PollResultsShareListener(pollBottomSheetFragment, pollLabel));
                            break;
                        }
                    case 10:
                    case 11:
                        // With sharing on, this branch sets the results-share label with a false
                        // theme flag and attaches no listener; otherwise finish uses
                        // MixedClickListener.
                        if (shouldShowShareButton == null ? false : shouldShowShareButton.booleanValue()) {
                            ThemeBinder.applyPollButtonTheme(button, false, uiTheme);
                            button.setText(pollBottomSheetFragment.getString(R.string.bridge_poll_fragment_button_share_results));
                            break;
                        } else {
                            ThemeBinder.applyPollButtonTheme(button, true, uiTheme);
                            button.setText(pollBottomSheetFragment.getString(R.string.bridge_poll_fragment_button_finish));
                            button.setOnClickListener(new MixedClickListener(pollBottomSheetFragment, 0));
                            break;
                        }
                    default:
                        break;
                }
                ButtonListBinding viewBinding3 = pollBottomSheetFragment.viewBinding;
                if (viewBinding3 != null) {
                    // Posting runs ViewStateRunnable later from the root view's message queue,
                    // after this render has returned.
                    viewBinding3.root.post(new ViewStateRunnable(bridgePollFragmentViewState, pollBottomSheetFragment));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }
}
