/*
 * Wraps the binding's inflate method as a function object that adapters can take as their
 * inflater.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvovan.drararix.module.main.databinding.ItemHomeMenuPagerAdapterBinding

object MenuPagerInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemHomeMenuPagerAdapterBinding by ItemHomeMenuPagerAdapterBinding::inflate
