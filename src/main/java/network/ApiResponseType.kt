/*
 * Describes ApiResponse parameterised by the given type arguments, so that Gson can read an
 * envelope whose data type is only known at runtime.
 */
package network

import com.zhy.http.okhttp.model.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ApiResponseType(private val actualTypeArguments: Array<Type>) : ParameterizedType {
    override fun getOwnerType(): Type? = null
    override fun getRawType(): Type = ApiResponse::class.java
    override fun getActualTypeArguments(): Array<Type> = actualTypeArguments
}
