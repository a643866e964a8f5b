/*
 * Thin suspend wrapper that passes an already imported identity, with the activity, to the
 * identity store's save call.
 */
package com.github.raltatro.tagdrop

import com.github.raltatro.tagdrop.data.signing.SigningIdentity
import com.github.raltatro.tagdrop.data.signing.SigningIdentityStore

/** Persists an imported identity via [SigningIdentityStore]. */
internal suspend fun saveImportedIdentity(activity: CreateActivity, identity: SigningIdentity) {
    SigningIdentityStore.save(activity, identity)
}
