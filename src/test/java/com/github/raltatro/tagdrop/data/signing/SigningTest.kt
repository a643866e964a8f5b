/*
 * Checks signing of content drops and the export and import of a signing identity under
 * Robolectric. signContentSectors calls a builder with the fields ev, ts, sigs, sigV and aux, and
 * the drop helper passes them straight to createContentSectors. Decoding the built uri yields a
 * signature, which verifySignature grades. SigningIdentityStore keeps one identity per device, so
 * both tests work with the same key.
 */
package com.github.raltatro.tagdrop.data.signing

import com.github.raltatro.tagdrop.data.db.SignatureStatus
import com.github.raltatro.tagdrop.data.format.TagDropCodec
import com.github.raltatro.tagdrop.data.format.TagDropPayload
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SigningTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun drop(hint: String, ev: Int = 0, ts: Long? = null, sigs: ByteArray? = null, sigV: Int = 0, aux: ByteArray? = null) =
        TagDropCodec.createContentSectors(
            hint, "note.txt", "text/plain", "Look up.".toByteArray(), compress = true,
            ev = ev, ts = ts, sigs = sigs, sigV = sigV, aux = aux,
        )

    /**
     * Lets an imported identity sign a drop through the same builder path as the stored one.
     */
    private fun SigningIdentity.sign(hint: String) = signContentSectors { ev, ts, sigs, sigV, aux -> drop(hint, ev, ts, sigs, sigV, aux) }

    private fun signatureOf(build: TagDropCodec.ContentBuild) =
        (TagDropCodec.decode(build.uri) as TagDropPayload.Drop).signature!!

    @Test
    fun signedDropVerifiesAndAlteredOneDoesNot() {
        val identity = runBlocking { SigningIdentityStore.getOrCreate(context, "Alice") }
        // The device keeps its one identity.
        assertArrayEquals(identity.signerId, runBlocking { SigningIdentityStore.getOrCreate(context, "Bob") }.signerId)

        lateinit var forged: TagDropCodec.ContentBuild
        // The builder may be called more than once; the forged build receives the same signature
        // fields but a different hint, so its signature no longer matches its content.
        val signed = identity.signContentSectors { ev, ts, sigs, sigV, aux ->
            // The signature fields copied onto other content.
            forged = drop("somewhere else", ev, ts, sigs, sigV, aux)
            drop("by the tree", ev, ts, sigs, sigV, aux)
        }
        val decoded = TagDropCodec.decode(signed.uri) as TagDropPayload.Drop
        // Signing leaves the cacheId unchanged: it equals that of the unsigned drop with the same
        // hint.
        assertEquals(drop("by the tree").cacheId, decoded.cacheId)
        assertEquals(signed.cacheId, decoded.cacheId)
        assertEquals("Look up.", String(decoded.content))
        val sig = decoded.signature!!
        assertArrayEquals(identity.signerId, sig.signerId)
        assertEquals("Alice", sig.signerLabel)
        assertEquals(SignatureStatus.VERIFIED, verifySignature(sig))

        assertEquals(SignatureStatus.INVALID, verifySignature(signatureOf(forged)))
        // A signerId of 16 zero bytes does not match the signing key, so verification fails.
        assertEquals(SignatureStatus.INVALID, verifySignature(sig.copy(signerId = ByteArray(16))))
    }

    @Test
    fun identityExportsAndImportsUnderItsPassphraseOnly() {
        val identity = runBlocking { SigningIdentityStore.getOrCreate(context, "Alice") }
        val file = exportSigningIdentity(identity, "correct horse")

        val imported = importSigningIdentity(file, "correct horse")
        assertArrayEquals(identity.signerId, imported.signerId)
        assertEquals("Alice", imported.label)
        val sig = signatureOf(imported.sign("by the gate"))
        assertArrayEquals(identity.signerId, sig.signerId)
        assertEquals(SignatureStatus.VERIFIED, verifySignature(sig))

        assertThrows(WrongPassphraseException::class.java) { importSigningIdentity(file, "wrong horse") }
        // The three inputs are not JSON, an empty object, and an export whose "salt" key is
        // renamed; each is refused as malformed even with the right passphrase.
        for (bad in listOf("not json", "{}", String(file).replace("\"salt\"", "\"pepper\""))) {
            assertThrows(MalformedIdentityException::class.java) { importSigningIdentity(bad.toByteArray(), "correct horse") }
        }
        // A zeroed signerId paired with the real key pair exports without error but is refused on
        // import, because the id does not match the key.
        val mislabelled = SigningIdentity(ByteArray(16), identity.keyPair, "Mallory")
        assertThrows(InconsistentIdentityException::class.java) {
            importSigningIdentity(exportSigningIdentity(mislabelled, "pw"), "pw")
        }
    }
}
