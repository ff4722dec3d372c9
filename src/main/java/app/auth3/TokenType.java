/*
 * The two kinds of stored token; each constant's name forms part of the key name built by
 * buildKey.
 */
package app.auth3;

public enum TokenType {
    AUTH_TOKEN,
    REFRESH_TOKEN;

    TokenType() {
    }
}
