package app.article

import melvevia.MelveVia

/**
 * Suspends until MelveVia returns its auth token, and hands that result straight back.
 */
suspend fun authenticatedCall() = MelveVia.getAuthToken()
