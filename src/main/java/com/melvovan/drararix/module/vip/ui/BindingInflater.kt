/*
 * Provides a function value that inflates VipActivityCouponCodeBinding from a LayoutInflater.
 */
package com.melvovan.drararix.module.vip.ui

import android.view.LayoutInflater
import com.melvovan.drararix.module.vip.databinding.VipActivityCouponCodeBinding

/**
 * The declared function type selects the single-argument inflate overload for this method
 * reference.
 */
val BindingInflater: (LayoutInflater) -> VipActivityCouponCodeBinding =
    VipActivityCouponCodeBinding::inflate
