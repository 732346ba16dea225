/*
 * Holds a user's profile and login fields, which are parsed from JSON under either a primary or an
 * alternate key. save and delete write or remove a single Gson-serialized copy in MMKV, keyed by
 * the class's qualified name, and applyToAppUser merges these fields into GlobalInstance's current
 * user.
 */
package com.norritro.hhyb.entity

import com.google.gson.annotations.SerializedName
import com.dreamlin.data_core.helper.GsonHelper
import com.dreamlin.data_core.model.BaseBean
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.global.GlobalInstance
import java.io.Serializable

data class User(
    @SerializedName(alternate = ["userId"], value = "id") var id: Int = 0,
    var nickName: String? = null,
    var mobile: String? = null,
    var photoUrl: String? = null,
    var createTime: Long = 0,
    var accessKey: String = "",
    @SerializedName(alternate = ["unionId"], value = "wxCode") var wxCode: String = "",
    @SerializedName(alternate = ["isRestricted"], value = "anonymousUser") var isRestricted: Boolean = false,
    var isAnonymous: Boolean = false
) : BaseBean(), Serializable {

    // Copies this user's profile onto the currently stored app user, if there is one.
    fun applyToAppUser(): User? {
        // Returns null without changes when there is no current user; id and isAnonymous on that
        // user are left as they were.
        return GlobalInstance.getCurrentUser()?.let {
            it.mobile = mobile
            it.photoUrl = photoUrl
            it.nickName = nickName
            it.createTime = createTime
            it.isRestricted = isRestricted
            it.wxCode = wxCode
            it.accessKey = accessKey
            it
        }
    }

    fun delete() {
        CoreMMKV.mmkv.removeValueForKey(User::class.java.name)
    }

    fun save() {
        CoreMMKV.mmkv.encode(User::class.java.name, GsonHelper.toJson(this))
    }
}
