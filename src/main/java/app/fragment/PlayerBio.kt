package app.fragment

import uk.co.tallevel.fli.birmingham.features.squad.playerprofile.PlayerProfileViewModel

internal suspend fun playerBio(viewModel: PlayerProfileViewModel, s: String): ApiResult<MetaResponse<DocumentDto>> {
    val dataSourceApi = viewModel.bridgeDataSource
    val playerId = viewModel.playerId
    // For s = "123" the query key is "OPTA_FOOTBALL_PLAYER:123".
    return dataSourceApi.getDocuments(
        playerId,
        null,
        "OPTA_FOOTBALL_PLAYER:$s",
        null,
        null,
        null,
        null,
        true,
        0,
        10
    )
}
