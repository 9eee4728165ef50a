package app.cutout.coroutine

import viewmodel.BaseViewModel

/**
 * Adds nothing to BaseViewModel; it only gives a concrete type.
 */
class CutoutBase : BaseViewModel()
