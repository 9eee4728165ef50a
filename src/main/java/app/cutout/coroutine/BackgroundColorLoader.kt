package app.cutout.coroutine

import android.content.Context
import com.melvovan.drararix.module.cutout.R

/**
 * Manages the loading of background colors.
 *
 * This class is responsible for retrieving a list of colors used for backgrounds,
 * filtered by the given predicate.
 *
 * @param context The context used to access resources.
 * @param keepColor Predicate; colors for which it returns true are kept.
 */
class BackgroundColorLoader(
    private val context: Context,
    private val keepColor: (Int) -> Boolean,
) {

    /**
     * Invokes the loading of background colors.
     *
     * This function retrieves an array of colors from resources, keeps the colors
     * accepted by the predicate, and returns them as a list.
     *
     * @return A list of integers representing the available background colors.
     */
    suspend operator fun invoke(): List<Int> {
        // The resource is read on every call and nothing is cached.
        val colorArray = context.resources.getIntArray(R.array.cutout_array_color)
        // Only colors for which keepColor returns true are kept, in resource order. If none pass, the
        // list is empty.
        return colorArray.filter { color ->
            keepColor(color)
        }
    }
}
