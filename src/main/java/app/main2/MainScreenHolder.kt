/*
 * Groups the main activity, its view binding and its view model so that helpers such as
 * ClearCacheAgingData take one argument.
 */
package app.main2

import app.main.viewmodel.MainViewModel
import com.melvovan.drararix.module.main.databinding.ActivityMainBinding
import com.melvovan.drararix.module.main.ui.main.MainActivity

class MainScreenHolder(
    val activity: MainActivity,
    val binding: ActivityMainBinding,
    val viewModel: MainViewModel,
)
