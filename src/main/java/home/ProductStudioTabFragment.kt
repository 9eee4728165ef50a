/*
 * Shows a list of function templates and sends a template pick through LoginGuard with a VIP
 * condition. A pick stores the template and logs the click. It then hands LoginGuard an
 * AiRetouchAction, the condition, and a callback that shows an UnlockVipDialog. That dialog gets
 * this fragment as its listener through the attach listener added in onCreate, and its action
 * opens the VIP page with the stored template name.
 */
package home

import ai.dialog.CloseListener
import ai.dialog.UnlockVipDialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.analytics.EventTracker
import app.base.BaseFragment
import app.home.adapter.FunctionTemplateAdapter
import app.main.viewmodel.MainViewModel
import app.util.ArouterNavigator
import app.util.ArouterNavigator.navigateToVip
import app.vip.VipManager
import app.vip.VipInfoLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.module.main.databinding.FragmentProductStudioTabBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.MainActivity
import imageutil.LoginGuard
import login.QuestionnaireResultEvent

class ProductStudioTabFragment : BaseFragment<FragmentProductStudioTabBinding>(
    FragmentProductStudioTabBinding::inflate
), CloseListener {

    /**
     * Built on first access, which in initView comes after menuType is read from the arguments.
     * The first flag is true when VipManager reports no quota for 0. A category click opens the
     * template list with the category id passed as a string.
     */
    val adapter by lazy {
        FunctionTemplateAdapter(!VipManager.getInstance().hasQuota(0), menuType, { type, _ -> (activity as? MainActivity)?.startFunction(type) },
            TemplateSelectedFunction(this)) { data -> ArouterNavigator.navigate(this, "/main/NewTemplateListActivity", bundleOf("key_category_name" to data.categoryName, "key_compose_template" to false, "key_category_id" to data.categoryId.toString())) }
    }
    val viewModel by activityViewModels<MainViewModel>()
    /**
     * Set on each pick; it stays null until one, and then onAction sends a null template name.
     */
    private var selectedTemplate: CutoutTemplate? = null
    var menuType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before a restored dialog attaches, so every UnlockVipDialog attached here gets
        // this fragment as its listener.
        childFragmentManager.addFragmentOnAttachListener(ProductStudioTabAttachListener(this))
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to 0 when there are no arguments; a Bundle also returns 0 for a missing key.
        menuType = arguments?.getInt("menuType") ?: 0
        binding.recycler.adapter = adapter
        // Observed with the view as the owner, so events stop reaching it once the view is
        // destroyed.
        LiveEventBus.get(QuestionnaireResultEvent::class.java).observe(viewLifecycleOwner, NewTemplateObserver(this))
        loadData()
    }

    private fun loadData() {
        // Shared VIP info instance, created on first use
        val vipInfoLiveData = VipInfoLiveData.instance ?: VipInfoLiveData().apply { initialized = true }
        VipInfoLiveData.instance = vipInfoLiveData
        vipInfoLiveData.observe(viewLifecycleOwner, Observer(VipStateCallback(this)))
        launchCollect(ProductStudioTabCollect(this))
    }

    override fun onClose() {
    }

    /**
     * Every action value dismisses the dialog, skipping state-loss checks, and opens the VIP page;
     * the action number itself is never read.
     */
    override fun onAction(dialog: UnlockVipDialog, action: Int) {
        dialog.dismissAllowingStateLoss()
        navigateToVip(
            bundleOf(
                "key_vip_source_page" to 1602,
                "key_template_name" to selectedTemplate?.templateName
            )
        )
    }

    class TemplateSelectedFunction(private val receiver: ProductStudioTabFragment) :
        Function1<CutoutTemplate, Unit> {
        override fun invoke(template: CutoutTemplate) {
            // Stored before the login check, so onAction can read the name if the unlock dialog is
            // shown.
            receiver.selectedTemplate = template
            EventTracker.commonParams()
            EventTracker.trackTemplateClick(template.trackCategoryName, template.trackTemplateName)
            // The condition holds for any template whose vipTag is not 1, and for vipTag 1 only
            // when VipManager reports VIP for 0.
            LoginGuard.checkLoginThen(receiver.activity, AiRetouchAction(template, receiver),
                { template.vipTag != 1 || VipManager.getInstance().isVip(0) },
                { UnlockVipDialog().show(receiver.childFragmentManager, "") })
        }
    }
}
