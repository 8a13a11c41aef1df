package permission

import android.content.Context
import com.hjq.permissions.XXPermissions

/**
 * Permission checks over XXPermissions: whether a permission is granted, and the app's permission
 * settings page.
 */
object PermissionHelper {
    fun isGranted(context: Context, permission: String): Boolean = XXPermissions.isGranted(context, permission)

    fun openPermissionSettings(context: Context) = XXPermissions.startPermissionActivity(context)
}
