/*
 * Holds a token response decoded by kotlinx.serialization, with snake_case JSON keys mapped to
 * properties. It can be saved field by field to the private AuthPrefs SharedPreferences, and the
 * companion can read it back or clear it. The status properties decode the access token as a JWT
 * on every read. They then test either its expiry or its authorities claim for exact role strings.
 * The same six keys are written by saveToSharedPreferences, read by fromSharedPrefences and
 * removed by clearSavedToken.
 */
package com.cysanix.fs.auth.data.model

import android.content.Context
import android.content.SharedPreferences
import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    @SerialName("access_token")
    var accessToken: String,
    @SerialName("token_type")
    var tokenType: String,
    @SerialName("refresh_token")
    var refreshToken: String,
    @SerialName("expires_in")
    var expiresIn: Int,
    var scope: String,
    var jti: String,
) {
    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously. The six
     * keys here must match those read and removed in the companion.
     */
    fun saveToSharedPreferences(context: Context) {
        getSharedPreferences(context).edit()
            .putString("token_access_token", accessToken)
            .putString("token_token_type", tokenType)
            .putString("token_refresh_token", refreshToken)
            .putInt("token_expires_in", expiresIn)
            .putString("token_scope", scope)
            .putString("token_jti", jti)
            .apply()
    }

    val isExpired: Boolean
        get() {
            return try {
                // A leeway of 0 means any expires-at time already past counts as expired; the
                // stored expiresIn value is not consulted.
                JWT(accessToken)
                    .isExpired(0)
            } catch (e: DecodeException) {
                // A DecodeException counts as expired.
                true
            }
        }

    val isAnonymous: Boolean
        get() {
            return try {
                // List.contains compares whole elements, so the claim must hold exactly
                // ROLE_ANONYMOUS_*, with the asterisk as a literal character.
                JWT(accessToken)
                    .getClaim("authorities")
                    .asList(String::class.java)
                    .contains("ROLE_ANONYMOUS_*")
            } catch (e: DecodeException) {
                // A DecodeException counts as anonymous.
                true
            }
        }

    val isEmailVerified: Boolean
        get() {
            return try {
                JWT(accessToken)
                    .getClaim("authorities")
                    .asList(String::class.java)
                    .contains("ROLE_VERIFIED_*")
            } catch (e: DecodeException) {
                // A DecodeException counts as not verified.
                false
            }
        }

    val isProfileComplete: Boolean
        get() {
            return try {
                JWT(accessToken)
                    .getClaim("authorities")
                    .asList(String::class.java)
                    .contains("ROLE_PROFILECOMPLETE_*")
            } catch (e: DecodeException) {
                // A DecodeException counts as profile complete, unlike isEmailVerified.
                true
            }
        }

    companion object {
        private const val AUTH_PREFS = "AuthPrefs"

        /**
         * MODE_PRIVATE keeps the preferences file readable only by this app.
         */
        private fun getSharedPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(
                AUTH_PREFS,
                android.content.Context.MODE_PRIVATE
            )
        }

        fun fromSharedPrefences(context: Context): TokenResponse? {
            val sp = getSharedPreferences(context)
            // Only the access-token key decides presence; if it exists alone, the other strings
            // fall back to empty and expiresIn falls back to -1.
            if (!sp.contains("token_access_token")) {
                return null
            }
            return TokenResponse(
                sp.getString("token_access_token", "") ?: "",
                sp.getString("token_token_type", "") ?: "",
                sp.getString("token_refresh_token", "") ?: "",
                sp.getInt("token_expires_in", -1),
                sp.getString("token_scope", "") ?: "",
                sp.getString("token_jti", "") ?: ""
            )
        }

        fun clearSavedToken(context: Context) {
            getSharedPreferences(context).edit()
                .remove("token_access_token")
                .remove("token_token_type")
                .remove("token_refresh_token")
                .remove("token_expires_in")
                .remove("token_scope")
                .remove("token_jti")
                .apply()
        }
    }
}
