// Stand-in for the maker's base library (com.dreamlin): its small entity database (name -> JSON), on SQLite.
package com.dreamlin.data_core.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.database.entity.AppEntities

object CoreDatabase {
    private const val NAME = "core_database.db"

    @Volatile
    private var db: AppDatabase? = null

    /** The database; opened on the application context if [init] was not called yet. */
    @JvmStatic
    val database: AppDatabase
        get() = db ?: init(BaseApplication.instance)

    @JvmStatic
    @Synchronized
    fun init(context: Context): AppDatabase =
        db ?: AppDatabase(context.applicationContext).also { db = it }

    class AppDatabase(context: Context) : SQLiteOpenHelper(context, NAME, null, 1) {
        private val dao = EntitiesDao(this)

        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE app_entities (name TEXT PRIMARY KEY NOT NULL, entity TEXT NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }

        fun entitiesDao(): EntitiesDao = dao
    }

    class EntitiesDao(private val helper: SQLiteOpenHelper) {

        fun query(name: String): AppEntities? =
            helper.readableDatabase.rawQuery("SELECT name, entity FROM app_entities WHERE name = ?", arrayOf(name))
                .use { cursor -> if (cursor.moveToFirst()) AppEntities(cursor.getString(0), cursor.getString(1)) else null }

        /** Adds the row, replacing one with the same name. */
        fun insert(entity: AppEntities) {
            helper.writableDatabase.insertWithOnConflict(
                "app_entities", null, values(entity), SQLiteDatabase.CONFLICT_REPLACE
            )
        }

        /** Changes the row with the entity's name; returns how many rows changed. */
        fun update(entity: AppEntities): Int =
            helper.writableDatabase.update("app_entities", values(entity), "name = ?", arrayOf(entity.name))

        fun delete(name: String): Int =
            helper.writableDatabase.delete("app_entities", "name = ?", arrayOf(name))

        private fun values(entity: AppEntities) = ContentValues().apply {
            put("name", entity.name)
            put("entity", entity.entity)
        }
    }
}
