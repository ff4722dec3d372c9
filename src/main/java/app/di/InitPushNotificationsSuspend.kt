/*
 * Same lookup and cast as initBridge, so it returns the same auth-or-anonymous token.
 */
package app.di

import com.cysanix.fs2.auth.FanscoreAuthProvider
import app.security.Credentials

suspend fun initPushNotifications() =
        (Credentials.instance.getProvider(null) as FanscoreAuthProvider).getAuthOrAnonToken()
