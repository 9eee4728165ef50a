/*
 * Wraps the binding's inflate method as a singleton function object, delegating every call to
 * CutoutItemManualCutoutMenuBinding::inflate.
 */
package cutout.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.databinding.CutoutItemManualCutoutMenuBinding

object ManualMenuInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutItemManualCutoutMenuBinding> by CutoutItemManualCutoutMenuBinding::inflate
