/*
 * An event that carries only the id of a function.
 */
package event

class FunctionEvent(val functionId: Int)
