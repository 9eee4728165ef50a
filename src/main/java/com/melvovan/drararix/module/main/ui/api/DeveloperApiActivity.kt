/*
 * Shows developer API information and turns taps into actions: the back button closes the screen,
 * and the other buttons open browser links or a help page. In the non-mainland distribution,
 * initView hides the document title and the API section. It also relabels the price button as
 * online help and moves that button down by 50dp.
 */
package com.melvovan.drararix.module.main.ui.api

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.ActivityDeveloperApiBinding
import app.bitmap3.AppUtils
import app.view.anim.ViewUtils

/**
 * @Description 开发者API
 */
class DeveloperApiActivity : BaseActivity<ActivityDeveloperApiBinding>(ActivityDeveloperApiBinding::inflate),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        // Registers this activity as the layout's click handler, so every bound tap arrives in
        // onClick.
        binding.setClickListener(this)

        // The 50dp margin is rounded to the nearest pixel by adding 0.5 before truncating. For
        // example, a density of 2.75 gives 137.5 + 0.5 = 138 px.
        if (!AppConfig.distribution().isMainland) {
            ViewUtils.setVisible(binding.documentTitleTv, false)
            ViewUtils.setVisible(binding.apiLayout, false)
            binding.checkApiPrice.text = getString(com.melvovan.drararix.lib.base.R.string.key_help_online)
            // 50dp 转 px
            (binding.checkApiPrice.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                (Resources.getSystem().displayMetrics.density * 50 + 0.5f).toInt()
        }
    }

    /**
     * Any exception from parsing or launching the intent is printed and swallowed. This covers the
     * case where no activity can open the link, so the tap then has no visible effect.
     */
    fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(url)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        // A null view or an id not listed here is ignored.
        when (v?.id) {
            R.id.backIv -> {
                finish()
            }
            R.id.checkApiPrice -> {
                // This branch decides on AppUtils.isOverseas(), not on the distribution flag that
                // initView uses to relabel the button.
                if (AppUtils.isOverseas()) {
                    AppUtils.openHelpPage(this)
                } else {
                    openUrl("http://go.example/8rx6")
                }
            }
            R.id.checkCutoutApiTv -> {
                openUrl("http://go.example/fnum")
            }
            R.id.checkRemoveApiTv -> {
                openUrl("http://go.example/11hp")
            }
            R.id.checkEnhancerApiTv -> {
                openUrl("http://go.example/yk4c")
            }
        }
    }
}
