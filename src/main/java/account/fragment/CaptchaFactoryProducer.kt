package account.fragment

import androidx.lifecycle.ViewModelProvider
import app.account.VerificationCodeViewModel
import app.user.api.CaptchaApi

/** The reset screen's captcha model sends its codes in the reset-password scene. */
class CaptchaFactoryProducer : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        VerificationCodeViewModel.SceneViewModelFactory(CaptchaApi.CaptchaScene.SCENE_RESET_PWD)
}
