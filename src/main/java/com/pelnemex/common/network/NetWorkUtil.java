/*
 * Connectivity helpers: isConnectNet and its alias isNetConnect check the active network, and
 * getPublicIpAddress reports a local IPv4 address through a listener.
 */
package com.pelnemex.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public final class NetWorkUtil {
    private NetWorkUtil() {}

    public interface IpGetListener {
        void onIpGet(String userIp);
    }

    public static boolean isConnectNet(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null context, a missing service or no active network all count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetConnect(Context context) { return isConnectNet(context); }

    /** No outside host is asked: answers this device's own IPv4 address (null when none). */
    public static void getPublicIpAddress(Context context, IpGetListener listener) {
        String ip = null;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress a : Collections.list(ni.getInetAddresses()))
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) ip = a.getHostAddress();
        } catch (Exception ignored) {
        }
        // The listener runs synchronously on the calling thread.
        if (listener != null) listener.onIpGet(ip);
    }
}
