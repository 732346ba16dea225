// Stand-in for the maker's base library (com.dreamlin): the base Application, reachable statically as BaseApplication.instance.
package com.dreamlin.base.ui

import android.app.Application
import android.content.pm.ApplicationInfo

open class BaseApplication : Application() {

    companion object {
        /** The running application (a public static field for Java callers). */
        lateinit var instance: BaseApplication
    }

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** True when the app is built debuggable. */
    open fun isDebugMode(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
