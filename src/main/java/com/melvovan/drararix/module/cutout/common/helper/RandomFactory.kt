/*
 * Gives a new, separately seeded java.util.Random instance each time it is invoked.
 */
package com.melvovan.drararix.module.cutout.common.helper

import java.util.Random

private val newRandom: () -> Random = { java.util.Random() }
