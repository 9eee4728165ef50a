/*
 * Reports whether the given runtime permission is currently granted, by comparing
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED; any other result, such as denied,
 * gives false.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class PermissionUtil {

    public static boolean hasPermission(@NonNull Context context, @NonNull String perm) {
        return ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
    }
}
