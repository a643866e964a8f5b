package com.github.raltatro.tagdrop.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The app's one database file, tagdrop.db. The schema lives in [AppDatabase_Impl], which Room
 * finds by name.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun cacheDao(): CacheDao
    abstract fun paperDao(): PaperDao
    abstract fun keyDao(): KeyDao
    abstract fun dropSourceDao(): DropSourceDao
    abstract fun signerDao(): SignerDao

    companion object {
        private var instance: AppDatabase? = null
        private var instanceApp: Context? = null

        /**
         * The shared instance for this application. It is tied to the application context, so a
         * new application (as each Robolectric test has) gets its own database.
         */
        fun get(context: Context): AppDatabase = synchronized(this) {
            val app = context.applicationContext
            instance?.takeIf { instanceApp === app }
                ?: Room.databaseBuilder(app, AppDatabase::class.java, "tagdrop.db").build().also {
                    instance = it
                    instanceApp = app
                }
        }
    }
}
