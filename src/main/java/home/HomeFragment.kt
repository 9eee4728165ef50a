/*
 * Builds the home screen: a looping banner pager sits behind a RecyclerView whose first row is a
 * scrollable menu, and a separate sticky header copies that row once it scrolls under the top bar.
 * Menu and template taps go through onTemplateClick or checkAccessThenOpen to
 * LoginGuard.checkLoginThen. The chosen function, template and home template are kept in fields so
 * that onSelected (after the terms dialog) and onResume can open them again. The banner advances
 * through a main-looper Handler; it starts in initView and onResume and stops in onPause and
 * onDestroyView. Scroll progress from ScrollListener fades the activity's top bar and flattens the
 * menu's rounded top corners.
 */
package home

import action.LoginCallback
import app.home.adapter.BannerAdapter
import app.home.adapter.HomeMenuPagerAdapter
import app.home.adapter.HomeStickyAdapter
import app.home.adapter.HomeTemplateAdapter
import app.analytics.EventTracker
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.collection.LruCache
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import app.home.adapter.HomeSkeletonRowAdapter
import app.home.adapter.HomeMenuFactory
import extensions.setCurrentItem
import callback.RaldeRaCallback
import callback.RaldeRaCheckCallback
import com.pelnemex.common.business.api.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.ActivityMainBinding
import com.melvovan.drararix.module.main.databinding.FragmentNewHomeBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.MainActivity
import decoration.ScrollListener
import event.MoreToolsEvent
import decor.ScrollableMenuDecoration
import ai.dialog.AigcConfirmDialog
import ai.dialog.CloseListener
import ai.dialog.DialogCallback
import dialog.DialogLoginCallback
import ai.dialog.UnlockVipDialog
import login.QuestionnaireResultEvent
import app.providers.setCornerBackground
import app.providers.setRippleForeground
import view.helper.NoOpClickListener
import imageutil.LoginGuard
import app.util.ArouterNavigator
import app.vip.VipManager
import app.file.ScreenUtils
import app.main.HomeErrorHolder
import app.storage2.MmkvStore
import template.HomeTemplate
import template.TemplateSubItem
import app.user.UserManager
import app.main.viewmodel.MainViewModel
import app.vip.VipInfoLiveData

/**
 * Acts as its own click, dialog and scroll listener: the dialogs report back through onSelected,
 * onCancelled and onAction, and the menu decoration reports through the ScrollListener methods at
 * the end of the class.
 */
class HomeFragment : BaseFragment<FragmentNewHomeBinding>(FragmentNewHomeBinding::inflate),
    View.OnClickListener, CloseListener, DialogCallback, ScrollListener {
    /**
     * Scoped to the host activity, so this fragment gets the same MainViewModel instance that the
     * activity holds.
     */
    val viewModel: MainViewModel by activityViewModels()
    /**
     * hasAigcPending, hasTemplatePending and hasFunctionPending are only read and cleared in
     * onResume. hasTorteTroPending is read by the banner timer and is not cleared there.
     */
    var hasAigcPending = false
    var hasTemplatePending = false
    var hasFunctionPending = false
    var hasTorteTroPending = false
    var isDataLoaded = false
    var selectedSubItem: TemplateSubItem? = null
    /**
     * Last function id given to checkAccessThenOpen; onSelected with request code 1 and onResume
     * reopen it.
     */
    var pendingFunction: Int = 0
    var selectedTemplate: CutoutTemplate? = null
    var selectedHomeTemplate: HomeTemplate? = null
    var errorHolder: HomeErrorHolder? = null

    val categoryLazy = lazy { HomeSkeletonRowAdapter() }
    val bannerAdapterLazy = lazy { BannerAdapter(this) }
    /**
     * The locked flag is computed once, when menuAdapter is first read, so later quota changes do
     * not reach this adapter instance.
     */
    val menuAdapterLazy = lazy { HomeTemplateAdapter(!VipManager.getInstance().hasQuota(0), SubTemplateClickCallback(this), TemplateClickCallback(this)) }
    /**
     * These three listeners are shared by the in-list menu row and the real sticky header, so both
     * copies open the same functions (400, 2 and the more-tools event).
     */
    val torteTroClick = View.OnClickListener { checkAccessThenOpen(400) }
    val enhanceClick = View.OnClickListener { checkAccessThenOpen(2) }
    val moreToolsClick = View.OnClickListener { LiveEventBus.get(MoreToolsEvent::class.java).post(MoreToolsEvent()) }
    /**
     * Gets the two methods below as function references, so the in-list row can resize and page
     * the real sticky header's pager.
     */
    val contentAdapterLazy = lazy {
        HomeStickyAdapter(menuAdapter, torteTroClick, enhanceClick, moreToolsClick, ::setStickyPagerHeight, ::showStickyPage)
    }
    var bannerTimer: Runnable? = null
    var headerView: View? = null

    /**
     * Keeps the in-list copy on the same page as the real sticky header by storing the page and
     * rebinding row 0; showStickyPage detaches it so that changes coming from the list are not
     * echoed back.
     */
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val adapter = contentAdapter
            adapter.currentPage = position
            adapter.notifyItemChanged(0)
        }
    }

    /**
     * Receives this fragment as its ScrollListener, which is how onScrollProgress and
     * onStickyHeaderVisible get called.
     */
    val itemDecorationLazy = lazy { ScrollableMenuDecoration(activity, this) }
    /**
     * Holds at most 20 top-rounded drawables, keyed by radius in hundredths of a pixel.
     */
    val drawableCache = LruCache<Int, GradientDrawable>(20)
    /**
     * 24dp in pixels, kept as a float with its +0.5 (density 3 gives 72.5); onScrollProgress
     * scales it down to zero.
     */
    val cornerRadius = Resources.getSystem().displayMetrics.density * 24 + 0.5f
    val handler = Handler(Looper.getMainLooper())

    val bannerAdapter: BannerAdapter
        get() = bannerAdapterLazy.value

    val menuAdapter: HomeTemplateAdapter
        get() = menuAdapterLazy.value

    val contentAdapter: HomeStickyAdapter
        get() = contentAdapterLazy.value

    override fun onClick(view: View?) {

    }

    override fun onClose() {

    }

    override fun onCancelled(fragment: DialogFragment, requestCode: Int) {
        // A cancel only closes the dialog; pending fields are left as they are.
        fragment.dismissAllowingStateLoss()
    }

    /**
     * The terms flag is written before routing, so openAiRaldeRa passes its terms check and does
     * not reopen the dialog. Request codes other than 1 and 2 only dismiss.
     */
    override fun onSelected(fragment: DialogFragment, requestCode: Int) {
        fragment.dismissAllowingStateLoss()
        MmkvStore.getInstance().mmkv?.encode("key_agree_aigc_terms", true)
        if (requestCode != 1) {
            if (requestCode != 2) {
                return
            }
            openAiRaldeRa()
            return
        }
        // Request code 1 reopens the generator with pendingFunction, the value checkAccessThenOpen
        // stored.
        openTaltaLixGenerator(pendingFunction)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the queued banner tick so it does not fire once the view is gone.
        stopBannerAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        stopBannerAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        // Only one pending action is replayed, in the order function, template, AIGC. All three
        // flags are cleared even when the user is not logged in, so that action is then dropped.
        if (UserManager.getInstance().isLoggedIn()) {
            if (hasFunctionPending) {
                checkAccessThenOpen(pendingFunction)
            } else if (hasTemplatePending) {
                val tpl = selectedTemplate
                if (tpl != null) {
                    openTemplate(tpl)
                }
            } else if (hasAigcPending) {
                openAiRaldeRa()
            }
        }
        hasAigcPending = false
        hasTemplatePending = false
        hasFunctionPending = false
        // Safe to call again after initView because startBannerAutoScroll cancels any tick already
        // queued.
        startBannerAutoScroll()
    }

    override fun onAction(
        typeStr: UnlockVipDialog,
        isSuccess: Int
    ) {
        typeStr.dismissAllowingStateLoss()

        // The VIP page gets a source id and the selected template's name; the name is null when no
        // template was selected.
        val vipSource = Pair("key_vip_source_page", 1602)
        val vipTitle = selectedTemplate?.templateName
        val vipTitlePair = Pair("key_template_name", vipTitle)

        ArouterNavigator.navigate(
            requireActivity(),
            bundleOf(vipSource, vipTitlePair)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so that child fragments restored during super.onCreate
        // also reach the listener.
        childFragmentManager.addFragmentOnAttachListener(ChildFragmentAttachListener(this))
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The start item is 5000 minus the remainder, a multiple of the image count, so the first
        // image shows: with 3 images, 5000 % 3 = 2 and it starts at 4998. This needs at least one
        // banner image, because an empty list would divide by zero.
        binding!!.bannerPager.adapter = bannerAdapter
        // Start near the middle of the looping banner so it can be swiped both ways
        binding!!.bannerPager.setCurrentItem(5000 - 5000 % bannerAdapter.bannerImages.size, false)

        // Menu items are shown in pages of eight
        val menuPages = HomeMenuFactory.buildMenuItems(requireContext()).chunked(8)
        // The same pager adapter goes to the in-list row (through contentAdapter) and to the real
        // sticky header, so both show the same menu pages.
        val menuPagerAdapter = HomeMenuPagerAdapter(requireContext(), HomeFragmentHelper(this))
        menuPagerAdapter.submitList(menuPages)
        binding!!.unifiedRecyclerView.adapter = contentAdapter
        binding!!.unifiedRecyclerView.addItemDecoration(itemDecorationLazy.value)
        contentAdapter.bannerAdapter = menuPagerAdapter
        // Rebinds row 0 so the menu row picks up the pager adapter assigned just above.
        contentAdapter.notifyItemChanged(0)
        binding!!.bannerIndicator.setPageCount(bannerAdapter.bannerImages.size)
        binding!!.bannerPager.registerOnPageChangeCallback(BannerPageChangeCallback(this))
        startBannerAutoScroll()
        // The banner keeps a 750:536 ratio with integer division: a 1080px screen gives
        // 1080*536/750 = 771.
        val bH = ScreenUtils.screenWidth() * 536 / 750
        val layoutParams = binding!!.bannerPager.layoutParams
        layoutParams.height = bH
        binding!!.bannerPager.layoutParams = layoutParams
        // The list starts 24dp above the banner's bottom, which matches the menu's corner radius:
        // at density 3, 72.5 truncates to 72 and 771 - 72 = 699.
        val recyclerTopPadding =
            bH - (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt()
        binding!!.unifiedRecyclerView.setPadding(0, recyclerTopPadding, 0, 0)
        binding!!.unifiedRecyclerView.setBannerHeight(bH)
        val lp = binding!!.bannerIndicator.layoutParams as ViewGroup.MarginLayoutParams
        // The indicator sits 40dp above the banner's bottom: at density 3 that is 771 - 120 = 651.
        lp.topMargin = bH - (Resources.getSystem().displayMetrics.density * 40 + 0.5f).toInt()
        binding!!.bannerIndicator.layoutParams = lp
        // Kept for onStickyHeaderVisible. A click listener makes the header clickable, so taps on
        // it are used up there and do not reach the list behind it.
        headerView = binding!!.realStickyHeader.root
        binding!!.realStickyHeader.root.setOnClickListener(NoOpClickListener())
        binding!!.realStickyHeader.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // Two items side by side between 16dp edges with a 12dp gap
        val screenWidth = ScreenUtils.screenWidth()
        val spacingDp = Resources.getSystem().displayMetrics.density * 16 + 0.5f
        val sp12Dp = Resources.getSystem().displayMetrics.density * 12 + 0.5f
        val spPadding = spacingDp.toInt() * 2
        val availableWidth = screenWidth - spPadding
        val spacingPx = sp12Dp.toInt()
        // At 1080px and density 3: edges 48*2 = 96, 984 px left, gap 36, so each tile is (984 -
        // 36) / 2 = 474 px.
        val itemWidth = (availableWidth - spacingPx) / 2
        val torteTroParams = binding!!.realStickyHeader.torteTroLayout.layoutParams
        torteTroParams.width = itemWidth
        binding!!.realStickyHeader.torteTroLayout.layoutParams = torteTroParams
        val enhanceParams = binding!!.realStickyHeader.enhanceLayout.layoutParams
        enhanceParams.width = itemWidth
        binding!!.realStickyHeader.enhanceLayout.layoutParams = enhanceParams
        val rippleRadius = Resources.getSystem().displayMetrics.density * 16 + 0.5f
        binding!!.realStickyHeader.torteTroLayout.setRippleForeground(rippleRadius)
        binding!!.realStickyHeader.enhanceLayout.setRippleForeground(rippleRadius)
        binding!!.realStickyHeader.moreToolsIv.setRippleForeground(rippleRadius)
        val corners = Resources.getSystem().displayMetrics.density * 24 + 0.5f
        // Only the top two corners are rounded, matching the drawables from createCornerDrawable.
        binding!!.realStickyHeader.scrollableMenuLayout.setCornerBackground(
            topLeftRadius = corners,
            topRightRadius = corners
        )
        binding!!.realStickyHeader.viewPager.adapter = menuPagerAdapter
        binding!!.realStickyHeader.indicator.setupWithViewPager(binding!!.realStickyHeader.viewPager)
        binding!!.realStickyHeader.torteTroLayout.setOnClickListener(torteTroClick)
        binding!!.realStickyHeader.enhanceLayout.setOnClickListener(enhanceClick)
        binding!!.realStickyHeader.moreToolsIv.setOnClickListener(moreToolsClick)
        // Tied to viewLifecycleOwner, so this observation ends with the view rather than with the
        // fragment.
        LiveEventBus.get(QuestionnaireResultEvent::class.java)
            .observe(viewLifecycleOwner, BindResultAction(this))
        viewModel.loadHomeTemplates()

        // The shared VipInfoLiveData is created here if no instance exists yet, is marked
        // initialized only in that case, and is then stored back as the instance.
        var liveData = VipInfoLiveData.instance
        if (liveData == null) {
            liveData = VipInfoLiveData()
            liveData.initialized = true
        }
        VipInfoLiveData.instance = liveData

        val observer = CutoutTemplateObserver(this, 0)
        liveData.observe(viewLifecycleOwner, Observer(observer))

        launchCollect(TemplateListCollector(this))
    }

    /**
     * Radii that truncate to the same hundredth share one cached instance: 36.257 and 36.251 both
     * map to key 3625. Shape 0 is a rectangle. The corner array lists top-left, top-right,
     * bottom-right and bottom-left as x/y pairs, so only the top corners are rounded.
     */
    fun createCornerDrawable(radius: Float): GradientDrawable {
        val key = (radius * 100).toInt()
        var drawable = drawableCache.get(key)
        if (drawable == null) {
            drawable = GradientDrawable()
            drawable.shape = 0
            drawable.setColor(ContextCompat.getColor(requireContext(), R.color.white))
            drawable.cornerRadii =
                floatArrayOf(radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f)
            drawableCache.put(key, drawable)
        }
        return drawable
    }

    /**
     * Category and template ids are added only when a sub item was selected; otherwise the
     * generator receives just the function id.
     */
    fun openTaltaLixGenerator(function: Int) {
        val bundle = Bundle()
        bundle.putInt("key_function", function)
        val subItem = selectedSubItem
        if (subItem != null) {
            bundle.putInt("key_category_id", subItem.categoryId)
            bundle.putString("key_template_id", selectedSubItem?.templateId)
        }
        ArouterNavigator.navigate(this, "/cutout/TaltaLixGeneratorActivity", bundle)
    }

    /**
     * Returns after showing the terms dialog when the terms were not accepted on a mainland
     * distribution; onSelected stores the acceptance and calls this method again.
     */
    fun openAiRaldeRa() {
        // On mainland distributions the AIGC terms must be accepted first
        if (!MmkvStore.getInstance().getBoolean("key_agree_aigc_terms", false) &&
            AppConfig.distribution().isMainland
        ) {
            val dialog = AigcConfirmDialog()
            val arguments = Bundle()
            arguments.putInt("key_extra", 2)
            dialog.arguments = arguments
            dialog.show(childFragmentManager, "")
            return
        }
        // Nothing opens while selectedHomeTemplate is null.
        val template = selectedHomeTemplate
        if (template != null) {
            val bundle = Bundle()
            // Unlike the other routes, this one sends the template's functionId and categoryType
            // and the sub item's swapTemplateId.
            bundle.putInt("key_function", template.functionId)
            bundle.putInt("key_category_id", template.categoryType)
            val subItem = selectedSubItem
            if (subItem != null) {
                bundle.putString("key_template_id", subItem.swapTemplateId)
            }
            ArouterNavigator.navigate(this, "/cutout/AiRaldeRaActivity", bundle)
        }
    }

    /**
     * The template is stored before the login check so that onResume and onAction can use it
     * later. The click is tracked whether or not the login check passes.
     */
    fun openTemplate(template: CutoutTemplate) {
        selectedTemplate = template
        EventTracker.trackTemplateClick(template.trackCategoryName, template.trackTemplateName)
        LoginGuard.checkLoginThen(
            activity,
            TemplateCallback(template, this),
            TemplateCheckCallback(template, 0),
            TemplateStateCallback(this, 0),
            TemplateLoginCallback(this, 0)
        )
    }

    /**
     * selectedSubItem is set even when no route below matches.
     */
    fun onTemplateClick(template: HomeTemplate, subItem: TemplateSubItem?) {
        selectedSubItem = subItem
        // Route by category type and function id; unmatched combinations are ignored
        if (template.categoryType == 1 && template.functionId == 103) {
            val name = subItem?.name ?: template.name
            ArouterNavigator.navigate(
                this, "/main/NewTemplateListActivity",
                bundleOf(
                    Pair("key_category_name", name),
                    Pair("key_compose_template", true),
                    Pair("key_category_id", template.categoryKey),
                    Pair("key_sub_category_id", subItem?.categoryId ?: -1)
                )
            )
            return
        }
        if (template.categoryType == 2 && template.functionId == 103) {
            // Without a sub item the whole category list opens, keyed by the template id as a
            // string; with one, its cutout template opens directly.
            if (subItem == null) {
                ArouterNavigator.navigate(
                    this, "/main/NewTemplateListActivity",
                    bundleOf(
                        Pair("key_category_name", template.name),
                        Pair("key_compose_template", false),
                        Pair("key_category_id", template.id.toString())
                    )
                )
                return
            }
            openTemplate(subItem.cutoutTemplate)
            return
        }
        // Types 3 and 4 map to function ids 17 and 12 and go through the same login check as the
        // header tiles.
        if (template.categoryType == 3 && template.functionId == 201) {
            checkAccessThenOpen(17)
            return
        }
        if (template.categoryType == 4 && template.functionId == 202) {
            checkAccessThenOpen(12)
            return
        }
        if (template.categoryType == 5 && template.functionId == 203) {
            // This route navigates straight away, with no login or terms check.
            val bundle = Bundle()
            bundle.putInt("key_function", 15)
            if (subItem != null) {
                bundle.putInt("key_category_id", subItem.categoryId)
                bundle.putString("key_template_id", subItem.templateId)
            }
            ArouterNavigator.navigate(this, "/cutout/AiRaldeRaActivity", bundle)
            return
        }
        // Types 6 to 9 with functions 205 to 208 are the only remaining routes; every other pair
        // falls through and does nothing.
        val isRaldeRa = (template.categoryType == 6 && template.functionId == 205) ||
            (template.categoryType == 7 && template.functionId == 206) ||
            (template.categoryType == 8 && template.functionId == 207) ||
            (template.categoryType == 9 && template.functionId == 208)
        if (!isRaldeRa) {
            return
        }
        // Kept for openAiRaldeRa, which reads it after login or terms acceptance.
        selectedHomeTemplate = template
        LoginGuard.checkLoginThen(
            activity,
            RaldeRaCallback(this, 1),
            TrueLambda(),
            RaldeRaCheckCallback(1),
            DialogLoginCallback(this, 1)
        )
    }

    fun startBannerAutoScroll() {
        // With zero or one image no timer is queued.
        if (bannerAdapter.bannerImages.size <= 1) {
            return
        }
        // Cancelling first leaves at most one tick queued.
        stopBannerAutoScroll()
        // Each tick moves one page over 800 ms and queues the next tick 5 s later. When the
        // binding is gone or hasTorteTroPending is set, it stops without queuing another tick, and
        // bannerTimer keeps the old runnable until stopBannerAutoScroll clears it.
        val runnable = Runnable {
            if (isBindingActive && !hasTorteTroPending) {
                val vp = binding.bannerPager
                vp.setCurrentItem(vp.currentItem + 1, 800L)
                startBannerAutoScroll()
            }
        }
        bannerTimer = runnable
        handler.postDelayed(runnable, 5000L)
    }

    fun stopBannerAutoScroll() {
        val runnable = bannerTimer
        if (runnable != null) {
            handler.removeCallbacks(runnable)
            bannerTimer = null
        }
    }

    fun checkAccessThenOpen(function: Int) {
        // Stored before the login check so onSelected and onResume can reopen the same function.
        pendingFunction = function
        LoginGuard.checkLoginThen(
            activity,
            OpenFunctionCallback(this, function),
            TrueLambda(),
            FunctionCallback(),
            LoginCallback(this, 1)
        )
    }

    fun onBannerClicked(index: Int) {
        // Outside MainActivity a banner tap does nothing; index 0 starts function 305 and any
        // other index switches to the AI tools tab.
        val main = activity as? MainActivity ?: return
        if (index == 0) main.startFunction(305) else (main.binding as ActivityMainBinding).aiToolsTab.performClick()
    }

    fun setStickyPagerHeight(height: Int) {
        // Called from the list adapter, which can still be binding after the view is destroyed, so
        // the binding is checked first.
        if (!isBindingActive) return
        val lp = binding!!.realStickyHeader.viewPager.layoutParams
        lp.height = height
        binding!!.realStickyHeader.viewPager.layoutParams = lp
    }

    fun showStickyPage(page: Int) {
        val pager = binding!!.realStickyHeader.viewPager
        // Detached while paging so this move does not go through pageChangeListener and rebind row
        // 0 again.
        pager.unregisterOnPageChangeCallback(pageChangeListener)
        pager.setCurrentItem(page, false)
        pager.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun createDefaultCornerDrawable(): GradientDrawable {
        // Radius 0 gives square corners and uses cache key 0.
        return createCornerDrawable(0f)
    }

    override fun onStickyHeaderVisible(visible: Boolean) {
        // INVISIBLE rather than GONE, so the header keeps its layout space and its margin.
        headerView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun onScrollProgress(
        progress: Float
    ) {
        // Example at density 3 and progress 0.5: top bar alpha 127 and radius 36.25 (cache key
        // 3625). At progress 1 the corners are square.
        val clamped = Math.min(1.0f, Math.max(0.0f, progress))
        val currentActivity = getActivity()
        val mainActivity = if (currentActivity is MainActivity) currentActivity else null
        if (mainActivity != null) {
            (mainActivity.binding as ActivityMainBinding).topLayout.background?.alpha = (clamped * 255).toInt()
        }
        binding!!.unifiedRecyclerView.scrollProgress = clamped
        val radius = (1 - clamped) * cornerRadius
        val drawable = createCornerDrawable(radius)
        val view = binding!!.unifiedRecyclerView
        // The menu row at position 0 is updated only while it is bound; if it is off-screen or
        // recycled, the call skips it.
        val recycler =
            view.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.scrollableMenuLayout)
        if (recycler != null) {
            recycler.setBackground(drawable)
            recycler.invalidate()
            recycler.requestLayout()
        }
        val stickyRoot = binding!!.realStickyHeader.root
        val params = stickyRoot.layoutParams as ViewGroup.MarginLayoutParams
        val i = params.topMargin
        // The sticky header's top margin is set to the top bar's height only while the margin is
        // still 0, so this runs once. If the top bar has not been measured yet, the margin stays 0
        // and the next scroll call tries again.
        if (i == 0) {
            val height = getActivity()
            val topActivity = if (height is MainActivity) height else null
            val current = topActivity?.binding as? ActivityMainBinding
            val topHeight = current?.topLayout?.height ?: 0
            val stickyLp = binding!!.realStickyHeader.root.layoutParams as CoordinatorLayout.LayoutParams
            stickyLp.topMargin = topHeight
            binding!!.realStickyHeader.root.layoutParams = stickyLp
        }
    }

}
