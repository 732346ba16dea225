/*
 * Each call returns CoreDatabase.database; the provider holds no state of its own.
 */
package app.domain

import com.dreamlin.data_core.database.CoreDatabase

/** Hands out the app's entity database. */
class DatabaseProvider {
    fun database() = CoreDatabase.database
}
