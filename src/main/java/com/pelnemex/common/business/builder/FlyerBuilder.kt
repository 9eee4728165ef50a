/*
 * Mutable holder of proId and afDevKey, both null until set.
 */
package com.pelnemex.common.business.builder

class FlyerBuilder {
    var proId: String? = null
    var afDevKey: String? = null
}
