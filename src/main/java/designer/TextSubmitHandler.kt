/*
 * Passes each submitted string to the picker's onSelected, along with false and the bound result's
 * modelType.
 */
package designer

import app.ai.model.BrabeToResult

class TextSubmitHandler(val data: BrabeToResult, val picker: EnhanceImageFilterLayout) : (String) -> Unit {
    override fun invoke(param: String) {
        data.let {
            picker.onSelected.invoke(param, false, it.modelType)
        }
    }
}
