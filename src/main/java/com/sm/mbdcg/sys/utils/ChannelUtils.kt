/*
 * Works out the install channel by trying several sources in turn and saves it to preferences.
 * TurboHelper is asked first, then the APK file at the app's source path, then two more calls; if
 * all are empty it falls back to "bd" plus the app's English name. The first channel ever saved
 * stays the final channel on later runs.
 */
package com.sm.mbdcg.sys.utils

import android.content.Context

import com.android.base.application.AppStrategy
import com.android.base.application.BaseApp
import com.android.base.text.StringUtils
import com.kwai.monitor.payload.TurboHelper
import com.sm.mbdcg.app.data.AppPrefs
import com.sm.mbdcg.app.data.ChannelPrefs

import d.h.a.b.a

import java.io.File

object ChannelUtils {

	/**
	 * 获取APK路径
	 * @param context
	 * @return
	 */
	private fun getApkPath(context: Context): String? {
		var sourceDir: String? = null
		try {
			val ai = context.applicationInfo ?: return null
			sourceDir = ai.sourceDir
		} catch (x: Throwable) {
			x.printStackTrace()
		}
		return sourceDir
	}

	/**
	 * 从APK中读取渠道号
	 * @param apkFile
	 * @return
	 */
	private fun readChannelFile(apkFile: File): String {
		// Two readers are tried on the APK in order, and an empty string is returned when both
		// give null.
		return a.b(apkFile) ?: a.a(apkFile) ?: ""
	}

	private fun getApkChannel(context: Context): String {
		return getChannelFromPath(getApkPath(context))
	}

	/**
	 * The context argument is never read; every source uses BaseApp.instance().
	 */
	fun getChannel(context: Context?): String {
		//依次尝试各个渠道来源
		var channel = TurboHelper.getChannel(BaseApp.instance()) ?: ""
		if (StringUtils.isEmpty(channel)) {
			//其它尝试
			channel = getApkChannel(BaseApp.instance())
			if (StringUtils.isEmpty(channel)) {
				channel = d.e.a.a.a.e(BaseApp.instance()) ?: ""
				if (StringUtils.isEmpty(channel)) {
					channel = d.i.a.a.g_2.b(BaseApp.instance()) ?: ""
				}
			}
		}

		channel = if (StringUtils.isEmpty(channel)) "bd${AppStrategy.strategy().appEngName()}" else channel
		//保存渠道
		ChannelPrefs.let {
			val firstChannel = it.firstChannel()
			AppPrefs.run {
				// On the first run the found channel becomes the first, final and other channel;
				// later only the other channel follows the current value.
				if (StringUtils.isEmpty(firstChannel)) {
					//首次
					setOtherChannel(channel)//其它渠道
					setFinalChannel(channel)//最终渠道
					it.saveFirstChannel(channel)//首次渠道
				} else {
					//存在非首次情况
					setOtherChannel(channel)//其它渠道
					setFinalChannel(firstChannel)//最终渠道
				}
			}
		}

		return	channel
	}

	fun getChannelFromPath(apkPath: String?): String {
		return if (StringUtils.isEmpty(apkPath)) ""
		else readChannelFile(File(apkPath!!))
	}
}
