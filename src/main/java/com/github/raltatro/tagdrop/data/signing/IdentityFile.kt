package com.github.raltatro.tagdrop.data.signing

import android.util.Base64
import com.github.raltatro.tagdrop.data.format.TagDropCodec
import org.json.JSONException
import org.json.JSONObject
import java.security.GeneralSecurityException
import java.security.SecureRandom
import java.security.Signature
import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** The passphrase does not open the identity file. */
class WrongPassphraseException : Exception("Wrong passphrase")

/** The identity file cannot be read. */
class MalformedIdentityException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** The identity file's keys do not match each other or its signer id. */
class InconsistentIdentityException(message: String) : Exception(message)

private const val VERSION = 1
private const val ITERATIONS = 100_000

/**
 * The identity as an encrypted JSON file: the outer JSON holds the PBKDF2 salt and iterations, the
 * GCM nonce and the ciphertext of an inner JSON with version, label, signer id (hex) and both keys
 * (Base64, X.509 and PKCS#8).
 */
fun exportSigningIdentity(identity: SigningIdentity, passphrase: String): ByteArray {
    val inner = JSONObject()
        .put("version", VERSION)
        .put("label", identity.label)
        .put("signerId", TagDropCodec.toHex(identity.signerId))
        .put("publicKey", base64(identity.keyPair.public.encoded))
        .put("privateKey", base64(identity.keyPair.private.encoded))
    val random = SecureRandom()
    val salt = ByteArray(16).also(random::nextBytes)
    val nonce = ByteArray(12).also(random::nextBytes)
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, keyOf(passphrase, salt, ITERATIONS), GCMParameterSpec(128, nonce))
    val outer = JSONObject()
        .put("version", VERSION)
        .put("kdf", "PBKDF2WithHmacSHA256")
        .put("iterations", ITERATIONS)
        .put("salt", base64(salt))
        .put("nonce", base64(nonce))
        .put("ciphertext", base64(cipher.doFinal(inner.toString().toByteArray(Charsets.UTF_8))))
    return outer.toString(2).toByteArray(Charsets.UTF_8)
}

/**
 * Reads a file made by [exportSigningIdentity].
 *
 * @throws WrongPassphraseException when [passphrase] does not decrypt it
 * @throws MalformedIdentityException when it is not such a file
 * @throws InconsistentIdentityException when its keys do not match each other or its signer id
 */
fun importSigningIdentity(bytes: ByteArray, passphrase: String): SigningIdentity {
    val plain = try {
        val outer = JSONObject(String(bytes, Charsets.UTF_8))
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val key = keyOf(passphrase, unbase64(outer.getString("salt")), outer.getInt("iterations"))
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, unbase64(outer.getString("nonce"))))
        cipher.doFinal(unbase64(outer.getString("ciphertext")))
    } catch (e: AEADBadTagException) {
        throw WrongPassphraseException()
    } catch (e: JSONException) {
        throw MalformedIdentityException("Not an identity file", e)
    } catch (e: IllegalArgumentException) {
        throw MalformedIdentityException("Bad field in identity file", e)
    } catch (e: GeneralSecurityException) {
        throw MalformedIdentityException("Cannot decrypt identity file", e)
    }
    val (identity, signerIdHex) = try {
        val inner = JSONObject(String(plain, Charsets.UTF_8))
        val identity = identityOf(
            unbase64(inner.getString("publicKey")),
            unbase64(inner.getString("privateKey")),
            inner.getString("label"),
        )
        identity to inner.getString("signerId")
    } catch (e: JSONException) {
        throw MalformedIdentityException("Bad identity contents", e)
    } catch (e: IllegalArgumentException) {
        throw MalformedIdentityException("Bad key encoding", e)
    } catch (e: GeneralSecurityException) {
        throw MalformedIdentityException("Bad key", e)
    }
    if (TagDropCodec.toHex(identity.signerId) != signerIdHex.lowercase() || !keysMatch(identity)) {
        throw InconsistentIdentityException("The keys do not match each other or the signer id")
    }
    return identity
}

/** Whether the identity's private key makes signatures that its public key verifies. */
private fun keysMatch(identity: SigningIdentity): Boolean = runCatching {
    val probe = "tagdrop identity check".toByteArray()
    val signature = Signature.getInstance("SHA256withECDSA").run {
        initSign(identity.keyPair.private)
        update(probe)
        sign()
    }
    Signature.getInstance("SHA256withECDSA").run {
        initVerify(identity.keyPair.public)
        update(probe)
        verify(signature)
    }
}.getOrDefault(false)

private fun keyOf(passphrase: String, salt: ByteArray, iterations: Int): SecretKeySpec {
    val spec = PBEKeySpec(passphrase.toCharArray(), salt, iterations, 256)
    val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
    return SecretKeySpec(key, "AES")
}

private fun base64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

private fun unbase64(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)
