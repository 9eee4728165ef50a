/*
 * Builder action that leaves the builder unchanged, so no elements are added.
 */
package descriptor

internal class NoOpBuilderAction : (SerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: SerialDescriptorBuilder) {
    }
}
