package app.contract

/**
 * Marker sub-interface of [Converter] for [T] and [V].
 */
interface BidirectionalConverter<T, V> : Converter<T, V>
