/*
 * Fetches CMS articles for a player profile. playerBio takes the data source and player id from
 * the view model and runs one article query. PlayerBioRequest wraps that call as a suspend
 * function of a coroutine scope.
 */
package app.fragment

import com.cysanix.bridge.core.domain.models.Article
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import uk.co.tallevel.fli.birmingham.features.squad.playerprofile.PlayerProfileViewModel

internal suspend fun playerBio(viewModel: PlayerProfileViewModel, s: String): List<Article> {
    val dataSourceApi = viewModel.bridgeDataSource
    val playerId = viewModel.playerId
    // The view model's playerId is the first argument, and s only feeds the tag string, so s =
    // "42" gives "OPTA_FOOTBALL_PLAYER:42". The last two arguments are 0 and 10.
    return dataSourceApi.getCmsArticles(
        playerId,
        null,
        null,
        null,
        null,
        null,
        "OPTA_FOOTBALL_PLAYER:$s",
        null,
        0,
        10
    )
}

/**
 * The bio request PlayerProfileFragment runs through rxSingle: (view model, player id, completion).
 */
class PlayerBioRequest(
    private val viewModel: PlayerProfileViewModel,
    private val playerId: String,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> List<Article> {
    /**
     * The scope is ignored; the result is exactly what playerBio returns for the stored player id.
     */
    override suspend fun invoke(scope: CoroutineScope): List<Article> = playerBio(viewModel, playerId)
}
