/*
 * Launches CollectionDetailActivity from any Context, adding each string extra only when its
 * argument is non-null and the home flag only when true.
 */
@file:JvmName("CollectionDetailActivityKt")

package com.github.raltatro.tagdrop

import android.content.Context
import android.content.Intent

/**
 * Starts CollectionDetailActivity with the given extras.
 */
fun Context.openCollectionDetail(
    rootHash: String? = null,
    collectionId: String? = null,
    cacheId: String? = null,
    autoOpenHome: Boolean = false
) {
    Intent(this, CollectionDetailActivity::class.java).apply {
        rootHash?.let { putExtra("extra_root_hash", it) }
        collectionId?.let { putExtra("extra_collection_id", it) }
        cacheId?.let { putExtra("extra_cache_id", it) }
        // A false flag adds no extra, so the key is simply absent.
        if (autoOpenHome) {
            putExtra("extra_auto_open_home", true)
        }
    }.also { startActivity(it) }
}
