package app.dialog2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Media picker of the main functions: opens the system picker (a video for isEmpty, images
 * otherwise) and hands what was chosen, tagged with the mode, to the ImagePickerCallback.
 */
class PickerDialogFragment : DialogFragment() {

    private var clickListener: ImagePickerCallback? = null

    private val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uris = ArrayList<Uri>()
        val clip = result.data?.clipData
        if (clip != null) for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let { uris.add(it) }
        if (uris.isEmpty()) result.data?.data?.let { uris.add(it) }
        val listener = clickListener
        val args = requireArguments()
        if (result.resultCode != Activity.RESULT_OK || uris.isEmpty() || listener == null) {
            listener?.onClosed()
            dismissAllowingStateLoss()
        } else if (args.getBoolean(KEY_BATCH) || uris.size > 1) {
            listener.onImagesSelected(this, uris, args.getInt(KEY_MODE))
        } else {
            listener.onImageSelected(this, uris[0], args.getInt(KEY_MODE))
        }
    }

    fun setClickListener(listener: ImagePickerCallback) {
        clickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showsDialog = false
        if (savedInstanceState != null) return
        val args = requireArguments()
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(if (args.getBoolean(KEY_VIDEO)) "video/*" else "image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, args.getBoolean(KEY_MULTI))
        pickLauncher.launch(intent)
    }

    companion object Factory {
        private const val KEY_MULTI = "key_multi_select"
        private const val KEY_MODE = "key_mode"
        private const val KEY_VIDEO = "key_video"
        private const val KEY_BATCH = "key_batch"

        /** canMultiSelect lets the user pick several; extra starts in batch mode (results always as a list). */
        fun createAiDialog(
            canMultiSelect: Boolean, mode: Int, isEmpty: Boolean, extra: Boolean, showDefault: Boolean
        ): PickerDialogFragment = PickerDialogFragment().apply {
            arguments = bundleOf(
                KEY_MULTI to (canMultiSelect || extra), KEY_MODE to mode, KEY_VIDEO to isEmpty,
                KEY_BATCH to extra
            )
        }
    }
}
