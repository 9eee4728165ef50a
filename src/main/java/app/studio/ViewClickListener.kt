/*
 * A single click listener whose action is chosen by type. Type 0 switches the main activity to tab
 * 2 from the home fragment. Type 1 saves the config dialog's ratio and image count to KvStore
 * under keys suffixed per dialog, then pushes both values into the generator activity. Any other
 * type toggles password visibility on the login screen and updates the icon to match.
 */
package app.studio

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.alvarel.TaltaLixConfigDialog
import app.cutout.adapter.PaintingRatioAdapter
import app.cutout.adapter.PaintingRatioData
import app.cutout.support.DispatchSupplier
import app.cutout.support.DoneViewAnimator
import app.kv.KvStore
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import com.melvovan.drararix.module.cutout.view.cutout.TransformView
import com.melvovan.drararix.module.main.ui.main.MainActivity
import account.binding.EditTextUtils
import account.login.PasswordLoginFragment

class ViewClickListener(
    private val fragment: Fragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Because of the as? cast, nothing happens when the activity is null or is not a
                // MainActivity.
                val mainActivity = (fragment as NewHomeFragment).getActivity() as? MainActivity
                mainActivity?.switchTab(2)
            }
            1 -> {
                val configDialog = fragment as TaltaLixConfigDialog
                // Once the dialog is detached from its context the whole branch is skipped, so
                // requireContext below cannot throw.
                if (configDialog.context != null) {
                    val dialog: Dialog? = configDialog.dialog
                    // The dialog may be null. Otherwise, taps outside it stop cancelling it from
                    // this click on.
                    dialog?.setCanceledOnTouchOutside(false)
                    val context: Context = configDialog.requireContext()
                    val rootView: ConstraintLayout = configDialog.binding.rootView
                    DoneViewAnimator(context, rootView, 0, 0, 0, 0, DispatchSupplier(configDialog, 2))
                    val ratioAdapter: PaintingRatioAdapter = configDialog.ratioAdapter
                    // An out-of-range selectedPosition gives null here, and that is stored as
                    // ratio index -1.
                    val ratio: PaintingRatioData? = ratioAdapter.items.getOrNull(ratioAdapter.selectedPosition)
                    val ratioIndex = ratio?.index ?: -1
                    // With fourRb checked this gives 4 and with twoRb it gives 2. Any other
                    // button, or none checked (id -1), gives 1.
                    val imageNumber = when (configDialog.binding.numberRg.checkedRadioButtonId) {
                        R.id.fourRb -> 4
                        R.id.twoRb -> 2
                        else -> 1
                    }
                    // Both values are saved before the activity is touched, so they persist even
                    // when there is no generator activity.
                    KvStore.getInstance().putValue(
                        "key_ai_background_ratio_index_" + configDialog.keySuffix,
                        ratioIndex
                    )
                    KvStore.getInstance().putValue(
                        "key_ai_background_image_number_" + configDialog.keySuffix,
                        imageNumber
                    )
                    val generatorActivity: TaltaLixGeneratorActivity? = configDialog.generatorActivity
                    if (generatorActivity != null) {
                        generatorActivity.imageNumber = imageNumber
                        generatorActivity.ratioIndex = ratioIndex
                        generatorActivity.refreshConfig()
                        // The image number is read back from the activity after refreshConfig
                        // rather than taken from the local value.
                        generatorActivity.updateImageNumber(generatorActivity.imageNumber)
                        val transformView: TransformView = generatorActivity.binding.transformView
                        transformView.updateCutSize(generatorActivity.cutSize, generatorActivity.fitXY)
                    }
                }
            }
            else -> {
                val loginFragment = fragment as PasswordLoginFragment
                val ivSetPwdIcon: ImageView = loginFragment.viewBinding.ivSetPwdIcon
                val etPassword: EditText = loginFragment.viewBinding.etPassword
                // Visibility is read before the toggle and the icon takes its opposite, so the
                // icon matches the state after the toggle.
                ivSetPwdIcon.isSelected = !EditTextUtils.isPasswordVisible(etPassword)
                if (EditTextUtils.isPasswordVisible(loginFragment.viewBinding.etPassword)) {
                    EditTextUtils.hidePassword(loginFragment.viewBinding.etPassword)
                } else {
                    EditTextUtils.showPassword(loginFragment.viewBinding.etPassword)
                }
            }
        }
    }
}
