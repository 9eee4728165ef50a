/*
 * An event with no fields; only its type carries meaning.
 */
package event

class RefreshEvent
