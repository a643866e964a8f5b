package com.github.raltatro.tagdrop

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.format.Formatter
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.github.raltatro.tagdrop.data.db.AppDatabase
import com.github.raltatro.tagdrop.data.db.FoundCache
import com.github.raltatro.tagdrop.data.format.TagDropCodec
import com.github.raltatro.tagdrop.data.format.TagDropPayload
import com.github.raltatro.tagdrop.databinding.ActivityViewdatauriBinding
import com.github.raltatro.tagdrop.util.iconForMimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Shows one kept drop: rendered (Markdown, HTML, plain text, images), as text or as a hex dump.
 * A type that cannot be shown gets a panel that opens the file in another app or saves it.
 */
class ViewDataUriActivity : AppCompatActivity() {

    /** What is shown: the bytes, their type, and the paper file they belong to (null for a loose drop). */
    data class ContentInfo(
        val mimeType: String,
        val bytes: ByteArray,
        val context: PaperContext?,
        val pixelArt: Boolean,
    ) {
        /** The paper ([rootHashHex]) and the file's [slug] on it. */
        data class PaperContext(val rootHashHex: String, val slug: String?)
    }

    enum class ViewMode { RENDERED, TEXT, HEX }

    /** Looks up a kept paper's manifest and its collected files. */
    class Resolver(private val context: Context) {
        private val db get() = AppDatabase.get(context)

        /** The manifest of the kept paper [rootHashHex], or null when it is not kept. */
        suspend fun manifest(rootHashHex: String): TagDropPayload.Paper? =
            db.paperDao().getByRootHash(rootHashHex)?.let { TagDropCodec.decodePaper(it.cborBytes) }

        /** The text of the paper's collected text/css file, or null when it has none or it is not collected. */
        suspend fun findStylesheet(rootHashHex: String): String? {
            val file = manifest(rootHashHex)?.files?.firstOrNull { baseType(it.mimeType) == "text/css" } ?: return null
            return db.cacheDao().getById(file.cacheId)?.contentBytes?.toString(Charsets.UTF_8)
        }
    }

    lateinit var binding: ActivityViewdatauriBinding
    val resolver by lazy { Resolver(this) }
    var viewMode = ViewMode.RENDERED
    var currentContent: ContentInfo? = null
    var exportCache: FoundCache? = null

    /** The paper file named by the intent's extras; null for a loose drop. */
    var paperContext: ContentInfo.PaperContext? = null

    private val saveLauncher =
        registerForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
            val bytes = exportCache?.contentBytes
            if (uri != null && bytes != null) {
                lifecycleScope.launch {
                    val saved = withContext(Dispatchers.IO) { WriteUriResult(this@ViewDataUriActivity, uri, bytes).run() }
                    toast(if (saved) R.string.export_saved else R.string.export_failed)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewdatauriBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.htmldisp.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleLink(request.url.toString())
        }
        binding.previewButtonSave.setOnClickListener { save() }
        binding.previewButtonOpen.setOnClickListener { openInOtherApp() }
        refreshGuessedTypeBanner()

        val cacheId = intent.getStringExtra(EXTRA_CACHE_ID)
        paperContext = intent.getStringExtra(EXTRA_ROOT_HASH)?.let {
            ContentInfo.PaperContext(it, intent.getStringExtra(EXTRA_SLUG))
        }
        lifecycleScope.launch {
            val cache = cacheId?.let { AppDatabase.get(this@ViewDataUriActivity).cacheDao().getById(it) }
            val bytes = cache?.contentBytes
            if (cache == null || bytes == null) {
                toast(R.string.content_not_stored)
                finish()
                return@launch
            }
            exportCache = cache
            supportActionBar?.title = cache.filename ?: cache.cacheId
            refreshGuessedTypeBanner()
            LoadInitialRender(cacheId, this@ViewDataUriActivity, cache.mimeType, bytes).run()
        }
    }

    /** Shows [info] in the current [viewMode]. */
    fun renderContent(info: ContentInfo) {
        currentContent = info
        when {
            viewMode == ViewMode.TEXT -> showPage(textPage(String(info.bytes, Charsets.UTF_8)))
            viewMode == ViewMode.HEX -> showPage(textPage(hexDump(info.bytes)))
            !isWebViewRenderable(info.mimeType) -> showPreviewUnavailable(info.mimeType, info.bytes.size)
            isMarkdown(info.mimeType) -> {
                showWebView()
                lifecycleScope.launch { RenderRendered(info, this@ViewDataUriActivity).run() }
            }
            baseType(info.mimeType) == "text/html" -> {
                showWebView()
                val html = String(info.bytes, Charsets.UTF_8)
                val ctx = info.context
                if (ctx != null) loadHtml(html, ctx.rootHashHex, ctx.slug) else showPage(html)
            }
            baseType(info.mimeType) == "text/plain" -> showPage(textPage(String(info.bytes, Charsets.UTF_8)))
            else -> showPage(imagePage(info))
        }
    }

    /** Loads [html] under the paper's base, so that a relative link names a sibling file's slug. */
    fun loadHtml(html: String, rootHashHex: String, slug: String?) {
        showWebView()
        val base = "https://$LINK_HOST/${Uri.encode(rootHashHex)}/${Uri.encode(slug.orEmpty(), "/")}"
        binding.htmldisp.loadDataWithBaseURL(base, html, "text/html", "UTF-8", null)
    }

    /**
     * Follows a link of a loaded page. A link under a paper's base opens that paper's file of the
     * slug, or says it is not collected or not on the paper; other links are left to the WebView.
     */
    fun handleLink(url: String): Boolean {
        val uri = Uri.parse(url)
        val segments = uri.pathSegments
        if (uri.host != LINK_HOST || segments.size < 2) return false
        val root = segments[0]
        val slug = segments.drop(1).joinToString("/")
        lifecycleScope.launch {
            val file = resolver.manifest(root)?.files?.firstOrNull { it.slug == slug }
            val cache = file?.let { AppDatabase.get(this@ViewDataUriActivity).cacheDao().getById(it.cacheId) }
            when {
                file == null -> toast(R.string.slug_not_found)
                cache == null -> toast(R.string.file_not_scanned)
                else -> startActivity(intent(this@ViewDataUriActivity, cache.cacheId, root, slug))
            }
        }
        return true
    }

    /** Markdown, HTML, plain text and images show in the WebView. */
    fun isWebViewRenderable(mime: String): Boolean {
        val type = baseType(mime)
        return isMarkdown(type) || type == "text/html" || type == "text/plain" || type.startsWith("image/")
    }

    fun showWebView() {
        binding.htmldisp.visibility = View.VISIBLE
        binding.previewPanel.visibility = View.GONE
    }

    /** Shows the panel for a type that cannot be shown: icon, name, type and size. */
    fun showPreviewUnavailable(mime: String, size: Int) {
        binding.htmldisp.visibility = View.GONE
        binding.previewPanel.visibility = View.VISIBLE
        binding.previewIcon.text = mime.iconForMimeType()
        binding.previewTitle.text = exportCache?.filename ?: getString(R.string.preview_unavailable_title)
        binding.previewSubtitle.text =
            getString(R.string.preview_subtitle_format, mime, Formatter.formatShortFileSize(this, size.toLong()))
        binding.previewMessage.setText(R.string.preview_unavailable_message)
    }

    /** Refills a shown preview panel from [exportCache]. */
    fun refreshPreviewPanel() {
        val cache = exportCache ?: return
        if (binding.previewPanel.visibility == View.VISIBLE) {
            showPreviewUnavailable(cache.mimeType, cache.contentBytes?.size ?: 0)
        }
    }

    fun refreshGuessedTypeBanner() {
        binding.guessedTypeBanner.visibility = if (exportCache?.mimeTypeIsGuessed == true) View.VISIBLE else View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_html_view, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val checked = when (viewMode) {
            ViewMode.RENDERED -> R.id.action_view_rendered
            ViewMode.TEXT -> R.id.action_view_text
            ViewMode.HEX -> R.id.action_view_hex
        }
        menu.findItem(checked)?.isChecked = true
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_view_rendered -> switchViewMode(ViewMode.RENDERED)
            R.id.action_view_text -> switchViewMode(ViewMode.TEXT)
            R.id.action_view_hex -> switchViewMode(ViewMode.HEX)
            R.id.action_set_type -> showSetTypeDialog()
            R.id.action_save -> save()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun switchViewMode(mode: ViewMode) {
        viewMode = mode
        invalidateOptionsMenu()
        currentContent?.let { renderContent(it) }
    }

    private fun showSetTypeDialog() {
        val cache = exportCache ?: return
        val input = EditText(this).apply {
            setText(cache.mimeType)
            setHint(R.string.set_type_hint)
            setSingleLine()
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.set_type_dialog_title)
            .setView(input)
            .setPositiveButton(R.string.set_type_apply) { _, _ ->
                val newMime = input.text.toString().trim()
                if (newMime.isNotEmpty()) {
                    lifecycleScope.launch { SetTypeDialogUpdate(this@ViewDataUriActivity, cache, newMime).run() }
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun save() {
        val cache = exportCache ?: return
        saveLauncher.launch(cache.filename ?: cache.cacheId)
    }

    /** Copies the content to the cache directory and offers it to other apps through the FileProvider. */
    private fun openInOtherApp() {
        val cache = exportCache ?: return
        val bytes = cache.contentBytes ?: return
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                // Only the last name of the drop's filename, so the file stays in the shared directory.
                val name = cache.filename?.let { File(it).name }?.takeIf { it.isNotEmpty() } ?: cache.cacheId
                File(cacheDir, "open").apply { mkdirs() }.resolve(name).apply { writeBytes(bytes) }
            }
            val uri = FileProvider.getUriForFile(this@ViewDataUriActivity, "$packageName.fileprovider", file)
            val view = Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, cache.mimeType)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(view)
            } catch (e: ActivityNotFoundException) {
                toast(R.string.export_no_app_found)
            }
        }
    }

    private fun showPage(html: String) {
        showWebView()
        binding.htmldisp.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    private fun textPage(text: String): String =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\">$VIEWPORT</head><body>" +
            "<pre style=\"white-space: pre-wrap; word-wrap: break-word\">${TextUtils.htmlEncode(text)}</pre></body></html>"

    /** An image as a data URI; pixel art is scaled up without smoothing. */
    private fun imagePage(info: ContentInfo): String {
        val style = if (info.pixelArt) "width: 100%; image-rendering: pixelated" else "max-width: 100%"
        val data = Base64.encodeToString(info.bytes, Base64.NO_WRAP)
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">$VIEWPORT</head><body>" +
            "<img style=\"$style\" src=\"data:${baseType(info.mimeType)};base64,$data\"></body></html>"
    }

    private fun hexDump(bytes: ByteArray): String = buildString {
        for (offset in bytes.indices step 16) {
            val line = bytes.copyOfRange(offset, minOf(offset + 16, bytes.size))
            append("%08x  ".format(offset))
            append(line.joinToString(" ") { "%02x".format(it) }.padEnd(47))
            append("  ")
            line.forEach { append(if (it.toInt() in 0x20..0x7e) it.toInt().toChar() else '.') }
            append('\n')
        }
    }

    private fun toast(resId: Int) = Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()

    companion object {
        const val EXTRA_CACHE_ID = "extra_cache_id"
        const val EXTRA_ROOT_HASH = "extra_root_hash"
        const val EXTRA_SLUG = "extra_slug"

        /** The host of a paper page's base URL; it never resolves. */
        private const val LINK_HOST = "tagdrop.invalid"
        private const val VIEWPORT = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"

        /** Opens the kept cache [cacheId]; [rootHashHex] and [slug] name the paper file it is. */
        fun intent(context: Context, cacheId: String, rootHashHex: String? = null, slug: String? = null): Intent =
            Intent(context, ViewDataUriActivity::class.java)
                .putExtra(EXTRA_CACHE_ID, cacheId)
                .putExtra(EXTRA_ROOT_HASH, rootHashHex)
                .putExtra(EXTRA_SLUG, slug)

        private fun baseType(mime: String) = mime.substringBefore(';').trim().lowercase()

        private fun isMarkdown(mime: String) = baseType(mime).let { it == "text/markdown" || it == "text/x-markdown" }
    }
}
