package network

import reflect.TypeHolder

open class ResponseParser {
    /**
     * Subclasses of TypeHolder, which capture the generic type argument T.
     */
    class ResponseTypeTokenA<T> : TypeHolder<T>()
    class ResponseTypeTokenB<T> : TypeHolder<T>()
    class ResponseTypeTokenC<T> : TypeHolder<T>()
    class ResponseTypeTokenD<T> : TypeHolder<T>()
}
