/*
 * Wraps a SerialDescriptorImpl and tags it with a KClass. The serial name becomes the wrapped name
 * followed by the class's simple name in angle brackets. Element data and kind come from the
 * wrapped descriptor, and it never reports as nullable.
 */
package descriptor

import kotlin.reflect.KClass

class ContextualSerialDescriptor(
    private val original: SerialDescriptorImpl,
    private val kClass: KClass<*>
) : FilterItem {
    /**
     * Example: original "Box" with class Item gives "Box<Item>"; a class without a simple name
     * gives "Box<null>".
     */
    val name: String = original.serialName + "<" + kClass.simpleName + ">"

    override val serialName: String
        get() = name

    override val isNullable: Boolean
        get() = false

    override val elementsCount: Int
        get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementDescriptor(index: Int): FilterItem = original.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override val kind: SerialKind
        get() = original.kind

    override fun equals(other: Any?): Boolean {
        val descriptor = other as? ContextualSerialDescriptor ?: return false
        return original == descriptor.original && descriptor.kClass == kClass
    }

    override fun hashCode(): Int {
        // Consistent with equals, because equal originals share the serialName that name is built
        // from.
        return 31 * kClass.hashCode() + name.hashCode()
    }

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
