/*
 * Groups a list of `Task` objects with `gold`, `redBag` and `canCash` values, and gives the group
 * field-by-field equality, hashing and text.
 */
package com.norritro.hhyb.entity

import com.dreamlin.data_core.model.BaseBean
import decoder.StringDecoder

data class TaskEntity(
		var taskList: List<Task>? = null,
		var gold: Int? = 0,
		var redBag: Int? = 0,
		var canCash: CanCash? = null
) : BaseBean() {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		
		if (other !is TaskEntity) return false
		
		// List equality compares tasks pairwise in order with `Task.equals`, so the same tasks in
		// another order, or with different parsed `target`/`count`, make the entities unequal.
		if (taskList != other.taskList) return false
		if (gold != other.gold) return false
		if (redBag != other.redBag) return false
		if (canCash != other.canCash) return false
		
		return true
	}
	
	override fun hashCode(): Int {
		// Same 31-based fold as in `Task`, with null fields counted as 0; the list's hash is built
		// from each task's `hashCode`.
		var result = taskList?.hashCode() ?: 0
		result = 31 * result + (gold?.hashCode() ?: 0)
		result = 31 * result + (redBag?.hashCode() ?: 0)
		result = 31 * result + (canCash?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		var result = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		// Prints the list through each `Task.toString`, or "null" when no list is set.
		result += "$taskList"
		result += StringDecoder.decode(byteArrayOf(), byteArrayOf()) + gold
		result += StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redBag
		result += StringDecoder.decode(byteArrayOf(), byteArrayOf()) + canCash
		result += ")"
		return result
	}


}
