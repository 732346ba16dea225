// Stand-in for the maker's base library (com.dreamlin): the headers and query parameters sent with every request.
package com.dreamlin.data_core.interceptor

import java.util.Collections

object Common {
    /** Header name to value; NetHelper's client sends each entry with a non-blank name and a value. */
    @JvmStatic
    val headers: MutableMap<String, String?> = Collections.synchronizedMap(LinkedHashMap())

    /** Query parameter name to value, sent the same way. */
    @JvmStatic
    val params: MutableMap<String, String?> = Collections.synchronizedMap(LinkedHashMap())

    var appId: Int = 0
        private set
    var appVersion: Int = 0
        private set

    /** Records the product name, app id and app version and sends them as headers. */
    @JvmStatic
    fun init(product: String, appId: Int, appVersion: Int) {
        this.appId = appId
        this.appVersion = appVersion
        headers["product"] = product
        headers["appId"] = appId.toString()
        headers["appVersion"] = appVersion.toString()
    }
}
