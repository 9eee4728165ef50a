/*
 * A bottom sheet that collects a text prompt, reference images, a model type, an aspect ratio and
 * an image quality, then passes them to a GenerateCallback. readArguments must fill the state
 * fields, from either the cached draft or the fragment arguments, before initViews copies them
 * into the views and adapters. refreshSettings then redraws every model-dependent control from
 * modelType, imageQuality and aspectRatio. Picker callbacks and listeners change the image list
 * and settings, and onClick checks balance, VIP state and prompt length before calling the
 * listener. onDismiss writes the current state back into DesignerInputCache, so the next isNew
 * opening restores it.
 */
package brabeto

import actions.ArtGeneratorAction
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.graphics.toColorInt
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import app.base.BaseBindingSheet
import app.cutout.support.ResourceFactory
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import app.idphoto.InputFocusTask
import app.idphoto.ViewModelFactory
import app.main.designer.AddImageAdapter
import app.main.designer.DesignerModelAdapter
import app.main.designer.DesignerModelData
import app.main.designer.RatioItemBinder
import app.main.designer.RecommendPromptAdapter
import app.providers.setCornerBackground
import app.providers.setGradientRippleBackground
import app.providers.setVisibleOnMainThread
import app.repair.ActivityActionFunction
import app.repair.SwitchSupplier
import app.user2.FreeTrialManager
import app.util.ArouterNavigator
import app.vip.VipManager
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.common.cutout.data.AddImageData
import com.melvovan.drararix.export.vip.router.provider.IVipService
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.data.TorteTroPromptItem
import com.melvovan.drararix.module.main.R as MainR
import com.melvovan.drararix.module.main.databinding.BottomSheetBrabeToInputBinding
import draft.DesignerInputCache
import draft.DesignerInputDraft
import imageutil.AspectRatioHelper
import imageutil.ToastUtils
import router.ServiceLocator
import textutil.PromptTemplates
import ui.callbacks.CheckedChangeListener

/**
 * Implements View.OnClickListener, where onClick handles only generateBtn, and
 * ImagePickerCallback, to receive images chosen in a PhotoWallSheet.
 */
class BrabeToInputDialog : BaseBindingSheet<BottomSheetBrabeToInputBinding>(BottomSheetBrabeToInputBinding::inflate), View.OnClickListener, ImagePickerCallback {

    // 记住键盘高度
    private var imeHeight = 0

    /**
     * Text restored into inputEdit by initViews once the template placeholder is removed. It is
     * not updated while the user types.
     */
    private var prompt: String? = null
    /**
     * Images staged by readArguments. initViews copies them into the adapter once, and after that
     * the adapter's images list is the only source used.
     */
    private var imageList: List<AddImageData>? = null
    var listener: GenerateCallback? = null
    var selectedPromptItem: TorteTroPromptItem? = null
    /**
     * Only the values 1, 5 and 6 get their own points, labels and limits. Any other value counts
     * as 0 remaining and 0 required.
     */
    private var modelType: Int = 5
    /**
     * Either "high" or "higher". Only "higher" selects the perfect label, the right side of the
     * toggle, the VIP model flag and the larger point cost.
     */
    private var imageQuality: String = "high"
    /**
     * "Free" or empty means automatic. updateAspectRatioText then derives the label, and onClick
     * sends an empty ratio instead of "Free".
     */
    private var aspectRatio: String = "Free"

    /**
     * Each adapter is built from its initializer on the first .value access, so the first touch in
     * initViews or refreshSettings creates it.
     */
    private val imageAdapter: Lazy<AddImageAdapter> = lazy(ArtGeneratorAction(this, 5))
    private val promptAdapter: Lazy<RecommendPromptAdapter> = lazy(ViewModelFactory(this, 5))
    private val ratioAdapter: Lazy<RatioItemBinder> =
        lazy(ActivityActionFunction(this, 2))
    private val modelAdapter: Lazy<DesignerModelAdapter> =
        lazy(SwitchSupplier(this, 2))

    /**
     * The sheet sizes to its content. The settings area below the input takes its height from the
     * keyboard through applySettingsHeight.
     */
    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onClosed() {}

    override fun initViews(savedInstanceState: Bundle?) {
        // 初始禁用生成按钮
        setGenerateEnabled(false)

        // Prompt 模板列表
        binding.promptRecycler.apply {
            // Nested scrolling is off here and for the image and model lists so that they do not
            // take drag gestures from the surrounding sheet and scroll view.
            adapter = promptAdapter.value
            isNestedScrollingEnabled = false
        }
        // 排除可能导致冲突的滑动
        binding.imageRecycler.isNestedScrollingEnabled = false
        binding.modelRecycler.isNestedScrollingEnabled = false

        // 图片列表
        binding.imageRecycler.adapter = imageAdapter.value
        // 刷新设置项的显示状态
        refreshSettings()
        //添加传入的图片url
        val savedList = imageList
        if (savedList != null) {
            imageAdapter.value.apply {
                // An empty saved list is skipped, so nothing is notified. Adding the images before
                // updateAspectRatioText lets the Free ratio with model 1 read the first image's
                // size.
                if (savedList.isNotEmpty()) {
                    images.addAll(savedList)
                    notifyDataSetChanged()
                    updateAspectRatioText()
                }
            }
        }
        // 比例列表
        binding.ratioRecycler.adapter = ratioAdapter.value
        // 模型列表
        binding.modelRecycler.adapter = modelAdapter.value

        // 图片质量开关
        binding.imageQualityToggle.setToggleChecked(imageQuality == "higher")

        // The sheet uses the color7FFFFFFF resource color with the value 16.
        applySheetStyle(ContextCompat.getColor(requireContext(), R.color.color7FFFFFFF), 16)

        // 禁止默认的 BackgroundTint
        binding.generateBtn.backgroundTintList = null

        // Only the top-left corner is rounded, and the radius is converted from dp by hand. For
        // example, density 3 gives 3 * 12 + 0.5 = 36.5 px.
        binding.imageRatioFrame.setCornerBackground(
            radiusTopLeft = Resources.getSystem().displayMetrics.density * 12 + 0.5F,
            radiusTopRight = 0F,
            radiusBottomRight = 0F,
            color = ContextCompat.getColor(requireContext(), R.color.color7FEEEEF0)
        )

        // On API 30 and above, the inset animation callback goes on the dialog's own decor view.
        // On older versions it goes on the activity's decor view, and onDismiss has to clear it
        // there.
        val windowView =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog?.window?.decorView
            } else {
                activity?.window?.decorView
            }

        windowView?.let { decorView ->
            ViewCompat.setWindowInsetsAnimationCallback(
                decorView,
                ImeInsetsCallback(this)
            )
        }

        // 请求焦点
        binding.inputEdit.requestFocus()

        // InputFocusRunnable runs 400 ms later through the root view's message queue, after the
        // requestFocus call above.
        binding.root.postDelayed(InputFocusRunnable(this), 400)

        updateImageQualityLabels()
        binding.generateBtn.setOnClickListener(this)

        binding.modelChip.setOnCheckedChangeListener(VerticalConfirmListener(this))
        binding.ratioChip.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        binding.imageQualityChip.setOnCheckedChangeListener(AccountSafetyViewModel(this))
        binding.imageQualityToggle.setOnToggleListener(SharpenListener(this))
        binding.inputEdit.addTextChangedListener(InputTextWatcher(this))
        // 监听子 Fragment 附加
        childFragmentManager.addFragmentOnAttachListener(ConfirmDialogCancelListener(this))

        // Factory stores an empty string for a missing prompt, so this block is skipped in that
        // case. The placeholder token is removed before display, and the cursor is put at the end
        // of the remaining text.
        if (prompt?.isNotEmpty() == true) {
            prompt?.replace(PromptTemplates.placeholder(), "")?.let {
                binding.inputEdit.setText(it)
                binding.inputEdit.setSelection(it.length)
                binding.inputEdit.post(InputFocusTask(this, 1))
            }
        }
    }

    override fun readArguments() {
        // The window background is made transparent before any content is drawn, so that only the
        // sheet's own styled background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        arguments?.let { args ->
            val isNew = args.getBoolean("isNew", true)
            // isNew defaults to true. In that case every other argument is ignored and the draft
            // is used instead. Its fallbacks match Factory's defaults, and a null draft leaves
            // prompt as "".
            if (isNew) {
                val data = DesignerInputCache.holder.instance.draft
                prompt = data?.prompt ?: ""
                aspectRatio = data?.aspectRatio ?: "Free"
                imageQuality = data?.imageQuality ?: "high"
                modelType = data?.modelType ?: 5
                imageList = data?.imageList
            } else {
                prompt = args.getString("prompt")
                aspectRatio = args.getString("aspectRatio", "Free")
                imageQuality = args.getString("imageQuality", "high")
                modelType = args.getInt("modelType", 5)
                // Reads a typed list without the deprecated untyped getter. The result is null
                // when Factory stored no images.
                imageList = BundleCompat.getParcelableArrayList(
                    /* bundle = */ args,
                    /* key = */ "imageList",
                    /* clazz = */ AddImageData::class.java
                )
            }
            // Model 1 is allowed only in the mainland distribution. Anywhere else, a restored or
            // passed value of 1 is switched to 5.
            if (!AppConfig.distribution().isMainland() && modelType == 1) {
                modelType = 5
            }
            // The draft is consumed in both branches, so it restores only one opening. onDismiss
            // writes a new one. If arguments are null, no state is read and the draft is kept.
            DesignerInputCache.holder.instance.draft = null
        }
    }

    override fun onContentView(view: View) {
        super.onContentView(view)
        // The content view is also made transparent, so the rounded sheet background set by
        // applySheetStyle is not covered.
        view.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onWindowReady(window: Window) {
        super.onWindowReady(window)

        // 软键盘控制
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // 界面出来的时候直接弹出键盘
        insetsController.show(WindowInsetsCompat.Type.ime())
        // 键盘弹出时不调整窗口
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    override fun onApplyInsets(view: View, insets: Insets) {
        // 把 insets 的底部高度赋给滚动布局的底部 padding
        binding.settingsScrollView.updatePadding(bottom = insets.bottom)
    }

    override fun onImeInsetsChanged(imeInsets: WindowInsetsCompat) {
        val imeType = imeInsets.getInsets(WindowInsetsCompat.Type.ime())
        if (imeInsets.isVisible(WindowInsetsCompat.Type.ime())) {
            // 键盘弹出时收起选择框
            binding.ratioChip.isChecked = false
            binding.imageQualityChip.isChecked = false
        }

        // 关键逻辑：只有当目前没记录键盘高度(0)，且这次传进来的高度大于0时，才记下来，而且只记一次！
        if (imeHeight <= 0 && imeType.bottom > 0) {
            imeHeight = imeType.bottom
            applySettingsHeight(imeHeight)
        }
    }

    fun getImageAdapter(): AddImageAdapter = imageAdapter.value

    /**
     * Worked cases: model 5 with freeTimes 2 and coinTotal 3 gives 5, and a null userInfo counts
     * as 0 free times. Model 1 with "higher" quality always gives 0, so the cost line and the
     * payment checks in onClick apply.
     */
    val remainingCount: Int
        get() {
            val instance = FreeTrialManager.holder.instance
            return when (modelType) {
                1 -> if (imageQuality == "high") instance.availablePoints else 0
                5 -> {
                    (instance.userInfo?.freeTimes ?: 0) + instance.coinTotal
                }

                6 -> instance.paidTotal
                else -> 0
            }
        }

    /**
     * Worked cases: model 1 with "higher" quality costs 20 in mainland and 10 elsewhere, and
     * "high" costs 10 and 5. Model 5 costs 3, and model 6 costs 10 or 8. The value is shown in
     * updateUsesLeft and compared in onClick.
     */
    fun requiredPoints(): Int {
        return when (modelType) {
            1 ->
                if (AppConfig.distribution().isMainland()) {
                    if (imageQuality == "higher") 20 else 10
                } else if (imageQuality == "higher") {
                    10
                } else {
                    5
                }

            5 -> 3
            6 ->
                if (AppConfig.distribution().isMainland()) {
                    10
                } else {
                    8
                }

            else -> 0
        }
    }

    fun submit(list: List<AddImageData>){
        // Does nothing without a selectedPromptItem. The prompt comes from that item rather than
        // from inputEdit, and unlike onClick, no balance or length checks run.
        selectedPromptItem?.let {
            val modelTips = it.promptText
            var ratio = ""
            // The ratio is "1:1" only when promptType is 5, and otherwise empty. The same value
            // fills both ratio slots of onGenerate.
            if(it.promptType == 5){
                ratio = "1:1"
            }

            listener?.onGenerate(
                modelType,
                modelTips,
                ratio,
                ratio,
                imageQuality,
                list
            )
            dismissAllowingStateLoss()
        }
    }

    override fun onImageSelected(dialog: PhotoWallSheet, imageUri: Uri, position: Int) {
        // The picker is closed before the position is examined, so a position that matches no
        // branch below just closes it.
        dialog.dismissAllowingStateLoss()
        when (position) {
            0 -> {
                val newImage = AddImageData(imageUri.toString())
                imageAdapter.value.apply {
                    // The branch is reached only when position is 0, so this replaces the first
                    // image when one exists. With an empty list, nothing is added, but the ratio
                    // text is still refreshed.
                    if (position >= 0 && position < images.size) {
                        images[position] = newImage
                        notifyItemChanged(position)
                    }
                }
                updateAspectRatioText()
            }

            // Position 1 bypasses the adapter and generates straight away from the picked image
            // through submit.
            1 -> {
                val image = AddImageData(imageUri.toString())
                submit(listOf(image))
            }

            -1 -> {
                val image = AddImageData(imageUri.toString())
                imageAdapter.value.apply {
                    images.add(image)
                    notifyDataSetChanged()
                }
                updateAspectRatioText()
            }
        }
    }

    override fun onImagesSelected(
        dialog: PhotoWallSheet,
        imageUris: ArrayList<Uri>,
        position: Int
    ) {
        dialog.dismissAllowingStateLoss()
        // An empty selection only closes the picker. Otherwise each uri becomes an AddImageData in
        // the same order and is added to the end of the adapter's list.
        if (imageUris.isEmpty()) return
        val addImage = imageUris.map { AddImageData(it.toString()) }
        imageAdapter.value.apply {
            if (addImage.isNotEmpty()) {
                images.addAll(addImage)
                notifyDataSetChanged()
            }
        }
        updateAspectRatioText()
    }

    /**
     * 设置生成按钮状态和颜色
     */
    fun setGenerateEnabled(enabled: Boolean) {
        // Returning early when the state is unchanged avoids rebuilding the gradient background on
        // every text change.
        if (binding.generateBtn.isEnabled == enabled) return

        binding.generateBtn.isEnabled = enabled
        val colors = if (enabled) {
            intArrayOf(
                "#81C9FB".toColorInt(),
                "#5EA9F9".toColorInt(),
                "#5555FF".toColorInt(),
                "#9C55FF".toColorInt()
            )
        } else {
            // The disabled gradient uses the same four RGB stops with a partial alpha prefix, so
            // the button looks faded but keeps its hues.
            intArrayOf(
                "#5581C9FB".toColorInt(),
                "#555EA9F9".toColorInt(),
                "#555555FF".toColorInt(),
                "#559C55FF".toColorInt()
            )
        }

        binding.generateBtn.setGradientRippleBackground(
            cornerRadius = Resources.getSystem().displayMetrics.density * 30 + 0.5F,
            colors = colors
        )
    }

    fun applySettingsHeight(height: Int) {
        // Zero or negative heights are ignored, so the scroll view keeps whatever height it has.
        if (height <= 0) return
        val scrollView = binding.settingsScrollView
        val layoutParams = scrollView.layoutParams
        layoutParams.height = height
        scrollView.layoutParams = layoutParams
    }

    /**
     * 计算/显示比例文本
     */
    @SuppressLint("SetTextI18n")
    fun updateAspectRatioText() {
        // There are three outcomes. An explicit ratio is shown as it is on both the label and the
        // chip. "Free" with a model other than 1 shows the auto text. "Free" with model 1 shows
        // the smart-match text, computed from the first image when that image is local.
        if (aspectRatio == "Free" || aspectRatio.isEmpty()) {
            if (modelType == 1) {
                val imageUrl = imageAdapter.value.images.firstOrNull()
                if (imageUrl == null || !imageUrl.isLocalImage()) {
                    val smartMatch =
                        ContextCompat.getString(requireContext(), R.string.key_smart_match).replace("\n", "")
                    val defaultRatio = "1:1"
                    binding.aspectRatioTv.text = smartMatch
                    // With no first image, or a first image that is not local, the chip falls back
                    // to "1:1" while the label shows only the smart-match text.
                    binding.ratioChip.text = defaultRatio
                } else {
                    // 智能比例：读取第一张本地图片的尺寸
                    val uri = imageUrl.resourceUrl?.let { Uri.parse(it) }
                    val context = requireContext()
                    var size: Size? = null
                    if (uri != null) {
                        // inJustDecodeBounds makes decodeStream fill only outWidth and outHeight,
                        // without allocating pixels. The stream is closed by use.
                        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        context.contentResolver.openInputStream(uri)?.use { ins ->
                            BitmapFactory.decodeStream(ins, null, opts)
                        }
                        size = if (opts.outWidth <= Int.MAX_VALUE && opts.outHeight <= Int.MAX_VALUE) {
                            Size(opts.outWidth, opts.outHeight)
                        } else {
                            // 按最长边等比缩放
                            val maxSide = minOf(maxOf(opts.outWidth, opts.outHeight), Int.MAX_VALUE)
                            if (opts.outWidth > opts.outHeight) {
                                Size(maxSide, opts.outHeight * maxSide / opts.outWidth)
                            } else {
                                Size(opts.outWidth * maxSide / opts.outHeight, maxSide)
                            }
                        }
                    }
                    // If the uri could not be parsed, size stays null, and AspectRatioHelper
                    // receives 0 by 0.
                    val imageSize = size ?: Size(0, 0)
                    val ratio = AspectRatioHelper.getRatioText(modelType, imageSize.width, imageSize.height)
                    val smartMatch =
                        ContextCompat.getString(requireContext(), R.string.key_smart_match).replace("\n", "")
                    binding.aspectRatioTv.text =
                        "$smartMatch ($ratio)"
                    binding.ratioChip.text = ratio
                }
            } else {
                val autoText = getString(R.string.key_auto)
                binding.aspectRatioTv.text = autoText
                binding.ratioChip.text = autoText
            }
        } else {
            binding.aspectRatioTv.text = aspectRatio
            binding.ratioChip.text = aspectRatio
        }
    }

    /**
     * 更新“剩余次数/积分”提示文本
     */
    fun updateUsesLeft() {
        // With a positive balance, the remaining count is shown and any icon is cleared. Otherwise
        // the cost from requiredPoints is shown with a tinted diamond icon.
        val remaining = remainingCount
        binding.usesLeftTt.setVisibleOnMainThread(true)
        if (remaining > 0) {
            binding.usesLeftTt.text = getString(R.string.key_remaining_free_images, remaining)
            binding.usesLeftTt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding.usesLeftTt.text =
                getString(R.string.key_image_count_unit, requiredPoints())

            // Load the drawable and pass a mutable copy
            val originalDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_diamond_white)
            // The drawable is mutated so that the bounds and tint below change only this copy, not
            // the state shared by other users of the same resource.
            val diamondDrawable = originalDrawable?.mutate()

            // The icon is 12 dp square. For example, density 2.75 gives 33.5, which truncates to
            // 33 px. setCompoundDrawablesRelative keeps these bounds and does not apply the
            // intrinsic ones.
            val width = (Resources.getSystem().displayMetrics.density * 12 + 0.5F).toInt()
            diamondDrawable?.setBounds(0, 0, width, width)

            binding.usesLeftTt.setCompoundDrawablesRelative(diamondDrawable, null, null, null)
            binding.usesLeftTt.compoundDrawablePadding =
                (Resources.getSystem().displayMetrics.density * 2 + 0.5F).toInt()

            TextViewCompat.setCompoundDrawableTintList(
                binding.usesLeftTt,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color8C8B99
                    )
                )
            )
        }
        binding.generateBtn.text = getString(R.string.key_generate_image)
    }

    /**
     * 更新图片质量 Chip 显示文本
     */
    fun updateImageQualityLabels() {
        // The chip label follows imageQuality. Any value other than "higher" counts as standard.
        val qualityText = if (imageQuality == "higher") {
            ContextCompat.getString(requireContext(), R.string.key_image_perfect)
        } else {
            ContextCompat.getString(requireContext(), R.string.key_standard)
        }
        binding.imageQualityChip.text = qualityText
        val modelAdapter = modelAdapter.value
        val isVip = imageQuality == "higher"
        // The model adapter's VIP flag mirrors the "higher" quality. Only item 1 is redrawn, and
        // only when the flag actually changes.
        if (modelAdapter.isVip != isVip) {
            modelAdapter.isVip = isVip
            modelAdapter.notifyItemChanged(1)
        }
    }

    /**
     * 根据当前模型类型刷新所有设置项
     */
    fun refreshSettings() {
        // The quality chip is shown only for model 1, and the quality row is hidden for model 5.
        binding.imageQualityChip.setVisibleOnMainThread(modelType == 1)

        // 图片最大数量
        imageAdapter.value.apply {
            // Model 1 accepts one image and the others accept three. Images already in the list
            // are not removed here.
            maxCount = if (modelType == 1) 1 else 3
            notifyDataSetChanged()
        }
        // 清晰度区域
        if (modelType == 6) {
            // 显示分辨率
            binding.imageQualityTv.text = ContextCompat.getString(requireContext(), R.string.key_resolution)
            binding.imageQualityToggle.apply {
                leftText = "1K"
                rightText = "2K"
                invalidate()
            }
        } else {
            binding.imageQualityTv.text = ContextCompat.getString(requireContext(), R.string.key_image_quality)
            binding.imageQualityToggle.apply {
                leftText = ContextCompat.getString(requireContext(), R.string.key_standard)
                rightText = ContextCompat.getString(requireContext(), R.string.key_image_perfect)
                invalidate()
            }
        }
        binding.imageQualityTv.setVisibleOnMainThread(modelType != 5)
        binding.imageQualityToggle.setVisibleOnMainThread(modelType != 5)

        // 更新模型列表高亮
        modelAdapter.value.apply {
            // The first model entry whose modelType matches is highlighted. If none matches, the
            // old highlight stays.
            val newPosition =
                models.indexOfFirst { (it as DesignerModelData).modelType == modelType }
            if (newPosition != -1 && newPosition != selectedPosition) {
                val oldPos = selectedPosition
                selectedPosition = newPosition
                notifyItemChanged(oldPos)
                notifyItemChanged(selectedPosition)
            }
        }
        // 更新比例列表 –以及默认选中 Free
        ratioAdapter.value.apply {
            this.matchMode = modelType

            // Model 1 gets 10 choices, the six common ones plus four wide ones. Other models get
            // 11, adding 4:5 and 5:4.
            val tempRatios = listOf("Free", "1:1", "2:3", "3:2", "4:3", "3:4")

            val finalRatios = if (modelType == 1) {
                // 在正常列表基础上追加特定的比例
                tempRatios + listOf(
                    "16:9",
                    "9:16",
                    "9:21",
                    "21:9"
                )
            } else {
                // 其他模式的规则：在正常列表基础上追加默认的比例
                tempRatios + listOf("4:5", "5:4", "16:9", "9:16", "21:9")
            }

            submitList(finalRatios) // 提交处理后的最终列表
            // The selection is first reset to index 0, "Free", and onRatioSelected is told about
            // that item.
            if (selectedPosition != 0) {
                val oldPos = selectedPosition
                selectedPosition = 0
                notifyItemChanged(oldPos)
                notifyItemChanged(selectedPosition)
                onRatioSelected.invoke(ratios[0])
            }

            // Then the stored aspectRatio is selected again if it exists in the new list. For
            // example, "3:2" is found at index 3. "4:5" after switching to model 1 is not found,
            // so "Free" stays selected.
            val indexOf = ratios.indexOf(aspectRatio)
            if (selectedPosition != indexOf && indexOf != -1) {
                val old = selectedPosition
                selectedPosition = indexOf
                notifyItemChanged(old)
                notifyItemChanged(selectedPosition)
            }
        }
        // 切换模型时，tip 文本
        val modelTip = when (modelType) {
            1 -> {
                if (AppConfig.distribution().isMainland()) {
                    ContextCompat.getString(requireContext(), R.string.key_designer_model_flux_cn)
                } else {
                    ContextCompat.getString(requireContext(), R.string.key_designer_model_flux)
                }
            }

            5 -> {
                if (AppConfig.distribution().isMainland()) {
                    ContextCompat.getString(requireContext(), R.string.key_designer_model_gemini_cn)
                } else {
                    ContextCompat.getString(requireContext(), R.string.key_designer_model_gemini)
                }
            }

            6 -> {
                if (AppConfig.distribution().isMainland()) {
                    ContextCompat.getString(requireContext(), R.string.key_designer_model_gemini_cn_pro)
                } else {
                    ContextCompat.getString(requireContext(), R.string.key_designer_model_gemini_pro)
                }
            }

            else -> ""
        }

        binding.modelChip.text = modelTip
        binding.modelTv.text = modelTip
        // Both texts depend on modelType, so they are recomputed last, after every other control
        // has been updated.
        updateAspectRatioText()
        updateUsesLeft()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            MainR.id.generateBtn -> {
                val remaining = remainingCount
                val fromType = 4000
                // Payment checks run only when remainingCount is 0 or less. With a positive
                // balance, generation goes straight to the prompt checks.
                if (remaining <= 0) {
                    if (!VipManager.holder.instance.isAvailable()) {
                        val vipId =
                            if (VipManager.isVipUser()) 126 else 125
                        val vipProduct =
                            VipManager.holder.instance.findProductById(vipId)
                        val now = System.currentTimeMillis()
                        // The promotion is used only when the product has status 1 and the current
                        // time falls within its window. Its start and end times are in seconds, so
                        // they are multiplied by 1000 before being compared with the current time
                        // in milliseconds.
                        if (vipProduct != null &&
                            vipProduct.status == 1 &&
                            vipProduct.endTime * 1000L > now &&
                            vipProduct.startTime * 1000L < now
                        ) {
                            val price =
                                vipProduct.content
                            if (price != null && price.length > 0) {
                                // If the host is not an AppCompatActivity, the click ends without
                                // any dialog or navigation.
                                val hostActivity = activity as? AppCompatActivity ?: return
                                val service = ServiceLocator.getService(IVipService::class.java) as IVipService
                                service.showVipDialog(
                                    hostActivity,
                                    if (VipManager.isVipUser()) 126 else 125,
                                    ResourceFactory(this, 2)
                                )
                                return
                            }
                        }
                        // Without a valid promotion, the user is sent to the VIP page, with 4000
                        // recorded as the source.
                        ArouterNavigator.navigateToVip(this, bundleOf(
                            "key_vip_source_page" to fromType
                        ))
                        return
                    }
                    // When VipManager is available, its expireTimeMillis is compared with
                    // requiredPoints. If it is smaller, the point purchase screen opens and closes
                    // itself on success.
                    if (VipManager.holder.instance.expireTimeMillis < requiredPoints()) {
                        ArouterNavigator.navigateTo(
                            this,
                            "/vip/AiPointPurchaseActivity",
                            bundleOf(
                                "key_vip_source_page" to fromType,
                                "key_vip_success_close" to true
                            )
                        )
                        return
                    }
                }

                // The prompt is trimmed before checking. Blank input is rejected, and so is
                // anything over 1000 characters, so 1000 passes and 1001 fails.
                val prompt = binding.inputEdit.text.toString().trim()
                if (prompt.isEmpty()) {
                    ToastUtils.showToastWithBackground(
                        context,
                        ContextCompat.getString(requireContext(), R.string.key_prompt_cannot_be_empty)
                    )
                    return
                }
                if (prompt.length > 1000) {
                    ToastUtils.showToastWithBackground(
                        context,
                        ContextCompat.getString(requireContext(), R.string.key_text_length_limit)
                    )
                    return
                }

                // The third argument carries "" in place of "Free", and the fourth carries the raw
                // aspectRatio. The image list passed is the adapter's own list.
                var ratio = aspectRatio
                if (aspectRatio == "Free") {
                    ratio = ""
                }
                listener?.onGenerate(
                    modelType,
                    prompt,
                    ratio,
                    aspectRatio,
                    imageQuality,
                    imageAdapter.value.images
                )
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Below API 30 the callback was attached to the activity's decor view, which outlives this
        // sheet, so it is cleared here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            activity?.window?.decorView?.let { ViewCompat.setWindowInsetsAnimationCallback(it, null) }
        }
        // The draft is saved on every dismissal, including after generating. Blank text becomes
        // null, and the next isNew opening restores the draft and clears it.
        val prompt = binding.inputEdit.text.toString().trim().ifEmpty { null }
        val param = DesignerInputDraft(aspectRatio, imageQuality, prompt, modelType, imageAdapter.value.images)
        DesignerInputCache.holder.instance.draft = param
    }

    /**
     * Factory writes the same argument keys that readArguments reads in its non-isNew branch.
     */
    object Factory {
        @JvmStatic
        fun newInstance(
            isNew: Boolean,
            aspectRatio: String? = null,
            imageQuality: String = "high",
            prompt: String? = null,
            modelType: Int? = null,
            images: List<AddImageData>? = null
        ): BrabeToInputDialog {
            val dialog = BrabeToInputDialog()
            val bundle = Bundle().apply {
                putBoolean("isNew", isNew)
                // A null aspectRatio becomes "Free", a null prompt becomes "" and a null modelType
                // becomes 5. These values are read only when isNew is false.
                putString("aspectRatio", aspectRatio ?: "Free")
                putString("imageQuality", imageQuality)
                putString("prompt", prompt ?: "")
                putInt("modelType", modelType ?: 5)
                // No list is stored when images is null or empty, so readArguments then gets null
                // and initViews adds nothing.
                if (!images.isNullOrEmpty()) {
                    putParcelableArrayList("imageList", ArrayList(images))
                }
            }
            dialog.arguments = bundle
            return dialog
        }
    }
}
