/*
 * Builds a home screen with an auto-scrolling banner pager and a list whose first row and a sticky
 * header share one paged menu adapter; template and category clicks are routed to other screens.
 * Clicks that need login, VIP status or AIGC-terms consent are passed to LoginGuard or a confirm
 * dialog. The click target is kept in the pending* and selected* fields, so onAgree and onResume
 * can finish the action later. onResume replays at most one flagged action, then clears all three
 * flags. setOffset turns a scroll fraction into top-bar alpha and a cached top-rounded background
 * whose radius shrinks as the list scrolls.
 */
package app.studio

import android.graphics.drawable.GradientDrawable
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.collection.LruCache
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import com.pelnemex.common.business.api.AppConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.FragmentNewHomeBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.MainActivity
import account.binding.ActionRunner
import account.binding.ChoiceAction
import account.binding.PaintOrToastAction
import app.account.view.NoOpClickListener
import app.norlanex.AigcConfirmDialog
import app.norlanex.DialogActionListener
import app.norlanex.AgreeDialogListener
import app.norlanex.UnlockVipDialog
import app.base.ui.BaseFragment
import app.bitmap3.LoginGuard
import app.file.ScreenUtils
import app.core.FragmentNavigationUtils
import app.cutout.support.EnhanceDialogInvoker
import app.cutout.support.NonVipFallback
import app.event.ResultEvent
import app.home.adapter.HomeBannerAdapter
import app.home.adapter.HomeMenuFactory
import app.home.adapter.HomeMenuPagerAdapter
import app.home.adapter.HomeStickyAdapter
import app.home.adapter.HomeTemplateAdapter
import app.kv.KvStore
import app.main.export.HomeTemplate
import app.main.export.HomeTemplateData
import app.main.ui.HomeErrorViewHolder
import app.main.viewmodel.MainViewModel2
import app.ui.HomeStickyItemDecoration
import app.ui.MenuCallback
import app.user.UserManager
import app.view.anim.applyRoundedCorner
import app.view.anim.updateScrollImmediately
import app.vip.VipInfoLiveData
import analytics2.AnalyticsLogger

class NewHomeFragment :
    BaseFragment<FragmentNewHomeBinding>(FragmentNewHomeBinding::inflate),
    View.OnClickListener,
    DialogActionListener,
    AgreeDialogListener,
    MenuCallback {

    /**
     * Scoped to the activity's ViewModelStore, so this fragment shares one MainViewModel2 instance
     * with the host activity and any sibling fragments that use the same store.
     */
    private val viewModel: MainViewModel2 by createViewModelLazy(
        MainViewModel2::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    private val cachedValue by lazy(CachedValueFactory())

    private val bannerAdapter: HomeBannerAdapter by lazy { HomeBannerAdapter(this) }

    private val menuAdapter: HomeTemplateAdapter by lazy { HomeTemplateAdapter(this) }

    private val listAdapter: HomeStickyAdapter by lazy { HomeStickyAdapter(this) }

    private val itemDecorationLazy by lazy { HomeStickyItemDecoration(this) }

    /**
     * Registered on the sticky header's pager in initView. It copies the selected page into
     * listAdapter and rebinds row 0, so the list's embedded menu follows the header's page.
     */
    private val bannerPageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            listAdapter.pagerPosition = position
            listAdapter.notifyItemChanged(0)
        }
    }

    /**
     * Holds at most 20 drawables keyed by radius in hundredths of a pixel; the least recently used
     * key is evicted when a new radius arrives.
     */
    private val drawableCache: LruCache<Int, GradientDrawable> = LruCache(20)

    /**
     * Full top-corner radius at scroll offset 0. Because dpToPx keeps its +0.5, a density of 3
     * gives 72.5 px.
     */
    private val cornerRadius: Float = 24f.dpToPx<Float>()

    /**
     * Holds the banner runnable currently posted on mainHandler, or null when none is pending;
     * stopBannerAutoScroll relies on this to remove it.
     */
    private var autoScrollTask: DelayedTaskRunnable? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private var stickyHeaderView: View? = null
    private var helper: HomeErrorViewHolder? = null

    override fun initView(savedInstanceState: Bundle?) {
        // 设置banner
        binding.bannerPager.adapter = bannerAdapter
        // Starts near the middle of a 10000-item range, at a multiple of the banner count. With 3
        // banners this is 5000 - 5000 % 3 = 4998.
        binding.bannerPager.setCurrentItem(10000 / 2 - (10000 / 2) % bannerAdapter.banners.size, false)

        // 构建菜单数据（每页 8 个菜单项）
        val sourceList = HomeMenuFactory.buildMenuItems(requireContext())
        val spanCount = 8
        // Splits the menu into pages of 8. For example, 19 items become pages of 8, 8 and 3.
        val menuItems = sourceList.chunked(spanCount)

        // 创建菜单 ViewPager 适配器
        val menuPagerAdapter = HomeMenuPagerAdapter(requireContext(), MenuItemClickCallback(this, 0))
        menuPagerAdapter.submitList(menuItems)

        // 设置列表适配器
        binding.unifiedRecyclerView.adapter = listAdapter
        binding.unifiedRecyclerView.addItemDecoration(itemDecorationLazy)

        // 给列表适配器第一个 item 绑定真实的菜单适配器
        listAdapter.pagerAdapter = menuPagerAdapter
        // Row 0 may already be bound without a pager adapter, so it is rebound once the adapter is
        // attached.
        listAdapter.notifyItemChanged(0)

        // 轮播指示器初始化
        binding.bannerIndicator.setPageCount(bannerAdapter.banners.size)

        // 轮播图页码变化回调
        binding.bannerPager.registerOnPageChangeCallback(
            BannerPageChangeCallback(this)
        )

        // 启动自动轮播
        startBannerAutoScroll()


        // 3. 计算轮播图的高度（与 375:268 宽度比例）
        val bannerHeight = ScreenUtils.getScreenWidth() * 536 / 750
        // Height is width × 536 / 750 with integer division. For example, a 1080 px screen gives
        // 578880 / 750 = 771 px.
        binding.bannerPager.updateLayoutParams { height = bannerHeight }

        // 4. 设置列表顶部内边距
        val topPadding = bannerHeight - 24f.dpToPx<Int>()
        // The list starts 24 dp above the banner's bottom edge, so its rounded first row overlaps
        // the banner. At density 3 this is 771 - 72 = 699 px.
        binding.unifiedRecyclerView.setPadding(0, topPadding, 0, 0)

        // 5. 设置列表开始偏移量（轮播图高度）
        binding.unifiedRecyclerView.setBannerHeight(bannerHeight)

        // 6. 移动指示器到底部
        binding.bannerIndicator.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Places the indicator 40 dp above the banner's bottom. At density 3 this is 771 - 120
            // = 651 px.
            topMargin = bannerHeight -  40f.dpToPx<Int>()
        }

        // ========== 配置粘性头部 ==========
        // 拦截顶部悬浮图的点击事件
        stickyHeaderView = binding.realStickyHeader.root
        // A click listener on the header root consumes taps, so they do not reach the list
        // underneath.
        binding.realStickyHeader.root.setOnClickListener(NoOpClickListener())
        binding.realStickyHeader.viewPager.registerOnPageChangeCallback(
            bannerPageListener
        )


        binding.realStickyHeader.apply {
            // 设置顶部悬浮图的宽度
            val recyclerViewWidth = ScreenUtils.getScreenWidth()
            val layoutWidth = recyclerViewWidth - 16f.dpToPx<Int>() * 2
            // Two tiles share the screen width minus 16 dp side margins and a 12 dp gap. At 1080
            // px and density 3 this gives (1080 - 96 - 36) / 2 = 474 px each.
            val itemWidth = (layoutWidth - 12f.dpToPx<Int>()) / 2
            torteTroLayout.updateLayoutParams { width = itemWidth }
            enhanceLayout.updateLayoutParams { width = itemWidth }
            // 应用圆角（16dp）
            torteTroLayout.applyRoundedCorner(16f.dpToPx<Float>())
            enhanceLayout.applyRoundedCorner(16f.dpToPx<Float>())
            moreToolsIv.applyRoundedCorner(16f.dpToPx<Float>())

            // 2. 应用滚动状态到 scrollableMenuLayout
            val radius = 24f.dpToPx<Float>()
            scrollableMenuLayout.updateScrollImmediately(0f, radius, radius)

            // 3. 设置顶部图标 ViewPager 适配器
            viewPager.adapter = menuPagerAdapter
            indicator.setupWithViewPager(viewPager)

            // 4. 绑定顶部图标点击监听器
            torteTroLayout.setOnClickListener(ClickHandler(this@NewHomeFragment, 0))
            enhanceLayout.setOnClickListener(ViewClickListener(this@NewHomeFragment, 0))
            moreToolsIv.setOnClickListener(MoreToolsClickListener(this@NewHomeFragment, 1))
        }

        childFragmentManager.addFragmentOnAttachListener(ChildFragmentAttachListener(this))

        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed rather
        // than when the fragment is.
        LiveEventBus.get(ResultEvent::class.java).observe(viewLifecycleOwner, ResultEventObserver(this))
        viewModel.loadHomeTemplates()

        // 观察 VIP 信息
        VipInfoLiveData.getInstance().observe(viewLifecycleOwner, VipInfoChangeHandler(this, 0))

        collectFlow(NewHomeObserveCoroutine(this, null))
    }

    /**
     * 获取或创建圆角 Drawable，使用缓存避免重复创建
     * @param cornerRadiusPx 圆角半径（像素单位）
     * @return GradientDrawable 实例
     */
    private fun createCornerDrawable(cornerRadiusPx: Float):  GradientDrawable {
        // Holds a color resource id; it is resolved to an ARGB value through ContextCompat below.
        val color = R.color.white
        // 提升精度：乘以 100 保留两位小数，避免截断导致缓存 key 碰撞
        val cacheKey = (cornerRadiusPx * 100).toInt()
        // A cache hit returns the same GradientDrawable instance each time; that instance is then
        // set as a view background.
        return drawableCache.get(cacheKey) ?: run {
            // 缓存未命中，创建新的 Drawable
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ContextCompat.getColor(requireContext(), color))
                // Radii go in top-left, top-right, bottom-right, bottom-left pairs, so only the
                // two top corners are rounded.
                val radii = floatArrayOf(
                    cornerRadiusPx, cornerRadiusPx,
                    cornerRadiusPx, cornerRadiusPx,
                    0f, 0f,
                    0f, 0f
                )
                cornerRadii = radii
            }.also {
                // 存入缓存
                drawableCache.put(cacheKey, it)
            }
        }
    }

    /**
     * Always sends the function id. The category and template ids are added only when
     * handleCategoryClick stored a selectedTemplate.
     */
    private fun launchFunction(function: Int) {
        val args = Bundle()
        args.putInt("key_function", function)
        val item = selectedTemplate
        if (item != null) {
            args.putInt("key_category_id", item.templateCategoryId)
            args.putString("key_template_id", item.templateId)
        }
        FragmentNavigationUtils.navigateTo(this, "/cutout/TaltaLixGeneratorActivity", args)
    }

    private fun checkTermsAndOpenRaldeRa() {
        val kv = KvStore.getInstance()
        // Consent is asked only for the mainland distribution while the stored flag is false.
        // onAgree stores the flag and, for type 2, calls this method again.
        if (!kv.getBoolean("key_agree_aigc_terms", false) && AppConfig.distribution().isMainland) {
            AigcConfirmDialog().apply {
                arguments = Bundle().apply { putInt("key_extra", 2) }
            }.show(childFragmentManager, "")
            return
        }

        // Without a category stored by handleCategoryClick, nothing is opened.
        val category = pendingCategory ?: return
        val args = Bundle().apply {
            putInt("key_function", category.functionId)
            putInt("key_category_id", category.categoryType)
            // This route reads the template's yceTemplateId, while launchFunction reads
            // templateId.
            selectedTemplate?.let { putString("key_template_id", it.yceTemplateId) }
        }
        FragmentNavigationUtils.navigateTo(this, "/cutout/AiRaldeRaActivity", args)
    }

    private fun onTemplateClicked(item: CutoutTemplate) {
        // Stored first so that onResume and onSelect can still reach the template after the login
        // or VIP step.
        pendingTemplate = item
        AnalyticsLogger.getInstance().logTemplateSelect(item.trackCategoryName, item.trackTemplateName)
        LoginGuard.runIfLoggedIn(
            loginFragment = activity,
            AdOnRewardedListener2(0, item, this@NewHomeFragment),
            vipAction = ReportOrVipCheckAction(item, 0),
            nonVipAction = ActionRunner(this, 2),
            rewardAction = ShowTemplateFlagSetter(this@NewHomeFragment)
        )
    }

    /**
     * Types 1 to 5 navigate or start a flow directly and return. Types 6 to 8 continue only for
     * functionId 205, 206 or 207, and type 9 only for 208; every other combination returns without
     * effect.
     */
    private fun handleCategoryClick(data: HomeTemplateData, template: HomeTemplate?) {
        // Stored before dispatch because launchFunction and checkTermsAndOpenRaldeRa read it
        // later.
        selectedTemplate = template
        // category_type -> function_id
        if (data.categoryType == 1) {
            when (data.functionId) {
                // Without a template, the category name comes from data and the sub-category is
                // -1.
                103 -> FragmentNavigationUtils.navigateTo(this, "/main/NewTemplateListActivity", bundleOf("key_category_name" to (template?.templateName ?: data.categoryName), "key_compose_template" to true, "key_category_id" to data.categoryIds, "key_sub_category_id" to (template?.templateCategoryId ?: -1)))
            }
            return
        }
        if (data.categoryType == 2) {
            when (data.functionId) {
                103 -> {
                    if (template == null) {
                        // Unlike type 1, the category id is sent as a string built from the single
                        // categoryId.
                        FragmentNavigationUtils.navigateTo(this, "/main/NewTemplateListActivity", bundleOf("key_category_name" to data.categoryName, "key_compose_template" to false, "key_category_id" to "${data.categoryId}"))
                    } else {
                        onTemplateClicked(template.toCutoutTemplate())
                    }
                }
            }
            return
        }
        if (data.categoryType == 3) {
            when (data.functionId) {
                201 -> {
                    launchFunctionWithLogin(17)
                }
            }
            return
        }
        if (data.categoryType == 4) {
            when (data.functionId) {
                202 -> {
                    launchFunctionWithLogin(12)
                }
            }
            return
        }
        if (data.categoryType == 5) {
            when (data.functionId) {
                203 -> {
                    val args = Bundle().apply {
                        putInt("key_function", 15)
                        if (template != null) {
                            putInt("key_category_id", template.templateCategoryId)
                            putString("key_template_id", template.templateId)
                        }
                    }
                    FragmentNavigationUtils.navigateTo(this, "/cutout/AiRaldeRaActivity", args)
                }
            }
            return
        }
        if (data.categoryType == 6) {
            when (data.functionId) {
                205 -> {
                    // 登录后处理
                }
                else -> return
            }
        }
        if (data.categoryType == 7) {
            when (data.functionId) {
                206 -> {
                    // 登录后处理
                }
                else -> return
            }
        }
        if (data.categoryType == 8) {
            when (data.functionId) {
                207 -> {
                    // 登录后处理
                }
                else -> return
            }
        }
        if (data.categoryType == 9) {
            when (data.functionId) {
                101,
                102,
                103,
                104,
                105,
                106,
                107,
                108,
                109,
                110,
                111,
                112,
                113 -> {
                    // Function ids 101 to 113 under type 9 do nothing; only 208 reaches the
                    // login-gated path.
                    return
                }
                208 -> {
                    // 登录后处理
                }
                else -> return
            }
        }
        // 其余类型不处理
        if (data.categoryType !in 6..9) return


        // Kept so that checkTermsAndOpenRaldeRa can read the category after login completes.
        pendingCategory = data
        // Reached only for the four gated type and function pairs above, for example type 9 with
        // 208. pendingCategory is set just before so checkTermsAndOpenRaldeRa can use it.
        LoginGuard.runIfLoggedIn(
            loginFragment = activity,
            EnhanceDialogInvoker(this@NewHomeFragment, 2),
            vipAction = VipCheckAction(0),
            nonVipAction = ChoiceAction(3),
            rewardAction = PaintOrToastAction(this@NewHomeFragment, 2)
        )
    }

    /**
     * 启动 Banner 自动轮播
     */
    private fun startBannerAutoScroll() {
        // With zero or one banner, no scrolling is scheduled.
        if (bannerAdapter.banners.size <= 1) return

        // Clears any earlier task first, so repeated calls from onResume never leave two runnables
        // posted.
        stopBannerAutoScroll()
        autoScrollTask = DelayedTaskRunnable(this, 0)
        // The first step runs 5 s after scheduling, on the main thread.
        mainHandler.postDelayed(autoScrollTask!!, 5000L)
    }

    /**
     * 停止 Banner 自动轮播
     */
    private fun stopBannerAutoScroll() {
        autoScrollTask?.let {
            mainHandler.removeCallbacks(it)
            autoScrollTask = null
        }
    }

    private fun launchFunctionWithLogin(function: Int) {
        // Stored so onAgree type 1 and onResume can relaunch the same function.
        pendingFunction = function
        LoginGuard.runIfLoggedIn(
            loginFragment = activity,
            FunctionLaunchAction(this@NewHomeFragment, function),
            vipAction = VipCheckAction(0),
            nonVipAction = NonVipFallback(1),
            rewardAction = FunctionFlagSetter(this@NewHomeFragment, 0)
        )
    }

    override fun onAgree(fragment: DialogFragment, type: Int) {
        // Dismissed with allowing-state-loss so the call cannot fail after the fragment's state
        // has been saved.
        fragment.dismissAllowingStateLoss()
        // Stored before continuing so the re-entered checkTermsAndOpenRaldeRa passes its terms
        // check.
        KvStore.getInstance().put("key_agree_aigc_terms", true)
        // Type 1 resumes the stored function. Type 2 re-enters the terms check, which now passes
        // because of the flag above.
        when (type) {
            1 -> launchFunction(pendingFunction)
            2 -> checkTermsAndOpenRaldeRa()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopBannerAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        stopBannerAutoScroll()
    }

    override fun onResume() {
        super.onResume()

        // When logged in, only the first set flag runs, in the order function, then template, then
        // the RaldeRa screen.
        if (UserManager.getInstance().isLoggedIn) {
            when {
                pendingFunctionRun -> launchFunctionWithLogin(pendingFunction)
                pendingTemplateOpen -> pendingTemplate?.let { onTemplateClicked(it) }
                pendingRaldeRa -> checkTermsAndOpenRaldeRa()
            }
        }

        // Cleared whether or not the user is logged in, so a flagged action is tried on only one
        // resume.
        pendingRaldeRa = false
        pendingTemplateOpen = false
        pendingFunctionRun = false

        // Pairs with the stop in onPause, so the banner scrolls only while the fragment is
        // resumed.
        startBannerAutoScroll()
    }

    override fun onClick(v: View?) {}

    override fun onSelect(dialog: UnlockVipDialog, action: Int) {
        dialog.dismissAllowingStateLoss()
        // pendingTemplate may be null, in which case the template name is passed as null.
        FragmentNavigationUtils.navigateToVip(this, bundleOf("key_vip_source_page" to 1602, "key_template_name" to pendingTemplate?.templateName))
    }

    override fun onClose() {
    }

    override fun onDisagree(fragment: DialogFragment, type: Int) {
        fragment.dismissAllowingStateLoss()
    }

    private var pendingTemplateOpen: Boolean = false
    private var pendingFunctionRun: Boolean = false
    private var pendingRaldeRa: Boolean = false
    private var dialogShown: Boolean = false
    private var selectedTemplate: HomeTemplate? = null
    private var pendingFunction: Int = 0
    private var pendingTemplate: CutoutTemplate? = null
    private var pendingCategory: HomeTemplateData? = null


    override fun setOffset(offset: Float) {
        // Clamped so that alpha and radius stay in range. An offset of 1.3 is treated as 1, which
        // gives full alpha and a 0 px radius.
        val clampedOffset = offset.coerceIn(0f, 1f)

        // ========== 顶部栏透明度动画 ========== //
        (activity as? MainActivity)?.apply {
            topBgAlpha = clampedOffset
            binding.topBgView.alpha = clampedOffset
            refreshTopBar()
        }

        // 更新 RecyclerView 内部量
        binding.unifiedRecyclerView.scrollFraction = clampedOffset

        // 获取对应圆角的 Drawable
        val cornerRadiusPx = (1f - clampedOffset) * cornerRadius
        // Radius falls linearly from the full value at offset 0 to zero at offset 1.
        val drawable = createCornerDrawable(cornerRadiusPx)

        // 查找 RecyclerView 中第一个 itemView 的 scrollableMenuLayout
        val viewHolder = binding.unifiedRecyclerView.findViewHolderForAdapterPosition(0)
        // Row 0 may not be laid out, for example after being recycled; then
        // findViewHolderForAdapterPosition returns null and the background is left unchanged.
        viewHolder?.itemView?.findViewById<View>(R.id.scrollableMenuLayout)?.apply {
            background = drawable
            invalidate()
            requestLayout()
        }

        // real_sticky_header 的 topMargin 为 0 时设为 topLayout 的高度
        val lp = binding.realStickyHeader.root.layoutParams as ViewGroup.MarginLayoutParams
        // The margin is set only while it is 0. If topLayout has no height yet, it stays 0 and is
        // tried again on the next offset change.
        if (lp.topMargin == 0) {
            val topMargin = (activity as? MainActivity)?.binding?.topLayout?.height ?: 0
            binding.realStickyHeader.root.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                this.topMargin = topMargin
            }
        }
    }

    override fun setHeaderVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the header's space in the layout.
        stickyHeaderView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun getBackgroundDrawable(): GradientDrawable =
        createCornerDrawable(0f)
}

/**
 * 按当前屏幕密度把 dp 转为 px，T 只支持 Int 或 Float
 */
private inline fun <reified T : Number> Float.dpToPx(): T {
    // The +0.5 rounds when truncated to Int. For example, 24 dp at density 2.75 gives 66.5, which
    // is 66 as Int and 66.5 as Float.
    val px = Resources.getSystem().displayMetrics.density * this + 0.5f
    // Only Int and Float are accepted; any other requested type throws IllegalStateException.
    return when (T::class) {
        Int::class -> px.toInt() as T
        Float::class -> px as T
        else -> throw IllegalStateException("Type not support.")
    }
}
