package app.article;

import gg.h_2;

import hi.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorLogger extends h_2 implements Function1 {
    /**
     * Stateless, so one shared instance serves all callers.
     */
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1, a_2.class, "e", "e(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-Throwable argument fails this cast before anything is logged.
        Throwable error = (Throwable) p1;
        a_2.b(error);
        return Unit.INSTANCE;
    }
}
