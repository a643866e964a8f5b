package com.github.raltatro.tagdrop

import com.github.raltatro.tagdrop.data.db.AppDatabase
import com.github.raltatro.tagdrop.data.db.ScannedPaper

/**
 * Deletes a scanned paper entry from the local database.
 */
class DeletePaperTask(
    private val activity: CollectionDetailActivity,
    private val paper: ScannedPaper
) {
    suspend fun execute() {
        // Called from a coroutine; the activity is used only as the Context for getting the
        // database.
        val dao = AppDatabase.get(activity).paperDao()
        dao.delete(paper)
    }
}
