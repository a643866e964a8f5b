/*
 * Feeds TAGDROP URIs to ReceiveActivity through its paste field, then checks what it stores, which
 * status it shows and which screen it starts. URIs are built with TagDropCodec and pasted, and the
 * background handling is awaited by idling the main looper until a check returns non-null. The
 * camera permission request made at start is taken off in a field, so tests see only the
 * activities their own actions started. Collections are covered by pasting a paper manifest and
 * its files in mixed order and watching the scan board adapter fill.
 */
package com.github.raltatro.tagdrop

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.raltatro.tagdrop.data.db.AppDatabase
import com.github.raltatro.tagdrop.data.db.SignatureStatus
import com.github.raltatro.tagdrop.data.format.TagDropCodec
import com.github.raltatro.tagdrop.data.format.TagDropPayload
import com.github.raltatro.tagdrop.data.signing.SigningIdentityStore
import com.github.raltatro.tagdrop.data.signing.signContentSectors
import com.github.raltatro.tagdrop.ui.ScanBoardAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReceiveActivityTest {

    /**
     * A new activity for each test; dao reads the same app database the activity writes to.
     */
    private val activity = Robolectric.buildActivity(ReceiveActivity::class.java).setup().get()
    private val dao = AppDatabase.get(activity).cacheDao()

    // Without the camera permission the activity asks for it: that request is the first started activity.
    private val cameraRequest = shadowOf(activity).nextStartedActivity

    @Test
    fun fabScanOpensReceive() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.fabScan)!!.performClick()
        assertEquals(ReceiveActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun dropIsKeptAndOpenedThenFoundAgain() {
        // A compressed plain-text drop, whose cache id the viewer intent must carry.
        val build = drop("kept and opened")
        paste(build.uri)
        assertViewerOpens(build.cacheId)
        // The stored row keeps the uncompressed bytes, has no signature and has no collection,
        // since no manifest names it.
        val cache = runBlocking { dao.getById(build.cacheId) }!!
        assertEquals("text/plain", cache.mimeType)
        assertEquals("kept and opened", String(cache.contentBytes!!))
        assertEquals(SignatureStatus.NONE, cache.signatureStatus)
        assertNull(cache.collectionId)

        // The lowercased URI must decode to the same drop. A second find still opens the viewer
        // and shows the already-found status.
        paste(build.uri.lowercase())
        assertViewerOpens(build.cacheId)
        assertEquals(activity.getString(R.string.already_found), status())
    }

    @Test
    fun refusalsSaySoAndOpenNothing() {
        // The first started activity is the permission request, and denying it must show the
        // denied status.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", cameraRequest.action)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.camera_permission_denied), status())

        // A non-TAGDROP URI, a TAGDROP URI with an unreadable body and blank text are each refused
        // with a status. Idling afterwards checks that none of them started an activity.
        paste("https://example.com/")
        assertEquals(activity.getString(R.string.paste_uri_not_tagdrop), status())
        paste("TAGDROP:!!!")
        assertEquals(activity.getString(R.string.link_invalid), status())
        paste("   ")
        assertEquals(activity.getString(R.string.link_invalid), status())
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun signedDropVerifiesAndAlteredOneDoesNot() {
        // getOrCreate makes an identity with the given label. signContentSectors hands the signing
        // fields to the builder lambda, and the signed result's uri and cacheId are used below.
        val identity = runBlocking { SigningIdentityStore.getOrCreate(activity, "Alice") }
        val signed = identity.signContentSectors { ev, ts, sigs, sigV, aux ->
            TagDropCodec.createContentSectors("h", "a.txt", "text/plain", "signed".toByteArray(), false,
                ev = ev, ts = ts, sigs = sigs, sigV = sigV, aux = aux)
        }
        paste(signed.uri)
        assertViewerOpens(signed.cacheId)
        val cache = runBlocking { dao.getById(signed.cacheId) }!!
        assertEquals(SignatureStatus.VERIFIED, cache.signatureStatus)
        assertEquals("Alice", cache.signerLabel)
        // The signer row stored on receipt must hold the identity's encoded public key.
        val signer = runBlocking { AppDatabase.get(activity).signerDao().getBySignerId(cache.signerIdHex!!) }!!
        assertTrue(signer.publicKey.contentEquals(identity.keyPair.public.encoded))

        // The signature made over one content, carried by another.
        val altered = identity.signContentSectors { ev, ts, sigs, sigV, aux ->
            val content = if (sigs == null) "original" else "altered"
            TagDropCodec.createContentSectors("h", "b.txt", "text/plain", content.toByteArray(), false,
                ev = ev, ts = ts, sigs = sigs, sigV = sigV, aux = aux)
        }
        paste(altered.uri)
        // An invalid signature still opens the viewer; only the stored status marks it INVALID.
        assertViewerOpens(altered.cacheId)
        assertEquals(SignatureStatus.INVALID, runBlocking { dao.getById(altered.cacheId) }!!.signatureStatus)
    }

    @Test
    @Config(qualifiers = "h800dp") // room for the board below the camera
    fun paperAndFilesInAnyOrderFillTheBoardAndOpenTheCollection() {
        val home = drop("# Home", "home.md", "text/markdown")
        val about = drop("about", "about.txt", "text/plain")
        // The manifest lists both drops by cache id, with index first, and its own cache id is the
        // collection root.
        val paper = TagDropCodec.createPaperSectors("Label", "set", "paper", "Title", listOf(
            TagDropPayload.PaperFile("index", "text/markdown", home.cacheId),
            TagDropPayload.PaperFile("about", "text/plain", about.cacheId),
        ), emptyList())
        val root = paper.cacheId

        paste(home.uri) // before its manifest: a loose drop for now
        assertViewerOpens(home.cacheId)
        // The manifest fills the board with one tile per listed file. Only the home tile has a
        // cache yet, and the already kept home drop is now linked to the root.
        paste(paper.uri)
        val recycler = activity.findViewById<RecyclerView>(R.id.recyclerScanBoard)!!
        val board = recycler.adapter as ScanBoardAdapter
        await { board.currentList.takeIf { it.size == 2 } }
        assertEquals(listOf(true, false), board.currentList.map { it.cache != null })
        assertEquals(root, runBlocking { dao.getById(home.cacheId) }!!.collectionId)
        // The manifest on its own starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
        await { recycler.findViewHolderForAdapterPosition(1) }.itemView.performClick() // pending: nothing
        // Tapping the found tile opens the viewer with the root and slug as extras.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val tile = assertViewerOpens(home.cacheId)
        assertEquals(root, tile.getStringExtra("extra_root_hash"))
        assertEquals("index", tile.getStringExtra("extra_slug"))

        // The last missing file completes the collection, which starts the collection detail
        // screen and asks it to open the home page.
        paste(about.uri)
        val started = await { shadowOf(activity).nextStartedActivity }
        assertEquals(CollectionDetailActivity::class.java.name, started.component?.className)
        assertEquals(root, started.getStringExtra("extra_root_hash"))
        assertTrue(started.getBooleanExtra("extra_auto_open_home", false))
        assertEquals(root, runBlocking { dao.getById(about.cacheId) }!!.collectionId)
        assertNotNull(runBlocking { AppDatabase.get(activity).paperDao().getByRootHash(root) })
        await { board.currentList.takeIf { list -> list.all { it.cache != null } } }

        // Clear must empty the board and the status text.
        activity.findViewById<Button>(R.id.buttonClear)!!.performClick()
        await { board.currentList.takeIf { it.isEmpty() } }
        assertEquals("", status())
    }

    /**
     * Built with compression on and a fixed hint.
     */
    private fun drop(text: String, filename: String = "a.txt", mimeType: String = "text/plain") =
        TagDropCodec.createContentSectors("hint", filename, mimeType, text.toByteArray(), compress = true)

    /**
     * Does not idle; callers await or idle afterwards.
     */
    private fun paste(text: String) {
        activity.findViewById<EditText>(R.id.editPasteUri)!!.setText(text)
        activity.findViewById<Button>(R.id.buttonPasteUri)!!.performClick()
    }

    private fun status() = activity.findViewById<TextView>(R.id.textStatus)!!.text.toString()

    /**
     * Waits for the next started activity, checks that it is the viewer for the given cache id,
     * and returns the intent so callers can check more extras.
     */
    private fun assertViewerOpens(cacheId: String): Intent {
        val started: Intent = await { shadowOf(activity).nextStartedActivity }
        assertEquals(ViewDataUriActivity::class.java.name, started.component?.className)
        assertEquals(cacheId, started.getStringExtra("extra_cache_id"))
        return started
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // frames too

    /** Idles the main looper until [check] gives a value, for up to ten seconds of background work. */
    private fun <T> await(check: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            // Returns as soon as check gives non-null; otherwise it fails with Timed out once the
            // deadline passes, sleeping 20 ms between rounds so background threads can progress.
            check()?.let { return it }
            check(System.currentTimeMillis() < end) { "Timed out" }
            Thread.sleep(20)
        }
    }
}
