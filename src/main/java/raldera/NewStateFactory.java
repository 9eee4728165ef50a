/*
 * Kotlin function that returns a new TaskApiClient instance on every invocation.
 */
package raldera;

import app.api.TaskApiClient;
import kotlin.jvm.functions.Function0;

public final class NewStateFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new TaskApiClient();
    }
}
