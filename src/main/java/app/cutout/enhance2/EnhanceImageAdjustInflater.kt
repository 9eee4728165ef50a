/*
 * Wraps the generated adjust binding's inflate function in a singleton function object, so it can
 * be passed wherever an inflater function is expected.
 */
package app.cutout.enhance2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceImageAdjustBinding

object EnhanceImageAdjustInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean,
) -> CutoutEnhanceImageAdjustBinding by CutoutEnhanceImageAdjustBinding::inflate
