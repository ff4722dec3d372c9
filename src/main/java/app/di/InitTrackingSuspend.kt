/*
 * Returns the auth-or-anonymous token; a provider of another type fails the cast.
 */
package app.di

import com.cysanix.fs2.auth.FanscoreAuthProvider
import app.security.Credentials

suspend fun initTracking() =
        (Credentials.instance.getProvider(null) as FanscoreAuthProvider).getAuthOrAnonToken()
