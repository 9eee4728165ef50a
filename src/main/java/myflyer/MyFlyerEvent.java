/*
 * Maps an event Type to the FlyerClient action of the same name and posts it on a named single
 * pool.
 */
package myflyer;

import app.flyer.FlyerClient;
import app.flyer.PostEventTask;

import com.pelnemex.common.Thread.ThreadManager;

import java.util.Map;

/** Posts an action to the attribution server, against the attribution FlyerHelper holds. */
public class MyFlyerEvent {
    public enum Type { activate, register, login, cart, checkout, purchase }

    public static void report(Type type, Map<String, Object> data, Object listener) {
        // Refreshes FlyerHelper from the shared MyFlyer first, so the post reads current settings.
        AttributionTask.helperOf(MyFlyer.Holder.INSTANCE);
        // Uses valueOf by name, so a Type with no matching Action throws IllegalArgumentException.
        FlyerClient.Action action = FlyerClient.Action.valueOf(type.name());
        ThreadManager.getSinglePool("MyFlyerClient").execute(new PostEventTask(action, data, (FlyerClient.Callback) listener));
    }
}
