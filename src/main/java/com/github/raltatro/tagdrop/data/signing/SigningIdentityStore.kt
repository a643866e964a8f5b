package com.github.raltatro.tagdrop.data.signing

import android.content.Context
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

/**
 * Keeps the device's one signing identity in the app's private SharedPreferences.
 */
object SigningIdentityStore {
    private const val PREFS = "signing_identity"
    private const val KEY_LABEL = "label"
    private const val KEY_PUBLIC = "publicKey"
    private const val KEY_PRIVATE = "privateKey"

    /** The stored identity, or a new one with [label] when none is stored yet. */
    suspend fun getOrCreate(context: Context, label: String): SigningIdentity = withContext(Dispatchers.IO) {
        get(context) ?: newIdentity(label).also { save(context, it) }
    }

    /** The stored identity, or null when there is none. */
    fun get(context: Context): SigningIdentity? {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val label = prefs.getString(KEY_LABEL, null) ?: return null
        val publicKey = prefs.getString(KEY_PUBLIC, null) ?: return null
        val privateKey = prefs.getString(KEY_PRIVATE, null) ?: return null
        return identityOf(Base64.decode(publicKey, Base64.NO_WRAP), Base64.decode(privateKey, Base64.NO_WRAP), label)
    }

    /** Stores [identity], replacing the one stored before. */
    fun save(context: Context, identity: SigningIdentity) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_LABEL, identity.label)
            .putString(KEY_PUBLIC, Base64.encodeToString(identity.keyPair.public.encoded, Base64.NO_WRAP))
            .putString(KEY_PRIVATE, Base64.encodeToString(identity.keyPair.private.encoded, Base64.NO_WRAP))
            .commit()
    }

    private fun newIdentity(label: String): SigningIdentity {
        val generator = KeyPairGenerator.getInstance("EC")
        generator.initialize(ECGenParameterSpec("secp256r1"))
        val keyPair = generator.generateKeyPair()
        return SigningIdentity(signerIdOf(keyPair.public.encoded), keyPair, label)
    }
}

/** Rebuilds an identity from its X.509 public and PKCS#8 private key encodings. */
internal fun identityOf(publicKey: ByteArray, privateKey: ByteArray, label: String): SigningIdentity {
    val factory = KeyFactory.getInstance("EC")
    val keyPair = KeyPair(
        factory.generatePublic(X509EncodedKeySpec(publicKey)),
        factory.generatePrivate(PKCS8EncodedKeySpec(privateKey)),
    )
    return SigningIdentity(signerIdOf(publicKey), keyPair, label)
}
