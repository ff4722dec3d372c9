package app.article

/**
 * The first three arguments go by position, so baseUrl, icApiKey and id must follow the
 * repository's parameter order.
 */
suspend fun getArticle(
    viewModel: BridgeViewModel,
    baseUrl: String,
    icApiKey: String,
    id: String,
    locale: String,
    includeBody: Boolean,
    includeComments: Boolean
) = viewModel.repository.getArticle(
                baseUrl,
                icApiKey,
                id,
                locale = locale,
                includeBody = includeBody,
                includeComments = includeComments
            )
