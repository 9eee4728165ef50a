/*
 * Holds a value chosen at construction, either a mode-dependent container or a c_2 factory, and
 * builds a preferences DataStore from the factory's context on get; toString prints the map only
 * in mode 2.
 */
package app.datastore2

import android.content.Context
import androidx.collection.ArrayMap
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import ua.s_2
import ua.t_2
import xa.b_2
import xa.c_2

class DataStoreProvider : b_2 {
    val mode: Int
    val value: Any

    // Mode 2 holds header values, other modes hold a generic store
    constructor(mode: Int) {
        this.mode = mode
        value = when (mode) {
            2 -> ArrayMap<Any, Any>()
            else -> ValueStore<Any, Any>()
        }
    }

    constructor(factory: c_2) {
        // Factory-built instances are tagged mode 1, so toString uses the default form.
        mode = 1
        value = factory
    }

     /**
      * Requires the c_2 constructor, since value is cast to c_2; each call passes a new
      * produceFile lambda and a file-replacing corruption handler to
      * PreferenceDataStoreFactory.create.
      */
     override fun get(): Any {
         val appContext = (value as c_2).a as Context
         return PreferenceDataStoreFactory.create(
             corruptionHandler = ReplaceFileCorruptionHandler(s_2.a),
             produceFile = t_2(appContext))
     }

    override fun toString(): String {
        return when (mode) {
            2 -> "HttpHeaders{mHeaders=" + (value as ArrayMap<*, *>) + "}"
            else -> super.toString()
        }
    }
 }
