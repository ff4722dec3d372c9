package tags

/**
 * The name prefixes that fixture and team tags carry before the fixture's or team's id.
 */
enum class TagKind(val fixturePrefix: String, val teamPrefix: String) {
    FOOTBALL("fixture_", "team_")
}
