/*
 * Exposes ItemHomeToolsMenuBinding's inflate as a plain function value of type (LayoutInflater,
 * ViewGroup?, Boolean).
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemHomeToolsMenuBinding

val HomeToolsMenuInflater: (LayoutInflater, ViewGroup?,Boolean) -> ItemHomeToolsMenuBinding = ItemHomeToolsMenuBinding::inflate
