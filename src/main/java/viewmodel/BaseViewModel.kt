/*
 * Gives every view model a className holding its runtime class's simple name.
 */
package viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
    val className = this::class.java.simpleName
}
