/*
 * Builds a drop from typed text. generate takes a snapshot of the form, builds the URI and cache
 * id off the main thread, stores the drop as a FoundCache created by me, and renders a QR code.
 * lastUri, lastCacheId and lastQr keep the result for the Share and Print buttons. Checking Sign
 * shows the signer section, whose identity note showIdentity keeps current. Identity export asks
 * for a passphrase and relies on pendingExportBytes, which the save picker's callback writes out.
 * Import reads the picked file before asking for its passphrase.
 */
package com.github.raltatro.tagdrop

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.print.PrintManager
import android.text.InputType
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.github.raltatro.tagdrop.data.db.AppDatabase
import com.github.raltatro.tagdrop.data.db.FoundCache
import com.github.raltatro.tagdrop.data.db.SignatureStatus
import com.github.raltatro.tagdrop.data.format.TagDropCodec
import com.github.raltatro.tagdrop.data.signing.InconsistentIdentityException
import com.github.raltatro.tagdrop.data.signing.MalformedIdentityException
import com.github.raltatro.tagdrop.data.signing.SigningIdentity
import com.github.raltatro.tagdrop.data.signing.SigningIdentityStore
import com.github.raltatro.tagdrop.data.signing.WrongPassphraseException
import com.github.raltatro.tagdrop.databinding.ActivityCreateBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

/**
 * Creates a drop from typed content: its URI, QR code and cache id, kept as one of mine. Also
 * signs drops and exports, imports, prints and shares.
 */
class CreateActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCreateBinding

    /** The encrypted identity waiting for the save picker to name its file. */
    var pendingExportBytes: ByteArray? = null

    /** The save picker of an identity export; the picked file receives [pendingExportBytes]. */
    val exportIdentitySaveLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
            writePendingExport(uri)
        }

    /**
     * Opens any file type. A cancelled pick gives a null uri and does nothing.
     */
    private val importIdentityOpenLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) importFrom(uri)
        }

    /** The last generated drop's URI, cache id and QR code, for Share and Print. */
    private var lastUri: String? = null
    private var lastCacheId: String? = null
    /**
     * Null when QR encoding failed. Print then returns at once, and its button stays disabled.
     */
    private var lastQr: Bitmap? = null

    /** The WebView of the page being printed, kept until its print job has been handed over. */
    var printWebView: WebView? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.spinnerMime.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, MIME_TYPES).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // Applies the checkbox's current state, since the listener below reacts only to later
        // changes.
        showSigning(binding.checkSign.isChecked)
        binding.checkSign.setOnCheckedChangeListener { _, checked -> showSigning(checked) }
        binding.buttonGenerate.setOnClickListener { generate() }
        binding.buttonExportIdentity.setOnClickListener {
            // The passphrase comes first. The identity is then looked up under the signer label as
            // it reads at that moment, and both go to startExportIdentity in a coroutine.
            askPassphrase(R.string.export_identity_passphrase_title, R.string.export_identity_passphrase_message) {
                lifecycleScope.launch { startExportIdentity(this@CreateActivity, lookupSigningIdentity(this@CreateActivity, signerLabel()), it) }
            }
        }
        binding.buttonImportIdentity.setOnClickListener { importIdentityOpenLauncher.launch(arrayOf("*/*")) }
        binding.buttonShare.setOnClickListener { share() }
        binding.buttonPrint.setOnClickListener { print() }
        // Both buttons stay disabled until generate has produced a drop.
        binding.buttonShare.isEnabled = false
        binding.buttonPrint.isEnabled = false
    }

    /** The signer id as lower-case hex. */
    fun toHex(bytes: ByteArray): String = TagDropCodec.toHex(bytes)

    /**
     * Keeps an imported identity, asking first when it would replace the one already on this
     * device.
     */
    suspend fun applyImportedIdentity(identity: SigningIdentity) {
        // With no identity stored, the import is kept at once. Otherwise nothing changes unless
        // the user confirms with OK.
        if (SigningIdentityStore.get(this) == null) {
            keepImportedIdentity(identity)
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.import_identity_confirm_replace_title)
            .setMessage(R.string.import_identity_confirm_replace_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> lifecycleScope.launch { keepImportedIdentity(identity) } }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The note is refreshed only while signing is checked, because it is hidden otherwise.
     */
    private suspend fun keepImportedIdentity(identity: SigningIdentity) {
        saveImportedIdentity(this, identity)
        toast(R.string.import_identity_success)
        if (binding.checkSign.isChecked) showIdentity()
    }

    private fun showSigning(sign: Boolean) {
        // The signer label, identity note and identity buttons are shown or hidden together.
        val visibility = if (sign) View.VISIBLE else View.GONE
        binding.layoutSignerLabel.visibility = visibility
        binding.textIdentityNote.visibility = visibility
        binding.layoutIdentityButtons.visibility = visibility
        if (sign) showIdentity()
    }

    /**
     * Names the device's signing identity once there is one; the first signed drop or export makes
     * it under the typed signer label.
     */
    private fun showIdentity() {
        val identity = SigningIdentityStore.get(this)
        // The note text becomes null, and so blank, while no identity exists.
        binding.textIdentityNote.text = identity?.let { getString(R.string.signing_identity_note, it.label, toHex(it.signerId)) }
    }

    /**
     * Trimmed of surrounding whitespace. A blank field gives an empty string.
     */
    private fun signerLabel(): String = binding.editSignerLabel.text?.toString().orEmpty().trim()

    private fun generate() {
        // Every input is read on the main thread before the coroutine starts, so the build works
        // on a fixed snapshot even if the form is edited meanwhile.
        val content = binding.editContent.text?.toString().orEmpty()
        if (content.isEmpty()) {
            toast(R.string.content_empty_error)
            return
        }
        val hint = binding.editHint.text?.toString().orEmpty()
        val filename = binding.editFilename.text?.toString().orEmpty()
        val mimeType = binding.spinnerMime.selectedItem as String
        // An empty icon becomes null, as the hint and filename do when stored below.
        val icon = binding.editIcon.text?.toString().orEmpty().ifEmpty { null }
        val compress = binding.checkCompress.isChecked
        val sign = binding.checkSign.isChecked
        val signerLabel = signerLabel()
        // The same UTF-8 bytes go into the drop and into contentBytes. One timestamp serves as
        // both discoveredAt and createdAt.
        val rawContent = content.toByteArray(Charsets.UTF_8)
        val createdAt = System.currentTimeMillis()
        lifecycleScope.launch {
            // Building, which may sign and compress, runs on Dispatchers.Default.
            val build = withContext(Dispatchers.Default) {
                buildContent(sign, this@CreateActivity, signerLabel, hint, filename, mimeType, rawContent, compress, icon, createdAt)
            }
            // The signature is my own, so the kept drop counts as verified.
            val signer = if (sign) lookupSigningIdentity(this@CreateActivity, signerLabel) else null
            // VERIFIED is stored only when a signer identity was found. An unsigned drop, or a
            // signed one whose identity lookup returned null, is stored as NONE.
            AppDatabase.get(this@CreateActivity).cacheDao().insert(
                FoundCache(
                    cacheId = build.cacheId,
                    discoveredAt = createdAt,
                    hint = hint.ifEmpty { null },
                    filename = filename.ifEmpty { null },
                    mimeType = mimeType,
                    contentBytes = rawContent,
                    icon = icon,
                    createdByMe = true,
                    createdAt = createdAt,
                    signatureStatus = if (signer != null) SignatureStatus.VERIFIED else SignatureStatus.NONE,
                    signerIdHex = signer?.let { toHex(it.signerId) },
                    signerLabel = signer?.label,
                )
            )
            // ZXing throws WriterException, for example when the URI exceeds QR capacity. The null
            // result then raises a toast and keeps Print disabled, while Share is still enabled
            // with the URI text.
            val qr = withContext(Dispatchers.Default) {
                try {
                    BarcodeEncoder().encodeBitmap(build.uri, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
                } catch (e: WriterException) {
                    null
                }
            }
            if (qr == null) toast(R.string.qr_too_large)
            // Signing may have just created the identity, so the note is refreshed.
            if (signer != null) showIdentity()
            lastUri = build.uri
            lastCacheId = build.cacheId
            lastQr = qr
            binding.textUri.text = build.uri
            binding.textCacheId.text = getString(R.string.qr_cache_id, build.cacheId)
            // A null bitmap clears any earlier QR code.
            binding.imageQr.setImageBitmap(qr)
            binding.buttonShare.isEnabled = true
            binding.buttonPrint.isEnabled = qr != null
        }
    }

    private fun share() {
        // Sends the URI as plain text through a chooser. It does nothing before a drop exists.
        val uri = lastUri ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, uri)
        startActivity(Intent.createChooser(send, getString(R.string.share_uri_title)))
    }

    /** Loads a page holding the QR code; its client prints it on A4 once loaded. */
    private fun print() {
        val qr = lastQr ?: return
        val cacheId = lastCacheId ?: return
        // PNG ignores the quality argument. The image is embedded as a base64 data URI, so the
        // page needs nothing beyond its own HTML.
        val png = ByteArrayOutputStream().also { qr.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val html = "<html><body style=\"text-align:center\">" +
            "<img style=\"width:80%\" src=\"data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP) + "\">" +
            "<p>" + cacheId + "</p></body></html>"
        val webView = WebView(this)
        // The print job is named after the cache id. The client gets the WebView and the
        // PrintManager so it can start printing after loading.
        webView.webViewClient = PrintQrWebViewClient(webView, "TagDrop $cacheId", getSystemService(PRINT_SERVICE) as PrintManager)
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        // Keeps the WebView referenced until printing. A second print replaces the reference.
        printWebView = webView
    }

    private fun writePendingExport(uri: Uri?) {
        // Taken and cleared first, so a cancelled picker discards the bytes. A null stream and a
        // thrown exception both count as a failure.
        val bytes = pendingExportBytes
        pendingExportBytes = null
        if (uri == null || bytes == null) return
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching { contentResolver.openOutputStream(uri)?.use { it.write(bytes) } != null }.getOrDefault(false)
            }
            toast(if (saved) R.string.export_saved else R.string.export_failed)
        }
    }

    private fun importFrom(uri: Uri) {
        lifecycleScope.launch {
            // Read on Dispatchers.IO. A null result is reported as malformed before any passphrase
            // is requested.
            val bytes = withContext(Dispatchers.IO) { readIdentityBytes(this@CreateActivity, uri) }
            if (bytes == null) {
                toast(R.string.import_identity_malformed)
                return@launch
            }
            askPassphrase(R.string.import_identity_passphrase_title, R.string.import_identity_passphrase_message) { passphrase ->
                lifecycleScope.launch {
                    // Each of the three known exceptions maps to a message. A successful import
                    // shows no toast from this code.
                    val refusal = try {
                        importIdentityFile(this@CreateActivity, bytes, passphrase)
                        null
                    } catch (e: WrongPassphraseException) {
                        R.string.import_identity_wrong_passphrase
                    } catch (e: MalformedIdentityException) {
                        R.string.import_identity_malformed
                    } catch (e: InconsistentIdentityException) {
                        R.string.import_identity_inconsistent
                    }
                    refusal?.let { toast(it) }
                }
            }
        }
    }

    private fun askPassphrase(title: Int, message: Int, onPassphrase: (String) -> Unit) {
        // The password input type masks the passphrase. Only OK passes the text, which may be
        // empty, to onPassphrase.
        val input = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setHint(R.string.passphrase_hint_text)
        }
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPassphrase(input.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * A long toast, unlike the short one in CollectionDetailActivity.
     */
    private fun toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    private companion object {
        // Offered in the MIME spinner in this order. generate reads the selected string back as
        // the drop's mime type.
        val MIME_TYPES = listOf("text/plain", "text/markdown", "text/html", "application/json", "image/svg+xml")
        // Width and height, in pixels, of the encoded QR bitmap.
        const val QR_SIZE = 512
    }
}
