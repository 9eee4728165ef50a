package reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Captures T from the subclass's generic superclass, e.g. `object : TypeHolder<List<A>>() {}.type`. */
abstract class TypeHolder<T> {
    val type: Type get() = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
