package onboarding

import android.view.View
import app.providers.ActivityNavigator
import com.melvovan.drararix.module.main.ui.splash.GuideActivity
import com.melvovan.drararix.module.main.ui.splash.UserCategoryActivity

/** 0: the guide is skipped (or left past its last page) and the user category screen follows. */
class SkipClickListener(private val activity: GuideActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 0) {
            ActivityNavigator.navigate(activity, UserCategoryActivity::class.java, null)
            activity.finish()
        }
    }
}
