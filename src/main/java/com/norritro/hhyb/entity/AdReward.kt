package com.norritro.hhyb.entity

import IXMnkq.a2AK2_2
import com.dreamlin.data_core.model.BaseBean

data class AdReward(@a2AK2_2("bags") var red:Int=0, @a2AK2_2("gold") var gold:Int=0, @a2AK2_2(value="reward", alternate = ["redBag"]) val reward:Int?= 0, val saving:Int?=0):
        BaseBean()
