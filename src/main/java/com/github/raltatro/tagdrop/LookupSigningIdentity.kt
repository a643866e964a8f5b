package com.github.raltatro.tagdrop

import com.github.raltatro.tagdrop.data.signing.SigningIdentity
import com.github.raltatro.tagdrop.data.signing.SigningIdentityStore

/**
 * Loads the signing identity for [signerLabel], creating one if none exists yet.
 */
internal suspend fun lookupSigningIdentity(
    activity: CreateActivity,
    signerLabel: String,
): SigningIdentity = SigningIdentityStore.getOrCreate(activity, signerLabel)
