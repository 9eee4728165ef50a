/*
 * Collects a descriptor's element entries in four parallel lists, which SerialDescriptorImpl
 * copies into arrays. addElement keeps all four lists the same length and rejects duplicate names.
 */
package descriptor

import java.lang.annotation.Annotation

class SerialDescriptorBuilder(
    val serialName: String
) {
    companion object {
        fun addElement(
            builder: SerialDescriptorBuilder,
            elementName: String,
            descriptor: FilterItem
        ) {
            // The name set is checked before anything is appended, so a rejected duplicate leaves
            // all four lists unchanged.
            if (!builder.elementNameSet.add(elementName)) {
                throw IllegalArgumentException("Element with name '$elementName' is already registered in ${builder.serialName}")
            }
            builder.elementNames.add(elementName)
            builder.elementDescriptors.add(descriptor)
            // Elements added this way always get no annotations and are never optional.
            builder.elementAnnotations.add(emptyList())
            builder.elementOptional.add(false)
        }
    }

    internal val elementNames = ArrayList<String>()

    private val elementNameSet = HashSet<String>()

    internal val elementDescriptors = ArrayList<FilterItem>()

    internal val elementAnnotations = ArrayList<List<Annotation>>()

    internal val elementOptional = ArrayList<Boolean>()
}
