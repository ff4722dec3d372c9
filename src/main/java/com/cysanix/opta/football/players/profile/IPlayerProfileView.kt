package com.cysanix.opta.football.players.profile

/**
 * What PlayerProfilePresenter fills in: every value is display text, null when unknown.
 */
interface IPlayerProfileView {
    var name: String?
    var playerId: String?
    var number: String?
    var position: String?
    var dob: String?
    var nationality: String?
    var height: String?
    var weight: String?
}
