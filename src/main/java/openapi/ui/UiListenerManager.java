/*
 * Keeps UiListeners keyed by action string in a synchronized map owned by a lazily created shared
 * instance. takeListener is a one-shot lookup: it returns the listener stored for an action and
 * removes the entry, so a second call with the same action gets null.
 */
package openapi.ui;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import listener.UiListener;
import logging.QqLog;

public final class UiListenerManager
{
    public final class ListenerHolder
    {

        public UiListener listener;
    }


    public UiListenerManager()
    {
        if(listeners == null)
            listeners = Collections.synchronizedMap(new HashMap<String, ListenerHolder>());
    }

    public static UiListenerManager getInstance()
    {
        if(instance == null)
            instance = new UiListenerManager();
        return instance;
    }

    public final UiListener takeListener(String action)
    {
        if(action == null)
        {
            QqLog.d("openSDK_LOG.UIListenerManager", "getListnerWithAction action is null!");
            return null;
        }
        ListenerHolder holder;
        // Locking the map around both get and remove keeps other threads from reading or changing
        // the entry between the two steps, so two callers cannot both receive the same holder.
        synchronized(listeners)
        {
            holder = listeners.get(action);
            listeners.remove(action);
        }
        if(holder == null)
            return null;
        else
            return holder.listener;
    }

    public static UiListenerManager instance;
    public Map<String, ListenerHolder> listeners;
}
