/*
 * Converts CameraEffectArguments into a JSONObject. Each non-null value is dispatched to a
 * ValueWriter chosen by the value's exact runtime class. Strings are stored directly and string
 * arrays become JSON arrays. A JSONArray value, or any other type, raises
 * IllegalArgumentException.
 */
package app.share.camera

import com.facebook.share.model.CameraEffectArguments
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object CameraEffectConverter {
    /**
     * Lookup uses the exact class, so a value whose class is not a key here, such as an Integer,
     * has no writer.
     */
    private val converters: HashMap<Class<*>, ValueWriter> =
        hashMapOf(
            String::class.java to object : ValueWriter {
                override fun put(jsonObject: JSONObject, key: String, value: Any) {
                    jsonObject.put(key, value)
                }
            },
            Array<String>::class.java to object : ValueWriter {
                override fun put(jsonObject: JSONObject, key: String, value: Any) {
                    val array = JSONArray()
                    @Suppress("UNCHECKED_CAST") val list = (value as Array<String?>)
                    for (item in list) {
                        array.put(item)
                    }
                    jsonObject.put(key, array)
                }
            },
            JSONArray::class.java to object : ValueWriter {
                override fun put(jsonObject: JSONObject, key: String, value: Any) {
                    throw IllegalArgumentException("JSONArray's are not supported in bundles.")
                }
            }
        )

    @Throws(JSONException::class)
    fun toJson(arguments: CameraEffectArguments?): JSONObject? {
        // Null arguments give a null result rather than an empty object.
        if (arguments == null) {
            return null
        }
        val jsonObject = JSONObject()
        for (key in arguments.keySet()) {
            // Null values are skipped.
            val value = arguments[key] ?: continue

            // Example: the key "tags" with arrayOf("a", "b") becomes {"tags":["a","b"]}.
            val writer = converters[value.javaClass]
                ?: throw IllegalArgumentException("Unsupported type: " + value.javaClass)
            writer.put(jsonObject, key, value)
        }
        return jsonObject
    }

    interface ValueWriter {
        @Throws(JSONException::class)
        fun put(jsonObject: JSONObject, key: String, value: Any)
    }
}
