/*
 * Process-wide logger that writes to the Android log under the FirebasePerformance tag at warn,
 * error, info and debug levels. Every method does nothing while enabled is false, which is its
 * starting value. The formatted variants use String.format with Locale.ENGLISH, so the output does
 * not depend on the device locale. getInstance creates the single instance lazily, and that
 * constructor sets up the shared LoggerHolder.
 */
package app.perflog;

import android.util.Log;

import java.util.Locale;

public final class PerfLogger {
   public boolean enabled = false;
   public final LoggerHolder logger;
   public static volatile PerfLogger instance;

   public PerfLogger() {
      LoggerHolder holder;
      // Locks on the LoggerHolder class, so concurrent constructions end up with one shared
      // LoggerHolder.
      synchronized (LoggerHolder.class) {
         if (LoggerHolder.instance == null) {
            LoggerHolder.instance = new LoggerHolder();
         }
         holder = LoggerHolder.instance;
      }
      this.logger = holder;
   }

   public static PerfLogger getInstance() {
      // Double-checked locking: the volatile field makes the published instance visible to other
      // threads, and the second check inside the lock stops two threads from each creating one.
      if (instance == null) {
         synchronized (PerfLogger.class) {
            if (instance == null) {
               instance = new PerfLogger();
            }
         }
      }

      return instance;
   }

   public final void logWarn(String logString) {
      if (this.enabled) {
         Log.w("FirebasePerformance", logString);
      }

   }

   public final void logWarnFormatted(String formatString, Object... args) {
      if (this.enabled) {
         // Formatting runs only when logging is enabled, so disabled calls skip its cost, and a
         // bad format string throws only then.
         String result = String.format(Locale.ENGLISH, formatString, args);
         Log.w("FirebasePerformance", result);
      }

   }

   public final void logErrorFormatted(String formatString, Object... args) {
      if (this.enabled) {
         String logStringFormatted = String.format(Locale.ENGLISH, formatString, args);
         Log.e("FirebasePerformance", logStringFormatted);
      }

   }

   public final void logInfoFormatted(String formatString, Object... args) {
      if (this.enabled) {
         String logStringFormatted = String.format(Locale.ENGLISH, formatString, args);
         Log.i("FirebasePerformance", logStringFormatted);
      }

   }

   public final void logDebugFormatted(String formatString, Object... args) {
      if (this.enabled) {
         String logStringFormatted = String.format(Locale.ENGLISH, formatString, args);
         Log.d("FirebasePerformance", logStringFormatted);
      }

   }

   public final void logDebug(String logString) {
      if (this.enabled) {
         Log.d("FirebasePerformance", logString);
      }

   }

}
