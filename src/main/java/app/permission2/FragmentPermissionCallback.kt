package app.permission2

import androidx.fragment.app.Fragment
import app.account.view.PermissionDescriptionHolder
import com.permissionx.guolindev.callback.RequestCallback

/**
 * Result of FragmentNavigationUtils.requestStoragePermissions: the permission description shown over the
 * fragment's view while the system asks is taken off again (restoring the parent's clipChildren),
 * then onGranted runs when every permission was granted and onDenied otherwise. Nothing runs once
 * the fragment is no longer added, since both callbacks touch its views.
 */
class FragmentPermissionCallback(
    private val descriptionHolder: PermissionDescriptionHolder?,
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit,
    private val fragment: Fragment,
) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        descriptionHolder?.let {
            it.parent.removeView(it.binding.root)
            it.parent.clipChildren = it.clipChildren
        }
        if (!fragment.isAdded) return
        if (allGranted) onGranted() else onDenied()
    }
}
