/*
 * Function object that is true for items whose imageUrl is null or empty.
 */
package app.taltalix

import com.melvovan.drararix.module.cutout.data.TaltaLixItem

class ImageUrlEmptyPredicate : (TaltaLixItem) -> Boolean {
    override fun invoke(item: TaltaLixItem): Boolean {
        return item.imageUrl.isNullOrEmpty()
    }
}
