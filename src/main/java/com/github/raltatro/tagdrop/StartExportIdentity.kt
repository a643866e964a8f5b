package com.github.raltatro.tagdrop

import com.github.raltatro.tagdrop.data.signing.SigningIdentity
import com.github.raltatro.tagdrop.data.signing.exportSigningIdentity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Encrypts [identity] with [passphrase], keeps the result as the pending export and opens
 * the save picker pre-named with the signer ID.
 */
internal suspend fun startExportIdentity(activity: CreateActivity, identity: SigningIdentity, passphrase: String) {
    val bytes = withContext(Dispatchers.Default) { exportSigningIdentity(identity, passphrase) }
    // Stored before launching the picker so the save result handler can find the encrypted bytes.
    activity.pendingExportBytes = bytes
    // The hex signer ID in the suggested name keeps exports from different identities apart.
    activity.exportIdentitySaveLauncher.launch("tagdrop-signing-identity-${activity.toHex(identity.signerId)}.json")
}
