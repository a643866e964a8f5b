package com.github.raltatro.tagdrop

import com.github.raltatro.tagdrop.data.signing.importSigningIdentity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decrypts [bytes] with [passphrase] off the main thread and hands the result to
 * [CreateActivity.applyImportedIdentity].
 */
internal suspend fun importIdentityFile(
    activity: CreateActivity,
    bytes: ByteArray,
    passphrase: String,
) {
    // Decryption runs on the Default dispatcher; any failure is thrown to the caller uncaught.
    val imported = withContext(Dispatchers.Default) { importSigningIdentity(bytes, passphrase) }
    // Runs only after decryption succeeds, back on the caller's context.
    activity.applyImportedIdentity(imported)
}
