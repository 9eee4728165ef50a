/*
 * Service module whose provide reads a value through gc_2 after touching ServiceConstants. DEFAULT
 * is created when the class loads, while instance starts null and is filled in by PerfLogger's
 * constructor.
 */
package app.perflog;

import com.google.android.gms.internal.measurement.gc_2;

import app.core.ServiceConstants;
import app.core.ServiceModule;

import java.util.List;

public final class LoggerHolder implements ServiceModule {
   public static LoggerHolder instance;
   public static final LoggerHolder DEFAULT;

   @Override
   public Object provide() {
      // Touches the constants before reading the flag value.
      List constants = ServiceConstants.constants;
      return gc_2.b.get().S();
   }

   static {
      DEFAULT = new LoggerHolder();
   }
}
