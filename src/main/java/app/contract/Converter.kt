package app.contract

/**
 * Marker interface for a converter between [T] and [V].
 */
interface Converter<T, V>
