/*
 * Supplies a new java.util.Random each time it is invoked.
 */
package com.pelnemex.baselib.common.helper

import java.util.Random

private object RandomSupplier : () -> Random {
    override fun invoke(): Random = Random()
}
