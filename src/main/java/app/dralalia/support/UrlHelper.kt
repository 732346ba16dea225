/*
 * Builds page and external addresses, each ending in the query string appendCommonParams makes
 * from Common.headers. API pages join RetrofitHelper.apiPrefix with a decoded path picked by
 * App.instance.isDebugMode(), web pages join RetrofitHelper.apiSuffix with a decoded path, and
 * external addresses use a decoded string alone.
 */
package app.dralalia.support

import com.dreamlin.data_core.interceptor.Common
import com.norritro.hhyb.application.App
import com.norritro.hhyb.helper.RetrofitHelper

import decoder.StringDecoder

object UrlHelper {

    fun getPrimaryApiPageUrl(): String {
        return if (App.instance.isDebugMode()) {
            appendCommonParams(
                RetrofitHelper.apiPrefix + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else {
            appendCommonParams(
                RetrofitHelper.apiPrefix + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    fun getSecondaryApiPageUrl(): String {
        return if (App.instance.isDebugMode()) {
            appendCommonParams(
                RetrofitHelper.apiPrefix + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else {
            appendCommonParams(
                RetrofitHelper.apiPrefix + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    fun getPrimaryWebPageUrl(): String {
        return appendCommonParams(
            RetrofitHelper.apiSuffix + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    fun getSecondaryWebPageUrl(): String {
        return appendCommonParams(
            RetrofitHelper.apiSuffix + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Adds '?' then 'key=value&' per header in map order and cuts the last character: headers
     * {a=1, b=2} on 'u' give 'u?a=1&b=2', while no headers cut the '?' and return the url as
     * given.
     */
    fun appendCommonParams(url: String): String {
        var commonParams = "$url?"
        for (entry in Common.headers.entries) {
            commonParams += "${entry.key}=${entry.value}&"
        }
        // Drop the trailing separator
        return commonParams.substring(0, commonParams.length - 1)
    }

    fun getPrimaryExternalUrl(): String {
        return appendCommonParams(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun getSecondaryExternalUrl(): String {
        return appendCommonParams(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

}
