package com.melvovan.drararix.module.cutout.ui.cutout

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding

class CutoutActivity : BaseActivity<CutoutActivityBinding>(CutoutActivityBinding::inflate), View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        // Hidden only on a fresh start. After recreation it keeps its layout visibility, where a
        // restored fragment may show.
        if (savedInstanceState == null) {
            binding.fragmentContainer.isGone = true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                navigateBack()
            }
        }
    }
}
