package app.bootstrap

import com.melvovan.drararix.module.main.ui.splash.UserCategoryActivity
import onboarding.CategoryData

/** 1: a category chosen on the user category screen is tracked by its English label. */
class CategorySelectListener(private val target: Any, private val action: Int) : (CategoryData) -> Unit {
    override fun invoke(data: CategoryData) {
        if (action == 1) (target as UserCategoryActivity).trackAndEnterMain(data.desc)
    }
}
