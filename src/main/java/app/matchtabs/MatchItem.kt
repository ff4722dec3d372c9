package app.matchtabs

/**
 * A tab of the Matches screen: its title on the tab and its detail in screen tracking.
 */
sealed class MatchItem(val title: String, val detail: String) {

    data class OptaFixtures(val teamId: String, val competitionId: String) :
        MatchItem("Fixtures", "Fixtures")

    data class NonOpta(val clientId: String) : MatchItem("Other Fixtures", "Other Fixtures")
}
