package oaid;

import android.content.Context;

/**
 * Stand-in for the OAID SDK (not served): it reads the device's advertising id from the phone maker's id service,
 * which is not here, so it finds none, as on a device without that service.
 */
public class OaidClient {
    public OaidClient(Context context) {
    }

    /** The device's advertising id, or null when the device has no id service. */
    public Info getInfo() {
        return null;
    }

    public static class Info {
        public String oaid;
    }
}
