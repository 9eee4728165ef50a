/*
 * Callback on a VipInfo that refreshes the template list. It rereads the state from VipManager,
 * stores the negated isVip(0) result on the adapter and redraws the list.
 */
package app.templates.handlers;

import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;

import app.home.adapter.TemplateListAdapterDelegate;
import app.vip.VipManager;
import app.model2.VipInfo;

import kotlin.Unit;

public final class RefreshVipAdapterAction implements kotlin.jvm.functions.Function1 {
    public final NewTemplateListActivity activity;

    public RefreshVipAdapterAction(NewTemplateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        VipInfo info = (VipInfo) obj;
        boolean initFlag = NewTemplateListActivity.isPageActive;
        TemplateListAdapterDelegate adapter = this.activity.getTemplateAdapter();
        // The flag is taken from VipManager, not from the VipInfo passed in.
        boolean z = !VipManager.Companion.getInstance().isVip(0);
        adapter.setVipUser(z);
        // Rebinds every row, not a range, so rows drawn before the change pick up the new flag.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
