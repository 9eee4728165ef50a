/*
 * Shows example good and bad photos from the swap_face asset folders, lets the user toggle a
 * checkbox, and on Continue saves a flag to MMKV before returning RESULT_OK. functionType is read
 * from the "key_function" extra in setupEdgeToEdge. initView uses it to pick the stored checkbox
 * key, so it sees the default 14 unless setupEdgeToEdge ran first. The activity also takes results
 * from an attached PhotoWallSheet and forwards one chosen image to another route.
 */
package com.melvovan.drararix.module.cutout.ui.swap_face

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import app.providers.ActivityNavigator
import app.storage2.MmkvStore
import app.cutout.history.RaldeRaGuideAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiswapFaceGuideBinding
import app.util.ArouterNavigator

@Route(path = "/cutout/AIRaldeRaGuideActivity")
class AIRaldeRaGuideActivity :
    BaseActivity<CutoutActivityAiswapFaceGuideBinding>(CutoutActivityAiswapFaceGuideBinding::inflate),
    View.OnClickListener,
    ImagePickerCallback {

    /**
     * Used when the intent has no "key_function" extra.
     */
    private var functionType: Int = 14

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        // assets.list returns bare file names, so each gets its subfolder prefix; a null result
        // leaves that list without an adapter.
        assets.list("swap_face/good")?.let { goods ->
            binding.goodPhotoRv.adapter =
                RaldeRaGuideAdapter(true).apply {
                    assetPaths.clear()
                    assetPaths.addAll(goods.toList().map { "good/$it" })
                    notifyDataSetChanged()
                }
        }
        assets.list("swap_face/bad")?.let { bads ->
            binding.badPhotoRv.adapter =
                RaldeRaGuideAdapter(false).apply {
                    assetPaths.clear()
                    assetPaths.addAll(bads.toList().map { "bad/$it" })
                    notifyDataSetChanged()
                }
        }
        // Defaults to checked when nothing has been stored for this function type.
        binding.tipsCb.isChecked =
            MmkvStore.getInstance().getBoolean("key_ai_guide_check_state_" + functionType, true)
    }

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        functionType = intent?.getIntExtra("key_function", 14)
            ?: 14
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.backIv) {
            ActivityNavigator.back(this@AIRaldeRaGuideActivity)
        } else if (id == R.id.tipsLayout) {
            binding.tipsCb.isChecked = !binding.tipsCb.isChecked
        } else if (id == R.id.continueBtn) {
            if (binding.tipsCb.isChecked) {
                // With the box checked, type 15 writes false to the portrait key, types 205 to 208
                // write false to the hair key, and any other type writes true to its own key. For
                // example, 206 sets "key_ai_hair_guide" to false. With the box unchecked, false
                // always goes to the per-type key.
                when (functionType) {
                    15 -> {
                        saveGuideResultState(
                            "key_ai_portrait_guide",
                            false,
                        )
                    }

                    205,
                    206,
                    207,
                    208,
                    -> {
                        saveGuideResultState(
                            "key_ai_hair_guide",
                            false,
                        )
                    }

                    else -> {
                        saveGuideResultState(
                            "key_ai_guide_check_state_" + functionType,
                            true,
                        )
                    }
                }
            } else {
                saveGuideResultState(
                    "key_ai_guide_check_state_" + functionType,
                    false,
                )
            }
            setResult(RESULT_OK)
            ActivityNavigator.back(this@AIRaldeRaGuideActivity)
        }
    }

    private fun saveGuideResultState(key: String, value: Boolean) {
        // If mmkv is null, nothing is written.
        MmkvStore.getInstance().mmkv?.encode(key, value)
    }

    override fun onImageSelected(
        dialog: PhotoWallSheet,
        imageUri: Uri,
        requestCode: Int,
    ) {
        // Passes the image and functionType on, then closes the sheet and this guide so back does
        // not return here.
        ArouterNavigator.navigate(
            this,
            "/cutout/AiRaldeRaActivity",
            bundleOf("key_image_uri" to imageUri, "key_function" to functionType),
        )
        dialog.dismissAllowingStateLoss()
        finish()
    }

    /**
     * Multi-image picks are ignored.
     */
    override fun onImagesSelected(
        dialog: PhotoWallSheet,
        imageUris: ArrayList<Uri>,
        requestCode: Int,
    ) {

    }

    override fun onClosed() {

    }

    override fun onFragmentAttached(fragment: Fragment) {
        // Only PhotoWallSheet fragments are wired to this callback.
        if (fragment is PhotoWallSheet) {
            fragment.setResultListener(this)
        }
    }
}
