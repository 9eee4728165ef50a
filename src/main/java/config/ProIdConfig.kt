/*
 * Holds a single, possibly null proId, fixed at construction.
 */
package config

class ProIdConfig(val proId: String?)
