/*
 * Holds one task's fields, and `parseExtra` fills `target` and `count` from the JSON text in
 * `extra`. `equals` and `hashCode` both cover all eleven fields, including `target` and `count`.
 * So calling `parseExtra` on one of two equal tasks can make them unequal and change its hash.
 * Parse before comparing tasks or storing them in hashed collections. `toString` joins every
 * field, each after a label from `StringDecoder`.
 */
package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean
import decoder.StringDecoder
import org.json.JSONException
import org.json.JSONObject

data class Task(
		var desc: String? ="",
		var extra: String? ="",
		var rewardMax: Int =0,
		var rewardMin: Int =0,
		var state: Int =0,
		var taskId: Int =0,
		var taskTimes: Int? =0,
		var title: String? ="",
		var type: String = "",
		var target : Int = 0,
		var count : Int = 0
) : BaseBean() {

		fun parseExtra(){
				// A null `extra` returns at once and leaves `target` and `count` as they were.
				extra ?: return
				// Malformed JSON throws `JSONException` before either assignment, so both fields
				// keep their old values after the catch.
				try {
						val jsonObject = JSONObject(extra)
						// `optInt` gives 0 when the key is missing or its value can't be read as a
						// number, so valid JSON without these keys resets `target` and `count` to
						// 0.
						target = jsonObject.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
						count = jsonObject.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
				} catch (e: JSONException) {
						e.printStackTrace()
				}
		}

		override fun equals(other: Any?): Boolean {
				if (this === other) return true
				
				if (other !is Task) return false
				
				// Every field is compared, including `target` and `count` that `parseExtra` sets,
				// so two tasks built from the same data differ until both are parsed.
				if (desc != other.desc) return false
				if (extra != other.extra) return false
				if (rewardMax != other.rewardMax) return false
				if (rewardMin != other.rewardMin) return false
				if (state != other.state) return false
				if (taskId != other.taskId) return false
				if (taskTimes != other.taskTimes) return false
				if (title != other.title) return false
				if (type != other.type) return false
				if (target != other.target) return false
				if (count != other.count) return false
				
				return true
		}
		
		override fun hashCode(): Int {
				// Folds the fields in the same order as `equals`, with multiplier 31 and null as
				// 0, and Int overflow wraps. For example, if the value before `target` is 1, then
				// `target` 5 and `count` 2 give 31*(31*1+5)+2 = 1118.
				var result = desc?.hashCode() ?: 0
				result = 31 * result + (extra?.hashCode() ?: 0)
				result = 31 * result + rewardMax
				result = 31 * result + rewardMin
				result = 31 * result + state
				result = 31 * result + taskId
				result = 31 * result + (taskTimes?.hashCode() ?: 0)
				result = 31 * result + (title?.hashCode() ?: 0)
				result = 31 * result + type.hashCode()
				result = 31 * result + target
				result = 31 * result + count
				return result
		}
		
		override fun toString(): String {
				// A null field is printed as "null", and the text ends with a closing parenthesis.
				return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + desc +
								StringDecoder.decode(byteArrayOf(), byteArrayOf()) + extra +
								StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMax +
								StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardMin +
								StringDecoder.decode(byteArrayOf(), byteArrayOf()) + state +
								StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskId +
								StringDecoder.decode(byteArrayOf(), byteArrayOf()) + taskTimes +
								StringDecoder.decode(byteArrayOf(), byteArrayOf()) + title +
								StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
								StringDecoder.decode(byteArrayOf(), byteArrayOf()) + target +
								StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count +
								")"
		}


}
