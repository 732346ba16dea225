/*
 * Groups a count, a condition string and a nullable list of FirstFriend entries.
 */
package com.norritro.hhyb.entity

data class FriendsModel(var apprenCount: Int = 0,//直收徒人数
                        var validFriendCondition: String? = null,
                        var friendList: ArrayList<FirstFriend>? = null
)
