package com.github.raltatro.tagdrop

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.github.raltatro.tagdrop.data.db.AppDatabase
import com.github.raltatro.tagdrop.data.db.FoundCache
import com.github.raltatro.tagdrop.data.db.ScannedPaper
import com.github.raltatro.tagdrop.data.db.SignatureStatus
import com.github.raltatro.tagdrop.data.db.TrustedSigner
import com.github.raltatro.tagdrop.data.format.TagDropCodec
import com.github.raltatro.tagdrop.data.format.TagDropPayload
import com.github.raltatro.tagdrop.data.signing.verifySignature
import com.github.raltatro.tagdrop.databinding.ActivityReceiveBinding
import com.github.raltatro.tagdrop.ui.ScanBlock
import com.github.raltatro.tagdrop.ui.ScanBoardAdapter
import com.journeyapps.barcodescanner.BarcodeCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Receives drops and papers, scanned by the camera or pasted. A drop is checked, kept as a found
 * cache and opened; a paper's manifest is kept and its files are shown on the scan board until
 * the last one is in, when its collection opens.
 */
class ReceiveActivity : AppCompatActivity() {

    private lateinit var binding: ActivityReceiveBinding

    private val adapter = ScanBoardAdapter { openCache(it) }

    /** The paper whose files the board shows, or null. */
    private var boardPaper: TagDropPayload.Paper? = null

    /** The last scanned text; the camera reports a code again for as long as it stays in view. */
    private var lastScanned: String? = null

    /** Handles one text at a time, so a file and its manifest never miss each other. */
    private val handling = Mutex()

    private val requestCamera = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) binding.barcodeScanner.resume() else binding.textStatus.setText(R.string.camera_permission_denied)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReceiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.recyclerScanBoard.layoutManager = GridLayoutManager(this, BOARD_COLUMNS)
        binding.recyclerScanBoard.adapter = adapter
        binding.barcodeScanner.decodeContinuous(BarcodeCallback { result -> handle(result.text, scanned = true) })
        binding.buttonPasteUri.setOnClickListener {
            val text = binding.editPasteUri.text.toString()
            if (text.isNotBlank()) handle(text, scanned = false)
        }
        binding.buttonClear.setOnClickListener {
            boardPaper = null
            lastScanned = null
            adapter.submitList(emptyList())
            binding.textStatus.text = ""
        }
        if (!hasCameraPermission()) requestCamera.launch(Manifest.permission.CAMERA)
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission()) binding.barcodeScanner.resume()
    }

    override fun onPause() {
        super.onPause()
        if (hasCameraPermission()) binding.barcodeScanner.pause()
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /** Decodes [text] and receives the drop or paper it holds; text that is no drop says so. */
    private fun handle(text: String, scanned: Boolean) {
        if (scanned && text == lastScanned) return
        if (scanned) lastScanned = text
        val payload = try {
            TagDropCodec.decode(text)
        } catch (e: TagDropCodec.NotTagDropException) {
            binding.textStatus.setText(if (scanned) R.string.unsupported_code else R.string.paste_uri_not_tagdrop)
            return
        } catch (e: TagDropCodec.BrokenDropException) {
            binding.textStatus.setText(R.string.link_invalid)
            return
        }
        lifecycleScope.launch {
            handling.withLock {
                when (payload) {
                    is TagDropPayload.Drop -> receiveDrop(payload)
                    is TagDropPayload.Paper -> receivePaper(payload)
                }
            }
        }
    }

    private suspend fun receiveDrop(drop: TagDropPayload.Drop) {
        val db = AppDatabase.get(this)
        val kept = withContext(Dispatchers.IO) { db.cacheDao().getById(drop.cacheId) }
        if (kept != null) {
            binding.textStatus.setText(R.string.already_found)
            openCache(kept)
            return
        }
        val paper = withContext(Dispatchers.IO) {
            val paper = paperListing(drop.cacheId)
            val sig = drop.signature
            val status = sig?.let { verifySignature(it) } ?: SignatureStatus.NONE
            val signerIdHex = sig?.let { TagDropCodec.toHex(it.signerId) }
            // Only a signer whose signature holds is kept: an invalid one may carry any key.
            if (sig != null && status == SignatureStatus.VERIFIED && db.signerDao().getBySignerId(signerIdHex!!) == null) {
                db.signerDao().insert(TrustedSigner(signerIdHex, sig.publicKey, sig.signerLabel, System.currentTimeMillis()))
            }
            db.cacheDao().insert(
                FoundCache(
                    cacheId = drop.cacheId,
                    discoveredAt = System.currentTimeMillis(),
                    hint = drop.hint,
                    filename = drop.filename,
                    mimeType = drop.mimeType,
                    contentBytes = drop.content,
                    collectionId = paper?.rootHashHex,
                    icon = drop.icon,
                    createdByMe = false,
                    createdAt = drop.createdAt,
                    signatureStatus = status,
                    signerIdHex = signerIdHex,
                    signerLabel = sig?.signerLabel,
                ),
            )
            paper
        }
        if (paper == null) {
            startActivity(ViewDataUriActivity.intent(this, drop.cacheId))
        } else {
            showBoard(paper, paper.files.first { it.cacheId == drop.cacheId }.slug)
        }
    }

    private suspend fun receivePaper(paper: TagDropPayload.Paper) {
        val db = AppDatabase.get(this)
        withContext(Dispatchers.IO) {
            db.paperDao().insert(
                ScannedPaper(
                    rootHash = paper.rootHashHex,
                    scannedAt = System.currentTimeMillis(),
                    label = paper.label,
                    set = paper.set,
                    slug = paper.slug,
                    title = paper.title,
                    cborBytes = paper.cborBytes,
                    collectionId = paper.rootHashHex,
                    createdByMe = false,
                ),
            )
            // Files that arrived before their manifest join its collection now.
            for (file in paper.files) {
                val cache = db.cacheDao().getById(file.cacheId)
                if (cache != null && cache.collectionId == null) {
                    db.cacheDao().insert(cache.copy(collectionId = paper.rootHashHex))
                }
            }
        }
        showBoard(paper, arrivedSlug = null)
    }

    /**
     * Shows [paper]'s files on the board and the count in the status, or opens its collection when
     * every file is in. [arrivedSlug] names the file just kept, null for the manifest.
     */
    private suspend fun showBoard(paper: TagDropPayload.Paper, arrivedSlug: String?) {
        val db = AppDatabase.get(this)
        val blocks = withContext(Dispatchers.IO) {
            paper.files.map { ScanBlock(it.slug, it.mimeType, db.cacheDao().getById(it.cacheId)) }
        }
        boardPaper = paper
        adapter.submitList(blocks)
        val found = blocks.count { it.cache != null }
        binding.textStatus.text = if (arrivedSlug == null) {
            getString(R.string.manifest_scanned, found, blocks.size)
        } else {
            getString(R.string.file_cached, arrivedSlug, found, blocks.size)
        }
        if (found == blocks.size) openCollectionDetail(rootHash = paper.rootHashHex, autoOpenHome = true)
    }

    /** The kept paper whose manifest lists [cacheId], or null for a loose drop. */
    private suspend fun paperListing(cacheId: String): TagDropPayload.Paper? =
        AppDatabase.get(this).paperDao().getAllPapers()
            .map { TagDropCodec.decodePaper(it.cborBytes) }
            .firstOrNull { paper -> paper.files.any { it.cacheId == cacheId } }

    /** Opens [cache] in the viewer, within the board's paper when it is one of its files. */
    private fun openCache(cache: FoundCache) {
        val paper = boardPaper?.takeIf { it.rootHashHex == cache.collectionId }
        val slug = paper?.files?.firstOrNull { it.cacheId == cache.cacheId }?.slug
        startActivity(ViewDataUriActivity.intent(this, cache.cacheId, paper?.rootHashHex, slug))
    }

    private companion object {
        const val BOARD_COLUMNS = 3
    }
}
