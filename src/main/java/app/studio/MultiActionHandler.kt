package app.studio

import app.account.AccountSecurityViewModel
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import com.melvovan.drararix.module.main.ui.main.MainActivity
import com.zhy.http.okhttp.model.State
import app.cutout4.FilterData
import extensions.setVisible
import app.cutout.layout.CutoutImageFilterLayout

private class MultiActionHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val cate = value as Int
            val activity = (target as HomeFragment).activity as? MainActivity
            // Category 0 starts function 305, and any other category opens the AI tools tab. Both
            // are skipped unless the host is a MainActivity.
            if (cate == 0) {
                activity?.startFunction(305)
            } else if (activity != null) {
                activity.binding.aiToolsTab.performClick()
            }
            Unit
        }
        1 -> {
            // Only State.Error values are logged; all other states are ignored.
            if (value is State.Error) {
                (target as AccountSecurityViewModel).account.let { account ->
                    Logger.d("AccountVerifyViewModel", "verify error account=$account, error=$value")
                }
            }
            Unit
        }
        2 -> with(target as CutoutImageFilterLayout) {
            val filterData = value as FilterData
            val filterValue = filterData.filterValue
            when (filterData.filterMode) {
                7 -> showProgressSlider(filterValue)
                // Modes 9 and 10 switch to the progress slider and play its intro once, on their first zero value
                9 -> {
                    // The intro plays only while isLoadingImage is false. Once it is set, later
                    // zero values go to showProgressSlider.
                    if (filterValue == 0f && !isLoadingImage) {
                        binding.sliderView.setVisible(false)
                        binding.progressSliderView.setVisible(true)
                        binding.progressSliderView.playIntroAnimation()
                        isLoadingImage = true
                    } else {
                        showProgressSlider(filterValue)
                    }
                }
                10 -> {
                    // This works like mode 9 but is gated by isAttached, so the two modes each
                    // play their intro once, independently.
                    if (filterValue == 0f && !isAttached) {
                        binding.sliderView.setVisible(false)
                        binding.progressSliderView.setVisible(true)
                        binding.progressSliderView.playIntroAnimation()
                        isAttached = true
                    } else {
                        showProgressSlider(filterValue)
                    }
                }
                else -> {
                    binding.sliderView.setVisible(true)
                    binding.progressSliderView.setVisible(false)
                    // Maps a filterValue of 0..1 onto -100..100; for example 0.5 gives 0 and 0.25
                    // gives -50. toInt truncates toward zero.
                    val progressValue = (filterValue * 200 - 100).toInt()
                    binding.sliderView.setProgress(progressValue)
                }
            }
            Unit
        }
        else -> {
            // Reloads templates for the selected category. This throws if selectedIndex is outside
            // categories.
            val categoryId = (target as AIRaldeRaActivity).categoryAdapter.categories[target.categoryAdapter.selectedIndex].categoryId
            target.viewModel.loadTemplates(target.templateType, categoryId)
            Unit
        }
    }
}
