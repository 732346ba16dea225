/*
 * Loads withdrawal data and records through use cases that share one network repository, and
 * exposes the results as LiveData for the screen to observe. Each call runs on viewModelScope, and
 * every failure goes to handleError. A successful withdrawal reloads the withdrawal data, which
 * also rewrites the formatted amount in message.
 */
package com.norritro.hhyb.business.withdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dreamlin.base.vm.BaseViewModel
import com.norritro.hhyb.entity.WithdrawData
import com.norritro.hhyb.entity.WithdrawRecord
import com.norritro.hhyb.security.BytedanceSecurity
import decoder.StringDecoder
import java.math.RoundingMode
import java.text.DecimalFormat
import app.withdraw.WithdrawDataUseCase
import app.withdraw.WithdrawDetailUseCase
import app.withdraw.WithdrawRecordUseCase

class WithdrawViewModel : BaseViewModel() {

    /**
     * HALF_DOWN rounding means a value exactly halfway between two digits rounds toward zero when
     * the amount is formatted.
     */
    val amountFormat = DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
        roundingMode = RoundingMode.HALF_DOWN
    }

    /**
     * Starts with a preset text; listData replaces it with the formatted amount only when that
     * amount is non-null.
     */
    private val message = MutableLiveData<String>().apply {
        value = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    fun getMessage(): LiveData<String> = message
    private val withdrawData = MutableLiveData<WithdrawData>()
    val withdrawDataLiveData: LiveData<WithdrawData> = withdrawData

    private val records = MutableLiveData<List<WithdrawRecord>>()
    val recordsLiveData: LiveData<List<WithdrawRecord>> = records

    private val recordCount = MutableLiveData<Int>()
    val recordCountLiveData: LiveData<Int> = recordCount
    /**
     * Built on first use, so all three use cases share this single repository.
     */
    private val repository by lazy { WithdrawRepository.Network() }
    private val dataCase by lazy { WithdrawDataUseCase(repository) }
    private val withdrawCase by lazy { WithdrawDetailUseCase(repository) }
    private val withdrawRecordCase by lazy { WithdrawRecordUseCase(repository) }

    /**
     * The list and its size are set together, so the observed count always matches the observed
     * list.
     */
    fun listRecord() {
        withdrawRecordCase(Unit, viewModelScope) {
            it.fold(::handleError) {
                records.value = it
                recordCount.value = it.size
            }
        }
    }

    fun withdraw(type: Int) {
        BytedanceSecurity.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        withdrawCase(type, viewModelScope) {
            it.fold(::handleError) {
                // After a successful withdrawal, the data is reloaded so the displayed amount
                // reflects the new balance.
                listData()
                showMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    fun listData() {
        dataCase(Unit, viewModelScope) {
            it.fold(::handleError) {
                withdrawData.value = it
                it.amount?.let {
                    // the raw amount is scaled down by 10000 for display
                    message.value = amountFormat.format((it.toInt() / 10000f))
                }
            }
        }
    }

}
