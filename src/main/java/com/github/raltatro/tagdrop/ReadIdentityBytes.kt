package com.github.raltatro.tagdrop

import android.net.Uri

/**
 * Reads the raw bytes of the identity file at [uri]; null if it can't be opened or read.
 */
internal suspend fun readIdentityBytes(activity: CreateActivity, uri: Uri): ByteArray? =
    runCatching { activity.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
