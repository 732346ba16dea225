/*
 * Backs an invite screen by exposing read-only LiveData views of private mutable fields, plus a
 * few fields left public and mutable. Several fields are seeded once at construction from the
 * current user, the token suffix and resource strings. Three independent fetch methods each run a
 * lazily built use case in viewModelScope. A failure goes to handleError; a success is copied into
 * the matching fields. pullData also shares moneyFormat for the income and limit texts.
 */
package com.norritro.hhyb.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dreamlin.base.vm.BaseViewModel
import com.norritro.hhyb.R
import com.norritro.hhyb.business.profile.ProfileRepository
import com.norritro.hhyb.entity.InviteDataModel
import com.norritro.hhyb.global.GlobalInstance
import decoder.StringDecoder
import app.invite.FirstFriendsUseCase
import app.invite.InviteDataUseCase
import app.profile.usecase.ShareUrlUseCase
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.HashMap

class InviteMoneyViewModel : BaseViewModel() {

    /**
     * The pattern comes from StringDecoder. HALF_DOWN makes an exact tie at the pattern's last
     * digit round toward zero.
     */
    val moneyFormat = DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
        roundingMode = RoundingMode.HALF_DOWN
    }

    /**
     * Each use case is built on first use. The data and friend cases share the same
     * InviteRepository.Share repository.
     */
    private val dataCase by lazy { InviteDataUseCase(InviteRepository.Share.getRepository()) }
    private val shareUrlCase by lazy { ShareUrlUseCase(ProfileRepository.Share.getRepository()) }
    private val friendCase by lazy { FirstFriendsUseCase(InviteRepository.Share.getRepository()) }


    private val _inviteData = MutableLiveData<InviteDataModel>()
    val inviteDataLive: LiveData<InviteDataModel> = _inviteData

    /**
     * Built once from a decoded prefix plus the token suffix; no method in this class updates it
     * afterwards.
     */
    private val _inviteCode = MutableLiveData<String>().apply { value=StringDecoder.decode(byteArrayOf(), byteArrayOf())+GlobalInstance.getTokenSuffix() }
    val inviteCodeLive: LiveData<String> = _inviteCode

    /**
     * Read once from the current user; it stays null when there is no current user, and later user
     * changes are not reflected.
     */
    private val _nickname = MutableLiveData<String>().apply { value=GlobalInstance.getCurrentUser()?.nickName }
    val nicknameLive: LiveData<String> = _nickname

    private val _validPrenticeDesc = MutableLiveData<String>()
    val validPrenticeDescLive: LiveData<String> = _validPrenticeDesc

    private val _photoUrl = MutableLiveData<String>().apply { value=GlobalInstance.getCurrentUser()?.photoUrl }
    val photoUrlLive: LiveData<String> = _photoUrl

    private val _friend0Image = MutableLiveData<String>()
    val friend0ImageLive: LiveData<String> = _friend0Image
    private val _friend1Image = MutableLiveData<String>()
    val friend1ImageLive: LiveData<String> = _friend1Image
    private val _friend2Image = MutableLiveData<String>()
    val friend2ImageLive: LiveData<String> = _friend2Image
    /**
     * These are public and mutable, so views can also write them; listFriends fills them from the
     * first two list entries.
     */
    val friend0Name = MutableLiveData<String>()
    val friend1Name = MutableLiveData<String>()

    private val _shareUrl = MutableLiveData<String>()
    val shareUrlLive: LiveData<String> = _shareUrl
    private val _friendCountText = MutableLiveData<String>().apply { value=StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    val friendCountTextLive: LiveData<String> = _friendCountText
    private val _friendCountLabel = MutableLiveData<String>().apply { value=StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    val friendCountLabelLive: LiveData<String> = _friendCountLabel
    val income = MutableLiveData<String>().apply { value=StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    /**
     * Starts with 0 as the format argument until pullData supplies validCondition; the rule text
     * below follows the same pattern.
     */
    private val _validConditionHint = MutableLiveData<String>().apply { value=getString(R.string.cash_out_notice, 0) }
    val validConditionHintLive: LiveData<String> = _validConditionHint

    val firstLimitText = MutableLiveData<String>().apply { value=StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
    val secondLimitText = MutableLiveData<String>().apply { value=StringDecoder.decode(byteArrayOf(), byteArrayOf()) }

    private val _ruleText = MutableLiveData<String>()
        .apply { value=getString(R.string.cash_out_rule_explain, 0) }
    val ruleTextLive: LiveData<String> = _ruleText

    /**
     * 获取邀请数据，成功后保存下来
     * */
    fun pullData() {
        // Results are applied with setValue, which LiveData only allows on the main thread.
        dataCase(Unit, viewModelScope) {
            it.fold({ throwable ->
                handleError(throwable)
            }, { inviteDataModel ->
                _inviteData.value = inviteDataModel
                _validPrenticeDesc.value = inviteDataModel.validPrenticeDesc
                // Appending "" turns the count into a String. The text and the label share the
                // same count but use separate decoded prefixes.
                _friendCountText.value = StringDecoder.decode(byteArrayOf(), byteArrayOf())+inviteDataModel.friendCount+""
                _friendCountLabel.value = StringDecoder.decode(byteArrayOf(), byteArrayOf())+inviteDataModel.friendCount+""
                income.value = moneyFormat.format(inviteDataModel.income)
                _validConditionHint.value = getString(R.string.cash_out_notice, inviteDataModel.validCondition)
                _ruleText.value = getString(R.string.cash_out_rule_explain, inviteDataModel.validCondition)
                // With no newCoopConf, both limit texts keep their earlier values. Limits are
                // divided by 10000f before formatting, so a firstLimit of 25000 is formatted from
                // 2.5.
                inviteDataModel.newCoopConf?.let { config ->
                    firstLimitText.value=StringDecoder.decode(byteArrayOf(), byteArrayOf())+moneyFormat.format(config.firstLimit.div(10000f))+""
                    secondLimitText.value=StringDecoder.decode(byteArrayOf(), byteArrayOf())+moneyFormat.format(config.secondLimit.div(10000f))+""
                }
            })
        }
    }

    fun getShareUrl() {
        shareUrlCase(Unit, viewModelScope) {
            it.fold({ throwable ->
                handleError(throwable)
            }, { data ->
                data.url?.let {
                    _shareUrl.value = it
                }
            })
        }

    }

    fun listFriends() {
        val params = HashMap<String, Any>()
        // The parameter values 1, 3 and 2 are sent under decoded keys.
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 1
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 3
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = 2
        friendCase(params, viewModelScope) {
            it.fold(
                { throwable ->
                    handleError(throwable)
                }, { data ->
                    data.friendList?.let { list ->
                        if (list.isNotEmpty()) {
                            _friend0Image.value = list[0].prenticeImg
                            friend0Name.value = list[0].prenticeName
                        }
                        if (list.size > 1) {
                            _friend1Image.value = list[1].prenticeImg
                            friend1Name.value = list[1].prenticeName
                        }
                        if (list.size > 2) {
                            _friend2Image.value = list[2].prenticeImg
                        }
                    }
                })
        }

    }
}
