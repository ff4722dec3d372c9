/*
 * Shows one poll in a bottom sheet dialog whose view is a themed action button above a list. The
 * constructor sets up lazy values: a view model kept in this fragment's own store, the poll and
 * client ids read from the arguments, and a lifecycle-bound disposable container. Once the view
 * exists, onViewCreated creates the adapter, observes the view model's state through
 * PollStateRenderer, and asks the view model to load the poll. Option taps reach
 * PollOptionClickHandler, which writes the new selection back into that same state, and the change
 * then renders again.
 */
package app.ui.listeners;

import app.databinding.ButtonListBinding;
import bridge.ui.ThemeBinder;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.belralin.icutils.utils.RxUtilsKt;
import com.cysanix.bridge.core.domain.models.BridgePollTheme;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import livedata.LiveDataKt;

import uk.co.tallevel.fli.birmingham.R;

public final class PollBottomSheetFragment extends BottomSheetDialogFragment {
    public static final Companion Companion;
    /**
     * Holds a single property reference named disposables, filled in the static initializer and
     * used only as the key when PollStateRenderer reads lifecycleDisposable.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Computed on first read by ClientIdProvider from the clientId argument.
     */
    public final Lazy clientId$delegate;
    public final ReadOnlyProperty<Fragment, CompositeDisposable> lifecycleDisposable;
    /**
     * Created in onViewCreated, and PollListObserver and PollStateRenderer read it; a state that
     * arrives before it is set ends in an uninitialized-property exception.
     */
    public PollAdapter pollAdapter;
    public final Lazy pollId$delegate;
    /**
     * Set in onCreateView, then read by onViewCreated and by every render of a view state.
     */
    public ButtonListBinding viewBinding;
    public final ViewModelLazy viewModel$delegate;

    public static final class Companion {
    }

    public PollBottomSheetFragment() {
        super();
        ViewModelFactoryProvider factoryProducer = ViewModelFactoryProvider.INSTANCE;
        FragmentHolder ownerProducer = new FragmentHolder(this);
        // The owner producer returns this fragment, so the view model lives in this fragment's own
        // ViewModelStore, and ViewModelFactoryProvider supplies the factory on first access.
        this.viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BridgePollFragmentViewModel.class), new ViewModelStoreProducer(ownerProducer), factoryProducer);
        // Both ids are read lazily, when first used rather than during construction; a read that
        // finds no value throws IllegalArgumentException, and only a successful read is cached.
        this.pollId$delegate = LazyKt.lazy(new PollIdProvider());
        this.clientId$delegate = LazyKt.lazy(new ClientIdProvider());
        this.lifecycleDisposable = RxUtilsKt.lifecycleDisposable(this);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        // Open the sheet fully expanded.
        dialog.getBehavior().setState(3);
        return dialog;
    }

    /**
     * The first call reads pollId through PollIdProvider and throws if the arguments are null or
     * lack that key.
     */
    public final String getPollId() {
        return (String) this.pollId$delegate.getValue();
    }

    public final BridgePollFragmentViewModel getViewModel() {
        return (BridgePollFragmentViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.bridge_poll_bottom_sheet_fragment, viewGroup, false);
        // missingId always holds the id being looked up, so the exception below names the first
        // required view the layout lacks; for example, a layout without the list reports
        // pollFragmentRecyclerView.
        int missingId = R.id.pollFragmentActionButton;
        MaterialButton actionButton = (MaterialButton) view.findViewById(R.id.pollFragmentActionButton);
        if (actionButton != null) {
            missingId = R.id.pollFragmentRecyclerView;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.pollFragmentRecyclerView);
            if (recyclerView != null) {
                // The root is cast directly, so the layout's top view must be a ConstraintLayout
                // or this line throws ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                this.viewBinding = new ButtonListBinding(root, actionButton, recyclerView);
                Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, contai…{ viewBinding = it }.root");
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter must exist before state is observed, because every rendered state ends in
        // PollListObserver submitting rows to it.
        this.pollAdapter = new PollAdapter(new PollOptionClickHandler(this));
        ButtonListBinding buttonListBinding = this.viewBinding;
        if (buttonListBinding != null) {
            RecyclerView recyclerView = buttonListBinding.list;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            PollAdapter pollAdapter2 = this.pollAdapter;
            if (pollAdapter2 != null) {
                recyclerView.setAdapter(pollAdapter2);
                RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                // Turning off change animations stops rows from cross-fading each time a new state
                // rebinds them; other item animators are left as they are.
                SimpleItemAnimator simpleItemAnimator = itemAnimator instanceof SimpleItemAnimator ? (SimpleItemAnimator) itemAnimator : null;
                if (simpleItemAnimator != null) {
                    simpleItemAnimator.setSupportsChangeAnimations(false);
                }
                // Observation is tied to the view lifecycle owner and starts before loadPoll is
                // called, so the states the load produces reach the renderer.
                LiveDataKt.observeLiveData(getViewModel().state, getViewLifecycleOwner(), new PollStateRenderer(this));
                getViewModel().loadPoll(getPollId(), false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("pollAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        throw null;
    }

    /**
     * Reads pollId from the arguments, and treats missing arguments the same as a missing key.
     */
    final class PollIdProvider extends Lambda implements Function0 {
        PollIdProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            Bundle arguments = PollBottomSheetFragment.this.getArguments();
            String string = arguments == null ? null : arguments.getString("pollId");
            if (string != null) {
                return string;
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }

    /**
     * Unlike PollIdProvider, this uses requireArguments, so missing arguments fail with
     * IllegalStateException before the key is checked.
     */
    final class ClientIdProvider extends Lambda implements Function0 {
        ClientIdProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            String string = PollBottomSheetFragment.this.requireArguments().getString("clientId");
            if (string != null) {
                return string;
            }
            throw new IllegalArgumentException("Required value was null.".toString());
        }
    }

    /**
     * Sets the voting label and applies the poll button theme with a flag that is true only when
     * an option is selected. It then attaches a PollOptionClickListener that carries the option,
     * the poll id and both flags. PollStateRenderer passes true or false as the first flag, and as
     * the second whether any option has a post-vote message.
     */
    public final void bindButton(MaterialButton materialButton, String str, ContentBlock.PollOption pollOption, BridgePollTheme bridgePollTheme, boolean z, boolean z2) {
        materialButton.setText(getString(R.string.bridge_poll_fragment_button_voting));
        ThemeBinder.applyPollButtonTheme(materialButton, pollOption != null, bridgePollTheme);
        materialButton.setOnClickListener(new PollOptionClickListener(pollOption, this, str, z, z2));
    }

    static {
        // The single entry is the key PollStateRenderer passes when it reads lifecycleDisposable.
        KProperty<Object>[] kPropertyArr = new KProperty[1];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(PollBottomSheetFragment.class, "disposables", "getDisposables()Lio/reactivex/disposables/CompositeDisposable;", 0));
        delegatedProperties = kPropertyArr;
        Companion = new Companion();
    }
}
