package com.sm.mbdcg.sys.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.android.base.text.StringUtils
import com.android.base.util.ClipboardUtils
import com.android.base.util.ToastUtils
import com.sm.mbdcg.app.data.AppConfig

/**
 * Opens the QQ app at a group join page for the given key. When the key is empty it copies the
 * configured group number to the clipboard instead. Returns true only when the activity starts.
 */
object QqGroupHelper {

    fun joinQqGroup(context: Context, key: String): Boolean {
        if (StringUtils.isEmpty(key)) {
            ClipboardUtils.copy(AppConfig.qqGroup())
            ToastUtils.show("已复制QQ群号")
            return false
        }
        val intent = Intent()
        intent.data = Uri.parse(
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key"
        )
        // Any launch failure, such as no app handling the scheme, shows a toast and returns false.
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            ToastUtils.show("未安装手Q或安装的版本不支持～")
            false
        }
    }
}
