/*
 * Fixed snapshot of a SerialDescriptorBuilder. At construction, element names, descriptors,
 * annotations and optional flags are copied into arrays, and a name set and a name-to-index map
 * are built. Index lookups read the arrays directly, so an out-of-range index throws. The hash is
 * computed lazily once, and toString formats each element through DescriptorFunction kind 0.
 */
package descriptor

import app.cutout.support.ResourceFactory
import internals.CachedNames
import internals.DescriptorArrays
import java.lang.annotation.Annotation

class SerialDescriptorImpl(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<FilterItem>,
    builder: SerialDescriptorBuilder
) : FilterItem, CachedNames {
    val elementNames: Array<String> = builder.elementNames.toTypedArray()

    val elementDescriptors: Array<FilterItem> = DescriptorArrays.toDescriptorArray(builder.elementDescriptors)

    val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()

    val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()

    private val nameSet: HashSet<String> = builder.elementNames.toHashSet()

    /**
     * The builder rejects duplicate names, so each name maps to exactly one index.
     */
    private val indices: Map<String, Int> =
        elementNames.mapIndexed { index, name -> Pair(name, index) }.toMap()

    val typeParameterDescriptors: Array<FilterItem>

    /**
     * Created with lazy's default synchronized mode, so the hash is computed on the first hashCode
     * call and then reused.
     */
    private val hashCodeLazy = lazy(ResourceFactory(this, 1))

    init {
        this.typeParameterDescriptors = DescriptorArrays.toDescriptorArray(typeParameters)
    }

    override val serialNames: Set<String>
        get() = nameSet

    override val isNullable: Boolean
        get() = false

    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementDescriptor(index: Int): FilterItem = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptorImpl) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false

        // Elements are compared only by their descriptors' serial name and kind, so element names
        // and optional flags do not affect equality.
        for (i in 0 until elementsCount) {
            if (elementDescriptors[i].serialName != other.getElementDescriptor(i).serialName
                || elementDescriptors[i].kind != other.getElementDescriptor(i).kind
            ) return false
        }

        return true
    }

    override fun hashCode(): Int = (hashCodeLazy.value as Number).toInt()

    /**
     * Example: serialName "P" with one element "x" whose descriptor is named "A" prints "P(x: A)";
     * no elements prints "P()".
     */
    @Suppress("UNCHECKED_CAST")
    override fun toString(): String = (0 until elementsCount).joinToString(
        separator = ", ",
        prefix = "$serialName(",
        postfix = ")",
        transform = DescriptorFunction(this, 0) as (Int) -> CharSequence
    )
}
