/*
 * Helpers for forwarding a GNSS measurement status and for stopping an executor and blocking until
 * it ends.
 */
package ui.callbacks;

import android.location.GnssMeasurementsEvent;
import android.os.Build;

import executor.AppExecutorService;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    public static void dispatchStatusChanged(GnssMeasurementsEvent.Callback callback, int status) {
        callback.onStatusChanged(status);
    }

    /**
     * Blocks the caller until the executor has terminated, waiting up to one day per attempt and
     * retrying.
     */
    public static void shutdownAndAwait(AppExecutorService executor) {
        // Above API 23 the common pool is left running
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = executor.isTerminated();
        if (!terminated) {
            executor.shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException ie) {
                    // Only the first interrupt triggers shutdownNow; later interrupts are
                    // swallowed and the wait continues until termination.
                    if (!interrupted) {
                        executor.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // Retain interrupted status after shutdown is complete
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
