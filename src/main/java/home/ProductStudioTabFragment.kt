package home

import ai.dialog.CloseListener
import ai.dialog.UnlockVipDialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.analytics.EventTracker
import app.base.BaseFragment
import app.callbacks2.ValueDelegateInvoker
import app.cutout.callbacks.CutoutClickProvider
import app.main.viewmodel.MainViewModel
import app.util.ArouterNavigator
import app.vip.VipInfoLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.module.main.databinding.FragmentProductStudioTabBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import imageutil.checkLoginThen
import login.QuestionnaireResultEvent

class ProductStudioTabFragment : BaseFragment<FragmentProductStudioTabBinding>(
    FragmentProductStudioTabBinding::inflate
), CloseListener {

    val adapter by lazy(CutoutClickProvider(this, 1))
    val viewModel by activityViewModels<MainViewModel>()
    private var selectedTemplate: CutoutTemplate? = null
    var menuType = 0

    override fun initView(savedInstanceState: Bundle?) {
        // A missing bundle or key both give 0.
        menuType = arguments?.getInt("menuType") ?: 0
        binding.recycler.adapter = adapter
        // Registered before any dialog can show, so every UnlockVipDialog attached here gets this
        // fragment as its listener.
        childFragmentManager.addFragmentOnAttachListener(ChildFragmentAttachListener2(this))
        // Observed with this fragment as the owner, so events stop reaching it once it is
        // destroyed.
        LiveEventBus.get(QuestionnaireResultEvent::class.java).observe(this, NewTemplateObserver(this))
        loadData()
    }

    private fun loadData() {
        // Shared VIP info instance, created on first use
        val vipInfoLiveData = VipInfoLiveData.instance ?: VipInfoLiveData().apply { initialized = true }
        // Stored back so later callers share this one instance.
        VipInfoLiveData.instance = vipInfoLiveData
        vipInfoLiveData.observe(this, Observer(VipStateCallback(this)))
        launchCollect(ProductStudioTabCollect(this))
    }

    /**
     * Closing the dialog needs no handling here.
     */
    override fun onClose() {
    }

    /**
     * Every action dismisses the dialog and opens the VIP page; the action value is ignored.
     */
    override fun onAction(dialog: UnlockVipDialog, action: Int) {
        // Allowing state loss avoids a crash when the fragment state has already been saved.
        dialog.dismissAllowingStateLoss()
        ArouterNavigator.navigateToVip(
            this,
            bundleOf(
                "key_vip_source_page" to 1602,
                "key_template_name" to selectedTemplate?.templateName
            )
        )
    }

    class TemplateSelectedFunction(private val receiver: ProductStudioTabFragment) :
        Function1<CutoutTemplate, Unit> {
        override fun invoke(template: CutoutTemplate) {
            // Stored first so onAction can tag the VIP page with this template.
            receiver.selectedTemplate = template
            EventTracker.commonParams()
            EventTracker.trackTemplateClick(template.trackCategoryName, template.trackTemplateName)
            receiver.activity.checkLoginThen(
                onLoginCallback = AiRetouchAction(template, receiver),
                onVipCallback = ValueDelegateInvoker(template, 2),
                onProcessEvent = DialogOrToastAction(receiver, 0)
            )
        }
    }
}
