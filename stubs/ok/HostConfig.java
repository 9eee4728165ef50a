// Stand-in for the account SDK's host configuration (the SDK is not here), under the name the app's build left it:
// one configuration that keeps the app-init callbacks registered with it.
package ok;

import java.util.ArrayList;
import java.util.List;
import vc.AppInitCallback;

public final class HostConfig {
    private static final HostConfig INSTANCE = new HostConfig();
    public final List<AppInitCallback> callbacks = new ArrayList<>();

    /** The one configuration; the argument is not used. */
    public static HostConfig obtain(Object config) {
        return INSTANCE;
    }

    public void register(AppInitCallback callback) {
        callbacks.add(callback);
    }
}
