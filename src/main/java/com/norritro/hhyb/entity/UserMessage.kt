package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean

// The `user/message` answer: the signed-in user's profile data.
data class UserMessage(var userData: UserData? = null) : BaseBean()
