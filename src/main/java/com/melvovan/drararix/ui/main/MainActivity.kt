/*
 * Runs the home screen: it lists templates from MainViewModel, turns taps into photo picking,
 * camera capture, batch work, settings, help, feedback or the VIP screen, and passes chosen images
 * or templates on to the cutout screens. The first launch opens the VIP screen, and later launches
 * check for updates instead. Templates load in afterCreate, and a failed load shows either a
 * banner snackbar or a toast, depending on the flag the view model returns. For camera capture,
 * the target Uri is kept in the public photoUri field before the capture launcher starts.
 */
package com.melvovan.drararix.ui.main

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.main.a
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.common.log.LogUploadManager
import com.pelnemex.baselib.common.manager.KeyValueStoreManager
import com.pelnemex.baselib.data.TemplateChildItem
import com.pelnemex.baselib.view.snackbar.TSnackbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.ActivityMainBinding
import com.melvovan.drararix.ui.cutout.LorroVexActivity
import com.melvovan.drararix.ui.cutout.CutoutActivity
import com.melvovan.drararix.ui.main.adapter.HomeTitleTemplateAdapter
import com.melvovan.drararix.ui.main.vm.MainViewModel
import com.melvovan.drararix.ui.photowall.fragment.PhotoWallBottomSheetFragment
import com.melvovan.drararix.ui.setting.HelpBottomSheetDialogFragment
import com.melvovan.drararix.ui.setting.SettingsBottomSheetDialogFragment
import com.melvovan.drararix.ui.setting.dialog.UpdateDialog
import com.melvovan.drararix.ui.vip.VipActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.AppStoreListener
import unnamed.AppUtils
import unnamed.CacheDirs
import unnamed.DismissBatchDialogRunnable
import unnamed.DismissSingleDialogRunnable
import unnamed.FeedbackHelper
import unnamed.FileUtils
import unnamed.FragmentAttachListener
import unnamed.IconImageSpan
import unnamed.ImageSelectListener
import unnamed.SingleClickListener
import unnamed.TakePictureCallback
import unnamed.TemplateClickListener
import unnamed.TemplateListObserver
import unnamed.TemplateRefreshListener

/**
 * The activity passes itself as the listener to the adapter, the click wrapper, the refresh
 * listener and the picture callback, so their callbacks come back to the overrides below.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(
    ActivityMainBinding::inflate
), TemplateClickListener, View.OnClickListener, AppStoreListener, ImageSelectListener {

    private val viewModel: MainViewModel by viewModels()
    private val titleAdapter: HomeTitleTemplateAdapter by lazy { HomeTitleTemplateAdapter() }
    /**
     * Bound as the layout's presenter in initView, so taps in the layout reach onClick through
     * this wrapper rather than directly.
     */
    private val singleClickListener: SingleClickListener by lazy { SingleClickListener(listener = this) }
    /**
     * Set on every camera request before launch, and reset to null when the launch throws.
     */
    var photoUri: Uri? = null
    /**
     * Registered in a property initializer, so it runs during construction, which the Activity
     * Result API requires before the activity reaches STARTED.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), TakePictureCallback(this))

    /**
     * The market scheme is tried first; if no store app handles it, the exception falls through to
     * the https listing for the same package. The activity finishes only when shouldFinish is
     * true, and only after one of the launches is attempted.
     */
    override fun openAppStore(shouldFinish: Boolean) {
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            )
        } catch (e: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
        if (shouldFinish) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The flag defaults to true when it has never been stored, so the VIP screen opens once
        // and the flag is then cleared. Update checks only run on the launches after that.
        if (KeyValueStoreManager.getInstance().getBoolean("key_first_launch", true)) {
            val intent = Intent(this, VipActivity::class.java)
            intent.putExtra("key_first_launch", true)
            startActivity(intent)
            KeyValueStoreManager.getInstance().set("key_first_launch", false)
        } else {
            // The lambda gets the version info from the view model and hands it to UpdateDialog
            // under the "versionInfo" argument key.
            viewModel.checkUpdate {
                UpdateDialog().apply {
                    arguments = bundleOf("versionInfo" to it)
                }.show(supportFragmentManager, "")
            }
        }
        // The radius is computed from the system density rather than the activity's resources, for
        // example 3.0 * 10 + 0.5 = 30.5 px. The value stays a float and is not rounded.
        val model = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, Resources.getSystem().displayMetrics.density * 10 + 0.5f)
            .build()
        ViewCompat.setBackground(binding.btnStart, MaterialShapeDrawable(model).apply {
            elevation = Resources.getSystem().displayMetrics.density * 10 + 0.5f
            setShadowColor(ContextCompat.getColor(this@MainActivity, R.color.color33C9CCD9))
            // Makes the drawable paint its own shadow with the colour set above on every API
            // level.
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            fillColor = ContextCompat.getColorStateList(this@MainActivity, R.color.white)
        })
        // Adds 0.2 em of letter spacing only when AppUtils reports "zh", and none for any other
        // language.
        binding.tvTitle.letterSpacing = if (AppUtils.getLanguage() == "zh") 0.2f else 0f
        binding.presenter = singleClickListener
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = titleAdapter
        titleAdapter.listener = this
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.refreshLayout.setOnRefreshListener(TemplateRefreshListener(this))
        supportFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this))
        // 清理过期缓存
        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.IO) {
                FileUtils.clearExpiredFiles(CacheDirs.cacheDir, 10)
                FileUtils.clearExpiredFiles(CacheDirs.tempDir, 10)
            }
        }
    }

    override fun afterCreate() {
        val templateList = viewModel.templateList
        a.a(this)
        // The observer is attached before the first request, so the list it fills already has a
        // listener when results arrive.
        templateList.observe(this, TemplateListObserver(this))
        requestTemplates()
    }

    /**
     * The first lambda takes a Boolean: true shows the snackbar banner and false shows a retry
     * toast. The second lambda stops the pull-to-refresh spinner.
     */
    fun requestTemplates() {
        viewModel.loadTemplateList({
            if (it) {
                binding.contentLayout.showNetworkErrorFree(this)
            } else {
                AppUtils.showToast(
                    applicationContext,
                    getString(R.string.key_network_error_retry)
                )
            }
        }, {
            binding.refreshLayout.isRefreshing = false
        })
    }

    @Suppress("SameParameterValue")
    private fun View.showNetworkErrorFree(activity: BaseActivity<*>) {
        val snackbar = TSnackbar(this.findSnackRoot())
        snackbar.snackbarLayout.messageView.text = "  ${R.string.key_network_error}"
        snackbar.duration = 0

        // 警告图标
        val span = "  ${getString(R.string.key_network_error)}"
        val spannableString = SpannableString(span)
        spannableString.setSpan(
            IconImageSpan(activity, R.drawable.ic_warning_network),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 布局
        val padding = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        val layoutParams = snackbar.snackbarLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(padding, 0, padding, 0)
        snackbar.snackbarLayout.layoutParams = layoutParams
        // UI
        snackbar.snackbarLayout.setBackgroundResource(R.drawable.shape_home_network)
        val textView =
            snackbar.snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(Color.WHITE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // 内容间距
        val paddingHorizontal = (Resources.getSystem().displayMetrics.density * 20 + 0.5f).toInt()
        // Density times 0 plus 0.5 truncates to 0, so the text gets no vertical padding.
        val paddingVertical = (Resources.getSystem().displayMetrics.density * 0 + 0.5f).toInt()
        textView.setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )
        // This replaces any text set earlier with the icon span built above.
        textView.text = spannableString
        snackbar.show()
    }

    /**
     * Walks up from this view and returns the first CoordinatorLayout or FrameLayout, which can be
     * the view itself. At a Toolbar of either kind, it instead returns the first ViewGroup sibling
     * placed after the toolbar. It returns null when it runs out of View parents.
     */
    private fun View.findSnackRoot(): ViewGroup? {
        var view: View? = this
        while (true) {
            if (view is CoordinatorLayout) {
                return view
            }
            if (view is FrameLayout) {
                return view
            }
            if (view is Toolbar || view is android.widget.Toolbar) {
                (view?.parent as? ViewGroup)?.let { p ->
                    if (p.childCount > 1) {
                        val index = p.indexOfChild(view)
                        // Sibling lookup only runs when the toolbar is not the last child. When no
                        // later sibling is a ViewGroup, the walk goes on upward.
                        if (index < p.childCount - 1) {
                            for (i in index + 1 until p.childCount) {
                                val child = p.getChildAt(i)
                                if (child is ViewGroup) {
                                    return child
                                }
                            }
                        }
                    }
                }
            }
            // At the top of the hierarchy the parent is not a View, so the safe cast gives null
            // and the loop ends.
            view = view?.parent as? View // 继续寻找父布局
            if (view == null) {
                return null
            }
        }
    }

    /**
     * The selected Uris go to LorroVexActivity as one list. Dismissing the sheet is posted 500 ms
     * later on the root view, so the sheet stays up while the next activity starts.
     */
    override fun onBatchImagesSelected(dialog: BottomSheetDialogFragment, imageUris: ArrayList<Uri>) {
        AppUtils.startActivity(
            this,
            LorroVexActivity::class.java,
            bundleOf("key_multi_images" to imageUris)
        )
        binding.root.postDelayed(DismissBatchDialogRunnable(dialog), 500)
    }

    /**
     * Opens CutoutActivity with cutout source 0. The template path in onTemplateClick uses 2 for
     * the same key.
     */
    override fun onSingleImageSelected(dialog: BottomSheetDialogFragment, imageUri: Uri) {
        AppUtils.startActivity(
            this,
            CutoutActivity::class.java, bundleOf(
                "key_image_uri" to imageUri,
                "key_cutout_from" to 0
            )
        )
        binding.root.postDelayed(DismissSingleDialogRunnable(dialog), 500)
    }

    /**
     * Finishes directly instead of calling super.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch, so nothing happens.
        when (v?.id) {
            R.id.choosePhotoLayout -> {
                LogUploadManager.getInstance().logEvent("click_selectPhoto")
                requestPermission(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
                    // The single-photo branch passes false here, and the batch branch below passes
                    // true.
                    PhotoWallBottomSheetFragment.newInstance(false)
                        .show(supportFragmentManager, "")
                })
            }
            R.id.takePhotoLayout -> {
                LogUploadManager.getInstance().logEvent("click_takePhoto")
                requestPermission(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
                    val context = applicationContext
                    // On Android 10 and later, the target is a new MediaStore row under DCIM. The
                    // insert can return null, which then becomes photoUri.
                    photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val contentValues = ContentValues()
                        contentValues.put(
                            MediaStore.Images.Media.DISPLAY_NAME,
                            "DraraRix_" + System.currentTimeMillis() / 1000 + ".jpg"
                        )
                        contentValues.put(
                            MediaStore.Images.Media.MIME_TYPE,
                            "image/jpeg"
                        )
                        contentValues.put(
                            MediaStore.Images.Media.RELATIVE_PATH,
                            Environment.DIRECTORY_DCIM
                        )
                        context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                    } else {
                        // Before Android 10, an empty file is created directly in the public DCIM
                        // folder. mkdir creates only the missing last folder level.
                        val storageDir = File(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DCIM
                            ).absolutePath, "DraraRix_" + System.currentTimeMillis() / 1000 + ".jpg"
                        ).apply {
                            this.parentFile?.let {
                                if (!it.exists()) {
                                    it.mkdir()
                                }
                            }
                            this.createNewFile()
                        }
                        // The authority is the package name plus ".fileprovider", and it must
                        // match a FileProvider declared in the manifest.
                        FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.fileprovider",
                            storageDir
                        )
                    }
                    // If no camera app can take the request, the error is logged, the empty entry
                    // is removed and the user is told.
                    try {
                        // TakePicture asks the camera app to write the full image into this Uri,
                        // and the result comes back through TakePictureCallback.
                        takePictureLauncher.launch(photoUri)
                    } catch (e: Exception) {
                        AppLogger.error("Open camera error: ${e.message}")
                        // Removes the empty entry made above. runCatching keeps a failed delete
                        // from escaping this handler.
                        photoUri?.let { uri ->
                            runCatching { context.contentResolver.delete(uri, null, null) }
                        }
                        photoUri = null
                        AppUtils.showToast(context, "Unable to open camera")
                    }
                })
            }
            R.id.ideaBtn -> {
                LogHelper.getInstance().logClickSource(0)
                FeedbackHelper.startFeedback(this)
            }
            R.id.proIv -> {
                AppUtils.startActivity(this, VipActivity::class.java)
            }
            R.id.settingIv -> {
                SettingsBottomSheetDialogFragment().show(supportFragmentManager, "")
            }
            R.id.helpIv -> {
                HelpBottomSheetDialogFragment().show(supportFragmentManager, "")
            }
            R.id.lorroVexLayout -> {
                LogUploadManager.getInstance().logEvent("click_batch")
                requestPermission(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), {
                    PhotoWallBottomSheetFragment.newInstance(true)
                        .show(supportFragmentManager, "")
                })
            }
        }
    }

    override fun onTemplateClick(item: TemplateChildItem) {
        // A template with no name is logged with an empty string instead of null.
        LogUploadManager.getInstance().logEventWithParams(
            mapOf("click_templates" to "1", "_tempname_" to (item.templateName ?: ""))
        )
        // The item goes straight into the bundle. bundleOf throws for types it cannot store, so
        // TemplateChildItem has to be one that a Bundle accepts.
        AppUtils.startActivity(
            this,
            CutoutActivity::class.java, bundleOf(
                "key_is_template" to true,
                "key_template_data" to item,
                "key_cutout_from" to 2
            )
        )
    }
}
