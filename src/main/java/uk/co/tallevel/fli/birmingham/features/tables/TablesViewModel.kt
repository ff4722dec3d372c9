package uk.co.tallevel.fli.birmingham.features.tables

import app.util2.BaseViewModel
import com.cysanix.tracker.core.TrackingBroadcaster
import navigation.Navigator
import tracker.TrackingHub

class TablesViewModel(
    private val navigator: Navigator
) : BaseViewModel() {
    /**
     * The competition header taps on the Tables screen are broadcast here.
     */
    val tracker: TrackingBroadcaster = TrackingHub.INSTANCE.broadcaster
}
