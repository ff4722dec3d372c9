package uk.co.tallevel.fli.birmingham.features.squad

import app.util2.BaseViewModel
import navigation.Navigator

/**
 * The squad screen's view model: a tap on a player goes to the navigator as a PlayerRequest.
 */
class SquadViewModel(
    @JvmField val navigator: Navigator
) : BaseViewModel()
