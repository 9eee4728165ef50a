/*
 * Factory functions that check the serial name and build a SerialDescriptorImpl from a fresh
 * builder. buildSimpleDescriptor makes a CLASS descriptor with no elements. buildDescriptor
 * rejects CLASS and fills the builder by running the given action.
 */
package descriptor

object SerialDescriptors {
    fun buildSimpleDescriptor(
        serialName: String,
        typeParameters: Array<FilterItem>
    ): SerialDescriptorImpl {
        // isBlank also rejects empty and whitespace-only names.
        if (serialName.isBlank()) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        }

        val builder = SerialDescriptorBuilder(serialName)
        return SerialDescriptorImpl(
            serialName = serialName,
            kind = StructureKind.CLASS,
            elementsCount = builder.elementNames.size,
            typeParameters = typeParameters.toList(),
            builder = builder
        )
    }

    fun buildDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<FilterItem>,
        builderAction: (SerialDescriptorBuilder) -> Unit
    ): SerialDescriptorImpl {
        if (serialName.isBlank()) {
            throw IllegalArgumentException("Blank serial names are prohibited")
        }

        if (kind == StructureKind.CLASS) {
            throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
        }

        // The action runs before the size is read, so elementsCount matches the elements it added;
        // NoOpBuilderAction gives zero.
        val builder = SerialDescriptorBuilder(serialName).apply(builderAction)
        return SerialDescriptorImpl(
            serialName = serialName,
            kind = kind,
            elementsCount = builder.elementNames.size,
            typeParameters = typeParameters.toList(),
            builder = builder
        )
    }
}
