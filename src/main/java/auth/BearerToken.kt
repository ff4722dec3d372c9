package auth

/**
 * The token with the "Bearer " scheme prefix, added only when it is not there yet (case-sensitive,
 * as PollViewHelper.withBearerPrefix).
 */
fun String.bearerToken(): String = if (!startsWith("Bearer ")) "Bearer $this" else this

val String.bearerToken: String
    get() = bearerToken()
