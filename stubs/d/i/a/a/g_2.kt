// Stand-in for the outside reader of the store that installed the app: its package name.
package d.i.a.a

import android.content.Context

object g_2 {

    fun b(context: Context): String? = context.packageManager.getInstallerPackageName(context.packageName)
}
