/*
 * Small function objects that the home fragment hands out for template and menu actions:
 * navigation to the cutout screen, a VIP gate, the unlock dialog, pending-login flags, and redraws
 * when the VIP state or questionnaire changes. Each holds the fragment and acts on it when
 * invoked. MainActivity is reached through an as? cast, which does nothing when the fragment's
 * activity is not a MainActivity.
 */
package home

import ai.dialog.UnlockVipDialog
import androidx.lifecycle.Observer
import login.QuestionnaireResultEvent
import androidx.core.os.bundleOf
import app.model2.VipInfo
import app.util.ArouterNavigator
import app.vip.VipManager
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.MainActivity

class TemplateCallback(private val template: CutoutTemplate, private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() = ArouterNavigator.navigate(fragment, "/cutout/CutoutActivity",
        bundleOf("key_template_data" to template, "key_cutout_from" to 7))
}

class TemplateCheckCallback(private val template: CutoutTemplate, private val kind: Int) : () -> Boolean {
    /**
     * A template whose vipTag is not 1 passes without asking VipManager; a template tagged 1
     * passes only while VipManager reports quota for kind.
     */
    override fun invoke() = template.vipTag != 1 || VipManager.getInstance().hasQuota(kind)
}

class TemplateStateCallback(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    /**
     * The dialog is shown on the child fragment manager with an empty tag; kind is not read.
     */
    override fun invoke() = UnlockVipDialog().show(fragment.childFragmentManager, "")
}

class TemplateLoginCallback(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    /**
     * Only sets the flag; acting on it is left to the fragment.
     */
    override fun invoke() { fragment.hasTemplatePending = true }
}

class OpenFunctionCallback(private val fragment: HomeFragment, private val function: Int) : () -> Unit {
    override fun invoke() { (fragment.activity as? MainActivity)?.startFunction(function) }
}

class FunctionCallback : () -> Unit {
    override fun invoke() {}
}

// Menu items open their function through the main screen.
class HomeFragmentHelper(private val fragment: HomeFragment) : (Int) -> Unit {
    override fun invoke(function: Int) { (fragment.activity as? MainActivity)?.startFunction(function) }
}

// VIP state changes decide whether template rows may expand.
class CutoutTemplateObserver(private val fragment: HomeFragment, private val kind: Int) : (VipInfo?) -> Unit {
    override fun invoke(info: VipInfo?) {
        // Rows may expand only while there is no quota for kind; the whole list is redrawn because
        // any row can change.
        fragment.menuAdapter.expandable = !VipManager.getInstance().hasQuota(kind)
        fragment.menuAdapter.notifyDataSetChanged()
    }
}

// A new questionnaire answer changes which templates the home tab offers.
class BindResultAction(private val fragment: HomeFragment) : Observer<QuestionnaireResultEvent> {
    override fun onChanged(value: QuestionnaireResultEvent) = fragment.viewModel.loadHomeTemplates()
}
