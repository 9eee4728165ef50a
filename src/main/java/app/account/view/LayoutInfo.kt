/*
 * Mutable scale and translation values with equality, hash and text forms that also include a
 * rotation fixed at zero.
 */
package app.account.view

class LayoutInfo {
    var scaleX: Float = 0f
    var scaleY: Float = 0f
    var translationX: Float = 0f
    var translationY: Float = 0f

    override fun equals(other: Any?): Boolean {
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, the same way
        // Float.hashCode does, so equal objects always hash alike.
        return this === other ||
                other is LayoutInfo &&
                scaleX.compareTo(other.scaleX) == 0 &&
                scaleY.compareTo(other.scaleY) == 0 &&
                translationX.compareTo(other.translationX) == 0 &&
                translationY.compareTo(other.translationY) == 0
    }

    override fun hashCode(): Int {
        var result = scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        // 旋转角固定为 0
        result = 31 * result + 0f.hashCode()
        result = 31 * result + translationX.hashCode()
        result = 31 * result + translationY.hashCode()
        return result
    }

    override fun toString(): String {
        return "LayoutInfo(scaleX=$scaleX, scaleY=$scaleY, " +
                "rotation=0.0, " +
                "translationX=$translationX, translationY=$translationY)"
    }
}
