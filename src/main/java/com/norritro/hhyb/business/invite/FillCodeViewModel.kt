/*
 * Sends an invite code through `InviteLookupUseCase` and reports success as the value 1 on a
 * LiveData. Failures go to `handleError` instead.
 */
package com.norritro.hhyb.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dreamlin.base.vm.BaseViewModel

import app.invite.InviteLookupUseCase

class FillCodeViewModel : BaseViewModel() {


    /**
     * All calls share this one instance, so it keeps holding 1 after the first success.
     */
    private val resultLiveData = MutableLiveData<Int>()
    private val bindCase by lazy {
        InviteLookupUseCase(
            InviteRepository.Share.getRepository()
        )
    }


    /*
    绑定邀请人
     */
    fun bindMaster(code: String): LiveData<Int> {

        // The use case runs in `viewModelScope`. The LiveData is returned at once, before any
        // result arrives.
        bindCase.invoke(code, viewModelScope) {
            it.fold({ handleError(it) }, {
                resultLiveData.value = 1
                it
            })
        }
        return resultLiveData
    }

}
