/*
 * Enumerates three states, NONE, DOWN and MOVE, used by the cutout view.
 */
package com.melvovan.drararix.module.cutout.view.cutout

enum class Mode {
    NONE,
    DOWN,
    MOVE
}
