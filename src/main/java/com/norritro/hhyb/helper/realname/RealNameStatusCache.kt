/*
 * In memory only: the flag resets with the process, only markQueried sets it, and @Volatile shares
 * it across threads.
 */
package com.norritro.hhyb.helper.realname

// Remembers, for this run of the app, that the server's real-name status has been fetched.
object RealNameStatusCache {

    @Volatile
    var queried: Boolean = false
        private set

    fun markQueried() {
        queried = true
    }
}
