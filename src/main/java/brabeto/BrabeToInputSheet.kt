/*
 * A bottom-sheet dialog that collects a text prompt, reference images, a model code, an aspect
 * ratio and a quality setting, then passes them to a GenerateCallback and closes. preInflate loads
 * the starting state either from the shared PromptCacheHolder or from the fragment arguments, and
 * onDismiss writes the current state back to that holder, so a later sheet opened as new resumes
 * where this one stopped. initData wires the adapters and listeners. refreshSettings re-derives
 * visible controls, labels, ratio options and the cost text from modelType, so it has to run after
 * every model change. Before generating, onClick checks the free-use count and, when none are
 * left, opens a purchase screen instead. The first measured keyboard height sets the height of the
 * settings panel.
 */
package brabeto

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.graphics.toColorInt
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.common.cutout.data.AddImageData
import com.melvovan.drararix.export.vip.router.provider.IVipService
import com.melvovan.drararix.lib.base.R as LibR
import com.melvovan.drararix.lib.base.data.TorteTroPromptItem
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.BottomSheetBrabeToInputBinding
import app.base.ui.BaseBottomSheetDialogFragment
import ui.CachedPromptInfo
import ui.PromptCacheHolder
import app.main.designer.AddImageAdapter
import app.main.designer.DesignerModelAdapter
import app.main.designer.RatioItemBinder
import app.main.designer.RecommendPromptAdapter
import app.providers.setGradientRippleBackground
import app.providers.setCornerBackground
import app.providers.setVisible
import app.core.FragmentNavigationUtils
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import prompt.PromptTag
import router.ServiceLocator
import app.user.FreeTrialManager
import app.bitmap3.AppUtils
import app.bitmap3.ToastHelper
import app.vip.VipManager

/**
 * Implements ImagePickerCallback so a PhotoWallSheet opened from here can return its picked images
 * directly to this sheet.
 */
class BrabeToInputSheet : BaseBottomSheetDialogFragment<BottomSheetBrabeToInputBinding>(
    BottomSheetBrabeToInputBinding::inflate
), View.OnClickListener, ImagePickerCallback {
    /**
     * "Free" means no fixed ratio. Both the label logic and generate treat "Free" and an empty
     * string as that same case.
     */
    var aspectRatio: String = "Free"
    var imageList: List<AddImageData>? = null
    /**
     * Lazy, and its images list holds the picked pictures. onClick sends that list to generate and
     * onDismiss caches it.
     */
    val imageAdapter by lazy { AddImageAdapter(AddImagesCallback(this), ReplaceImageCallback(this)) }
    /**
     * Stays 0 until the first positive IME inset arrives. Only that first value is kept.
     */
    var keyboardHeight = 0
    var listener: GenerateCallback? = null
    /**
     * Codes 1, 5 and 6 have costs, labels and free-use rules. Any other code gets cost 0, zero
     * free uses and a blank label.
     */
    var modelType = 5
    var prompt: String? = null
    /**
     * Built with requireContext, so it must not be touched before the fragment is attached.
     */
    val promptAdapter by lazy { RecommendPromptAdapter(requireContext(), RecommendPromptCallback(this)) }
    /**
     * A picked ratio only updates the field and its labels; refreshSettings does not run.
     */
    val ratioAdapter by lazy {
        RatioItemBinder { ratio ->
            aspectRatio = ratio
            updateAspectRatioText()
        }
    }
    /**
     * A picked model reruns refreshSettings, because visibility, cost, ratio options and labels
     * all depend on modelType.
     */
    val modelAdapter by lazy {
        DesignerModelAdapter(requireContext()) { type ->
            modelType = type
            refreshSettings()
        }
    }
    /**
     * Only "high" and "higher" are compared anywhere; "higher" selects the top quality label and
     * toggle position.
     */
    var imageQuality = "high"
    /**
     * Only submitPromptItem reads this; while it is null, that method does nothing.
     */
    var promptItem: TorteTroPromptItem? = null

    companion object {
        /**
         * Null arguments are replaced with "Free", "" and 5 before storage. An empty image list is
         * left out, so the key is absent and preInflate gets null back. When isNew is true,
         * preInflate ignores all these values and reads the cache instead.
         */
        fun newInstance(
            isNew: Boolean,
            aspectRatio: String? = null,
            imageQuality: String = "high",
            prompt: String? = null,
            modelType: Int? = null,
            imageList: List<AddImageData>? = null
        ): BrabeToInputSheet {
            return BrabeToInputSheet().apply {
                arguments = Bundle().apply {
                    putBoolean("isNew", isNew)
                    putString("aspectRatio", aspectRatio ?: "Free")
                    putString("imageQuality", imageQuality)
                    putString("prompt", prompt ?: "")
                    putInt("modelType", modelType ?: 5)
                    if (!imageList.isNullOrEmpty()) {
                        putParcelableArrayList("imageList", ArrayList(imageList))
                    }
                }
            }
        }
    }

    override fun getFixedHeight(): Int = -2

    override fun onClick(view: View?) {
        var fragmentActivity: AppCompatActivity? = null
        when (view?.id) {
            R.id.generateBtn -> {
                // Payment checks run only when no free uses are left for the current model and
                // quality. Otherwise generation goes straight to prompt validation.
                if (remainingUses() <= 0) {
                    val vipManager = VipManager.instance
                    // Unsubscribed users see an active promotion if one exists, and the general
                    // VIP page otherwise. Subscribed users are blocked only when their balance is
                    // below this model's cost. For example, model 6 outside mainland costs 8, so a
                    // balance of 5 opens the point purchase page.
                    if (!vipManager.isSubscribed) {
                        val productRequestKey = if (VipManager.isVip()) 126 else 125
                        val promotionData = vipManager.findGoodsByType(productRequestKey)
                        if (promotionData != null) {
                            val currentTime = System.currentTimeMillis()
                            // Promotion times are multiplied by 1000 to compare them with the
                            // millisecond clock. A promotion qualifies only with status 1, a start
                            // before now, an end after now and a non-empty default image.
                            if (promotionData.status == 1 && promotionData.endTime * 1000L > currentTime && promotionData.startTime * 1000L < currentTime && !promotionData.imageUrlDefault.isNullOrEmpty()) {
                                val host = activity
                                if (host is AppCompatActivity) {
                                    fragmentActivity = host
                                }
                                // Without an AppCompatActivity host, the tap does nothing at all;
                                // it does not fall back to the VIP page.
                                if (fragmentActivity == null) {
                                    return
                                }
                                val vipService = ServiceLocator.get(IVipService::class.java) as IVipService
                                // When the purchase callback runs, the uses text is refreshed so
                                // the label matches the new balance.
                                vipService.requestVipPurchase(
                                    fragmentActivity,
                                    if (VipManager.isVip()) 126 else 125,
                                    { updateUsesLeftText() }
                                )
                                return
                            }
                        }
                        FragmentNavigationUtils.navigateToVip(this, bundleOf(Pair("key_vip_source_page", 4000)))
                        return
                    } else {
                        if (vipManager.getTotalDuration() < getImageCost()) {
                            FragmentNavigationUtils.navigateTo(
                                this,
                                "/vip/AiPointPurchaseActivity",
                                bundleOf(Pair("key_vip_source_page", 4000), Pair("key_vip_success_close", true))
                            )
                            return
                        }
                    }
                }
                // The text is trimmed before checking, so whitespace alone counts as empty. Over
                // 1000 characters after trimming is rejected with a toast.
                val prompt = binding!!.inputEdit.text.toString().trim()
                if (prompt.length == 0) {
                    ToastHelper.showSimpleToast(
                        context,
                        ContextCompat.getString(requireContext(), LibR.string.key_prompt_cannot_be_empty)
                    )
                    return
                }
                if (prompt.length > 1000) {
                    ToastHelper.showSimpleToast(
                        context,
                        ContextCompat.getString(requireContext(), LibR.string.key_text_length_limit)
                    )
                    return
                }
                // The first ratio argument sends "Free" as an empty string; the second keeps the
                // raw value, e.g. "Free" gives ("", "Free") and "16:9" gives ("16:9", "16:9").
                listener?.generate(
                    modelType,
                    prompt,
                    if (aspectRatio == "Free") "" else aspectRatio,
                    aspectRatio,
                    imageQuality,
                    imageAdapter.images
                )
                // Dismissing triggers onDismiss, which caches the current prompt, settings and
                // images.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only the bottom padding takes the inset, so the scrollable settings stay clear of the
     * navigation bar while the other padding is kept.
     */
    override fun applyInsetsPadding(view: View, insets: Insets) {
        val settingsScrollView = binding!!.settingsScrollView
        settingsScrollView.setPadding(
            settingsScrollView.paddingLeft,
            settingsScrollView.paddingTop,
            settingsScrollView.paddingRight,
            insets.bottom
        )
    }

    override fun onWindowInsetsChanged(insets: WindowInsetsCompat) {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val isImeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        // When the keyboard shows, the ratio and quality chips are unchecked.
        if (isImeVisible) {
            binding!!.ratioChip.isChecked = false
            binding!!.imageQualityChip.isChecked = false
        }
        // Only the first positive IME height is stored and applied. For example, insets of 0 then
        // 840 then 900 set the panel to 840 and ignore 900.
        if (keyboardHeight <= 0 && imeInsets.bottom > 0) {
            keyboardHeight = imeInsets.bottom
            applySettingsHeight(keyboardHeight)
        }
    }

    /**
     * A result of zero or less sends onClick down the payment path and makes updateUsesLeftText
     * show the cost instead. A null freeTrialInfo counts as 0 gifts for model 5.
     */
    fun remainingUses(): Int {
        val trialManager = FreeTrialManager.getInstance()
        return when (modelType) {
            5 -> {
                (trialManager.freeTrialInfo?.designerGeminiGiftNum ?: 0) + trialManager.getTotalBonus()
            }
            1 -> {
                // Model 1 draws on the task count only at "high" quality; at "higher" it reports
                // 0, so those images always go through the cost path.
                if (imageQuality == "high") {
                    trialManager.getTaskCount()
                } else {
                    0
                }
            }
            6 -> {
                trialManager.getTotalFree()
            }
            else -> {
                0
            }
        }
    }

    /**
     * Costs depend on model, region and quality. For example, model 1 on mainland at "higher"
     * costs 20, model 1 elsewhere at "high" costs 5, and model 5 costs 3 everywhere.
     */
    fun getImageCost(): Int {
        return when (modelType) {
            5 -> 3
            1 -> {
                if (AppConfig.distribution().isMainland()) {
                    if (imageQuality == "higher") {
                        20
                    } else {
                        10
                    }
                } else {
                    if (imageQuality == "higher") {
                        10
                    } else {
                        5
                    }
                }
            }
            6 -> {
                if (AppConfig.distribution().isMainland()) {
                    10
                } else {
                    8
                }
            }
            else -> {
                0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before a restored PhotoWallSheet attaches, so every one hands its pictures to
        // this sheet.
        childFragmentManager.addFragmentOnAttachListener(PhotoWallAttachListener(this))
        super.onCreate(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The button starts disabled; the text watcher and the prompt restore below are what turn
        // it on.
        setGenerateEnabled(false)
        binding!!.apply {
            promptRecycler.adapter = promptAdapter
            promptRecycler.isNestedScrollingEnabled = false
            imageRecycler.isNestedScrollingEnabled = false
            modelRecycler.isNestedScrollingEnabled = false
            imageRecycler.adapter = imageAdapter
            // Runs before the saved images are added, so the image limit and ratio options for the
            // model are set first.
            refreshSettings()
            // Restored images change the smart-match ratio label, so the label is recomputed after
            // adding them.
            imageList?.takeIf { it.isNotEmpty() }?.let {
                imageAdapter.images.addAll(it)
                imageAdapter.notifyDataSetChanged()
                updateAspectRatioText()
            }
            ratioRecycler.adapter = ratioAdapter
            modelRecycler.adapter = modelAdapter
            imageQualityToggle.setToggleChecked(imageQuality == "higher")
            applyBlur(ContextCompat.getColor(requireContext(), LibR.color.color7FFFFFFF), 16)
            generateBtn.backgroundTintList = null
            imageRatioFrame.setCornerBackground(
                radius = Resources.getSystem().displayMetrics.density * 12 + 0.5f,
                fillColor = ContextCompat.getColor(requireContext(), LibR.color.color7FEEEEF0)
            )
            // From Android R the dialog's own decor view receives the inset animation. Earlier
            // versions use the activity's decor view, which outlives the dialog, so onDismiss
            // removes the callback there.
            val windowDecorView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                dialog?.window?.decorView
            } else {
                activity?.window?.decorView
            }
            windowDecorView?.let {
                ViewCompat.setWindowInsetsAnimationCallback(it, KeyboardInsetsCallback(this@BrabeToInputSheet))
            }
            inputEdit.requestFocus()
            // The keyboard is requested 400 ms after focus. The context check stops the call if
            // the sheet has been detached by then.
            root.postDelayed({
                val ctx = context ?: return@postDelayed
                val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(inputEdit, 0)
            }, 400)
            updateImageQualityText()
            generateBtn.setOnClickListener(this@BrabeToInputSheet)
            modelChip.setOnCheckedChangeListener(ModelCheckedListener(this@BrabeToInputSheet))
            ratioChip.setOnCheckedChangeListener(RatioCheckedListener(this@BrabeToInputSheet))
            imageQualityChip.setOnCheckedChangeListener(ImageQualityCheckedListener(this@BrabeToInputSheet))
            imageQualityToggle.setOnToggleListener(PriorityChangeListener(this@BrabeToInputSheet))
            inputEdit.addTextChangedListener(NonEmptyTextWatcher(this@BrabeToInputSheet))
            if (!prompt.isNullOrEmpty()) {
                // The PromptTag text is removed before display, and the cursor goes to the end.
                val inputPrompt = prompt.orEmpty().replace(PromptTag.get(), "")
                inputEdit.setText(inputPrompt)
                inputEdit.setSelection(inputPrompt.length)
                // Posted so it runs after the current pass, leaving the button enabled for a
                // restored prompt.
                inputEdit.post { setGenerateEnabled(true) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateAspectRatioText() {
        // Both "Free" and empty mean automatic ratio. Only model 1 derives a concrete label, and
        // only from a local first image.
        if (aspectRatio == "Free" || aspectRatio.isEmpty()) {
            if (modelType == 1) {
                if (imageAdapter.images.firstOrNull()?.isLocalImage() == true) {
                    val imageUri = imageAdapter.images.firstOrNull()?.resourceUrl?.let { Uri.parse(it) }
                    val imageSize = if (imageUri == null) {
                        Size(0, 0)
                    } else {
                        // inJustDecodeBounds reads only the image header for width and height,
                        // with no pixel allocation. An unopenable stream or a null URI gives 0x0,
                        // which is still passed to calcAspectRatioLabel.
                        val imageSize = requireContext().contentResolver.openInputStream(imageUri)?.use { inputStream ->
                            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                            BitmapFactory.decodeStream(inputStream, null, options)
                            if (options.outWidth <= Int.MAX_VALUE && options.outHeight <= Int.MAX_VALUE) {
                                Size(options.outWidth, options.outHeight)
                            } else {
                                val large = maxOf(options.outWidth, options.outHeight)
                                val scaledLarge = minOf(large, Int.MAX_VALUE)
                                if (options.outWidth > options.outHeight) {
                                    val scaledShort = (options.outHeight * scaledLarge) / options.outWidth
                                    Size(scaledLarge, scaledShort)
                                } else {
                                    val scaledShort = (options.outWidth * scaledLarge) / options.outHeight
                                    Size(scaledShort, scaledLarge)
                                }
                            }
                        }
                        imageSize ?: Size(0, 0)
                    }
                    val label = AppUtils.calcAspectRatioLabel(modelType, imageSize.width, imageSize.height)
                    // Newlines are stripped from the smart-match string so the label fits on one
                    // line, followed by the computed ratio in parentheses.
                    binding!!.aspectRatioTv.text = "${ContextCompat.getString(requireContext(), LibR.string.key_smart_match).replace("\n", "")} ($label)"
                    binding!!.ratioChip.text = label
                } else {
                    binding!!.aspectRatioTv.text = ContextCompat.getString(requireContext(), LibR.string.key_smart_match).replace("\n", "")
                    // With no image or a non-local first image, model 1's chip falls back to
                    // showing 1:1.
                    binding!!.ratioChip.text = "1:1"
                }
            } else {
                val autoText = getString(LibR.string.key_auto)
                binding!!.aspectRatioTv.text = autoText
                binding!!.ratioChip.text = autoText
            }
        } else {
            binding!!.aspectRatioTv.text = aspectRatio
            binding!!.ratioChip.text = aspectRatio
        }
    }

    fun setGenerateEnabled(enable: Boolean) {
        // Returns early when the state already matches, so the gradient background is rebuilt only
        // on a real change.
        if (binding!!.generateBtn.isEnabled == enable) {
            return
        }
        binding!!.generateBtn.isEnabled = enable
        val colors = if (enable) {
            intArrayOf(
                "#81C9FB".toColorInt(),
                "#5EA9F9".toColorInt(),
                "#5555FF".toColorInt(),
                "#9C55FF".toColorInt()
            )
        } else {
            // Same four hues as the enabled gradient, each with alpha 0x55 (about one third
            // opacity), so the disabled button looks faded.
            intArrayOf(
                "#5581C9FB".toColorInt(),
                "#555EA9F9".toColorInt(),
                "#555555FF".toColorInt(),
                "#559C55FF".toColorInt()
            )
        }
        val btn = binding!!.generateBtn
        // The corner radius is 30 dp in pixels, using the system density, plus 0.5 so the value
        // rounds to the nearest pixel.
        btn.setGradientRippleBackground(
            Resources.getSystem().displayMetrics.density * 30 + 0.5f,
            GradientDrawable.Orientation.TL_BR,
            colors
        )
    }

    fun updateUsesLeftText() {
        val freeCount = remainingUses()
        binding!!.usesLeftTt.setVisible(true)
        // A positive count shows the free images left with no icon. Otherwise the per-image cost
        // is shown with a tinted 12 dp diamond icon and 2 dp padding.
        if (freeCount > 0) {
            binding!!.usesLeftTt.text = getString(LibR.string.key_remaining_free_images, freeCount)
            binding!!.usesLeftTt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding!!.usesLeftTt.text = getString(LibR.string.key_image_count_unit, getImageCost())
            val drawable = ContextCompat.getDrawable(requireContext(), LibR.drawable.ic_diamond_white)?.mutate()
            // Adding 0.5 before toInt rounds to the nearest pixel. For example, density 2.75 gives
            // 33.5, truncated to 33.
            val size = (Resources.getSystem().displayMetrics.density * 12 + 0.5f).toInt()
            drawable?.setBounds(0, 0, size, size)
            binding!!.usesLeftTt.setCompoundDrawablesRelative(drawable, null, null, null)
            binding!!.usesLeftTt.compoundDrawablePadding =
                (Resources.getSystem().displayMetrics.density * 2 + 0.5f).toInt()
            TextViewCompat.setCompoundDrawableTintList(
                binding!!.usesLeftTt,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), LibR.color.color8C8B99))
            )
        }
        binding!!.generateBtn.text = getString(LibR.string.key_generate_image)
    }

    fun updateImageQualityText() {
        binding!!.imageQualityChip.text = if (imageQuality == "higher") {
            ContextCompat.getString(requireContext(), LibR.string.key_image_perfect)
        } else {
            ContextCompat.getString(requireContext(), LibR.string.key_standard)
        }
        // The model list is marked VIP exactly when "higher" quality is selected.
        modelAdapter.isVip = imageQuality == "higher"
    }

    fun refreshSettings() {
        // The quality chip appears only for model 1, and model 1 allows a single image while the
        // others allow three.
        binding!!.imageQualityChip.setVisible(modelType == 1)
        imageAdapter.maxCount = if (modelType == 1) 1 else 3
        imageAdapter.notifyDataSetChanged()
        // Model 6 relabels the quality toggle as 1K/2K resolution, and model 5 hides the toggle
        // and its title.
        if (modelType == 6) {
            binding!!.imageQualityTv.text = ContextCompat.getString(requireContext(), LibR.string.key_resolution)
            binding!!.imageQualityToggle.setCustomTexts("1K", "2K")
        } else {
            binding!!.imageQualityTv.text = ContextCompat.getString(requireContext(), LibR.string.key_image_quality)
            binding!!.imageQualityToggle.setCustomTexts(
                ContextCompat.getString(requireContext(), LibR.string.key_standard),
                ContextCompat.getString(requireContext(), LibR.string.key_image_perfect)
            )
        }
        binding!!.imageQualityTv.setVisible(modelType != 5)
        binding!!.imageQualityToggle.setVisible(modelType != 5)
        modelAdapter.setSelectedModel(modelType)
        // The ratio adapter switches to the model's mode and clears its selection, then the
        // current aspectRatio is selected again so it survives the model change.
        ratioAdapter.setMode(modelType)
        ratioAdapter.resetSelection()
        ratioAdapter.setSelectedAspect(aspectRatio)
        val modelLabel = when (modelType) {
            1 -> {
                if (AppConfig.distribution().isMainland()) {
                    ContextCompat.getString(requireContext(), LibR.string.key_designer_model_flux_cn)
                } else {
                    ContextCompat.getString(requireContext(), LibR.string.key_designer_model_flux)
                }
            }
            5 -> {
                if (AppConfig.distribution().isMainland()) {
                    ContextCompat.getString(requireContext(), LibR.string.key_designer_model_gemini_cn)
                } else {
                    ContextCompat.getString(requireContext(), LibR.string.key_designer_model_gemini)
                }
            }
            6 -> {
                if (AppConfig.distribution().isMainland()) {
                    ContextCompat.getString(requireContext(), LibR.string.key_designer_model_gemini_cn_pro)
                } else {
                    ContextCompat.getString(requireContext(), LibR.string.key_designer_model_gemini_pro)
                }
            }
            else -> ""
        }
        binding!!.modelChip.text = modelLabel
        binding!!.modelTv.text = modelLabel
        // Both calls depend on modelType, so they run last, after the model's settings are
        // applied.
        updateAspectRatioText()
        updateUsesLeftText()
    }

    override fun onClosed() {}

    /**
     * The picker is dismissed first. Position -1 appends an image and 0 replaces the first item.
     * Position 1 skips the image list and generates straight from promptItem with this single
     * image; other positions only dismiss.
     */
    override fun onImageSelected(sheet: PhotoWallSheet, imageUri: Uri, position: Int) {
        sheet.dismissAllowingStateLoss()
        when (position) {
            -1 -> {
                imageAdapter.images.add(AddImageData(imageUri.toString()))
                imageAdapter.notifyDataSetChanged()
                updateAspectRatioText()
            }
            0 -> {
                imageAdapter.updateItem(AddImageData(imageUri.toString()), position)
                updateAspectRatioText()
            }
            1 -> {
                submitPromptItem(listOf(AddImageData(imageUri.toString())))
            }
        }
    }

    /**
     * An empty result closes the picker and changes nothing else. Otherwise every URI is appended
     * and the ratio label recomputed.
     */
    override fun onImagesSelected(sheet: PhotoWallSheet, imageUris: ArrayList<Uri>, source: Int) {
        sheet.dismissAllowingStateLoss()
        if (imageUris.isEmpty()) {
            return
        }
        val newItems = imageUris.map { AddImageData(it.toString()) }
        if (newItems.isNotEmpty()) {
            imageAdapter.images.addAll(newItems)
            imageAdapter.notifyDataSetChanged()
        }
        updateAspectRatioText()
    }

    override fun preInflate() {
        // A transparent window background lets the sheet's own rounded, blurred content show
        // through.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        arguments?.let {
            // A missing flag counts as new, so a sheet without this key restores from the cache.
            val isNew = it.getBoolean("isNew", true)
            if (isNew) {
                // Each null cached field falls back to the same defaults newInstance uses. A null
                // cache therefore gives an empty prompt, "Free", "high", model 5 and no images.
                val promptInfo = PromptCacheHolder.getInstance().promptInfo
                prompt = promptInfo?.prompt.orEmpty()
                aspectRatio = promptInfo?.aspectRatio ?: "Free"
                imageQuality = promptInfo?.imageQuality ?: "high"
                modelType = promptInfo?.modelType ?: 5
                imageList = promptInfo?.imageList
            } else {
                prompt = it.getString("prompt")
                aspectRatio = it.getString("aspectRatio", "Free")
                imageQuality = it.getString("imageQuality", "high")
                modelType = it.getInt("modelType", 5)
                imageList = BundleCompat.getParcelableArrayList(it, "imageList", AddImageData::class.java)
            }
            // Model 1 is only kept on mainland builds; elsewhere it is replaced by model 5 before
            // any UI is built.
            if (!AppConfig.distribution().isMainland() && modelType == 1) {
                modelType = 5
            }
            // The cache is cleared after reading, so it is used once until onDismiss stores a new
            // one. With null arguments nothing is read and the cache is kept.
            PromptCacheHolder.getInstance().promptInfo = null
        }
    }

    override fun setupBottomSheet(bottomSheet: View) {
        super.setupBottomSheet(bottomSheet)
        // The sheet container is made transparent for the same reason as the window background.
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun setupWindow(window: Window) {
        super.setupWindow(window)
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        // The keyboard is requested as soon as the window is set up. ADJUST_NOTHING stops the
        // window resizing, so keyboard space comes from the inset handling and applySettingsHeight
        // instead.
        windowInsetsController.show(WindowInsetsCompat.Type.ime())
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    fun submitPromptItem(data: List<AddImageData>) {
        promptItem?.let {
            // Prompt type 5 forces a 1:1 ratio; any other type sends an empty ratio in both
            // arguments. The prompt text comes from promptItem, not the edit field.
            val aspectRatio = if (it.promptType == 5) "1:1" else ""
            listener?.generate(
                modelType,
                it.promptText,
                aspectRatio,
                aspectRatio,
                imageQuality,
                data
            )
            dismissAllowingStateLoss()
        }
    }

    fun applySettingsHeight(keyboardHeight: Int) {
        // Non-positive heights are ignored, leaving the panel's current layout height.
        if (keyboardHeight <= 0) {
            return
        }
        // The settings scroll view takes exactly the keyboard's height, so switching between
        // keyboard and settings does not shift the sheet.
        binding!!.settingsScrollView.updateLayoutParams {
            height = keyboardHeight
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Before Android R the callback was set on the activity's decor view, so it is removed
        // here to stop it outliving the sheet.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            activity?.window?.decorView?.let { ViewCompat.setWindowInsetsAnimationCallback(it, null) }
        }
        val prompt = binding!!.inputEdit.text.toString().trim()
        // An empty prompt is stored as null, which preInflate later reads back as an empty string.
        PromptCacheHolder.getInstance().promptInfo = CachedPromptInfo(
            aspectRatio = aspectRatio,
            imageQuality = imageQuality,
            prompt = prompt.ifEmpty { null },
            modelType = modelType,
            imageList = imageAdapter.images
        )
    }
}
