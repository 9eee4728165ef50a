/*
 * Runs the screen where a user picks a template and a photo of their own and sends both off to be
 * combined into one generated portrait. The mode comes from the "key_function" intent extra: 14,
 * 15 and the hair modes 205–208 differ in layout, credit cost, tracking and which generator runs.
 * The view model's template flow fills the gender, category and template lists. The face-detection
 * flow supplies the user photo, and the generate flow drives a loading overlay, an error dialog or
 * navigation to the result screen. The template URL, photo URI and last template id are held on
 * the activity and read together by updateGenerateButton and startGenerate.
 */
package com.melvovan.drararix.module.cutout.ui.swap_face

import app.taltalix.CategoryAdapter
import app.analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.cutout.raldera.PremiumCountObserver
import blur.BlurAlgorithm
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiswapFaceBinding
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity
import com.melvovan.drararix.module.login.export.provider.LoginService
import appcontext.AppContextHolder
import app.cutout.taltalix.PointsConsumeDialog
import app.norlanex.AgreeDialogListener
import app.norlanex.ConfirmDialog
import ai.dialog.ConfirmListener
import ai.dialog.SingleButtonConfirmDialog
import app.providers.ActivityNavigator
import app.providers.setVisibleOnMainThread
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.cutout.raldera.CategoryScrollListener
import app.cutout.raldera.ClearSwapResultAction
import app.cutout.raldera.PlaceholderImageListener
import app.cutout.raldera.RaldeRaResultObserver
import app.cutout.raldera.RaldeRaStatusObserver
import app.cutout.raldera.TitleInsetListener
import app.cutout.support.ExportLoadingOverlay
import login.UiState
import app.ai.model.TaltaLixScenesCategory
import app.util.ArouterNavigator
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import event.ActivityResultEvent
import cutout.CutoutSdk
import router.ServiceLocator
import app.state.UiState as TaskState
import cutout.aiHairFlow
import app.storage2.MmkvStore
import app.adapter.cutout.AiTemplateAdapter
import app.cutout.raldera.TemplateSelectListener
import app.user.FreeTrialManager
import result.CutoutResult
import app.user.UserManager
import app.file.ScreenUtils
import raldera.AiRaldeRaViewModel
import app.vip.VipInfoLiveData
import app.vip.VipManager

/**
 * The Route path lets ARouter open this screen by string. Callers pass "key_function",
 * "key_category_id" and "key_template_id" as extras, and setupEdgeToEdge reads them.
 */
@Route(path = "/cutout/AiRaldeRaActivity")
class AIRaldeRaActivity : BaseActivity<CutoutActivityAiswapFaceBinding>(CutoutActivityAiswapFaceBinding::inflate),
    View.OnClickListener, ImagePickerCallback, AgreeDialogListener, ConfirmListener {


    companion object {
        /**
         * Index used both as the fallback category or template position and as the threshold above
         * which a list is scrolled. Positions greater than 0 trigger a scroll.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Smooth scroller that centers the target item and scrolls slower than the default one.
     */
    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        /**
         * Returns the distance that puts the item's center on the box's center, whatever
         * snapPreference says. For example, a view from 100 to 200 has center 150; in a box from 0
         * to 1080 with center 540 the result is 390.
         */
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            val viewCenter = (viewStart + viewEnd) / 2
            return (boxStart + boxEnd) / 2 - viewCenter
        }

        /**
         * Gives 25 ms per inch of travel. At 420 dpi that is about 0.06 ms per pixel, so an 840 px
         * scroll takes roughly 50 ms.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 25.0f / displayMetrics.densityDpi
        }
    }

    /**
     * Holds the template, face and generate flows, plus generateJob. Because startGenerate
     * launches in viewModelScope, a running generation belongs to the view model and not to this
     * activity instance.
     */
    val viewModel: AiRaldeRaViewModel by viewModels()

    /**
     * Selects the mode. 14 is the default when the intent has no extra, and 205–208 are treated as
     * one hair group throughout. Every branch in initView, onClick, updateCreditsHint and
     * startGenerate keys off this value.
     */
    var functionType = 14

    /**
     * Keeps the category id from the intent after categoryId is reset to -1. This lets later
     * template reloads in the hair modes still land on the category the screen was opened with.
     */
    var initialCategoryId: Int = -1

    /**
     * Category id requested by the caller, where -1 means none. It is cleared once the lists have
     * scrolled to it, so a later reload (for example after a gender change) does not jump back.
     */
    var categoryId: Int = -1

    /**
     * The user photo, set only after face detection succeeds. Generation needs it:
     * updateGenerateButton disables the button without it, and the hair path returns early when it
     * is null.
     */
    var imageUri: Uri? = null

    /**
     * URL of the template shown in templateIv. Together with imageUri it decides whether the
     * generate button is enabled, and the non-hair generator receives it.
     */
    var templateUrl: String? = null

    /**
     * Template id requested through the intent. It is used once to preselect and scroll to that
     * template, then cleared to null.
     */
    var targetTemplateId: String? = null

    /**
     * Id of the template last chosen by the user. It is read when a category is switched, when
     * templates reload in the hair modes, and as an argument to both generators. It is not
     * assigned in this class.
     */
    var lastTemplateId: String? = null

    /**
     * Tracking name of the selected template, sent with the hair generate event. It is only filled
     * when still empty, so the first template selected on load keeps it.
     */
    var trackName: String? = null
    /**
     * Template position passed to the hair generator. It stays -1 unless it is set outside this
     * class.
     */
    var templateIndex: Int = -1
    /**
     * Overlay created each time generation enters its loading state. When it is non-null,
     * navigateBack hides it and cancels generation instead of leaving the screen.
     */
    var loadingDialog: ExportLoadingOverlay? = null

    /**
     * Gender id sent with the template request: 2 for all (the first chip), 0 for woman, 1 for man.
     */
    var genderId = 2

    /**
     * Lazy so the adapter is built on first use in initView. A click hands the chosen chip to
     * onGenderSelected.
     */
    val genderAdapter: CategoryAdapter by lazy {
        CategoryAdapter(mode = 1, onItemClick = { gender -> onGenderSelected(gender) })
    }

    /**
     * The click only switches which category's templates are listed; it does not reload from the
     * view model.
     */
    val categoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(mode = 1, onItemClick = { category -> onCategorySelected(category) })
    }

    /**
     * The click listener wraps this activity, so template selection callbacks come back here
     * through TemplateSelectListener.
     */
    internal val templateAdapter: AiTemplateAdapter by lazy { AiTemplateAdapter(false, TemplateSelectListener(this)) }

    /**
     * A new gender reloads the template list for it.
     */
    fun onGenderSelected(gender: TaltaLixScenesCategory) {
        // The Success branch of the template collector then rebuilds the category and template
        // selection from the new data.
        genderId = gender.categoryId
        viewModel.loadTemplates(functionType, genderId)
    }

    /**
     * A new category shows its templates, keeping the last chosen one checked when it is among them.
     */
    fun onCategorySelected(category: TaltaLixScenesCategory) {
        // Uses the category's already loaded template list, so no network call is made. A null
        // lastTemplateId is passed straight to selectByName.
        templateAdapter.selectByName(lastTemplateId, category.templates)
    }

    override fun onClosed() {

    }

    override fun onImagesSelected(fragment: PhotoWallSheet, uris: ArrayList<Uri>, position: Int) {

    }

    /**
     * PointsConsumeDialog's confirm path generates. Position 1 also saves the "don't show
     * again" flag first. Any other dialog except SingleButtonConfirmDialog, such as the no-face
     * prompt, reopens the photo picker through changeLayout.
     */
    override fun onAgree(fragment: DialogFragment, position: Int) {
        // Dismisses first, with state loss allowed, so the dialog closes even if state has already
        // been saved. Only then does it branch on which dialog answered.
        fragment.dismissAllowingStateLoss()
        when (fragment) {
            is PointsConsumeDialog -> {
                if (position == 1) {
                    // Stores false under this key so that the points prompt can be skipped later.
                    // If MMKV is unavailable, nothing is stored but generation still starts.
                    val mmkv = MmkvStore.instance.mmkv
                    mmkv?.encode("key_show_ai_swap_face_point_consume", false)
                }
                // Both buttons reported as agreement from this dialog lead to generation, whether
                // or not the flag was saved.
                startGenerate()
            }

            is SingleButtonConfirmDialog -> Unit
            else -> binding.changeLayout.performClick()
        }
    }

    /**
     * Declining only closes the dialog. No state changes, so the user stays on the current
     * template and photo.
     */
    override fun onDisagree(fragment: DialogFragment, position: Int) {
        fragment.dismissAllowingStateLoss()
    }

    override fun onImageSelected(
        fragment: PhotoWallSheet,
        uri: Uri,
        position: Int
    ) {
        // The picker closes before detection starts. faceState then reports the result to the
        // collector in onViewReady, which either shows the photo or the no-face dialog.
        fragment.dismissAllowingStateLoss()
        // The photo is not stored here. imageUri is only assigned once detection returns a
        // non-null URI.
        viewModel.detectFace(uri)
    }

    /**
     * Reads functionType, so it depends on setupEdgeToEdge having read the intent first. Otherwise
     * it would see the default 14.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this

        // Mode 14 hides the gender and style labels and shows a cost of 2, matching requireCredits
        // in onClick. It pushes the category row 16dp down.
        if (functionType == 14) {
            binding.genderTv.setVisibleOnMainThread(false)
            binding.styleTv.setVisibleOnMainThread(false)
            // The description text is the credit cost. Keep these strings in step with
            // requireCredits in the generate click handler, which charges 2, 5 or 10 the same way.
            binding.generateBtn.setDescText("2")
            binding.generateBtn.setTitleText(getString(R.string.key_swap_now))

            val layoutParams = binding.categoryLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Converts 16dp to pixels with rounding. At density 3.0 this is 48.5, truncated to 48.
            layoutParams.topMargin = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            binding.categoryLayout.layoutParams = layoutParams
        } else {
            binding.genderTv.setVisibleOnMainThread(true)
            binding.styleTv.setVisibleOnMainThread(true)
            binding.generateBtn.setTitleText(getString(R.string.key_create_immediately))

            // The hair modes relabel the style chip. Every other non-14 mode keeps the layout's
            // own text.
            if (functionType == 205 || functionType == 206 ||
                functionType == 207 || functionType == 208
            ) {
                binding.styleTv.text = getString(R.string.key_ai_hair_style)
            }
            // Both labels are set to the wider text width so the chip rows start at the same x.
            // For example, widths of 90 px and 120 px give both labels a width of 120 px.
            val paint = binding.genderTv.paint
            val genderWidth = paint.measureText(binding.genderTv.text.toString())
            val styleWidth = paint.measureText(binding.styleTv.text.toString())
            val targetWidth = max(genderWidth, styleWidth)

            binding.genderTv.layoutParams.width = targetWidth.toInt()
            binding.styleTv.layoutParams.width = targetWidth.toInt()

            // The hair modes cost 10 in mainland distribution and 5 elsewhere, matching the credit
            // check in onClick.
            if (functionType == 205 ||
                functionType == 206 ||
                functionType == 207 ||
                functionType == 208
            ) {
                binding.generateBtn.setDescText(if (AppConfig.distribution().isMainland()) "10" else "5")

                // Reorders the constraint chain for the hair modes: category row under the top
                // layout, gender row under categories, then the template list, error view and
                // loading view under the gender row. Each params object must be assigned back for
                // the change to apply.
                val layoutParams = binding.categoryLayout.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = 0
                layoutParams.topToBottom = binding.topLayout.id
                binding.categoryLayout.layoutParams = layoutParams

                val genderLayoutParams = binding.genderLayout.layoutParams as ConstraintLayout.LayoutParams
                genderLayoutParams.topToBottom = CutoutR.id.categoryLayout
                binding.genderLayout.layoutParams = genderLayoutParams

                val templateLayoutParams = binding.templateListFrame.layoutParams as ConstraintLayout.LayoutParams
                templateLayoutParams.topToBottom = CutoutR.id.genderLayout
                binding.templateListFrame.layoutParams = templateLayoutParams

                val errorLayoutParams = binding.errorLayout.layoutParams as ConstraintLayout.LayoutParams
                errorLayoutParams.topToBottom = CutoutR.id.genderLayout
                binding.errorLayout.layoutParams = errorLayoutParams

                val loadingLayoutParams = binding.loadingView.layoutParams as ConstraintLayout.LayoutParams
                loadingLayoutParams.topToBottom = CutoutR.id.genderLayout
                binding.loadingView.layoutParams = loadingLayoutParams
            } else {
                // Mode 15, and any other value outside 14 and 205–208, shows a cost of 5 and has
                // no top margin on the category row.
                binding.generateBtn.setDescText("5")
                val layoutParams = binding.categoryLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 0
                binding.categoryLayout.layoutParams = layoutParams
            }
        }

        // Starts with the add-photo prompt, since no photo has been detected yet.
        setPhotoVisibility(false)

        // The gender chips are built locally with ids 2, 0 and 1, so onGenderSelected sends
        // exactly these ids to loadTemplates. The -1 passed as position is the adapter's own
        // argument.
        genderAdapter.updateCategories(-1,
            arrayListOf(
                TaltaLixScenesCategory(2, getString(R.string.key_gender_all), emptyList(), 0, 0),
                TaltaLixScenesCategory(0, getString(R.string.key_gender_woman), emptyList(), 0, 0),
                TaltaLixScenesCategory(1, getString(R.string.key_gender_man), emptyList(), 0, 0)
            )
        )
        binding.genderRecycler.adapter = genderAdapter
        binding.categoryRecycler.adapter = categoryAdapter
        binding.tempRecycler.adapter = templateAdapter

        //Bind the blur view to the root layout
        val blurConfig = binding.changeBlurView.setupWith(binding.rootLayout)
        // The root background is used to clear each frame before blurring. The blur view samples
        // rootLayout and blurs it with radius 16.
        blurConfig.setFrameClearDrawable(binding.rootLayout.background)
        blurConfig.setBlurAlgorithm(BlurAlgorithm(this))
        blurConfig.setBlurRadius(16f)

        // Shows the value returned by getExpireTimeMillis as plain text. The generate check in
        // onClick compares the same value against the credit cost.
        val premiumTime = VipManager.instance.getExpireTimeMillis()
        binding.premiumTv.text = premiumTime.toString()

        //Set the template and target image sizes
        binding.arrowIv.measure(0, 0)
        // measure(0, 0) asks for the view's wanted size before layout so that the arrow width is
        // known during onCreate.
        val arrowWidth = binding.arrowIv.measuredWidth
        val screenWidth = ScreenUtils.getScreenWidth()
        // Subtract left padding, right padding, and arrow view width
        val availableWidth = screenWidth - (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt() * 2 - arrowWidth
        // Two images side by side with an 8dp gap
        val itemHeight = (availableWidth - (Resources.getSystem().displayMetrics.density * 8 + 0.5f).toInt()) * 0.5f
        // For example, screen width 1080 at density 3 with an arrow 72 px wide gives 1080 − 96 −
        // 72 = 912 px available. Removing the 24 px gap and halving gives an item size of 444 px.
        val itemSize = itemHeight.toInt()

        val layoutParams = binding.templateIv.layoutParams
        layoutParams.width = itemSize
        // The template image uses a 120:160 aspect ratio. A 444 px width therefore gives 444 × 160
        // / 120 = 592 px of height.
        layoutParams.height = (itemSize * 160) / 120
        binding.templateIv.layoutParams = layoutParams

        val topLayoutParams = binding.topLayout.layoutParams
        // The top area is the template height plus 16dp above and below. With 592 px and 48 px
        // padding at density 3, that gives 688 px.
        topLayoutParams.height = binding.templateIv.layoutParams.height +
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt() * 2
        binding.topLayout.layoutParams = topLayoutParams

        val newParams = binding.targetIv.layoutParams
        // The user photo is square at the same width as the template, so 444 × 444 in the example
        // above.
        newParams.width = itemSize
        newParams.height = itemSize
        binding.targetIv.layoutParams = newParams

        // The inset is applied straight away only once the root has finished layout. Otherwise
        // TitleInsetListener applies it later, so statusBarInset is not added before
        // onWindowInsetsApplied has set it.
        if (binding.rootLayout.isLaidOut && !binding.rootLayout.isLayoutRequested) {
            binding.titleLayout.layoutParams.let {
                it.height += statusBarInset
                binding.titleLayout.setPadding(
                    binding.titleLayout.paddingLeft,
                    statusBarInset,
                    binding.titleLayout.paddingRight,
                    binding.titleLayout.paddingBottom
                )
                binding.titleLayout.layoutParams = it
            }
        } else {
            // Register a listener to apply the top inset after layout
            binding.rootLayout.addOnLayoutChangeListener(TitleInsetListener(this))
        }

        // Creates the shared VipInfoLiveData if none exists yet, marks it initialized, and stores
        // it back. Later callers, including onViewReady, then get the same instance.
        val vipInfoLiveData = VipInfoLiveData.instance ?: VipInfoLiveData().also { it.initialized = true }
        VipInfoLiveData.instance = vipInfoLiveData
        vipInfoLiveData.observe(this, PremiumCountObserver(this))

        // Both bus observers are bound to this activity's lifecycle, so they stop receiving events
        // when the screen is destroyed.
        LiveEventBus.get(UiState::class.java).observe(this, RaldeRaResultObserver(this))
        LiveEventBus.get(ActivityResultEvent::class.java).observe(this, RaldeRaStatusObserver(this))

        // Starts the first template load with the mode and the default gender 2. The result
        // arrives through portraitTemplatesFlow, which onViewReady collects.
        viewModel.loadTemplates(functionType, genderId)
    }

    /**
     * The intent is read here, which is earlier than initView. This is why the mode and the
     * preselection ids are already set when the layout is configured.
     */
    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        // Falls back to 14 both when the intent is null and when the extra is missing.
        functionType = intent?.getIntExtra("key_function", 14)
            ?: 14
        // This line dereferences intent without a null check, unlike the line above.
        categoryId = intent.getIntExtra("key_category_id", -1)
        initialCategoryId = categoryId
        targetTemplateId = intent.getStringExtra("key_template_id")
    }

    /**
     * Sets up the three collectors that drive the screen, plus a second observer on the shared VIP
     * data that refreshes the credits hint.
     */
    override fun onViewReady() {
        val vipInfoLiveData = VipInfoLiveData.instance ?: VipInfoLiveData().also { it.initialized = true }
        VipInfoLiveData.instance = vipInfoLiveData
        // Any change to VIP data recomputes the free-use hint on the generate button.
        vipInfoLiveData.observe(this, Observer { updateCreditsHint() })

        launchCollectWithLifecycleStart {
            viewModel.portraitTemplatesFlow.collectLatest { state ->
                when (state) {
                    is TaskState.EmptyStateFlow -> {
                        // Only the loading view is shown here. The error, empty and list views
                        // keep whatever visibility the previous state gave them.
                        binding.loadingView.setVisibleOnMainThread(true)
                    }

                    is TaskState.Failure -> {
                        // A failure hides every content view and shows only the error layout. An
                        // error with no message logs "null".
                        Logger.e("AIRaldeRaActivity", "Load template error: ${state.error?.message}")
                        binding.errorLayout.setVisibleOnMainThread(true)
                        binding.loadingView.setVisibleOnMainThread(false)
                        binding.emptyLayout.setVisibleOnMainThread(false)
                        binding.templateListFrame.setVisibleOnMainThread(false)
                    }

                    is TaskState.Success -> {
                        // Success always reveals the gender and category rows, including when the
                        // list turns out to be empty.
                        binding.errorLayout.setVisibleOnMainThread(false)
                        binding.loadingView.setVisibleOnMainThread(false)
                        binding.genderLayout.setVisibleOnMainThread(true)
                        binding.categoryLayout.setVisibleOnMainThread(true)

                        val data = state.data
                        // A null or empty list falls through to the empty layout at the end of
                        // this branch.
                        if (!data.isNullOrEmpty()) {
                            binding.emptyLayout.setVisibleOnMainThread(false)
                            binding.templateListFrame.setVisibleOnMainThread(true)
                            // Every mode except 205–208 takes this branch. It positions the lists
                            // only when the caller supplied both a category id and a template id.
                            if (functionType != 205 &&
                                functionType != 206 &&
                                functionType != 207 &&
                                functionType != 208
                            ) {
                                // Searches every category for the requested template id. Because
                                // the loop does not stop, the last matching category wins. For
                                // example, a template found at index 3 of category 2 gives Pair(2,
                                // 3), and no match gives Pair(0, 0).
                                val (categoryPos, styleIndex) = run {
                                    val tid = targetTemplateId
                                    if (categoryId != -1 && !tid.isNullOrEmpty()) {
                                        var position = 0
                                        var styleIndex = 0
                                        // Every category is scanned; categories with null
                                        // templates are skipped by the safe call.
                                        data.forEachIndexed { i, category ->
                                            val matched = category.templates?.firstOrNull { it.templateId == targetTemplateId }
                                            if (matched != null) {
                                                // matched came from category.templates, so styles is
                                                // non-null here and the elvis branch is not taken.
                                                val styles = category.templates ?: return@run Pair(i, styleIndex)
                                                styleIndex = styles.indexOf(matched)
                                                position = i
                                            }
                                        }
                                        // Returns Pair(0, 0) when nothing matched, because
                                        // position and styleIndex keep their initial values.
                                        Pair(position, styleIndex)
                                    } else {
                                        Pair(DEFAULT_POSITION, DEFAULT_POSITION)
                                    }
                                }
                                // Marks categoryPos as selected in the category row and gives the
                                // adapter the full list.
                                categoryAdapter.updateCategories(categoryPos, data)

                                // Falls back to the first category if categoryPos is out of range.
                                // data is non-empty here, so first() cannot throw.
                                val styles = (data.getOrNull(categoryPos) ?: data.first()).templates
                                templateAdapter.selectByName(targetTemplateId, styles)

                                // The preview always shows the first template of the first
                                // category, whichever category is selected. Its URL becomes
                                // templateUrl for the generate button check.
                                val templates = data[0].templates
                                val firstTemplate = templates?.getOrNull(DEFAULT_POSITION)
                                val url = firstTemplate?.templateUrl
                                templateUrl = url

                                loadTemplateImage(url)
                                updateGenerateButton()

                                if (binding.rootLayout.isLaidOut && !binding.rootLayout.isLayoutRequested) {
                                    // The category row scrolls smoothly and is centered by the
                                    // shared scroller. The template grid jumps directly to
                                    // styleIndex, placing it at the top with offset 0.
                                    if (categoryPos > DEFAULT_POSITION) {
                                        scrollerLazy.value.targetPosition = categoryPos
                                        val layoutManager =
                                            binding.categoryRecycler.layoutManager as LinearLayoutManager
                                        // The shared scroller gets a new target before each start.
                                        layoutManager.startSmoothScroll(scrollerLazy.value)
                                    }
                                    if (styleIndex > DEFAULT_POSITION) {
                                        (binding.tempRecycler.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                                            styleIndex,
                                            0
                                        )
                                    }
                                    // Clears the one-shot request so that later reloads, such as a
                                    // gender change, keep the user's position instead of returning
                                    // to the intent's template.
                                    categoryId = -1
                                    targetTemplateId = null
                                } else {
                                    // If layout is not finished, the scroll is handed to a layout
                                    // listener that receives the same positions.
                                    binding.rootLayout.addOnLayoutChangeListener(
                                        CategoryScrollListener(
                                            categoryPos,
                                            this@AIRaldeRaActivity,
                                            styleIndex
                                        )
                                    )
                                }
                            } else {
                                // In the hair modes, categoryId is used while it is set. After it
                                // is cleared to -1, initialCategoryId is used, or 0 if neither was
                                // given. For example, with initialCategoryId 7 and category ids
                                // [3, 7, 9], the position is 1. An id that is not found gives -1.
                                val categoryPos = if (categoryId == -1) {
                                    if (initialCategoryId == -1) {
                                        0
                                    } else {
                                        data.indexOfFirst { it.categoryId == initialCategoryId }
                                    }
                                } else {
                                    data.indexOfFirst { it.categoryId == categoryId }
                                }

                                // A requested template id comes first, then the user's last pick.
                                // If neither exists, the first template is used. An id missing
                                // from the category gives -1, so selectedTemplate becomes null
                                // below.
                                val styleIndex = if (!targetTemplateId.isNullOrEmpty()) {
                                    data.getOrNull(categoryPos)?.templates?.indexOfFirst { it.templateId == targetTemplateId } ?: -1
                                } else if (lastTemplateId.isNullOrEmpty()) {
                                    0
                                } else {
                                    data.getOrNull(categoryPos)?.templates?.indexOfFirst { it.templateId == lastTemplateId } ?: -1
                                }

                                // If categoryPos is -1, -1 is passed straight to the adapter,
                                // while the template list falls back to the first category on the
                                // next line.
                                categoryAdapter.updateCategories(categoryPos, data)
                                val styles = (data.getOrNull(categoryPos) ?: data.first()).templates
                                val selectedTemplate = styles?.getOrNull(styleIndex)
                                val selectedTemplateId = selectedTemplate?.templateId
                                // Only the first resolved template sets trackName, so a reload
                                // never overwrites it.
                                if (trackName.isNullOrEmpty()) {
                                    trackName = selectedTemplate?.trackTemplateName
                                }
                                // A category with no templates shows the empty layout in place of
                                // the grid. This holds even though other categories may have
                                // templates.
                                if (!styles.isNullOrEmpty()) {
                                    templateAdapter.selectByName(selectedTemplateId, styles)
                                    binding.emptyLayout.setVisibleOnMainThread(false)
                                    binding.templateListFrame.setVisibleOnMainThread(true)
                                } else {
                                    binding.emptyLayout.setVisibleOnMainThread(true)
                                    binding.templateListFrame.setVisibleOnMainThread(false)
                                }
                                updateGenerateButton()

                                // This uses an immediate scroll for the category row, not the
                                // smooth centered scroll used in the other modes. A -1 position is
                                // skipped because only values above 0 scroll.
                                if (binding.rootLayout.isLaidOut && !binding.rootLayout.isLayoutRequested) {
                                    if (categoryPos > DEFAULT_POSITION) {
                                        (binding.categoryRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                            categoryPos,
                                            0
                                        )
                                    }
                                    if (styleIndex > DEFAULT_POSITION) {
                                        (binding.tempRecycler.layoutManager as GridLayoutManager).scrollToPositionWithOffset(
                                            styleIndex,
                                            0
                                        )
                                    }
                                    // Clears the request after the first application, so later
                                    // reloads fall back to initialCategoryId and lastTemplateId.
                                    categoryId = -1
                                    targetTemplateId = null
                                } else {
                                    // The deferred scroll goes through HairCategoryScrollListener,
                                    // with the same category and template positions.
                                    binding.rootLayout.addOnLayoutChangeListener(
                                        HairCategoryScrollListener(
                                            categoryPos,
                                            this@AIRaldeRaActivity,
                                            styleIndex
                                        )
                                    )
                                }
                            }
                        } else {
                            // Shows the empty layout when the loaded list itself is null or empty.
                            binding.emptyLayout.setVisibleOnMainThread(true)
                            binding.templateListFrame.setVisibleOnMainThread(false)
                        }

                    }

                    // No load running and no other state.
                    else -> {}
                }
            }
        }

        // collectLatest means a new detection result replaces one that is still being handled.
        launchCollect {
            viewModel.faceState.collectLatest { state ->
                when (state) {
                    is CutoutResult.Success -> {
                        val uri = state.data
                        // A null URI in a Success state means no face was found. The dialog's
                        // positive answer reaches onAgree's else branch, which clicks changeLayout
                        // to reopen the picker.
                        if (uri != null) {
                            imageUri = uri
                            setPhotoVisibility(true)
                            updateGenerateButton()

                            // The photo is center-cropped into the square target view.
                            // PlaceholderImageListener receives the load result.
                            Glide.with(binding.targetIv)
                                .load(uri)
                                .transform(CenterCrop())
                                .listener(PlaceholderImageListener(this@AIRaldeRaActivity))
                                .into(binding.targetIv)
                        } else {
                            // This ConfirmDialog gets this activity as its listener in
                            // onFragmentAttached once it attaches.
                            val builder = ConfirmDialog.Builder()
                            builder.activity = this@AIRaldeRaActivity
                            builder.message = getString(R.string.key_no_face_message)
                            builder.negativeText = getString(R.string.key_cancel)
                            builder.positiveText = getString(R.string.key_reupload)
                            builder.show()
                        }
                    }

                    // Idle and errors leave the picture as it is.
                    else -> {}
                }
            }
        }

        // Maps each generation state to the overlay, the error dialog or the result screen.
        // startGenerate emits these states in order: loading, then success or error, then idle.
        launchCollectWithLifecycleStart {
            viewModel.generateState.collectLatest { state ->
                when (state) {
                    is CutoutResult.RetouchLoading -> {
                        // A new overlay is built for every loading state and kept in
                        // loadingDialog. It has no cancel button, so leaving goes through
                        // navigateBack.
                        loadingDialog = ExportLoadingOverlay(
                            this@AIRaldeRaActivity,
                            binding.rootLayout,
                            tips = getString(R.string.key_in_painting),
                            showCancel = false,
                            onHideStart = ClearSwapResultAction(this@AIRaldeRaActivity)
                        )
                    }

                    is CutoutResult.Idle -> {
                        // Idle arrives from onCompletion after both success and error, so the
                        // overlay is hidden in every outcome.
                        loadingDialog?.hide()
                    }

                    is CutoutResult.Error -> {
                        // The log includes the mode so that failures can be told apart per
                        // function.
                        Logger.e(
                            "AIRaldeRaActivity",
                            "Swap face error: ${state.error.message}, funType: $functionType"
                        )

                        // Confirming this dialog reaches onAgree, where the
                        // SingleButtonConfirmDialog branch does nothing beyond the dismiss.
                        val builder = SingleButtonConfirmDialog.Builder()
                        builder.activity = this@AIRaldeRaActivity
                        builder.message = getString(R.string.key_ai_painting_error)
                        builder.confirmText = getString(R.string.key_confirm1)
                        builder.build()
                    }

                    is CutoutResult.Success -> {
                        //generate success
                        ActivityNavigator.startActivity(
                            this@AIRaldeRaActivity,
                            AiFacePortraitResultActivity::class.java,
                            bundleOf(
                                "key_image_url" to state.data,
                                "key_image_uri" to imageUri,
                                "key_more_button_text" to getString(
                                    if (functionType == 14) R.string.key_swap_more
                                    else R.string.key_create_more
                                ),
                                "key_function" to functionType
                            )
                        )
                        // After a successful generation, VIP listeners are told to refresh.
                        // Through the VipInfoLiveData observers, this can update the credits hint.
                        VipManager.instance.notifyListeners()
                    }

                    // The swap and portrait tasks report no progress.
                    else -> {}
                }
            }
        }
    }

    /**
     * Each dialog is given this activity as its callback target when it attaches. This is how
     * onImageSelected, onAgree and onDisagree are reached.
     */
    override fun onFragmentAttached(fragment: Fragment) {
        when (fragment) {
            is PhotoWallSheet -> {
                fragment.setResultListener(this)
            }

            is ConfirmDialog -> {
                fragment.listener = this
            }

            is PointsConsumeDialog -> {
                fragment.hostActivity = this
            }

            is SingleButtonConfirmDialog -> {
                fragment.listener = this
            }
        }
    }

    /**
     * While a generation overlay exists, back hides it and cancels the view model's generate job
     * instead of leaving.
     */
    override fun navigateBack() {
        val overlay = loadingDialog
        if (overlay != null) {
            overlay.hide()
            viewModel.generateJob?.cancel()
            return
        }
        ActivityNavigator.navigateBack(this)
    }

    /**
     * Enabled only when both a template URL and a detected photo are present.
     */
    fun updateGenerateButton() {
        binding.generateBtn.setButtonEnabled(templateUrl != null && imageUri != null)
    }

    /**
     * A null URL is passed to Glide as well, which ends in onLoadFailed and shows the placeholder.
     */
    fun loadTemplateImage(url: String?) {
        Glide.with(binding.templateIv)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide go on to apply any error drawable. The placeholder
                // view is only made visible here.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.templatePlaceholderIv.setVisibleOnMainThread(true)
                    return false
                }

                // A successful load hides the placeholder and rechecks the button. Returning false
                // lets Glide set the drawable itself.
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.templatePlaceholderIv.setVisibleOnMainThread(false)
                    updateGenerateButton()
                    return false
                }
            })
            .into(binding.templateIv)
    }

    /**
     * The photo area and the add-photo prompt are always shown as opposites.
     */
    fun setPhotoVisibility(show: Boolean) {
        binding.photoDisplayLayout.setVisibleOnMainThread(show)
        binding.addPhotoView.setVisibleOnMainThread(!show)
    }

    /**
     * Handles every clickable view bound through binding.clickListener; unknown ids do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The back icon leaves directly through the navigator. Unlike navigateBack, it does
            // not cancel a running generation.
            CutoutR.id.backIv -> {
                ActivityNavigator.navigateBack(this)
            }

            // Opens the photo picker. Mode 15 logs a portrait event, and every other mode logs the
            // RaldeRa event.
            CutoutR.id.changeLayout -> {
                val dialog = PhotoWallSheet.newInstance(false)
                dialog.show(supportFragmentManager, "")

                if (functionType == 15) {
                    EventTracker.commonParams()
                    EventTracker.trackEvent("click_AIPortrait_Change")
                } else {
                    EventTracker.commonParams()
                    EventTracker.trackEvent("click_RaldeRa_Change")
                }
            }

            // Maps the mode to a source code for the purchase page, for example 206 gives 3401.
            // Unknown modes use 801.
            CutoutR.id.premiumTv -> {
                val from = when (functionType) {
                    14 -> 801
                    15 -> 901
                    205 -> 3301
                    206 -> 3401
                    207 -> 3501
                    208 -> 3601
                    else -> 801
                }

                // With points enabled, the user goes to the point purchase page; otherwise to the
                // VIP page. Both receive the same source code.
                if (VipManager.instance.isEnabled()) {
                    ArouterNavigator.navigate(
                        this,
                        "/vip/AiPointPurchaseActivity",
                        bundleOf("key_vip_source_page" to from)
                    )
                } else {
                    ArouterNavigator.startVipActivity(this, bundleOf("key_vip_source_page" to from))
                }

                if (functionType == 14) {
                    EventTracker.commonParams()
                    EventTracker.trackEvent("click_RaldeRa_Credit")
                } else if (functionType == 15) {
                    EventTracker.commonParams()
                    EventTracker.trackEvent("click_AIPortrait_Credit")
                }
            }

            // Checks, in order: login, then account info in mainland distribution, then credits.
            // Generation only starts if none of these sends the user elsewhere.
            CutoutR.id.generateBtn -> {
                if (functionType == 205 ||
                    functionType == 206 ||
                    functionType == 207 ||
                    functionType == 208
                ) {
                    EventTracker.commonParams()
                    EventTracker.sendParams(
                        mapOf(
                            "click_AIhairstyle_Generate" to "1",
                            "_function_" to functionType.toString(),
                            "_TemplateTrackName_" to (trackName ?: "")
                        )
                    )
                }

                // Any check that opens another screen sets this to false, so generation never
                // starts in the same tap.
                var isCanGenerate = true
                val userManager = UserManager.instance
                // A user who is not logged in is sent to login, if a LoginService is registered.
                if (!userManager.isLoggedIn()) {
                    val loginService = ServiceLocator.get(LoginService::class.java)
                    loginService?.openLogin(this@AIRaldeRaActivity)
                    isCanGenerate = false
                } else if (AppConfig.distribution().isMainland() && !userManager.isInfoComplete()) {
                    //Ask for the nickname first
                    val loginService = ServiceLocator.get(LoginService::class.java)
                    loginService?.launchAccountLogin(this@AIRaldeRaActivity)
                    isCanGenerate = false
                } else {
                    //Check the credit points
                    val requireCredits = if (functionType != 14) {
                        // Cost per mode: 14 costs 2, 15 costs 5, and any other mode costs 10 in
                        // mainland distribution or 5 elsewhere. For example, mode 206 in mainland
                        // costs 10.
                        if (functionType != 15 && AppConfig.distribution().isMainland()) 10 else 5
                    } else {
                        2
                    }
                    // The free flag and source code come from the mode. Mode 15 is free while
                    // portraitTrialFreeNum is above 0, and the hair modes while hasVipPoints is
                    // true. Source codes are one lower than the premium click's codes, for example
                    // 3400 against 3401.
                    val (isFreeUser, from) = when (functionType) {
                        14 -> Pair(false, 800)
                        15 -> Pair((FreeTrialManager.getInstance().freeTrialInfo?.portraitTrialFreeNum ?: 0) > 0, 900)
                        205 -> Pair(FreeTrialManager.getInstance().hasVipPoints(), 3300)
                        206 -> Pair(FreeTrialManager.getInstance().hasVipPoints(), 3400)
                        207 -> Pair(FreeTrialManager.getInstance().hasVipPoints(), 3500)
                        208 -> Pair(FreeTrialManager.getInstance().hasVipPoints(), 3600)
                        else -> Pair(false, 800)
                    }
                    // Free users skip the credit comparison entirely.
                    if (!isFreeUser) {
                        val isPointEnabled = VipManager.instance.isEnabled()
                        if (isPointEnabled) {
                            // Compares the value from getExpireTimeMillis against the cost. For
                            // example, 5 against a cost of 10 blocks generation and opens the
                            // purchase page with "key_vip_success_close" set.
                            val hasEnoughPoints = VipManager.instance.getExpireTimeMillis() >= requireCredits
                            if (!hasEnoughPoints) {
                                isCanGenerate = false

                                ArouterNavigator.navigate(
                                    this@AIRaldeRaActivity,
                                    "/vip/AiPointPurchaseActivity",
                                    bundleOf(
                                        "key_vip_source_page" to from,
                                        "key_vip_success_close" to true
                                    )
                                )
                            }
                        } else if (VipManager.instance.getExpireTimeMillis() < requireCredits) {
                            // Without points enabled, a value below the cost opens the VIP page
                            // instead of the purchase page.
                            isCanGenerate = false

                            ArouterNavigator.startVipActivity(this@AIRaldeRaActivity, bundleOf("key_vip_source_page" to from))
                        }
                    }
                }

                // Generation starts directly here, without the points-consume dialog that onAgree
                // handles.
                if (isCanGenerate) {
                    startGenerate()
                }
            }

            // Passes the mode so the history screen knows which function it was opened from.
            CutoutR.id.historyTv -> {
                ArouterNavigator.navigate(
                    this@AIRaldeRaActivity,
                    "/cutout/AIImageHistoryActivity",
                    bundleOf("key_image_history_from" to functionType)
                )

                if (functionType == 15) {
                    EventTracker.commonParams()
                    EventTracker.trackEvent("click_AIPortrait_Creation")
                } else if (functionType == 14) {
                    EventTracker.commonParams()
                    EventTracker.trackEvent("click_RaldeRa_Creation")
                }
            }

            // Mode 15 and the hair modes may show a guide before the picker; mode 14 and other
            // modes open the picker at once.
            CutoutR.id.addPhotoView -> {
                val isHair = functionType == 205 ||
                        functionType == 206 ||
                        functionType == 207 ||
                        functionType == 208

                if (functionType == 15 || isHair) {
                    val key = if (isHair) "key_ai_hair_guide" else "key_ai_portrait_guide"
                    // The guide flag defaults to true, so it shows until some other code stores
                    // false under the key.
                    val isShowGuide = MmkvStore.instance.getBoolean(key, true)
                    if (isShowGuide) {
                        val intent = Intent(this, AIRaldeRaGuideActivity::class.java)
                        intent.putExtras(bundleOf("key_function" to functionType))
                        guideLauncher.launch(intent)
                    } else {
                        PhotoWallSheet.newInstance(false).show(supportFragmentManager, "")
                    }
                } else {
                    PhotoWallSheet.newInstance(false).show(supportFragmentManager, "")
                }
            }
        }
    }

    /**
     * Refreshes the hint on every return to the screen, for example after buying credits.
     */
    override fun onResume() {
        super.onResume()
        updateCreditsHint()
    }

    /**
     * Free uses left: the hair modes read hairLoginNum while the trial is active and
     * hairTrialFreeNum otherwise. Mode 15 reads portraitTrialFreeNum only while the trial is
     * active. Every other mode gets 0.
     */
    fun updateCreditsHint() {
        val isHair = functionType == 205 ||
                functionType == 206 ||
                functionType == 207 ||
                functionType == 208

        val points = FreeTrialManager.getInstance().let { freeTrialManager ->
            when {
                isHair -> if (freeTrialManager.isTrialActive()) {
                    freeTrialManager.freeTrialInfo?.hairLoginNum ?: 0
                } else {
                    freeTrialManager.freeTrialInfo?.hairTrialFreeNum ?: 0
                }

                functionType == 15 -> {
                    if (freeTrialManager.isTrialActive()) {
                        freeTrialManager.freeTrialInfo?.portraitTrialFreeNum ?: 0
                    } else {
                        0
                    }
                }

                else -> 0
            }
        }

        // The point cost is hidden while free uses are left
        val (content, isHintVisible) = if (points > 0) {
            // With free uses left, the title becomes the generate text plus the count, and the
            // cost line is hidden. This replaces the title set in initView.
            val generateText = getString(R.string.key_generate)
            val centerText = getString(R.string.key_use_left, points)
            val sbText = "$generateText $centerText"
            val spannable = SpannableString(sbText)
            // The 12dp size starts at generateText.length, so it covers the space and the count
            // but not the main word.
            spannable.setSpan(
                AbsoluteSizeSpan(12, true),
                generateText.length,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Pair(text, false) means the cost line is hidden while free uses remain.
            Pair(spannable, false)
        } else {
            Pair(SpannableString(getString(R.string.key_generate)), true)
        }

        // The cost line is shown only when no free uses are left.
        binding.generateBtn.binding.descTv.setVisibleOnMainThread(isHintVisible)
        binding.generateBtn.binding.titleTv.text = content
    }

    /**
     * Takes a snapshot of the current photo, template and mode, then launches generation in
     * viewModelScope. generateJob is kept so navigateBack can cancel it.
     */
    fun startGenerate() {
        if (functionType != 205 &&
            functionType != 206 &&
            functionType != 207 &&
            functionType != 208
        ) {
            val uri = imageUri
            val url = templateUrl
            val templateId = lastTemplateId
            val funType = functionType
            val sdk = CutoutSdk.getInstance()
            val context = AppContextHolder.instance.context
            // Mode 14 passes type 0, and every other non-hair mode passes type 1.
            val type = if (funType == 14) 0 else 1
            // The single SDK call runs on IO. States are emitted in order: loading on start, the
            // error if it throws, success with its result, then idle on completion, including
            // after an error.
            viewModel.generateJob = flow { emit(sdk.raldeRa(context, uri, type, url, templateId)) }
                .flowOn(Dispatchers.IO)
                .onStart { viewModel.generateState.emit(CutoutResult.RetouchLoading(null)) }
                .catch { viewModel.generateState.emit(CutoutResult.Error(it)) }
                .onEach { viewModel.generateState.emit(CutoutResult.Success(it)) }
                .onCompletion { viewModel.generateState.emit(CutoutResult.Idle(null)) }
                .launchIn(viewModel.viewModelScope)
            return
        }

        // The hair path needs a photo and returns silently without one. The template index and
        // last template id may still be -1 and null.
        val uri = imageUri
        val index = templateIndex
        val templateId = lastTemplateId
        val funType = functionType
        val sdk = CutoutSdk.getInstance()
        val context = AppContextHolder.instance.context
        if (uri == null) return
        // Unlike the other path, the hair flow emits CutoutResult values itself, and onEach passes
        // them through unchanged.
        viewModel.generateJob = aiHairFlow(context, uri, sdk, templateId, index, funType)
            .flowOn(Dispatchers.IO)
            .onStart { viewModel.generateState.emit(CutoutResult.RetouchLoading(null)) }
            .catch { viewModel.generateState.emit(CutoutResult.Error(it)) }
            .onEach { viewModel.generateState.emit(it) }
            .onCompletion { viewModel.generateState.emit(CutoutResult.Idle(null)) }
            .launchIn(viewModel.viewModelScope)
    }

    /**
     * Bottom padding is the system bar inset plus 16dp, so the generate button clears the
     * navigation bar. The top inset is kept for the title bar.
     */
    override fun onWindowInsetsApplied(insets: Insets) {
        // Stores the top inset for initView or TitleInsetListener, which add it to the title bar
        // height and padding.
        statusBarInset = insets.top
        // For example, a 63 px bottom inset at density 3 gives 63 + 48 = 111 px of bottom padding.
        binding.generateLayout.setPadding(
            binding.generateLayout.paddingLeft,
            binding.generateLayout.paddingTop,
            binding.generateLayout.paddingRight,
            insets.bottom + (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        )
    }

    /**
     * One scroller, built lazily and reused. Its targetPosition is set before each smooth scroll
     * of the category row.
     */
    val scrollerLazy: Lazy<CenterSmoothScroller> = lazy { CenterSmoothScroller(this) }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts. When
     * the guide returns, the picker opens whatever the result code.
     */
    val guideLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        PhotoWallSheet.newInstance(false).show(supportFragmentManager, "")
    }

}
