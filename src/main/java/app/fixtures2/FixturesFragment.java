/*
 * Hosts the match list for one client. onCreate requires the ARG_CLIENT_ID argument and obtains a
 * FixturesViewModel through a factory built with the injector's repository, the Rx io scheduler
 * and the Android main-thread scheduler. onViewCreated then builds the adapter with an optional
 * ARG_LAYOUT_ID row layout and observes the view model's state through MatchesListObserver. It
 * also wires swipe-to-refresh to FixturesRefreshListener. Because onCreate runs before
 * onViewCreated, viewModel is set before either the observer or the refresh listener reads it.
 */
package app.fixtures2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fixtures.NonOptaRepository;

import app.linear.solver.ArrayUtils;

import injection.FixturesInjector;

import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uk.co.tallevel.fli.birmingham.R;

/**
 * A fragment representing Matches.
 */
public final class FixturesFragment extends Fragment {

    /**
     * Left public so FixturesRefreshListener can reach it; stays null until onCreate has run.
     */
    public FixturesViewModel viewModel;


    @Override
    public void onCreate( Bundle savedInstanceState) {
        String clientId;
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        // With no arguments bundle at all, clientId stays null and the check below throws.
        if (bundle == null) {
            clientId = null;
        } else {
            clientId = bundle.getString("ARG_CLIENT_ID");
        }


        // Creating the fragment without ARG_CLIENT_ID fails here in onCreate, before any view is
        // built.
        if (clientId == null) {
            String message = "clientId missing.".toString();
            throw new IllegalArgumentException(message);
        }

        FixturesInjector injector = FixturesInjector.INSTANCE;
        NonOptaRepository nonOptaRepository = (NonOptaRepository) FixturesInjector.repository.getValue();
        Scheduler ioScheduler = Schedulers.io();
        FixturesViewModelFactory viewModelFactory = new FixturesViewModelFactory(
                clientId,
                nonOptaRepository,
                ioScheduler,
                AndroidSchedulers.mainThread()
        );

        // Scoped to this fragment: the factory only runs when no model exists yet, so a recreated
        // fragment reuses the existing model, its clientId and its running poll.
        ViewModelProvider provider = ViewModelProviders.of(this, viewModelFactory);

        ViewModel model = provider.get(FixturesViewModel.class);
        this.viewModel = (FixturesViewModel) model;
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.non_opta_fixtures_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState);
        
        // This default is used when the fragment has no arguments bundle.
        int layoutId = R.layout.non_opta_fixture_default_item_v2;
        Bundle args = this.getArguments();
        if (args != null) {
            // getInt returns 0 when the key is absent, which the next line maps back to the
            // default layout.
            layoutId = args.getInt("ARG_LAYOUT_ID");
            // An unset layout id falls back to the default item layout.
            if (layoutId == 0) layoutId = R.layout.non_opta_fixture_default_item_v2;
        }
        
        FixturesAdapter adapter = new FixturesAdapter(layoutId);
        RecyclerView recyclerView = this.requireView().findViewById(R.id.matches_recycler_view);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));

        FixturesViewModel viewModel = this.viewModel;
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so its requireView calls only run while the view exists; LiveData also delivers the
        // current state as soon as the observer becomes active.
        viewModel.state.observe(this.getViewLifecycleOwner(), new MatchesListObserver(this, adapter));
        final SwipeRefreshLayout swipe = view.findViewById(R.id.swipe_to_refresh_layout);
        swipe.setOnRefreshListener(new FixturesRefreshListener(this));
    }

    public static final class FixturesFragmentCompanion {
    }

    /**
     * stateLayoutIds turns ArrayUtils.ordinal(resultCode) into a branch number 1 to 4 for
     * MatchesListObserver; slots 0 to 3 are filled, so the array must have at least four entries.
     */
    public static final class StateIndexes {
        public static final int[] stateLayoutIds;

        static {
            int[] iArr = new int[ArrayUtils.values(4).length];
            iArr[0] = 1;
            iArr[1] = 2;
            iArr[2] = 3;
            iArr[3] = 4;
            stateLayoutIds = iArr;
        }

    }

    public static final FixturesFragmentCompanion COMPANION = new FixturesFragmentCompanion();
}
