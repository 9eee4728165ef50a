/*
 * An Exception subclass that carries only a message, with no cause or extra fields.
 */
package exception

class TaskLimitException(message: String) : Exception(message)
