/*
 * Kotlin no-argument factory that returns a new ClientBase on each invoke.
 */
package app.bootstrap;

import app.client.ClientBase;

import kotlin.jvm.functions.Function0;

public final class DefaultClientFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new ClientBase();
    }
}
