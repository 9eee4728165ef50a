package app.cutout.enhance2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutPhotoEnhanceBinding

/**
 * Exposes the generated binding's inflate function as a reusable inflater object.
 */
object PhotoEnhanceInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean,
) -> CutoutLayoutPhotoEnhanceBinding by CutoutLayoutPhotoEnhanceBinding::inflate
