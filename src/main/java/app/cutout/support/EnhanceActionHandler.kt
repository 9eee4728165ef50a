/*
 * Implements a one-argument callback that chooses its action by id. The casts of target and
 * argument must match the id, or a ClassCastException is thrown. For a nonzero id, a source bitmap
 * is taken from the enhance view's current image info. The enhancement state is then reset and the
 * request is routed to the view model by image type.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.view.View
import app.cutout4.AiRetouchItem
import app.cutout4.ImageType
import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceActivityBinding
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class EnhanceActionHandler(private val target: View.OnClickListener, private val id: Int) : Function1<Any?, Unit> {
    /**
     * Case 0 stores the selected retouch item on the eraser layout. Otherwise the selected image type
     * starts an enhancement of the current image of the enhance activity, if one is available.
     */
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                with(target as EnhanceAiEraserLayout) {
                    this.styleItem = p1 as AiRetouchItem
                }
            }

            else -> {
                val imageType = p1 as ImageType
                with(target as PhotoEnhanceActivity) {
                    // Source choice: function type 16 uses the colorized bitmap. Otherwise the
                    // original bitmap is used, but only when processingView exists. When neither
                    // applies, the bitmap stays null and nothing starts.
                    var bitmap: Bitmap? = null
                    // 16: colorized image
                    if (functionType == 16) {
                        bitmap = (binding as CutoutPhotoEnhanceActivityBinding).enhanceView.currentImageInfo?.colorizedBitmap
                    } else if (processingView != null) {
                        bitmap = (binding as CutoutPhotoEnhanceActivityBinding).enhanceView.currentImageInfo?.originalImageBitmap
                    }
                    // The enhance type and completion flag are set, and processing is shown,
                    // before any request is made.
                    if (bitmap != null) {
                        this.enhanceType = imageType.value
                        this.enhanceCompleted = false
                        processingView?.setProcessing(true)
                        // Cloud types pass null as the third argument. Among non-cloud types, only
                        // SUPER_HD, HD and DAMAGE_REPAIR start a request; any other non-cloud type
                        // starts none.
                        if (imageType.isCloud) {
                            viewModel.startImageEnhance(this, bitmap, null, imageType.value)
                        } else {
                            if (imageType == ImageType.SUPER_HD || imageType == ImageType.HD) {
                                viewModel.startScaleProImageEnhance(
                                    this, bitmap, imageType.value
                                )
                            } else if (imageType == ImageType.DAMAGE_REPAIR) {
                                viewModel.startRepairPhotoImageEnhance(
                                    this, bitmap, imageType.value
                                )
                            }

                        }

                    }
                }

            }
        }
    }
}
