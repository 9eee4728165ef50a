/*
 * Shows product studio functions in a list, optionally narrowed to one menu type given in the
 * fragment arguments. initView sets up the adapter, a child-fragment attach listener, a result
 * event observer, a VIP info observer and collection of the view model's function menu flow. Each
 * successful flow result replaces the adapter's items. Picking a template stores it, logs it and
 * runs the open action behind a login check. The stored template later names the template when the
 * VIP unlock dialog sends the user to the VIP page.
 */
package app.studio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.norlanex.DialogActionListener
import app.norlanex.UnlockVipDialog
import app.base.ui.BaseFragment
import app.bitmap3.LoginGuard
import app.core.LazyUtils
import app.core.FragmentNavigationUtils
import app.cutout.support.DashPathProvider
import app.cutout.support.PaintSupplier2
import app.event.ResultEvent
import app.home.adapter.ProductStudioAdapter
import app.main.export.ProductStudioFunction
import app.main.viewmodel.MainViewModel2
import app.result2.Result
import app.vip.VipInfoLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.module.main.databinding.FragmentProductStudioTabBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import analytics2.AnalyticsLogger

class ProductStudioTabFragment :
    BaseFragment<FragmentProductStudioTabBinding>(BindingInflater),
    DialogActionListener {

    /**
     * 0 means no filtering, and any other value keeps only functions whose menuType equals it.
     */
    private var menuType = 0
    private val viewModel: MainViewModel2 by activityViewModels()
    /**
     * Written by TemplateSelectHandler and read in onSelect. While no template has been picked it
     * is null, so the VIP page then gets a null template name.
     */
    private var selectedTemplate: CutoutTemplate? = null

    private val adapter: ProductStudioAdapter by LazyUtils.create(PaintSupplier2(this, 1))

    override fun initView(bundle: android.os.Bundle?) {
        // When the arguments or the key are missing this falls back to 0, which shows every
        // function.
        menuType = arguments?.getInt("menuType") ?: 0
        binding.recycler.adapter = adapter
        childFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this, 0))
        LiveEventBus.get(ResultEvent::class.java).observe(this, ObserverDispatcher(this, 0))
        VipInfoLiveData.getInstance().observe(this, FunctionObserver(TemplateListUpdater(this)))
        collectFlow {
            viewModel.funcMenuFlow.collect(TemplateListCollector())
        }
    }

    companion object {
        private object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProductStudioTabBinding> {
            override fun invoke(
                inflater: LayoutInflater,
                container: ViewGroup?,
                attachToParent: Boolean
            ): FragmentProductStudioTabBinding {
                return FragmentProductStudioTabBinding.inflate(inflater, container, attachToParent)
            }
        }
    }

    /**
     * Bridges a LiveData Observer to the updater. Equality and hashing go through the wrapped
     * updater, so two wrappers around the same updater compare equal.
     */
    class FunctionObserver(private val updater: TemplateListUpdater) :
        Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) {
            updater.invoke(value)
        }

        override fun getFunctionDelegate(): Function<*> = updater

        override fun equals(other: Any?): Boolean {
            if (other is androidx.lifecycle.Observer<*>) {
                if (other is FunctionAdapter) {
                    return getFunctionDelegate() == other.getFunctionDelegate()
                }
            }
            return false
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }

    private inner class TemplateListCollector : FlowCollector<Result<*>> {
        override suspend fun emit(result: Result<*>) {
            // Results that are not Success are ignored, and the current list stays on screen.
            if (result is Result.Success<*>) {
                val list = result.data as List<ProductStudioFunction>?
                if (menuType != 0) {
                    // When filtering, a null list returns early and keeps the old items. A filter
                    // that matches nothing clears the list.
                    val filtered = (list ?: return).filter {
                        it.menuType == menuType
                    }
                    adapter.items.clear()
                    adapter.items.addAll(filtered)
                    adapter.notifyDataSetChanged()
                } else {
                    val items = adapter.items
                    // Without a filter a null list is also ignored, and otherwise the full list
                    // replaces the items.
                    if (list != null) {
                        items.clear()
                        items.addAll(list)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    inner class TemplateSelectHandler(
        private val fragment: ProductStudioTabFragment
    ) : Function1<CutoutTemplate, Unit> {
        override fun invoke(template: CutoutTemplate) {
            // The template is stored before the login check, so onSelect can name it whatever the
            // check decides.
            fragment.selectedTemplate = template
            AnalyticsLogger.getInstance().logTemplateSelect(
                template.getTrackCategoryName(),
                template.getTrackTemplateName()
            )
            LoginGuard.runIfLoggedIn(
                fragment.activity,
                TemplateOpenAction(template, fragment),
                DashPathProvider(template, 1),
                androidx.lifecycle.o_2(fragment, 2)
            )
        }
    }

    /**
     * Dismisses the dialog with state loss allowed, then opens the VIP page tagged with source
     * page 0x642 and the stored template's name.
     */
    override fun onSelect(dialog: UnlockVipDialog, feature: Int) {
        dialog.dismissAllowingStateLoss()
        FragmentNavigationUtils.navigateToVip(
            this@ProductStudioTabFragment,
            bundleOf(
                "key_vip_source_page" to 0x642,
                "key_template_name" to selectedTemplate?.getTemplateName()
            )
        )
    }

    override fun onClose() {
        // No-op
    }
}
