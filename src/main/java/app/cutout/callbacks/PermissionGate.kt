/*
 * A PermissionUtils subclass that adds nothing and inherits all of its behavior.
 */
package app.cutout.callbacks

import app.permission.PermissionUtils

class PermissionGate : PermissionUtils() {

}
