package com.cysanix.opta.football.match.lineup.main.master

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.opta.football.core.models.BookingDetails
import com.cysanix.opta.football.core.models.Event
import com.cysanix.opta.football.core.models.Match
import com.cysanix.opta.football.core.models.Player
import com.cysanix.opta.football.core.models.SubstitutionDetails
import com.cysanix.opta.football.match.lineup.data.LineupsRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class LineupsViewModel (
    private val repository: LineupsRepository,
    private val computationScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ViewModel() {

    val segmentedControlNav = MutableLiveData<SegmentedControlNav>()

    val toggleChecked = MutableLiveData<UIEvent<Boolean>>()

    val players = MutableLiveData<List<Player>>()

    private val disposables = CompositeDisposable()

    val matchLiveData = MutableLiveData<Match>()

    /**
     * Set the initial live data values and start loading
     * @see start
     */
    init {
        // Must come before start, so the formation mode default used by onHomeClicked starts as
        // formation.
        toggleChecked.setValue(UIEvent(false))
        matchLiveData.setValue(repository.match)
        start()
    }

    /**
     * Start loading data.
     * Parse players and init live data on the computation scheduler
     * when completed, trigger onHomeClicked on UI thread
     * @see parsePlayers
     * @see onHomeClicked
     */
    private fun start() {
        disposables.add(
            Observable.fromCallable { parsePlayers() }
                .subscribeOn(computationScheduler)
                .observeOn(uiScheduler)
                .doOnComplete {
                    // The callable emits once and completes, so after parsing the home side is
                    // pushed once on the UI scheduler. The default mode comes from the toggle set
                    // in init.
                    onHomeClicked()
                }
                .subscribe()
        )
    }

    /**
     * Parse booking events into list of [BookingDetails]
     * @param events to parse
     *
     * @return a list of [BookingDetails]
     */
    fun parseBookingEvents(events: List<Event>): List<BookingDetails> = events.filter {
        it.bookingDetails != null
    }.map {
        // The event's own BookingDetails object is changed and returned, not a copy. Any type
        // other than exactly "Red Card" gets sentOff false, so isBooked counts it.
        it.bookingDetails!!.apply {
            sentOff = it.type == "Red Card"
        }
    }

    /**
     * Parse substitutions into list of [SubstitutionDetails]
     * @param events to parse
     *
     * @return a list of [SubstitutionDetails]
     */
    fun parseSubstitutionEvents(events: List<Event>): List<SubstitutionDetails> = events.filter {
        it.substitutionDetails != null
    }.map {
        // Also changed in place, copying the event minute onto the substitution details.
        it.substitutionDetails!!.apply {
            minute = it.minute
        }
    }

    /**
     * Parse all players into home / away / substitutes in formation / flat mode view depending
     * on the status of [repository]
     * @see [repository]
     */
    fun parsePlayers() {
        // Bookings and substitutions must be parsed first, because applyFormationMetadata reads
        // repository.bookingEvents and substitutionEvents while building the formation lists
        // below.
        repository.bookingEvents = parseBookingEvents(repository.matchEvents)
        repository.substitutionEvents = parseSubstitutionEvents(repository.matchEvents)

        repository.homeFormationPlayers = parsePlayersFormation(repository.homePlayersRaw, true)
        repository.awayFormationPlayers = parsePlayersFormation(repository.awayPlayersRaw, false)

        repository.homeSubs = parseFormationSubstitutions(repository.homePlayersRaw, true)
        repository.awaySubs = parseFormationSubstitutions(repository.awayPlayersRaw, false)

        repository.homeListPlayers = parsePlayersList(repository.homePlayersRaw)
        repository.awayListPlayers = parsePlayersList(repository.awayPlayersRaw)
    }

    /**
     * Parse players in the formation UI format into a list of parsed players
     * @param players to parse
     * @param isHome status of home / away team
     *
     * @return a list of parsed players
     */
    fun parsePlayersFormation(players: List<Player>, isHome: Boolean) = players.filter {
        // Place 0 marks a substitute and null has no place, so both are left out. A player whose
        // stats are null is in neither formation list, only the flat list.
        it.playerStats?.formationPlace != null && it.playerStats?.formationPlace != 0
    }.sortedBy { it.playerStats?.formationPlace }
        .map { it.applyFormationMetadata(isHome) }

    /**
     * Parse players in formation UI format into substitutes list
     * @param players to parse
     * @param isHome status of home / away team
     *
     * @return list of parsed substitutions
     */
    fun parseFormationSubstitutions(players: List<Player>, isHome: Boolean) = players
        .filter { it.playerStats?.formationPlace == 0 }
        .sortedBy { it.shirtNumber }
        .map { it.applyFormationMetadata(isHome) }

    /**
     * Parse players into list UI format
     * @param players to parse
     *
     * @return list of parsed players
     */
    fun parsePlayersList(players: List<Player>) = players.sortedWith(
        compareBy({
            // An unknown or null position gives index -1, which sorts ahead of goalkeepers. Ties
            // break on shirt number, so Defender #5 comes before Midfielder #4.
            listOf(
                "Goalkeeper",
                "Defender",
                "Midfielder",
                "Striker",
                "Forward",
                "Substitute"
            ).indexOf(it.position)
        }, { it.shirtNumber })
    )

    fun onHomeClicked(isFormationMode: Boolean = this.isFormationMode()) {
        segmentedControlNav.setValue(SegmentedControlNav.HOME)
        players.setValue(if (isFormationMode) repository.homeFormationPlayers else repository.homeListPlayers)
    }

    fun onAwayClicked(isFormationMode: Boolean = this.isFormationMode()) {
        segmentedControlNav.setValue(SegmentedControlNav.AWAY)
        players.setValue(if (isFormationMode) repository.awayFormationPlayers else repository.awayListPlayers)
    }

    // Attach side, team, booking and substitution data to the player
    fun Player.applyFormationMetadata(isHome: Boolean) = apply {
        playsHome = isHome
        teamId = if (isHome) repository.homeTeamId else repository.awayTeamId
        booked = isBooked(this)
        sentOff = isSentOff(this)
        substituting = substituting(this)
    }

    /**
     * Update UI live data when toggle switch flips between formation / list
     * @param isChecked status of mode (true for list, false for formation)
     */
    fun onToggleChecked(isChecked: Boolean) {
        toggleChecked.setValue(UIEvent(isChecked))
    }

    /**
     * Check if player has been booked
     * @param player to check for
     *
     * @return true if Player is booked
     */
    private fun isBooked(player: Player) = repository.bookingEvents.any {
        // A player with both a booking and a red card event is both booked and sent off.
        player.id == it.player?.playerId && it.sentOff != true
    }

    /**
     * Check if player has been sent off
     * @param player to check for
     *
     * @return true if Player has been sent off
     */
    private fun isSentOff(player: Player) = repository.bookingEvents.any {
        player.id == it.player?.playerId && it.sentOff == true
    }

    /**
     * Check if player is currently being substituted on
     * @param player to check for
     *
     * @return pair with minute and player being substituted (Pair.first and Pair.second respectively)
     */
    private fun substituting(player: Player) = repository
        .substitutionEvents
        .firstOrNull { player.id == it.playerSubOn?.playerId }
        ?.let {
            // For example, on at minute 67 for a player named "J. Smith" gives (67, "J. Smith"),
            // with the name null if playerSubOff is missing.
            it.minute to it.playerSubOff?.firstInitialAndLastName
        }

    /**
     * Get formation of a team
     * @param isHome status of home / away team
     *
     * @return formation String
     */
    fun getFormation (isHome: Boolean = this.isHome()): String? {
        return if (isHome) {
            repository.homeFormation
        } else {
            repository.awayFormation
        }
    }

    /**
     * Get list of players for a side
     * @param isHome status of home / away team
     * @param isFormationMode status of mode (list or formation)
     *
     * @return list of players in mode
     */
    fun getPlayers (isHome: Boolean = this.isHome(), isFormationMode: Boolean = this.isFormationMode()): List<Player> {
        return if (isFormationMode) {
            if (isHome) {
                repository.homeFormationPlayers
            } else {
                repository.awayFormationPlayers
            }
        } else {
            if (isHome) {
                repository.homeListPlayers
            } else {
                repository.awayListPlayers
            }
        }
    }

    /**
     * Check if the viewModel is in formation mode
     *
     * @return true if mode is formation mode else false
     */
    private fun isFormationMode(): Boolean {
        // Formation mode is the unchecked state, since onToggleChecked receives true for list
        // mode, so only an explicit false toggle counts as formation.
        return toggleChecked.value == UIEvent(false)
    }

    /**
     * Check if the viewModel is currently displaying home
     *
     * @return true if displaying home else false
     */
    private fun isHome(): Boolean {
        return segmentedControlNav.value == SegmentedControlNav.HOME
    }

    /**
     * Get list of substitutions for a side
     * @param isHome status of home / away team
     *
     * @return list of substitutions
     */
    fun getSubs (isHome: Boolean = this.isHome()): List<Player> {
        return if (isHome) {
            repository.homeSubs
        } else {
            repository.awaySubs
        }
    }

    /**
     * Get team name of a side
     * @param isHome status of home / away team
     *
     * @return team name String
     */
    fun getTeamName (isHome: Boolean = this.isHome()): String {
        return if (isHome) {
            repository.homeTeamName
        } else {
            repository.awayTeamName
        }
    }

    /**
     * Get team id of a side
     * @param isHome status of home / away team
     *
     * @return team id String
     */
    fun getTeamId (isHome: Boolean = this.isHome()): String {
        return if (isHome) {
            repository.homeTeamId
        } else {
            repository.awayTeamId
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

}
