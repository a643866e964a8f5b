package com.github.raltatro.tagdrop.ui

import com.github.raltatro.tagdrop.data.db.FoundCache

/** One tile on the paper scan board — either collected or still pending. */
data class ScanBlock(
    val slug: String,
    val mimeType: String,
    /** null = still needs to be scanned. */
    val cache: FoundCache?,
)
