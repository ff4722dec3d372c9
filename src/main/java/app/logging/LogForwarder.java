package app.logging;

import og.d0_2;

import oh.h_2;

import app.logging.b_2;

/**
 * Forwards each received message string unchanged to h_2.j.
 */
public final class LogForwarder implements b_2.a_2 {
    @Override
    public final void a(String message) {
        d0_2.h(message, "message");
        h_2.a_2 level = h_2.c;
        h_2.j(h_2.a, message, 0, null, 6, null);
    }
}
