/*
 * Exposes LayoutProductStudioSkeletonBinding::inflate as a function value taking an inflater, an
 * optional parent and an attach flag.
 */
package app.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.LayoutProductStudioSkeletonBinding

val PRODUCT_STUDIO_SKELETON_INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> LayoutProductStudioSkeletonBinding =
    LayoutProductStudioSkeletonBinding::inflate
