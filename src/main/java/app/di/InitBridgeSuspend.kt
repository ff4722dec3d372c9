/*
 * Casts the provider for null to FanscoreAuthProvider, throwing ClassCastException otherwise, and
 * returns its auth-or-anonymous token.
 */
package app.di

import com.cysanix.fs2.auth.FanscoreAuthProvider
import app.security.Credentials

suspend fun initBridge() =
    (Credentials.instance.getProvider(null) as FanscoreAuthProvider).getAuthOrAnonToken()
