/*
 * Supplier that creates a fresh TaskApiClient on every invocation.
 */
package app.cutout;

import app.api.TaskApiClient;
import kotlin.jvm.functions.Function0;

public final class TaskApiClientFactory implements Function0 {
   @Override
   public final Object invoke() {
      return new TaskApiClient();
   }
}
