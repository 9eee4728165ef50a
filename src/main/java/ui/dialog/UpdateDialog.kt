/*
 * An update prompt that reads a VersionInfo from the "versionInfo" argument and shows its version
 * name and update log on a rounded white sheet. It reports to loadingController when it opens and
 * when the update button closes it. A forced update hides the close icon, and the onResume key
 * handling can block the back key when the dialog is not cancelable. The update button opens the
 * store page for this package. The window is sized in onViewCreated the same way, using a 52dp
 * margin.
 */
package ui.dialog

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import app.adapter.VersionLogAdapter
import app.base.BaseBindingDialog
import app.billing.ShapeAppearanceHelper
import listener.LoadingController
import app.file.ScreenUtils
import app.providers.setVisibleOnMainThread
import unnamed.DimensionUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.data.VersionInfo
import com.melvovan.drararix.module.main.databinding.DialogUpdateBinding
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class UpdateDialog : BaseBindingDialog<DialogUpdateBinding>(
    DialogUpdateBinding::inflate
) {

    private val adapter by lazy { VersionLogAdapter() }

    /**
     * Filled in only after the argument check passes, so it stays null when the dialog dismisses
     * itself for lack of data.
     */
    var versionInfo: VersionInfo? = null

    var loadingController: LoadingController? = null

    override fun initView(savedInstanceState: Bundle?) {
        val version = arguments?.getParcelable<VersionInfo>("versionInfo")
        // Without the parcelable there is nothing to show, so the dialog closes before the loading
        // controller is told it opened.
        if (version == null) {
            dismiss()
            return
        }

        // Reported only after the version is known to exist, so a dialog that closes at once never
        // signals a show.
        loadingController?.onDialogShowChanged(true)

        versionInfo = version
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_BottomSheet

        val shapeBuilder = ShapeAppearanceModel().toBuilder()
        // 12dp corner size in pixels
        val cornerSize = Resources.getSystem().displayMetrics.density * 12 + 0.5f
        val shapeAppearance = ShapeAppearanceHelper.buildWithCornerSize(cornerSize, shapeBuilder)
        val drawable = MaterialShapeDrawable(shapeAppearance)
        drawable.setFillColor(ContextCompat.getColorStateList(requireContext(), R.color.white))
        ViewCompat.setBackground(binding!!.root, drawable)

        val newVersionFormat = getString(R.string.key_new_version)
        binding!!.versionTv.text = String.format(newVersionFormat, version.versionName)

        binding!!.recycler.adapter = adapter

        // A null or empty log list leaves the adapter's items untouched rather than clearing them.
        version.updateLogs?.apply {
            if (isNotEmpty()) {
                adapter.items.clear()
                adapter.items.addAll(this)
                adapter.notifyDataSetChanged()
            }
        }

        // A forced update gives the user no close icon, so the update button is the only way out
        // of the dialog.
        binding!!.closeIv.setVisibleOnMainThread(!version.forceUpdate)
        binding!!.closeIv.setOnClickListener {
            dismiss()
        }

        binding!!.updateBtn.setOnClickListener {
            // Opens the store page of this app; a forced update also closes the app.
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=${requireContext().packageName}".toUri())) }
            dismiss()
            loadingController?.onDialogClosed(version.forceUpdate)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, replacing the previous listener. On key-down, back is consumed with
        // a dismiss only when cancelable; otherwise it falls to the dialog's own handling. Search
        // is always swallowed, and key-up events are never consumed.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && isCancelable) {
                    dismiss()
                    true
                } else {
                    keyCode == KeyEvent.KEYCODE_SEARCH
                }
            } else {
                false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.apply {
            val dimension = ScreenUtils.getScreenWidth()
            // 52dp in pixels
            val width = (Resources.getSystem().displayMetrics.density * 52 + 0.5f).toInt()
            // At density 3 the margin is 52 * 3 + 0.5 = 156.5, truncated to 156 px before being
            // passed on.
            this.width = DimensionUtils.calculateWidth(width, 2, dimension)
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }
}
