/*
 * Holds the main activity, its view binding and its view model so that actions such as the cache
 * clearer can reach them.
 */
package app.actions

import com.melvovan.drararix.module.main.databinding.ActivityMainBinding
import com.melvovan.drararix.module.main.ui.main.MainActivity
import app.main.viewmodel.MainViewModel2

class MainLogicHelper(
    val activity: MainActivity,
    val binding: ActivityMainBinding,
    val viewModel: MainViewModel2
) {
}
