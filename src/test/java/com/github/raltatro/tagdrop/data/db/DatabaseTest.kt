/*
 * Exercises the app's Room DAOs for caches, papers, retained keys and trusted signers under
 * Robolectric, through both suspend calls and LiveData queries. Suspend calls run inside
 * runBlocking. LiveData results are read through await, which drains the main looper until the
 * posted value meets a condition. The expected lists show that insert replaces a row with the same
 * key, that delete matches on the key alone, and that list queries return rows in descending order
 * of their second constructor value.
 */
package com.github.raltatro.tagdrop.data.db

import android.os.Looper
import androidx.lifecycle.LiveData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    private val db = AppDatabase.get(RuntimeEnvironment.getApplication())

    /**
     * Runs the main looper until [live] holds a value that passes [check]. Room computes the value
     * on another thread and posts it to the main looper.
     */
    private fun <T> await(live: LiveData<T>, check: (T) -> Boolean): T {
        // Each round waits 10 ms, so 500 rounds allow about five seconds plus idle time before the
        // helper gives up.
        repeat(500) {
            // Robolectric runs the main looper in paused mode, so a value that Room has posted is
            // only delivered to the LiveData once the looper is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            val value = live.value as T
            // isInitialized is checked so that a LiveData that was never set is not mistaken for
            // one holding null, which would let checks such as it == null pass too early.
            if (live.isInitialized && check(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("LiveData never reached the expected value; last: ${live.value}")
    }

    @Test
    fun cachesKeepEveryColumnReplaceUpdateAndDelete() = runBlocking {
        assertSame(db, AppDatabase.get(RuntimeEnvironment.getApplication()))
        val dao = db.cacheDao()
        // Every constructor argument is filled in, so the round trip below proves that each column
        // is stored and read back.
        val full = FoundCache(
            "c1", 10, "hint", "a.md", "text/markdown", byteArrayOf(1, 2), "paper", "Label", "tag",
            1.5, -2.5, 30.0, "park", "🌳", true, byteArrayOf(3), true, true, true, 2, byteArrayOf(4),
            "c0", "Title", "desc", 5, true, true, SignatureStatus.VERIFIED, "ab", "me",
        )
        dao.insert(full)
        val read = dao.getById("c1")!!
        // The three byte arrays are nulled on both sides, so the equality check covers the other
        // columns; array equals compares identity, so the arrays are checked by content just
        // below.
        assertEquals(full.copy(contentBytes = null, pendingOverrideBlob = null, kdfSalt = null),
            read.copy(contentBytes = null, pendingOverrideBlob = null, kdfSalt = null))
        assertArrayEquals(byteArrayOf(1, 2), read.contentBytes)
        assertArrayEquals(byteArrayOf(3), read.pendingOverrideBlob)
        assertArrayEquals(byteArrayOf(4), read.kdfSalt)

        // Insert replaces the whole row; null columns stay null.
        dao.insert(FoundCache("c1", 20, null, null, "text/plain", collectionId = "paper", mimeTypeIsGuessed = true))
        val replaced = dao.getById("c1")!!
        assertEquals(FoundCache("c1", 20, null, null, "text/plain", collectionId = "paper", mimeTypeIsGuessed = true), replaced)
        dao.updateMimeType("c1", "image/png")
        assertEquals("image/png", dao.getById("c1")!!.mimeType)
        assertFalse(dao.getById("c1")!!.mimeTypeIsGuessed)

        dao.insert(FoundCache("c2", 30, null, null, "text/plain", collectionId = "paper"))
        dao.insert(FoundCache("c3", 40, null, null, "text/plain", collectionId = "other"))
        // c2 (30) comes before c1 (20), and c3 is left out because its collection is "other".
        assertEquals(listOf("c2", "c1"), dao.getByCollectionId("paper").map { it.cacheId })
        // Only the key is matched: the copy has a different hint and still removes c1.
        dao.delete(replaced.copy(hint = "only the key counts"))
        assertNull(dao.getById("c1"))
        // This removes only the rows of "paper"; c3 survives, as the next lines check.
        dao.deleteByCollectionId("paper")
        assertEquals(emptyList<FoundCache>(), dao.getByCollectionId("paper"))
        assertEquals("c3", dao.getById("c3")?.cacheId)
        assertNull(dao.getById("missing"))
    }

    @Test
    fun cacheLiveDataFollowsWrites() {
        val dao = db.cacheDao()
        // observeForever keeps each LiveData active; without an observer, Room would not run the
        // query and the value would never be set.
        val byId = dao.observeById("c1").apply { observeForever {} }
        val byCollection = dao.observeByCollectionId("paper").apply { observeForever {} }
        // Waiting for the empty start state first ensures that the later awaits see values
        // produced by the writes, not stale ones.
        await(byId) { it == null }
        await(byCollection) { it.isEmpty() }

        runBlocking {
            dao.insert(FoundCache("c1", 10, null, null, "text/plain", collectionId = "paper"))
            dao.insert(FoundCache("c2", 20, null, null, "text/plain", collectionId = "paper"))
        }
        await(byCollection) { list -> list.map { it.cacheId } == listOf("c2", "c1") }
        runBlocking { dao.updateMimeType("c1", "text/markdown") }
        await(byId) { it?.mimeType == "text/markdown" }
        runBlocking { dao.deleteByCollectionId("paper") }
        // c1 belonged to "paper", so deleting the collection also turns the by-id query back to
        // null.
        await(byId) { it == null }
    }

    @Test
    fun papersNewestFirstReplaceAndDelete() {
        val dao = db.paperDao()
        val all = dao.getAll().apply { observeForever {} }
        val one = dao.observeByRootHash("r1").apply { observeForever {} }
        runBlocking {
            dao.insert(ScannedPaper("r1", 10, "old", null, null, null, byteArrayOf(1)))
            dao.insert(ScannedPaper("r2", 20, null, "set", "slug", "T", byteArrayOf(2), domain = "d", createdByMe = true))
            // Reinserting r1 with 30 replaces the first r1 row, so the list still holds two
            // entries and r1 now sorts ahead of r2 (20).
            dao.insert(ScannedPaper("r1", 30, "new", null, null, null, byteArrayOf(3), signatureStatus = SignatureStatus.INVALID))
        }
        await(all) { list -> list.map { it.rootHash } == listOf("r1", "r2") }
        await(one) { it?.label == "new" }
        runBlocking {
            val r2 = dao.getByRootHash("r2")!!
            assertEquals(listOf("set", "slug", "T", "d"), listOf(r2.set, r2.slug, r2.title, r2.domain))
            assertTrue(r2.createdByMe)
            // The replacing row carried SignatureStatus.INVALID, and hasInvalidSignature reports
            // true for it.
            assertTrue(dao.getByRootHash("r1")!!.hasInvalidSignature)
            assertEquals(2, dao.getAllPapers().size)
            dao.delete(dao.getByRootHash("r1")!!)
            assertNull(dao.getByRootHash("r1"))
        }
        await(one) { it == null }
        await(all) { list -> list.map { it.rootHash } == listOf("r2") }
    }

    @Test
    fun keysAndSignersReplaceDeleteAndEmpty() = runBlocking {
        val keys = db.keyDao()
        keys.insert(RetainedKey("k1", 10, "first"))
        keys.insert(RetainedKey("k2", 20, null))
        // k1 is replaced, not duplicated: getAll returns two rows, with k1 at 30 sorted ahead of
        // k2 at 20.
        keys.insert(RetainedKey("k1", 30, "again"))
        assertEquals(listOf(RetainedKey("k1", 30, "again"), RetainedKey("k2", 20, null)), keys.getAll())
        // The timestamp and label differ from the stored row; only keyHex decides which row is
        // deleted.
        keys.delete(RetainedKey("k2", 0, "only the key counts"))
        assertEquals(listOf("k1"), keys.getAll().map { it.keyHex })
        keys.deleteAll()
        assertEquals(emptyList<RetainedKey>(), keys.getAll())

        val signers = db.signerDao()
        signers.insert(TrustedSigner("s1", byteArrayOf(1), "old", 10))
        // The second insert replaces the whole row, so the old label does not survive: it becomes
        // null, and firstSeenAt becomes 20.
        signers.insert(TrustedSigner("s1", byteArrayOf(2), null, 20))
        val signer = signers.getBySignerId("s1")!!
        assertArrayEquals(byteArrayOf(2), signer.publicKey)
        assertNull(signer.label)
        assertEquals(20, signer.firstSeenAt)
        assertNull(signers.getBySignerId("missing"))
        signers.deleteAll()
        assertNull(signers.getBySignerId("s1"))
    }
}
