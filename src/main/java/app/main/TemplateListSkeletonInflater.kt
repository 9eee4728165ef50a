/*
 * Exposes LayoutTemplateListSkeletonBinding::inflate as a function value taking an inflater, an
 * optional parent and an attach flag.
 */
package app.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.LayoutTemplateListSkeletonBinding

val TEMPLATE_LIST_SKELETON_INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> LayoutTemplateListSkeletonBinding =
    LayoutTemplateListSkeletonBinding::inflate
