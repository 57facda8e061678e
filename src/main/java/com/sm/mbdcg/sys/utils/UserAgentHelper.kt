package com.sm.mbdcg.sys.utils

import android.annotation.SuppressLint
import android.webkit.WebView

import com.android.base.application.BaseApp
import com.android.base.text.StringUtils
import com.android.base.util.RuntimeUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Caches the WebView user agent string, which is read by creating a WebView, and that must happen
 * on the main thread.
 */
object UserAgentHelper {

    private var userAgent = ""

    @SuppressLint("CheckResult")
    fun getUserAgent(): String {
        if(StringUtils.isEmpty(userAgent)){
            if (RuntimeUtils.isMainThread()) {
                userAgent = WebView(BaseApp.instance()).settings.userAgentString
            }else {
                // Off the main thread the lookup is posted to the main thread, and the current
                // value, possibly empty, is returned at once; a later call sees the cached string.
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { cacheUserAgent(it) }
            }
        }
        return userAgent
    }

    private fun cacheUserAgent(integer: Int?){
        userAgent = WebView(BaseApp.instance()).settings.userAgentString
    }

}
