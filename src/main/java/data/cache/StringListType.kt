/*
 * Captures the generic type List<String> for Gson despite erasure.
 */
package data.cache

import com.google.gson.reflect.TypeToken

internal class StringListType : TypeToken<List<String>>()
