package model

/**
 * What a tag is about: an alert kind, a fixture or a team.
 */
sealed class TagType {
    object Alert : TagType()
    object Fixture : TagType()
    object Team : TagType()
}
