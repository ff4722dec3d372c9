/*
 * Shows the settings screen as a RecyclerView list and keeps its login state current. The layout
 * root is inflated and bound directly. onViewCreated wires up the adapter, layout manager and
 * insets, then feeds view model state to SettingsStateObserver. Each onResume reads the login
 * state off the main thread and passes it to the view model on main.
 */
package settings

import tracking.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.broadcast.EventRecord
import app.security.Credentials
import com.belralin.icutils.utils.lifecycleDisposable
import com.belralin.icutils.utils.ui.viewBinding
import dotlayout.ViewUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.paging.RectInsets
import ui.paging.RecyclerConfig
import uk.co.tallevel.fli.birmingham.R
import uk.co.tallevel.fli.birmingham.databinding.FragmentSettingsBinding
import uk.co.tallevel.fli.birmingham.features.settings.SettingsViewModel

class SettingsFragment : HiltFragment() {

  @Inject
  lateinit var tracker: AnalyticsTracker

  private val entries: MutableMap<Any, Any> = mutableMapOf()

  private val viewModel: SettingsViewModel by viewModels()
  private var binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

  val disposables by lifecycleDisposable()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The cast requires fragment_settings to have a RecyclerView as its root; any other root
    // throws ClassCastException here.
    val view = inflater.inflate(R.layout.fragment_settings, null, false) as RecyclerView
    binding = FragmentSettingsBinding.bind(view)
    return view
  }

  override fun onResume() {
    super.onResume()
    // Refresh the login state shown in the settings list
    val model = viewModel
    // The launch uses viewModelScope, so the check belongs to the view model's lifetime, not the
    // view's, and runs on the io dispatcher.
    model.viewModelScope.launch(model.dispatchers.io) {
      // Any exception from the provider counts as logged out, because getOrDefault(false) replaces
      // the failure.
      val isLoggedIn = runCatching {
        Credentials.instance
          .getProvider(null)
          .isLoggedIn()
      }.getOrDefault(false)
      withContext(model.dispatchers.main) {
        model.updateItems(isLoggedIn = isLoggedIn)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    tracker.track(EventRecord("Settings"), this)

    val adapter = SettingsAdapter()
    binding.recyclerView.apply {
      this.adapter = adapter

      layoutManager = LinearLayoutManager(context)
      (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

      // Both insets are converted from dp to pixels here. The decoration below holds them as a
      // single entry under key 0.
      val inset24 = ViewUtils.dpToPx(24)
      val inset8 = ViewUtils.dpToPx(8)
      addItemDecoration(
        RecyclerConfig(
          decorations = mapOf(0 to
              RectInsets(
                top = inset24,
                bottom = inset8
              ))
        ))
    }

    // The observer is tied to viewLifecycleOwner, so state stops reaching this adapter once the
    // view is destroyed.
    viewModel.state.observe(viewLifecycleOwner,
      SettingsStateObserver(
        this@SettingsFragment,
        adapter
      )::invoke)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    entries.clear()
  }

  companion object
}
