/*
 * Kotlin factory function in which kind picks the product: 0 yields a new java.util.Random and any
 * other value a new ProvidedInstance, on every invoke.
 */
package cutout;

import kotlin.jvm.functions.Function0;

import java.util.Random;

import provider.ProvidedInstance;

public final class FactoryProvider implements Function0 {
    public final int kind;

    public FactoryProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return new Random();
            default: return new ProvidedInstance();
        }
    }
}
