/*
 * Shows the templates of one category, whose name and id come from the launch extras, in a
 * staggered grid, with an optional strip of subcategories that jumps the grid to the first
 * matching template. loadTemplates runs a loader flow on the IO dispatcher, and its start, error
 * and item handlers all report to the view model. onViewReady collects the view model's
 * templateListFlow and switches between a skeleton, the list and an error panel. Tapping a
 * template stores it in selectedTemplate and passes it to LoginGuard. onResume, the questionnaire
 * event and the VIP dialog callback all act later on that stored template.
 */
package com.melvovan.drararix.module.main.ui.main.ui

import app.home.adapter.CategoryAdapter
import app.home.adapter.CategorySkeletonAdapter
import app.home.adapter.CategorySkeletonInflater
import app.home.adapter.TemplateListAdapterDelegate
import app.home.adapter.TemplateListSkeletonAdapter
import app.analytics.EventTracker
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.billing.ShowUnlockVipAction
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.ActivityNewTemplateListBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import ai.dialog.CloseListener
import ai.dialog.UnlockVipDialog
import app.templates.handlers.CenterSmoothScrollerFactory
import app.templates.handlers.TopSnapScrollerFactory
import app.templates.handlers.NewTemplateScrollListener
import app.templates.handlers.OpenCutoutAction
import app.templates.handlers.RefreshVipAdapterAction
import home.TemplateCheckCallback as ClearTemplateLambda
import imageutil.LoginGuard
import login.QuestionnaireResultEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.providers.ActivityNavigator
import app.result.Result
import app.util.ArouterNavigator
import app.main.TemplateListSkeletonHolder
import app.main.TEMPLATE_LIST_SKELETON_INFLATER as TemplateListSkeletonInflater
import app.user.UserManager
import app.vip.VipManager
import viewmodel.ComposeTemplateLoader
import app.main.viewmodel.TemplateListLoadCollector
import app.main.viewmodel.TemplateListLoadErrorHandler
import app.main.viewmodel.TemplateListLoadStartCollector
import app.main.viewmodel.TemplateListViewModel
import viewmodel.TemplateLoader
import app.vip.VipInfoLiveData
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import com.melvovan.drararix.lib.base.R as BaseR

@Route(path = "/main/NewTemplateListActivity")
class NewTemplateListActivity :
    BaseActivity<ActivityNewTemplateListBinding>(ActivityNewTemplateListBinding::inflate),
    View.OnClickListener, CloseListener {

    /**
     * isPageActive is set true in initView and false in onDestroy, so it is true only while this page is
     * between those two calls.
     */
    companion object {
        /** 模板列表页面激活标志 */
        @JvmField
        var isPageActive: Boolean = false
    }

    /**
     * Filled from the intent extras in setupEdgeToEdge; subCategoryId defaults to -1 when the
     * extra is missing, and is used both to pick a category and to pick the grid's initial scroll
     * target.
     */
    var categoryName: String? = null
    var categoryId: String? = null
    var composeTemplate = false
    var subCategoryId = -1


    /**
     * Set by the last LoginGuard callback; onResume consumes it and always clears it.
     */
    var pendingVipCheck = false
    /**
     * The last tapped template, read by the onResume retry, the questionnaire observer and
     * onAction; it stays null until the first tap.
     */
    var selectedTemplate: CutoutTemplate? = null

    val viewModel: TemplateListViewModel by viewModels()

    /**
     * Non-null while a skeleton is shown; the holder's own callback resets it to null, and the
     * Empty branch checks it so that only one skeleton is created.
     */
    var skeletonHolder: TemplateListSkeletonHolder? = null

    var hasLoaded = false

    /**
     * With no replay, a one-slot buffer and DROP_OLDEST, tryEmit never fails; at most one event
     * waits, and a newer one replaces it.
     */
    val uiEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val centerSmoothScroller by lazy(CenterSmoothScrollerFactory(this))
    val topSnapScroller by lazy(TopSnapScrollerFactory(this))
    val categoryAdapter by lazy {
        // A tap scrolls the grid without animation so the first template of that category sits at
        // the top with offset 0; an id with no templates leaves the grid where it is.
        CategoryAdapter { _, id ->
            val i = templateAdapter.items.indexOfFirst { it.categoryId == id }
            if (i != -1) (binding.templateRecycler.layoutManager as StaggeredGridLayoutManager).scrollToPositionWithOffset(i, 0)
        }
    }
    /**
     * The VIP flag is read once, when the lazy adapter is first built; clicked items are cast to
     * CutoutTemplate, so every clickable item must be of that type.
     */
    val templateAdapter by lazy { TemplateListAdapterDelegate(!VipManager.getInstance().isVip(0)) { openCutoutTemplate(it as CutoutTemplate) } }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleTv.text = categoryName
        binding.categoryRecycler.adapter = categoryAdapter
        binding.templateRecycler.adapter = templateAdapter
        isPageActive = true
        binding.setClickListener(this)
        launchCollect(TemplateListEventCollector(this))

        binding.templateRecycler.addOnScrollListener(NewTemplateScrollListener(this))

        // Reuses the shared VipInfoLiveData, or creates one, marks it initialized and publishes it
        // so that later callers get the same instance.
        val liveData = VipInfoLiveData.instance ?: VipInfoLiveData().also {
            it.initialized = true
            VipInfoLiveData.instance = it
        }

        val refreshVipAction = RefreshVipAdapterAction(this)
        // LiveData delivers only while this activity is at least started, so VIP changes reach the
        // adapter action only while the page is visible.
        liveData.observe(this) { vipInfo ->
            refreshVipAction.invoke(vipInfo)
        }

        LiveEventBus
            .get(QuestionnaireResultEvent::class.java)
            .observe(this) { e ->
                if (e.status == 0 && e.enabled) selectedTemplate?.let {
                    ArouterNavigator.navigate(this, "/cutout/CutoutActivity", bundleOf("key_template_data" to it, "key_cutout_from" to 7))
                }
            }

        // Runs last, after the adapters, scroll listener and observers are in place.
        loadTemplates()
    }

    override fun setupEdgeToEdge() {
        super.setupEdgeToEdge()
        // With no extras, the field defaults stay in place; a null or empty categoryId sends the
        // user back.
        intent.extras?.run {
            categoryName = getString("key_category_name")
            composeTemplate = getBoolean("key_compose_template", false)
            categoryId = getString("key_category_id", null)
            subCategoryId = getInt("key_sub_category_id", -1)
        }
        if (categoryId.isNullOrEmpty()) {
            ActivityNavigator.goBack(this)
        }
    }

    override fun onViewReady() {
        launchCollect {
            // collectLatest cancels the handling of a result that is still running when a newer
            // one arrives.
            viewModel.templateListFlow.collectLatest { result ->
                when (result) {
                    is Result.Empty -> {
                        // The skeleton appears only when the grid is empty and no skeleton exists
                        // yet, so a reload keeps the list that is already shown.
                        if (templateAdapter.items.size <= 0 && skeletonHolder == null) {
                            val isComposeTemplate = composeTemplate
                            skeletonHolder = TemplateListSkeletonHolder(
                                lifecycle,
                                binding.rootLayout,
                                TemplateListSkeletonInflater,
                                { skeletonHolder = null }
                            ).apply {
                                // The category placeholder row shows only for compose templates
                                // and is filled with five dummy items.
                                getBinding().categoryRecycler.visibility =
                                    if (isComposeTemplate) View.VISIBLE else View.GONE
                                getBinding().categoryRecycler.adapter =
                                    CategorySkeletonAdapter(CategorySkeletonInflater).apply {
                                        submitList(List(5) { Any() })
                                    }
                                getBinding().skeletonRecycler.adapter = TemplateListSkeletonAdapter()
                                // 骨架屏铺满标题栏下方的区域
                                val params = getBinding().root.layoutParams as ConstraintLayout.LayoutParams
                                params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                                params.topToBottom = R.id.titleLayout
                                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                getBinding().root.layoutParams = params
                                showContent(true)
                            }
                        }
                    }

                    is Result.Success -> {
                        // Removes the skeleton if one is showing.
                        skeletonHolder?.removeView()

                        // result.data is destructured into the category list, which may be null,
                        // and the template list.
                        val (categories, templateList) = result.data

                        if (!categories.isNullOrEmpty()) {
                            binding.categoryRecycler.visibility = View.VISIBLE
                            categoryAdapter.submitList(categories)
                            categoryAdapter.setSelectedPosition(subCategoryId)
                        } else {
                            binding.categoryRecycler.visibility = View.GONE
                        }

                        templateAdapter.submitList(templateList)

                        // For example, subCategoryId 12 with item categoryIds [5, 5, 12] gives
                        // index 2, which is scrolled to the top; no match leaves the scroll
                        // position unchanged.
                        val targetIndex = templateAdapter.items.indexOfFirst {
                            it.categoryId == subCategoryId
                        }
                        if (targetIndex != -1) {
                            val layoutManager =
                                binding.templateRecycler.layoutManager as StaggeredGridLayoutManager
                            layoutManager.scrollToPositionWithOffset(targetIndex, 0)
                        }
                        binding.errorLayout.visibility = View.GONE
                    }

                    is Result.Error -> {
                        val error = result.error
                        error.printStackTrace()

                        // The error panel appears only when nothing is listed, so a failed reload
                        // keeps the list that is already shown; socket and unknown-host errors get
                        // the network image and text.
                        if (templateAdapter.items.size <= 0) {
                            binding.errorLayout.visibility = View.VISIBLE
                            if (error is SocketException || error is SocketTimeoutException || error is UnknownHostException) {
                                binding.errorIv.setImageResource(BaseR.drawable.img_network_error)
                                binding.errorTipsTv.text =
                                    getString(BaseR.string.key_network_error_tips)
                            } else {
                                binding.errorIv.setImageResource(BaseR.drawable.img_warning)
                                binding.errorTipsTv.text =
                                    getString(BaseR.string.key_something_wrong)
                            }
                        }
                        // The skeleton is removed whether or not the error panel was shown.
                        skeletonHolder?.removeView()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onFragmentAttached(fragment: Fragment) {
        // Sets this activity as the dialog's listener each time the dialog attaches, so onAction
        // and onClose reach the current activity instance.
        if (fragment is UnlockVipDialog) {
            fragment.listener = this
        }
    }

    fun loadTemplates() {
        // Nothing happens while categoryId is null; composeTemplate picks the loader, flowOn moves
        // the loader to IO, and catch handles only errors raised above it. The flow is launched in
        // viewModelScope, and each call starts a new, independent collection.
        categoryId?.let {
            (if (composeTemplate) flow(ComposeTemplateLoader(viewModel, it))
            else flow(TemplateLoader(viewModel, it)))
                .flowOn(Dispatchers.IO)
                .onStart(TemplateListLoadStartCollector(viewModel, null) as suspend FlowCollector<*>.() -> Unit)
                .catch(TemplateListLoadErrorHandler(viewModel, null) as suspend FlowCollector<*>.(Throwable) -> Unit)
                .onEach(TemplateListLoadCollector(viewModel, null) as suspend (Any?) -> Unit)
                .launchIn(viewModel.viewModelScope)
        }
    }

    fun openCutoutTemplate(template: CutoutTemplate) {
        // The template is stored first so that the LoginGuard callbacks and onResume can see it.
        selectedTemplate = template

        EventTracker.trackTemplateClick(
            template.trackCategoryName,
            template.trackTemplateName
        )

        LoginGuard.checkLoginThen(
            this,
            OpenCutoutAction(template, this),
            ClearTemplateLambda(template, 1),
            ShowUnlockVipAction(this, 3),
            { pendingVipCheck = true }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> ActivityNavigator.goBack(this)
            // Refresh simply calls loadTemplates again.
            R.id.refreshBtn -> {
                loadTemplates()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here, after super.onDestroy.
        isPageActive = false
    }

    override fun onClose() {
    }

    override fun onResume() {
        super.onResume()
        // Retries the open only when the flag is set and the user is now logged in; the flag is
        // cleared either way, although the retry may set it again.
        if (pendingVipCheck && UserManager.getInstance().isLoggedIn()) {
            selectedTemplate?.let {
                openCutoutTemplate(it)
            }
        }
        pendingVipCheck = false
    }

    override fun onAction(dialog: UnlockVipDialog, action: Int) {
        // Whatever the action, the dialog is dismissed and navigation starts with a source value
        // and the template name, which is null if nothing was selected.
        dialog.dismissAllowingStateLoss()
        val bundle = bundleOf(
            "key_vip_source_page" to 1602,
            "key_template_name" to selectedTemplate?.templateName
        )
        ArouterNavigator.navigate(this, bundle)
    }

}
