/*
 * Models the entries of a sectioned list as a sealed hierarchy of one section header and three row
 * kinds. Each entry exposes a string key whose kind prefix stops entries of different kinds from
 * sharing a key.
 */
package com.github.raltatro.tagdrop.ui

import com.github.raltatro.tagdrop.data.db.FoundCache
import com.github.raltatro.tagdrop.data.db.ScannedPaper
import com.github.raltatro.tagdrop.data.format.TagDropPayload

sealed class PageItem {
    /**
     * Derived from a kind prefix plus the entry's identifying field, so it does not change while
     * that field stays the same.
     */
    abstract val key: String

    data class SectionHeader(
        val title: String,
    ) : PageItem() {
        override val key: String
            get() = "header:$title"
    }

    sealed class Row : PageItem()

    data class CacheEntry(
        val cache: FoundCache,
    ) : Row() {
        override val key: String
            get() = "cache:${cache.cacheId}"
    }

    data class PaperFile(
        val slug: String,
        val mimeType: String,
        val cache: FoundCache?,
    ) : Row() {
        override val key: String
            get() = "file:$slug"
    }

    data class RelatedHint(
        val related: TagDropPayload.RelatedPaper,
        val scannedPaper: ScannedPaper?,
    ) : Row() {
        /**
         * Combines hint and slug, so two related entries get the same key only when both match.
         */
        override val key: String
            get() = "related:${related.hint}:${related.slug}"
    }
}
