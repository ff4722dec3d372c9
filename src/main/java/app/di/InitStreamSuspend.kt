/*
 * Unlike the other init calls, skips the cast and returns plain getToken.
 */
package app.di

import app.security.Credentials

suspend fun initStream() = Credentials.instance.getProvider(null).getToken()
