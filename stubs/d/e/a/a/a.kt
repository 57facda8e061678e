// Stand-in for the outside reader of the channel given in the app's manifest meta-data.
package d.e.a.a

import android.content.Context
import android.content.pm.PackageManager

object a {

    fun e(context: Context): String? = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL")
    } catch (e: Exception) {
        null
    }
}
