package onboarding

import androidx.core.splashscreen.SplashScreen
import com.melvovan.drararix.module.main.ui.splash.SplashActivity

/** The system splash stays until the activity's 300 ms delay has passed. */
class SplashKeepOnScreenCondition(private val activity: SplashActivity) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = !activity.delayFinished.get()
}
