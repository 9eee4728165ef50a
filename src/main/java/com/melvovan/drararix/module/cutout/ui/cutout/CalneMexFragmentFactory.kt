package com.melvovan.drararix.module.cutout.ui.cutout

import app.cutout.watermark.CalneMexFragment

object CalneMexFragmentFactory : () -> CalneMexFragment {

    /**
     * Returns a new CalneMexFragment on every call, never reused.
     */
    override fun invoke(): CalneMexFragment {
        return CalneMexFragment()
    }
}
