/*
 * Returns a lazily created value chosen by kind, casting owner for each branch. Kind 0 only sets
 * NewHomeFragment.pendingFunctionRun and yields Unit. Kind 1 builds a RecommendPromptAdapter that
 * sends clicks to BrabeToFragment.onPromptClick. Any other kind builds a CategoryAdapter for
 * AIRaldeRaActivity.
 */
package app.studio

import app.taltalix.CategoryAdapter
import brabeto.BrabeToFragment
import android.content.res.Resources
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import designer.RecommendPromptAdapter

class RaldeRaLazyFactory(
    val owner: Any,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (owner as NewHomeFragment).pendingFunctionRun = true
                Unit
            }
            1 -> {
                val fragment = owner as BrabeToFragment
                RecommendPromptAdapter(fragment.requireContext()) { prompt ->
                    fragment.onPromptClick(prompt)
                }
            }
            else -> {
                // At density 2.75, each pixel argument is 4 × 2.75 + 0.5 = 11.5, which truncates
                // to 11.
                val activity = owner as AIRaldeRaActivity
                // 4dp converted to pixels, rounded
                CategoryAdapter(
                    1,
                    (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    (4 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    { position, category -> activity.onCategorySelected(position, category) },
                )
            }
        }
    }
}
