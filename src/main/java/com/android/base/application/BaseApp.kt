/*
 * Keeps the running Application in a static field that onCreate sets, so instance() throws
 * UninitializedPropertyAccessException if called before then.
 */
package com.android.base.application

import android.app.Application

/**
 * The app's Application, named in the manifest: the host creates it at start.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: BaseApp

        fun instance(): BaseApp = app
    }
}
