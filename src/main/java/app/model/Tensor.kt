/*
 * Tensor pairs a shape with a flat float buffer whose length is the product of its dimensions. An
 * empty shape throws, and a zero dimension gives an empty buffer.
 */
package app.model

class Tensor(var shape: IntArray) {
    var size: Int
    var data: FloatArray

    init {
        size = ShapeMath.product(shape)
        data = FloatArray(size)
    }

    object ShapeMath {
        fun product(shape: IntArray): Int {
            if (shape.isEmpty()) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }

            var accum = shape[0]
            for (i in 1 until shape.size) {
                accum *= shape[i]
            }

            return accum
        }
    }
}
