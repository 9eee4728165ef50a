/*
 * Dispatches five value-producing actions by kind. Kind 0 builds a MainScreenHolder from
 * MainActivity, its binding and view model, and kind 1 a brush stroke paint for an
 * ImageEnhanceView. Kind 2 returns a Boolean driven by a CutoutTemplate's VIP tag, and kind 3
 * returns a FilterConfig for a CutoutImageFilterLayout. Any other kind shows the same binding
 * policy dialog as BindDelegateInvoker. Only kind 1 leaves the switch by break and returns at the
 * end.
 */
package app.callbacks2;

import android.graphics.Paint;

import com.pelnemex.account.base.R$string;
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView;
import com.melvovan.drararix.module.main.export.data.CutoutTemplate;
import com.melvovan.drararix.module.main.ui.main.MainActivity;

import account.fragment.BindPhoneFragment;

import account.helper.PolicyTextHelper;

import app.main2.MainScreenHolder;

import app.vip.VipManager;

import appcontext.AppContextHolder;

import cutout.layout.CutoutImageFilterLayout;

import filter.FilterConfig;

import view.helper.PaintFactory;

public final class ValueDelegateInvoker implements kotlin.jvm.functions.Function0 {


	public final Object target;

	public final int kind;

	public ValueDelegateInvoker(Object object, int i) {
		this.kind = i;
		this.target = object;
	}

	@Override
	public final Object invoke() {
		Paint paint;
		// This is kind 2's answer whenever the template's VIP tag is anything other than 1.
		boolean defaultResult = true;
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				MainActivity mainActivity = (MainActivity) target;
				int mainClassInit = MainActivity.classInit;
				return new MainScreenHolder(mainActivity, mainActivity.getBinding(), mainActivity.getMainViewModel());
			case 1:
				ImageEnhanceView imageEnhanceView = (ImageEnhanceView) target;
				int viewClassInit = ImageEnhanceView.classInit;
				// Width comes from the view's brushWidth, round caps and joins give strokes smooth
				// ends and corners, and alpha 128 of 255 makes them about half transparent.
				paint = PaintFactory.createPaint(1, true, true);
				paint.setStrokeWidth(imageEnhanceView.brushWidth);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeCap(Paint.Cap.ROUND);
				paint.setStrokeJoin(Paint.Join.ROUND);
				paint.setAlpha(128);
				break;
			case 2:
				// Tag 1 makes the answer depend on isVip(0). For example, tag 0 returns true at
				// once, while tag 1 returns whatever VipManager reports.
				if (((CutoutTemplate) target).getVipTag() == 1) {
					return VipManager.holder.getInstance().isVip(0);
				}
				return defaultResult;
			case 3:
				CutoutImageFilterLayout cutoutImageFilterLayout = (CutoutImageFilterLayout) target;
				return new FilterConfig(cutoutImageFilterLayout.activity, cutoutImageFilterLayout.filterInfo);
			default:
				BindPhoneFragment bindPhoneFragment = (BindPhoneFragment) target;
				PolicyTextHelper.showDialog(bindPhoneFragment.getActivity(),
					bindPhoneFragment.getString(R$string.account_binding_howBind), "",
					AppContextHolder.Holder.INSTANCE.appContext);
				return kotlin.Unit.INSTANCE;
		}
		// Reached only from kind 1, since every other case returns inside the switch.
		return paint;
	}
}
