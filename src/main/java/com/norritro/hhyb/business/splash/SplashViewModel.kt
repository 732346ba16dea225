/*
 * Runs each start-up request on the IO dispatcher and posts results on viewModelScope.
 * prepareSession picks the entry point: without a token it fetches an access key, which stores the
 * token and then fetches user info; with a token it goes straight to user info. A failing step
 * retries by calling its own fetch function again with a raised attempt count after a delay, and
 * it posts its step number to failedStep only when the attempts run out. A 401 ClientException
 * ends the step with no retry and no post. Config, WeChat binding and preload pass their results
 * to separate handler objects instead.
 */
package com.norritro.hhyb.business.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dreamlin.base.vm.BaseViewModel
import com.dreamlin.data_core.exceptions.ClientException
import com.dreamlin.data_core.functional.Either
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.device.DeviceInfo
import com.norritro.hhyb.common.repository.CommonRepository
import com.norritro.hhyb.entity.AccessKey
import com.norritro.hhyb.entity.CommonConfig
import com.norritro.hhyb.global.GlobalInstance
import decoder.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Start-up steps against the server: access key (step 0), config (1), review status (2), WeChat bind (3),
 * user info (4). A step that still fails after its retries is posted to [failedStep].
 */
class SplashViewModel : BaseViewModel() {

    companion object {
        /**
         * Counts retries after the first try, so with 2 a step makes at most three requests; when
         * attempt counts 0, 1 and 2 all fail, failedStep gets the step number.
         */
        const val RETRY_COUNT = 2
        const val RETRY_DELAY = 1000L
    }

    val accessKeyData = MutableLiveData<AccessKey>()
    val configData = MutableLiveData<CommonConfig>()
    val reviewData = MutableLiveData<Boolean>()
    val failedStep = MutableLiveData<Int>()

    /**
     * Looked up on every access, but Share.getRepository returns the same lazily built instance
     * each time.
     */
    private val repository: CommonRepository get() = CommonRepository.Share.getRepository()

    fun prepareSession() {
        // A null or empty token means there is no session yet.
        if (GlobalInstance.getToken().isNullOrEmpty()) fetchAccessKey() else fetchUserInfo()
    }

    fun fetchAccessKey(retryCount: Int = RETRY_COUNT, curRetryCount: Int = 0, delayMillis: Long = RETRY_DELAY) {
        // The retry lambda re-enters fetchAccessKey with the same limits and the new attempt
        // count.
        runStep(0, retryCount, curRetryCount, delayMillis, { repository.accessKey(DeviceInfo.getDeviceId()) },
            { fetchAccessKey(retryCount, it, delayMillis) }) {
            GlobalInstance.setToken(it.accessKey)
            // The key is kept both in GlobalInstance for requests and persisted in CoreMMKV.
            CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it.accessKey)
            accessKeyData.value = it
            // The user-info step starts its attempt count again at 0; retries used on the key step
            // don't carry over.
            fetchUserInfo(retryCount, 0, delayMillis)
        }
    }

    fun fetchConfig(retryCount: Int = RETRY_COUNT, curRetryCount: Int = 0, delayMillis: Long = RETRY_DELAY) {
        // The use case runs on viewModelScope; failures go to ConfigRetry with the attempt counts,
        // and results go to ConfigSuccessHandler.
        ConfigCaseProvider()(Unit, viewModelScope) {
            it.fold(ConfigRetry(this, curRetryCount, retryCount, delayMillis), ConfigSuccessHandler(this))
        }
    }

    fun fetchReviewStatus(retryCount: Int = RETRY_COUNT, curRetryCount: Int = 0, delayMillis: Long = RETRY_DELAY) {
        runStep(2, retryCount, curRetryCount, delayMillis, { repository.reviewStatus(DeviceInfo.getChannel()) },
            { fetchReviewStatus(retryCount, it, delayMillis) }) { reviewData.value = it }
    }

    fun fetchUserInfo(retryCount: Int = RETRY_COUNT, curRetryCount: Int = 0, delayMillis: Long = RETRY_DELAY) {
        runStep(4, retryCount, curRetryCount, delayMillis, { repository.userInfo() },
            { fetchUserInfo(retryCount, it, delayMillis) }) {
            // The user is saved and made current, and no LiveData is posted for this step.
            it.save()
            GlobalInstance.setCurrentUser(it)
        }
    }

    fun bindWechat(authCode: String, retryCount: Int = RETRY_COUNT, curRetryCount: Int = 0, delayMillis: Long = RETRY_DELAY) {
        viewModelScope.launch {
            // Only the network call runs on IO; the fold and its handlers run back on the launch's
            // main dispatcher.
            withContext(Dispatchers.IO) { repository.bindWechat(authCode) }.fold(
                BindWechatRetry(this@SplashViewModel, curRetryCount, retryCount, delayMillis, authCode),
                BindWechatAccessKeyHandler(this@SplashViewModel)
            )
        }
    }

    fun preload() {
        FakeVideoCaseProvider()(Unit, viewModelScope) {
            // PullFakeVideoSuccessHandler is an object, so it is passed without construction.
            it.fold(PullFakeVideoErrorHandler(this), PullFakeVideoSuccessHandler)
        }
    }

    // The retry rule of ConfigRetry / BindWechatRetry for the steps that have no handler files.
    private fun <T> runStep(
        step: Int, retryCount: Int, curRetryCount: Int, delayMillis: Long,
        call: () -> Either<Exception, T>, retry: (Int) -> Unit, success: (T) -> Unit
    ) {
        viewModelScope.launch {
            // handleError runs for every failure, including the 401 case, before the retry
            // decision is made.
            withContext(Dispatchers.IO) { call() }.fold({ e ->
                handleError(e)
                when {
                    e is ClientException && e.code == 401 -> Unit // the screen handles the expired token
                    // The delayed retry is its own coroutine on viewModelScope, so clearing the
                    // ViewModel cancels any pending retry.
                    curRetryCount < retryCount -> viewModelScope.launch {
                        delay(delayMillis)
                        retry(curRetryCount + 1)
                    }
                    else -> failedStep.value = step
                }
            }, success)
        }
    }
}
