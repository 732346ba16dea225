/*
 * Client error for ad failures, carrying the code and a message prefixed with the ad type.
 */
package com.norritro.hhyb.exceptions

import com.dreamlin.data_core.exceptions.ClientException

class AdException(adType: String, override var code: Int, message: String?) :
    ClientException(code, "${adType}:${message}")
