package checks;

import app.analytics3.AnalyticsRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * The promo-analytics upload source the App sets at start, and the null checks the decompiled
 * lambdas call under this name (Kotlin's own Intrinsics checks).
 */
public final class NullChecks {
    public static AnalyticsRepositoryImpl analyticsDataSource;

    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
