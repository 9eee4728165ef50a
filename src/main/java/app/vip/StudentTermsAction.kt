package app.vip

import androidx.core.os.bundleOf
import app.util.ArouterNavigator
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity

/** Opens the Student Beans terms page from the coupon screen's terms text. */
class StudentTermsAction(private val activity: StudentBeanCouponActivity) : () -> Unit {
    override fun invoke() {
        ArouterNavigator.navigate(
            activity,
            "/main/WebViewActivity",
            bundleOf(Pair("key_web_url", "https://site.example/student-discount-terms-conditions"))
        )
    }
}
