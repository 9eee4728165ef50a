package data.cache

import reflect.TypeCapture

/**
 * Subclassing fixes List<String> as the superclass type argument, which survives erasure.
 */
internal class StringListType : TypeCapture<List<String>>()
