package myflyer;

import com.pelnemex.common.logger.Logger;

import java.util.Map;

// The tracker server is an outside service: events are only logged here.
public class MyFlyerEvent {
    public enum Type { activate, register, login, cart, checkout, purchase }

    public static void report(Type type, Map<String, Object> data, Object listener) {
        Logger.d("MyFlyerEvent", "report " + type);
    }
}
