/*
 * Exposes ItemSubCreativeBinding's inflate as a plain function value of type (LayoutInflater,
 * ViewGroup?, Boolean).
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBinding

val SubCreativeInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemSubCreativeBinding = ItemSubCreativeBinding::inflate
