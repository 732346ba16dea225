/*
 * Loads the current user's profile through a use case built on the shared profile repository and
 * republishes it as read-only LiveData for the UI. loadUserMessage runs the use case in
 * viewModelScope. A failure goes to handleError from the base class. A success goes to updateUser,
 * which also copies the photo URL and anonymous flag onto the global current user. All string
 * streams start with an initial value, so observers receive something before the first load.
 */
package com.norritro.hhyb.business.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.profile.usecase.UserMessageUseCase
import com.dreamlin.base.vm.BaseViewModel
import com.norritro.hhyb.entity.UserData
import com.norritro.hhyb.entity.UserMessage
import com.norritro.hhyb.global.GlobalInstance
import decoder.StringDecoder

/**
 * Profile ViewModel for managing user profile data
 */
class ProfileViewModel : BaseViewModel() {

    /**
     * Both the repository and the use case are created on first use, and the use case shares this
     * repository instance.
     */
    private val repository by lazy { ProfileRepository.Share.getRepository() }
    private val userMessageCase by lazy { UserMessageUseCase(repository) }

    private val photoUrl = MutableLiveData("")
    fun getPhotoUrl(): LiveData<String> = photoUrl

    private val nickName = MutableLiveData("")
    fun getNickName(): LiveData<String> = nickName

    private val userIdText = MutableLiveData(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    fun getUserId(): LiveData<String> = userIdText

    private val userGrade = MutableLiveData(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    fun getUserGrade(): LiveData<String> = userGrade
    
    private val qqCode = MutableLiveData("")
    fun getQqCode(): LiveData<String> = qqCode

    private val status = MutableLiveData(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    fun getStatusLive(): LiveData<String> = status
    
    /**
     * Holds the last UserData received, and only updateUser sets it.
     */
    private val userDataLive = MutableLiveData<UserData>()

    /**
     * Loads the user message
     */
    fun loadUserMessage() {
        userMessageCase.invoke(Unit, viewModelScope) { result ->
            result.fold(
                { handleError(it) },
                { updateUser(it) }
            )
        }
    }

    /**
     * Update user data on UI
     */
    private fun updateUser(message: UserMessage) {
        // A message without userData is ignored, which leaves every stream and the global user
        // unchanged.
        val userData = message.userData ?: return

        // Update global user entity
        GlobalInstance.getCurrentUser()?.photoUrl = userData.photoUrl
        GlobalInstance.getCurrentUser()?.isAnonymous = userData.anonymousUser
        
        userDataLive.value = userData

        // Update UI data models
        userData.photoUrl?.let { photoUrl.value = it }
        // With no nickname, the decoded prefix text is concatenated with the user ID to form the
        // display name.
        nickName.value = userData.nickName ?: (StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userData.userId)
        // Null fields keep their previous value, and numeric fields are converted with toInt
        // before being appended to their decoded prefixes.
        userData.userId?.let { userIdText.value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.toInt() }
        userData.userGrade?.let { userGrade.value = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.toInt() }
        userData.qQCode?.let { qqCode.value = it }
    }
}
