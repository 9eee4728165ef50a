/*
 * Shows a list of ID-photo size presets in a RecyclerView, picking the preset set by distribution
 * region and always ending with a custom-size entry. Attached fragments are wired back to this
 * activity in onFragmentAttached: the photo wall reports picks here, the size dialog gets a
 * reference to it and the guide sheet reports function-type changes. When one image is picked,
 * EditIDPhotoActivity is started with that image and the current cutSize, so cutSize must be
 * assigned before the pick or null is passed on. requestStoragePermission asks for the
 * version-appropriate read permission and hands PickerOpenAction to the permission request.
 */
package com.melvovan.drararix.module.cutout.ui.id

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import account.password.FunctionGuideBottomSheet
import account.password.FunctionTypeListener
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import app.event.SimpleEvent
import app.idphoto.IdPhotoSizeSelectAction
import app.idphoto.PickerOpenAction
import app.providers.ActivityNavigator
import adapter.SizeAdapter
import editor.IdPhotoSizeDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.business.api.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityIdphotoSizeBinding
import login.QuestionnaireResultEvent
import app.util.ArouterNavigator

/**
 * The ARouter path lets other modules open this screen by string without a class reference.
 */
@Route(path = "/cutout/IDPhotoSizeActivity")
class IDPhotoSizeActivity :
    BaseActivity<CutoutActivityIdphotoSizeBinding>(CutoutActivityIdphotoSizeBinding::inflate),
    View.OnClickListener, ImagePickerCallback, FunctionTypeListener {
    /**
     * Set in initView from the launching intent's "key_is_vip_function" extra.
     */
    var isVipFunction = false

    /**
     * Assigned from outside this class and sent unchanged under "key_cutout_size" when an image is
     * picked; stays null until then.
     */
    var cutSize: CutSize? = null
    /**
     * Lazy so the adapter and its IdPhotoSizeSelectAction, which holds this activity, are built
     * only on first use in initView.
     */
    private val sizeAdapter by lazy { SizeAdapter(IdPhotoSizeSelectAction(this)) }

    override fun initView(savedInstanceState: Bundle?) {
        val extras = intent.extras
        // A missing extras bundle or a missing key both give false.
        isVipFunction = extras?.getBoolean("key_is_vip_function", false) ?: false

        // The layout's data binding routes view clicks to onClick below.
        binding.clickListener = this

        binding.sizeRecycler.isNestedScrollingEnabled = false
        binding.sizeRecycler.adapter = sizeAdapter

        // Extend the title bar under the status bar and keep the content above the navigation bar.
        binding.root.doOnLayout {
            // Height and top padding grow by the same inset, so the title content keeps its
            // original height below the status bar.
            val titleParams = binding.titleLayout.layoutParams
            titleParams.height += statusBarInset
            binding.titleLayout.layoutParams = titleParams
            binding.titleLayout.updatePadding(top = statusBarInset)
            // Bottom padding keeps the last list item clear of the navigation bar.
            binding.sizeRecycler.updatePadding(bottom = bottomBarInset)
        }

        // Mainland distribution gets seven entries in total (six presets plus custom); any other
        // gets eight (seven presets plus custom).
        val isMainland = AppConfig.distribution().isMainland()
        // CutSize arguments are positional: the first two numbers pair with the millimetre label,
        // e.g. 600 and 600 with "51x51mm", and the third is 1 for every preset but 3 for the
        // custom entry.
        val data = arrayListOf<CutSize>().apply {
            if (!isMainland) {
                add(
                    CutSize(
                        600,
                        600,
                        1,
                        "51x51mm",
                        getString(string.key_us_passport),
                        R.drawable.cutout_ic_id_photo_horizontal,
                        getString(string.key_us_passport_short)
                    )
                )
                add(
                    CutSize(
                        466,
                        600,
                        1,
                        "35x45mm",
                        getString(string.key_japan_passport),
                        R.drawable.cutout_ic_id_photo_vertical,
                        getString(string.key_japan_passport_short)
                    )
                )
                add(
                    CutSize(
                        466,
                        600,
                        1,
                        "35x45mm",
                        getString(string.key_uk_passport),
                        R.drawable.cutout_ic_id_photo_vertical,
                        getString(string.key_uk_passport_short)
                    )
                )

                // Here the name and the short name are the same string, unlike the three entries
                // above it.
                add(
                    CutSize(
                        413,
                        579,
                        1,
                        "35x45mm",
                        getString(string.key_passport_common),
                        R.drawable.cutout_ic_id_photo_vertical,
                        getString(string.key_passport_common)
                    )
                )
                // A second entry shares the "passport common" name with the one above, and differs
                // only in numbers, label and icon.
                add(
                    CutSize(
                        420,
                        560,
                        1,
                        "30x40mm",
                        getString(string.key_passport_common),
                        R.drawable.cutout_ic_id_photo_vertical1,
                        getString(string.key_passport_common)
                    )
                )

                add(
                    CutSize(
                        600,
                        600,
                        1,
                        "51x51mm",
                        getString(string.key_us_visa),
                        R.drawable.cutout_ic_id_photo_horizontal,
                        getString(string.key_us_visa)
                    )
                )
                add(
                    CutSize(
                        466,
                        600,
                        1,
                        "35x45mm",
                        getString(string.key_eu_visa),
                        R.drawable.cutout_ic_id_photo_vertical,
                        getString(string.key_eu_visa)
                    )
                )
            } else {
                // Mainland presets pass the same string as both name and short name.
                add(
                    CutSize(
                        295,
                        413,
                        1,
                        "25x35mm",
                        getString(string.key_one_inch),
                        R.drawable.cutout_ic_id_photo_1c,
                        getString(string.key_one_inch)
                    )
                )
                add(
                    CutSize(
                        413,
                        579,
                        1,
                        "35x49mm",
                        getString(string.key_two_inch),
                        R.drawable.cutout_ic_id_photo_2c,
                        getString(string.key_two_inch)
                    )
                )

                add(
                    CutSize(
                        260,
                        378,
                        1,
                        "22x32mm",
                        getString(string.key_small_one_inch),
                        R.drawable.cutout_ic_id_photo_x1c,
                        getString(string.key_small_one_inch)
                    )
                )

                add(
                    CutSize(
                        358,
                        441,
                        1,
                        "26x32mm",
                        getString(string.key_social_security_photo),
                        R.drawable.cutout_ic_id_photo_sb,
                        getString(string.key_social_security_photo)
                    )
                )

                add(
                    CutSize(
                        413,
                        531,
                        1,
                        "35x45mm",
                        getString(string.key_small_two_inch),
                        R.drawable.cutout_ic_id_photo_x2c,
                        getString(string.key_small_two_inch)
                    )
                )

                add(
                    CutSize(
                        390,
                        567,
                        1,
                        "33x48mm",
                        getString(string.key_big_one_inch),
                        R.drawable.cutout_ic_id_photo_x1c,
                        getString(string.key_big_one_inch)
                    )
                )
            }

            // Added after either branch, so the custom entry is always last; its 0, 0 and empty
            // label mark it apart from the fixed sizes.
            add(
                CutSize(
                    0,
                    0,
                    3,
                    "",
                    getString(string.key_custom_size),
                    R.drawable.cutout_ic_id_photo_x1c,
                    getString(string.key_custom_size)
                )
            )
        }

        // Clearing first means a repeated initView replaces the list instead of appending
        // duplicates.
        sizeAdapter.sizes.clear()
        sizeAdapter.sizes.addAll(data)
        // A full refresh, since the whole list was swapped at once.
        sizeAdapter.notifyDataSetChanged()

        // Any SimpleEvent posted on the bus closes this screen; the observer is bound to this
        // activity's lifecycle.
        LiveEventBus.get(SimpleEvent::class.java).observe(this) { finish() }
        // Subscribed with an empty body, so the event causes no action here.
        LiveEventBus.get(QuestionnaireResultEvent::class.java)
            .observe(this) { }
    }

    /**
     * Multi-image results are ignored; only onImageSelected continues the flow.
     */
    override fun onImagesSelected(
        fragment: PhotoWallSheet?,
        uri: ArrayList<Uri>?,
        position: Int
    ) {
    }

    override fun onImageSelected(fragment: PhotoWallSheet?, imageUri: Uri, position: Int) {
        // Both values go into one bundle; cutSize is whatever was last assigned, possibly null.
        ActivityNavigator.startActivity(
            this,
            EditIDPhotoActivity::class.java,
            bundleOf(Pair("key_image_uri", imageUri), Pair("key_cutout_size", cutSize))
        )

        // Dismissal waits 500 ms after starting the editor and allows state loss, because by then
        // this activity may already be stopped.
        binding.root.postDelayed({ fragment?.dismissAllowingStateLoss() }, 500)
    }

    /**
     * Closing the picker needs no handling here.
     */
    override fun onClosed() {}

    /**
     * Fragments of any other type are ignored.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is PhotoWallSheet -> fragment.setResultListener(this)
            is IdPhotoSizeDialog -> fragment.sizeActivity = this
            is FunctionGuideBottomSheet -> fragment.listener = this
        }
    }

    fun requestStoragePermission() {
        // From API 33 (TIRAMISU) photo access uses READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // PickerOpenAction gets this activity as the callback for the permission request.
        ArouterNavigator.requestPermissions(this, permissions, PickerOpenAction(this))
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is dropped.
        val id = v?.id
        when {
            id == R.id.backIv -> {
                ActivityNavigator.finishActivity(this)
            }
        }
    }

    /**
     * The type argument is not read; every change opens the VIP page with the same fixed source
     * value.
     */
    override fun onFunctionTypeChanged(type: Int) {
        ArouterNavigator.startVipActivity(this, bundleOf(Pair("key_vip_source_page", 3809)))
    }

    /**
     * Insets are applied in initView's doOnLayout block, so this callback does nothing.
     */
    override fun onWindowInsetsApplied(insets: Insets) {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
