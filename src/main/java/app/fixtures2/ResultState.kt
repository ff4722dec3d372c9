package app.fixtures2

import com.cysanix.nonopta.fixtures.core.data.model.NonOptaMatchItem

/**
 * The other-fixtures screen state. resultCode: 1 list, 2 error, 3 loading, 4 empty.
 */
data class ResultState(
    @JvmField val result: List<NonOptaMatchItem> = emptyList(),
    @JvmField val resultCode: Int = 3
) {
    // The same list under the name the resource dispatchers read
    @JvmField
    val matches: List<NonOptaMatchItem> = result

    fun copyWith(matches: List<NonOptaMatchItem>, resultCode: Int): ResultState =
        copy(result = matches, resultCode = resultCode)
}
