package com.melvovan.drararix.module.cutout.ui.cutout

import app.cutout4.WatermarkMaterialData
import viewmodel.ClearMaterialViewModel

/**
 * A material's delete button on the manage screen: the material is deleted from the database.
 */
class MaterialDeleteCallback(private val viewModel: ClearMaterialViewModel) : (WatermarkMaterialData) -> Unit {
    override fun invoke(material: WatermarkMaterialData) {
        viewModel.deleteItem(material)
    }
}
