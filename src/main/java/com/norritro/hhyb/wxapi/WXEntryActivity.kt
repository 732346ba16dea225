/*
 * Receives WeChat SDK callbacks. On resume, the activity passes its intent to WXPlatform.api. Each
 * request or response that comes back is forwarded to every handler in a static list, which
 * outlives any one activity instance. The activity then finishes itself.
 */
package com.norritro.hhyb.wxapi

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onReq(baseReq: BaseReq) {
        // Iterating over a copy lets handlers, or the null cleanup, remove entries from the list
        // during the loop.
        for (handler in Companion.handlers.toList()) {
            if (null != handler) handler.onReq(baseReq) else removeHandler(null)
        }

        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        for (handler in Companion.handlers.toList()) {
            if (null != handler) handler.onResp(baseResp) else removeHandler(null)
        }
        finish()
    }

    override fun onResume() {
        super.onResume()

        // If regToWx has not run yet, api is null and the intent is ignored.
        if (WXPlatform.api != null) {
            WXPlatform.api!!.handleIntent(intent, this)
        }
    }

    companion object {

        private val handlers = mutableListOf<IWXAPIEventHandler?>()

        fun addHandler(handler: IWXAPIEventHandler?): Boolean {
            // The contains check keeps duplicates out, so each handler is called once per
            // callback.
            if (!handlers.contains(handler)) {
                handlers.add(handler)
                return true
            } else {
                return true
            }
        }

        fun removeHandler(handler: IWXAPIEventHandler?): Boolean {
            return handlers.remove(handler)
        }
    }
}
