/*
 * Reads and writes go straight through to GlobalInstance, so the property keeps no copy of its
 * own.
 */
package app.domain

import com.norritro.hhyb.entity.User
import com.norritro.hhyb.global.GlobalInstance

/** The signed-in user as the app keeps it (GlobalInstance's current user). */
object LocalStorage {
    var user: User?
        get() = GlobalInstance.getCurrentUser()
        set(value) = GlobalInstance.setCurrentUser(value)
}
