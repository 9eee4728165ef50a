/*
 * Turns a checked content-type radio button into an ImageType, stores it on EnhanceModelView, then
 * refreshes the model description and preview.
 */
package app.cutout.enhance3

import android.widget.RadioGroup
import androidx.annotation.IdRes
import app.cutout4.ImageType
import com.melvovan.drararix.module.cutout.R

internal class UniverseTypeCheckedListener(
    private val owner: EnhanceModelView,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(
        group: RadioGroup,
        @IdRes checkedId: Int
    ) {
        // Only the universe, text and anime buttons map to a type. Any other id returns before the
        // owner is touched.
        val imageType = when (checkedId) {
            R.id.universeRb -> ImageType.UNIVERSE
            R.id.textRb -> ImageType.TEXT
            R.id.animeRb -> ImageType.ANIME
            else -> return
        }

        // The model is stored before the two refresh calls, so both run after the new type is set.
        owner.currentModel = imageType
        owner.updateModelDesc()
        owner.refreshPreview()
    }
}
