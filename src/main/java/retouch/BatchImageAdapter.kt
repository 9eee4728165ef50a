/*
 * Grid adapter for up to 30 images, each shown as a square thumbnail, plus a trailing add cell
 * while fewer than 30 are present. Binding chooses between the add cell and an image cell. An
 * image cell loads either the retouched cache file or the original uri through Glide into an
 * ImageTarget, which checks the view's tag. Tapping a cell shows a BatchImageProcessDialog whose
 * callback clears that cell's retouch data and, for a different cell, moves selectedPosition and
 * notifies listener. A long press puts a cell into delete mode.
 */
package retouch

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.cutout.data.BatchImageRetouchData
import com.melvovan.drararix.module.cutout.databinding.CutoutItemRetouchImageEditBinding
import app.studio.ActionSupplier
import app.studio.DispatchLambda
import app.studio.SwitchLambda
import app.common.util.MediaFiles
import app.file.ScreenUtils
import app.view.anim.ViewUtils
import java.io.File

class BatchImageAdapter(
    private val host: ActionSupplier,
    private val listener: SwitchLambda,
    private val callback: DispatchLambda
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Fits five square cells across with six 16dp gaps. For example, at width 1080px and density
     * 3, the gap is 16*3+0.5=48.5, truncated to 48; 48*6=288, and (1080-288)/5=158px.
     */
    private val itemWidth = (ScreenUtils.screenWidth() -
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt() * 6) / 5
    private val items = ArrayList<BatchImageRetouchData>()
    var selectedPosition = 0

    override fun getItemCount(): Int {
        // Below 30 images one extra position is added for the add cell. For example, 4 images give
        // 5 positions, and position 4 is the add cell; at 30 the add cell disappears.
        return if (items.size < 30) items.size + 1 else items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder

        // getOrNull returns null for the extra add-cell position, which selects the add-cell
        // branch below.
        val data = items.getOrNull(position)

        holder.binding.apply {
            if (data == null) {
                ViewUtils.setVisible(displayImage, false)
                ViewUtils.setVisible(addPhotoView, true)
                ViewUtils.setVisible(maskView, false)
                ViewUtils.setVisible(deleteIv, false)
            } else {
                ViewUtils.setVisible(displayImage, true)
                ViewUtils.setVisible(addPhotoView, false)

                if (data.isDeleteMode) {
                    ViewUtils.setVisible(maskView, true)
                    ViewUtils.setVisible(deleteIv, true)
                } else {
                    ViewUtils.setVisible(maskView, false)
                    ViewUtils.setVisible(deleteIv, false)
                }
                displayImage.isChecked = selectedPosition == position


                // A non-empty retouch cache name means a retouched file exists in the cutout
                // directory; otherwise the original uri is loaded.
                val model = if (data.retouchImageCachePath.isNullOrEmpty()) {
                    data.imageUri
                } else {
                    File(
                        MediaFiles.cutoutDirPath(rootFrame.context, "cutout"),
                        data.retouchImageCachePath
                    )
                }

                // The tag records the position this view is bound to; ImageTarget compares it so
                // that a late load for a recycled view is not shown.
                displayImage.tag = position
                Glide.with(
                    displayImage
                ).asBitmap().load(
                    model
                ).override(
                    itemWidth
                ).into(
                    ImageTarget(
                        holder,
                        position
                    )
                )
            }

            rootFrame.setOnClickListener {
                BatchImageProcessDialog(
                    BatchImageRetouchConstant.getCacheBatchState() == 2 && data?.retouchImageCachePath.isNullOrEmpty()
                ) {
                    // The callback resets the batch state and clears this item's retouch results
                    // before any switch happens.
                    BatchImageRetouchConstant.setCacheBatchState(0)
                    data?.apply {
                        retouchImageCachePath = ""
                        retouchTempInfoJson = ""
                    }
                    if (selectedPosition != position) {
                        selectedPosition = position
                        // A full refresh rebinds both the old and the new checked cells.
                        notifyDataSetChanged()
                        listener.onSwitch(position)
                    }

                }.show(host)
            }

            rootFrame.setOnLongClickListener {
                // The add cell and cells already in delete mode ignore the long press, but
                // returning true always consumes it.
                if (data != null && data.isDeleteMode.not()) {
                    data.isDeleteMode = true
                    notifyDataSetChanged()
                }
                true
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            CutoutItemRetouchImageEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: CutoutItemRetouchImageEditBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        init {
            // The square size is set once per holder, so reused views keep it.
            binding.rootFrame.updateLayoutParams {
                width = itemWidth
                height = itemWidth
            }
        }
    }
}
