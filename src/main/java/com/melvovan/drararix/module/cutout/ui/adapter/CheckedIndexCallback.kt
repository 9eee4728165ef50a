/*
 * Public no-op callback: invoking it with any index does nothing.
 */
package com.melvovan.drararix.module.cutout.ui.adapter

val onCheckedIndexChanged: (index: Int) -> Unit = {}
