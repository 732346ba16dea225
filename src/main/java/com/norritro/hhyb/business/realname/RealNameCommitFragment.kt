/*
 * Collects a name and ID card number, checks them locally, and submits them as a JSON request body
 * through RequestBodyUseCase. onInit loads a comma-separated word list from assets on the IO
 * dispatcher and installs a watcher that clears the name field when it contains any loaded word.
 * Until that load finishes, forbiddenWords is null and no name is rejected. onViewClick validates
 * both fields, locks the button, runs RealNameHelper.adultCheck and posts the request. A
 * successful response reports 0 through callback after two seconds and closes the fragment; other
 * responses start a 20-second countdown on the button.
 */
package com.norritro.hhyb.business.realname

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsReporter
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.extension.toast
import com.dreamlin.utils.Toast
import com.norritro.hhyb.R
import com.norritro.hhyb.common.repository.CommonRepository
import com.norritro.hhyb.config.ProConfigs
import com.norritro.hhyb.databinding.RealNameVerifiedBinding
import com.norritro.hhyb.global.GlobalInstance
import com.norritro.hhyb.helper.realname.RealNameHelper
import decoder.StringDecoder
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import app.time.DurationFormat
import app.version.RequestBodyUseCase
import app.util.IdCardValidator

class RealNameCommitFragment @JvmOverloads constructor(private val callback: DCall<Int>? = null) : VMFragment<RealNameVerifiedBinding, RealNameViewModel>() {
    /**
     * Written from the IO coroutine and read on the main thread by containsForbiddenWord. It is
     * null until loading succeeds and again after onDestroyView.
     */
    private var forbiddenWords: List<String>? = null
    /**
     * Holds one entry per line of a second asset, with carriage returns stripped first so CRLF
     * files split cleanly.
     */
    private var blockedLines: List<String>? = null

    override fun getLayoutId(): Int =
        R.layout.real_name_verified

    override fun getViewModelClass(): Class<RealNameViewModel> =
        RealNameViewModel::class.java

    override fun onEmptyHook() {}
    override fun onInit() {
        val context = this.context
        if (context != null) {
            // An IOException from either asset skips the assignment to forbiddenWords, which comes
            // after both reads, so the name check stays disabled.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val time = System.currentTimeMillis()
                    val wordsInput = context.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val words = wordsInput.readBytes()
                    wordsInput.close()

                    val linesInput = context.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    blockedLines = linesInput.readBytes().decodeToString().replace("\r", "").split("\n")
                    linesInput.close()

                    //排序
                    forbiddenWords =
                        words.decodeToString().split(',').sortedBy { it.length }
                    // Elapsed load time in milliseconds, printed to standard output after a
                    // decoded label.
                    val diff = System.currentTimeMillis() - time
                    println(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + diff)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        binding.auSee.setOnClickListener(this)
        // 监听姓名输入框的文本变化
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Clearing the field with setText re-enters this watcher with empty text, which
            // returns at the first check, so it cannot loop.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    return
                }
                if (containsForbiddenWord(s)) {
                    // 包含敏感字，提示并清空输入
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    binding.etName.setText("")
                }
            }
        })
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.au_see -> {
                // Both fields are trimmed first, so a whitespace-only name counts as empty.
                val name = binding.etName.text.trim().toString()
                val idCard = binding.etIdCard.text.trim().toString()
                if (name.isEmpty()) {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                if (!IdCardValidator.isValid(idCard)) {
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return
                }
                // Locked before the adult check and the request, so a second tap cannot send a
                // duplicate. A failure or the countdown's onFinish unlocks it.
                binding.auSee.isClickable = false
                (requireActivity() as? NoBindActivity ?: return).let {
                    if (RealNameHelper.adultCheck(idCard, it)) {
                        return
                    }
                }
                // The four entries are the name, the ID number, GlobalInstance's token suffix and
                // ProConfigs.secondaryNumber, serialized by GsonHelper into the body.
                val paramMap = HashMap<String, Any?>()
                paramMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = name
                paramMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = idCard
                paramMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = GlobalInstance.getTokenSuffix()
                paramMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ProConfigs.secondaryNumber

                val requestBody: RequestBody = RequestBody.create(
                    MediaType.parse(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    GsonHelper.toJson(paramMap)
                )

                // The first lambda of fold takes the failure side: handleFailure runs and the
                // button unlocks at once. The second takes a response: its message is toasted and
                // an analytics pair is tracked, then adultCheck runs again if the activity is
                // still a NoBindActivity.
                idCardCase.invoke(requestBody, lifecycleScope) {
                    it.fold({
                        handleFailure(it)
                        this@RealNameCommitFragment.binding.auSee.isClickable = true
                        it
                    }, { resp ->
                        resp.message?.toast()
                        AnalyticsReporter.trackPair(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        (activity as? NoBindActivity ?: return@fold resp).let {
                            if (RealNameHelper.adultCheck(idCard, it)) {
                                return@fold resp
                            }
                        }
                        // Only an explicit true counts as success. False or null starts the
                        // countdown, which keeps the button locked for 20 seconds.
                        if (resp.success == true) {
                            // The delay runs in lifecycleScope, so it is cancelled if the
                            // lifecycle ends first.
                            lifecycleScope.launch {
                                delay(2000)
                                callback?.back(0)
                                close()
                            }
                        } else {
                            startCountDown(this@RealNameCommitFragment.binding.auSee)
                        }
                        resp
                    })
                }
            }
        }
    }

    /**
     * Built on the first submit and reused after that.
     */
    private val idCardCase by lazy { RequestBodyUseCase(CommonRepository.Share.getRepository()) }

    override fun onDestroyView() {
        // Cancelling the timer stops onTick from writing to a view that has been torn down.
        forbiddenWords = null
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    // 倒计时
    private var countDownTimer: CountDownTimer? = null
    /**
     * Any running timer is cancelled first, so repeated failures restart the 20 seconds instead of
     * running two timers against one view.
     */
    private fun startCountDown(view: TextView?) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        // 倒计时有效时间20秒
        countDownTimer = ResendCountDownTimer(view)
        countDownTimer!!.start()
    }

    /**
     * Ticks every 1000 ms for 20000 ms. At 15000 ms left, for example, the label is
     * DurationFormat.formatSeconds(15000) followed by a decoded suffix.
     */
    private class ResendCountDownTimer(private val verificationCode: TextView?) :
        CountDownTimer(20000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val time: String = DurationFormat.formatSeconds(millisUntilFinished)
            verificationCode?.text = time + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        /**
         * Sets the final label and makes the button selected and clickable again, which ends the
         * lock left by a response that was not a success.
         */
        override fun onFinish() {
            verificationCode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            verificationCode?.isSelected = true
            verificationCode?.isClickable = true
        }
    }

    /**
     * Empty entries, such as one from a trailing comma, are skipped because every CharSequence
     * contains the empty string. Returns false while no list is loaded.
     */
    private fun containsForbiddenWord(content: CharSequence): Boolean {
        return forbiddenWords?.any { word ->
            word != "" && content.contains(word)
        } ?: false
    }

    /**
     * Back is consumed: RealNameMinorTips is started instead of leaving.
     */
    override fun onBackPressed(): Boolean {
        startFragment(RealNameMinorTips::class.java.name) { RealNameMinorTips() }
        return true
    }
}
