/*
 * Shows a full-width dialog pinned to the top of the window, displaying a title and content passed
 * in through fragment arguments. getInstance stores both strings in a Bundle, onCreate reads them
 * back into fields, onCreateView inflates the binding, and onViewCreated copies the fields into
 * the views, so initView depends on both earlier steps. After the base onStart runs, onStart sizes
 * the window and makes it draw behind the system bars. An insets listener then pads the content
 * below the status area.
 */
package com.pelnemex.common.business.premission

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.pelnemex.common.business.R
import com.pelnemex.common.business.databinding.CommonBusinessPermissionLayoutBinding
import com.pelnemex.common.dp2px

class PermissionTipsDialogFragment : BaseDialogFragment(){
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: CommonBusinessPermissionLayoutBinding
    private var title = ""
    private var content = ""

    companion object{
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_CONTENT = "extra_content"

        /**
         * Passing the strings as arguments rather than fields lets them be read back when the
         * framework recreates the fragment.
         */
        fun getInstance(title: String, content: String): PermissionTipsDialogFragment {
            val fragment = PermissionTipsDialogFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_TITLE, title)
            bundle.putString(EXTRA_CONTENT, content)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initView(){
        viewBinding.tvTitle.text = title
        viewBinding.tvContent.text = content
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle only has effect if called before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.CommonBusiness_CustomDialog)
        super.onCreate(savedInstanceState)
        // Missing arguments leave empty strings rather than null.
        title = arguments?.getString(EXTRA_TITLE)?:""
        content = arguments?.getString(EXTRA_CONTENT)?:""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, so the root's own layout params are not used;
        // onStart sets the window size instead.
        viewBinding = CommonBusinessPermissionLayoutBinding.inflate(inflater, null, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Returns without changing the window if no dialog or window exists.
        val dialog =  dialog?: return
        val window = dialog.window?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.TOP)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // With decor fitting turned off, content extends under the system bars, and
        // applyWindowInsets supplies the top offset.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, ::applyWindowInsets)
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Padding is 37dp on the left and right, the system-bar top inset at the top, and 0 at the
        // bottom; for example, a 60px top inset gives 60px top padding. The insets are returned
        // unconsumed, so child views still receive them.
        v.setPadding(dp2px(37), sysBars.top, dp2px(37), 0)
        return insets
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
