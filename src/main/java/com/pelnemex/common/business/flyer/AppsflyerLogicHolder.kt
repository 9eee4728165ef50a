package com.pelnemex.common.business.flyer

/** Carries the AppsflyerLogic to the download-attribution source and consumers (the bind-phone result is account.login.BindPhoneCaptchaCallback). */
class AppsflyerLogicHolder<T : Any>(val owner: T)
