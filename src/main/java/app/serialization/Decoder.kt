/*
 * Declares typed read operations for decoding values: one method per primitive and String, a null
 * check through decodeNotNullMark and decodeNull, delegation of whole objects to a Loader, and
 * beginStructure and decodeInline for nested or inline parts.
 */
package app.serialization

import descriptors.Descriptor
import loaders.Loader

interface Decoder {
    fun decodeInline(descriptor: Descriptor): Decoder
    fun decodeInt(): Int
    fun beginStructure(descriptor: Descriptor): ClearClickListener
    fun <T> decodeSerializableValue(deserializer: Loader<out T>): T
    fun decodeString(): String
    fun decodeLong(): Long
    fun decodeDouble(): Double
    fun decodeBoolean(): Boolean
    fun decodeFloat(): Float
    fun decodeShort(): Short
    fun decodeChar(): Char
    fun decodeByte(): Byte
    fun decodeNotNullMark(): Boolean
    fun decodeNull(): Nothing?
}
