/*
 * Serves as the error callback for bindWechat. It reports each error through handleError. A
 * ClientException with code 401 is returned as is, with no retry. Otherwise, while curRetryCount
 * is below retryCount, a viewModelScope coroutine waits delayMillis and calls bindWechat again
 * with the count plus one.
 */
package com.norritro.hhyb.business.splash

import androidx.lifecycle.viewModelScope

import com.dreamlin.data_core.exceptions.ClientException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.Unit

class BindWechatRetry(
    private val viewModel: SplashViewModel,
    private val curRetryCount: Int,
    private val retryCount: Int,
    private val delayMillis: Long,
    private val authCode: String
) : (Exception) -> Any {

    override fun invoke(e: Exception): Any {
        viewModel.handleError(e)
        if (e is ClientException && e.code == 401) {
            //已经处理
            return e
        }
        // With a first count of 0 and retryCount 2, failures at 0 and 1 retry, and the failure at
        // 2 sets failedStep.
        return if (curRetryCount < retryCount) {
            viewModel.viewModelScope.launch {
                delay(delayMillis)
                viewModel.bindWechat(
                    authCode, retryCount, curRetryCount + 1, delayMillis
                )
            }
        } else {
            viewModel.failedStep.value = 3
            Unit
        }
    }
}
