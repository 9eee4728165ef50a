/*
 * Base for descriptor kinds; its string form and hash come from the concrete class's simple name.
 */
package descriptor

abstract class SerialKind {
    final override fun hashCode(): Int {
        return toString().hashCode()
    }

    final override fun toString(): String {
        return this::class.simpleName!!
    }

    object ObjectKind : SerialKind()
}
