/*
 * Lists report choices through ReportAdapter. Picking one stores its id in reportId and enables
 * the report button. Pressing the button does nothing until an id is stored, and then it closes
 * the screen; the back icon also closes it.
 */
package com.melvovan.drararix.module.main.ui.feedback

import app.editlist.ReportAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.databinding.ActivityReportBinding
import app.feedback.logic.FeedbackPageViewModel

@Route(path = "/main/ReportActivity")
class ReportActivity : BaseActivity<ActivityReportBinding>(ActivityReportBinding::inflate) {

    companion object {

        const val defaultType = 0
    }

    /**
     * Null until a choice is made; each later choice replaces it.
     */
    private var reportId: String? = null
    private val viewModel: FeedbackPageViewModel by viewModels()
    private val backClickHandler by lazy {
        View.OnClickListener {
            finish()
        }
    }

    private val reportAdapter: ReportAdapter by lazy {
        ReportAdapter(this) {
            reportId = it
            binding.reportBtn.isEnabled = true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setOnClickListener {
            finish()
        }

        binding.recycler.adapter = reportAdapter

        binding.reportBtn.setOnClickListener {
            val reportValue= reportId
            // A click before any choice, or with an empty id, is ignored and the screen stays
            // open.
            if (reportValue.isNullOrEmpty()) {
                return@setOnClickListener
            }

                finish()
        }
    }
}
