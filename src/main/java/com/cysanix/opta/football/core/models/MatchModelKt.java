/*
 * Returns the map's value under the key "DEFAULT", or null when absent.
 */
package com.cysanix.opta.football.core.models;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MatchModelKt {
    public static final String default_(Map<String, String> map) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        return map.get("DEFAULT");
    }
}
