/*
 * Creates the FirelogClient after applying telemetry options. It resolves SdkContext from the
 * container, then, while holding the TelemetryConfig class lock, checks the required-property bits
 * and passes new TelemetryOptions to TelemetryConfig.apply. The lock means concurrent calls apply
 * options one at a time.
 */
package component.registrars;

import component.DependencyContainer;
import component.InstanceFactory;

import firelog.FirelogClient;

import mlkit.SdkContext;

import telemetry.TelemetryConfig;
import telemetry.TelemetryOptions;

public final class FirelogFactory implements InstanceFactory {
    public static final FirelogFactory INSTANCE = new FirelogFactory();

    @Override
    public final Object create(DependencyContainer container) {
        SdkContext context = container.get(SdkContext.class);
        synchronized (TelemetryConfig.class) {
            // Both required properties are marked as set before the options are applied.
            byte setFlags = (byte) ((byte) 1 | 2);
            // Bit 1 stands for enableFirelog and bit 2 for firelogEventType; 1 | 2 gives 3, so
            // this check passes and no exception is built.
            if (setFlags != 3) {
                StringBuilder builder = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    builder.append(" enableFirelog");
                }
                if ((setFlags & 2) == 0) {
                    builder.append(" firelogEventType");
                }
                String message = "Missing required properties:".concat(builder.toString());
                throw new IllegalStateException(message);
            }
            TelemetryConfig.apply(new TelemetryOptions());
        }
        return new FirelogClient();
    }
}
