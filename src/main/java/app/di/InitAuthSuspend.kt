/*
 * Suspends while initializeAuth runs and returns Unit, not its result.
 */
package app.di

import auth.initializeAuth

suspend fun initAuth() {
    initializeAuth()
}
