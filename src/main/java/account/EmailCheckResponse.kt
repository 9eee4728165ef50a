/*
 * Holds the state of an e-mail check as an integer, 0 by default.
 */
package account

class EmailCheckResponse(val state: Int = 0)
