/*
 * Shows a version update dialog built from a VersionInfo passed in the fragment arguments.
 * initView reads that info, fills the version text and log list, and wires the close and update
 * buttons. onViewCreated sizes the window, and onResume installs a back-key handler. The stored
 * versionInfo links initView to that handler. mainActivity, set by the owner, is flagged when the
 * dialog shows and finished on a back press during a forced update.
 */
package dialog

import adapter.UpdateLogAdapter
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.base.ui.BaseDialogFragment
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.data.VersionInfo
import com.melvovan.drararix.module.main.databinding.DialogUpdateBinding
import com.melvovan.drararix.module.main.ui.main.MainActivity
import extensions.setGone
import shape.CornerShapeModel
import shape.ShapeDrawable
import app.file.ScreenUtils
import kotlin.reflect.KClass

class UpdateDialog : BaseDialogFragment<DialogUpdateBinding>(UpdateBindingInflater) {
    /**
     * Kept so the onResume key listener can read forceUpdate; it stays null when the arguments
     * lack the info.
     */
    private var versionInfo: VersionInfo? = null
    /**
     * Set by the caller before showing; every use is null-safe, so without it the shown flag and
     * the back-key exit are skipped.
     */
    var mainActivity: MainActivity? = null

    /**
     * Created on first access inside initView and reused afterwards, so its logs list persists
     * across calls.
     */
    private val logAdapter by lazy { UpdateLogAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a VersionInfo the dialog dismisses itself and returns before any view setup,
        // flag or stored state.
        val info = arguments?.getParcelable<VersionInfo>(VERSION_INFO) ?: run {
            dismiss()
            return
        }
        mainActivity?.updateDialogShown = true
        versionInfo = info

        dialog?.window?.attributes?.windowAnimations = R.style.Animation_BottomSheet

        val shapeBuilder = CornerShapeModel().toBuilder()
        // 12dp converted to px, typed as Float
        val radiusPx = Resources.getSystem().displayMetrics.density * 12 + 0.5f
        val radiusType: KClass<*> = Float::class
        // radiusType is fixed to Float, so the Float branch keeps 36.5 unrounded.
        val cornerRadius: Float = when (radiusType) {
            Int::class -> radiusPx.toInt() as Float
            Float::class -> radiusPx
            else -> throw IllegalStateException("Type not support.")
        }
        val shapeModel = shapeBuilder.setAllCornerSizes(cornerRadius).build()
        val root = binding!!.root
        val background = ShapeDrawable(shapeModel)
        background.setFillColorStateList(ContextCompat.getColorStateList(requireContext(), R.color.white))
        ViewCompat.setBackground(root, background)

        // The key_new_version string must hold a format placeholder for versionName.
        binding!!.versionTv.text = String.format(getString(R.string.key_new_version), info.versionName)

        binding!!.recycler.adapter = logAdapter
        val updateLogs = info.updateLogs
        val logs = logAdapter.logs
        // A null or empty log list leaves the adapter's current logs untouched; otherwise they are
        // replaced and the whole list is redrawn.
        if (!updateLogs.isNullOrEmpty()) {
            logs.clear()
            logs.addAll(updateLogs)
            logAdapter.notifyDataSetChanged()
        }

        // The close icon's visibility is tied to forceUpdate through setGone.
        binding!!.closeIv.setGone(info.forceUpdate)
        binding!!.closeIv.setOnClickListener { dismiss() }
        binding!!.updateBtn.setOnClickListener {
            // Removing its own listener makes only the first tap count; with an empty downloadUrl
            // the dialog stays open and the button no longer responds.
            it.setOnClickListener(null)
            if (!info.downloadUrl.isNullOrEmpty()) {
                // The URL is handed to CopyUtil.saveTextToClipboard, and then the dialog closes.
                info.downloadUrl?.let { url ->
                    CopyUtil.saveTextToClipboard(url)
                }

                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Returning true consumes the key, and returning false leaves it to the dialog's default
        // handling.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (versionInfo?.forceUpdate == true && keyCode == KeyEvent.KEYCODE_BACK) {
                // During a forced update, back calls finishAffinity on the host activity instead
                // of reaching the dialog.
                mainActivity?.finishAffinity()
                return@setOnKeyListener true
            }

            return@setOnKeyListener false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.apply {
            val screenWidth = ScreenUtils.getScreenWidth()
            // 52dp converted to px, typed as Int
            val marginPx = Resources.getSystem().displayMetrics.density * 52 + 0.5f
            val marginType: KClass<*> = Int::class
            // marginType is fixed to Int, so 156.5 is truncated to 156 px.
            val margin: Int = when (marginType) {
                Int::class -> marginPx.toInt()
                Float::class -> marginPx as Int
                else -> throw IllegalStateException("Type not support.")
            }
            // A 1080 px screen then gives 1080 - 312 = 768 px of width.
            width = screenWidth - margin * 2
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    companion object {
        /**
         * The argument key under which the caller must put the VersionInfo parcelable.
         */
        private const val VERSION_INFO = "versionInfo"
    }
}
