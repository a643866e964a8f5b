/*
 * Drives CreateActivity under Robolectric through its generate, share, sign, identity export and
 * import, and print flows, and checks what reaches the screen, the database, the signing identity
 * store and the started intents. Each test works on the one activity built in the field: it clicks
 * views, then pumps the main looper. Background work is awaited by polling with waitFor, so each
 * check runs only after idling has let posted results land. The generate helper fills the form,
 * clicks generate and decodes the URI shown, so tests assert on the decoded drop rather than on
 * raw text. Printing swaps in PrintableWebView and a proxy print service to capture the job's
 * attributes.
 */
package com.github.raltatro.tagdrop

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.print.PrintAttributes
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.IPrintManager
import android.print.PageRange
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.raltatro.tagdrop.data.db.AppDatabase
import com.github.raltatro.tagdrop.data.db.SignatureStatus
import com.github.raltatro.tagdrop.data.format.TagDropCodec
import com.github.raltatro.tagdrop.data.format.TagDropPayload
import com.github.raltatro.tagdrop.data.signing.SigningIdentity
import com.github.raltatro.tagdrop.data.signing.SigningIdentityStore
import com.github.raltatro.tagdrop.data.signing.verifySignature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.io.File
import java.lang.reflect.Proxy
import java.security.KeyPairGenerator

/** Robolectric's WebView makes no print adapter; this one makes an empty one. */
@Implements(WebView::class)
class PrintableWebView : ShadowWebView() {
    /**
     * Returns an adapter whose layout and write steps do nothing, so a print job can be handed to
     * the print manager without any page ever being laid out or written.
     */
    @Implementation
    protected fun createPrintDocumentAdapter(name: String): PrintDocumentAdapter = object : PrintDocumentAdapter() {
        // The callbacks are never invoked, so the job never reports that layout or writing
        // finished or failed.
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes?, signal: CancellationSignal?, callback: LayoutResultCallback?, extras: Bundle?) = Unit
        override fun onWrite(pages: Array<out PageRange>?, out: ParcelFileDescriptor?, signal: CancellationSignal?, callback: WriteResultCallback?) = Unit
    }
}

/**
 * JUnit makes a new instance for each test, so every test gets its own activity from the field
 * below.
 */
@RunWith(RobolectricTestRunner::class)
class CreateActivityTest {
    /**
     * setup() creates, starts and resumes the activity before any test body runs.
     */
    private val activity = Robolectric.buildActivity(CreateActivity::class.java).setup().get()

    @Test
    fun mainOpensTheCreateScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.fabCreate)!!.performClick()
        assertEquals(CreateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun generateRefusesEmptyContentThenKeepsADropThatDecodesBackAndSharesIt() {
        // Clicking generate with empty content must show the error toast and leave the URI text
        // empty, so nothing was encoded.
        click(R.id.buttonGenerate)
        assertEquals(activity.getString(R.string.content_empty_error), ShadowToast.getTextOfLatestToast())
        assertEquals("", text(R.id.textUri))

        // Spinner index 1 must map to text/markdown, and the compress flag set here must come back
        // true in the decoded drop.
        val drop = generate("# Hello", mimeIndex = 1, compress = true)
        assertEquals("text/markdown", drop.mimeType)
        assertEquals("# Hello", String(drop.content))
        assertEquals("hint", drop.hint)
        assertTrue(drop.compressed)
        assertNull(drop.signature)
        assertTrue(text(R.id.textCacheId).contains(drop.cacheId))
        assertNotNull(activity.findViewById<ImageView>(R.id.imageQr)!!.drawable)
        // Reads the stored row through the DAO, blocking the test thread. The row must be marked
        // as made here and must hold the original text bytes, even though the drop was compressed.
        val kept = runBlocking { AppDatabase.get(activity).cacheDao().getById(drop.cacheId) }!!
        assertTrue(kept.createdByMe)
        assertEquals("# Hello", String(kept.contentBytes!!))
        assertEquals(SignatureStatus.NONE, kept.signatureStatus)

        // Share wraps a send intent in a chooser, and the inner intent's text must be exactly the
        // URI shown on screen.
        click(R.id.buttonShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The single-argument getParcelableExtra is deprecated on newer APIs, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(text(R.id.textUri), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun signingMakesAnIdentityOnFirstUseAndTheSignedDropVerifies() {
        // Ticking sign shows the identity buttons, and the label typed next becomes the signer
        // label in the drop.
        click(R.id.checkSign)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutIdentityButtons)!!.visibility)
        activity.findViewById<EditText>(R.id.editSignerLabel)!!.setText("Alice")

        // No identity exists before this generate, so one is made on first use, and its signer id
        // in hex must appear in the identity note.
        val drop = generate("signed", mimeIndex = 0, compress = false)
        val signature = drop.signature!!
        assertEquals("Alice", signature.signerLabel)
        assertTrue(text(R.id.textIdentityNote).contains(activity.toHex(signature.signerId)))
        // The decoded signature must verify on its own, and the stored row must agree: VERIFIED
        // and the same hex signer id.
        assertEquals(SignatureStatus.VERIFIED, verifySignature(signature))
        val kept = runBlocking { AppDatabase.get(activity).cacheDao().getById(drop.cacheId) }!!
        assertEquals(SignatureStatus.VERIFIED, kept.signatureStatus)
        assertEquals(activity.toHex(signature.signerId), kept.signerIdHex)
    }

    @Test
    fun exportThenImportBringsTheIdentityBackAndRefusalsSaySo() {
        // The export target is a plain file URI in the app's files dir, so the same file can be
        // picked again for import.
        val file = Uri.fromFile(File(activity.filesDir, "identity.json"))
        click(R.id.buttonExportIdentity)
        // Export asks for a passphrase first and only then opens a create-document picker whose
        // suggested title has a fixed prefix.
        answerPassphrase("secret")
        val save = waitForPicker(Intent.ACTION_CREATE_DOCUMENT)
        assertTrue(save.getStringExtra(Intent.EXTRA_TITLE)!!.startsWith("tagdrop-signing-identity-"))
        // Returning the file URI as the picker result lets the export write and toast success; the
        // signer id read afterwards is the one the import must bring back.
        shadowOf(activity).receiveResult(save, Activity.RESULT_OK, Intent().setData(file))
        waitForToast(R.string.export_saved)
        val exported = SigningIdentityStore.get(activity)!!.signerId

        // Replaces the stored identity with another key pair and label, so the import has
        // something to overwrite and must ask for confirmation.
        val other = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        SigningIdentityStore.save(activity, SigningIdentity(ByteArray(16), other, "Other"))
        // The right passphrase leads to a confirm dialog before the stored identity is replaced,
        // and answerConfirm waits for that second dialog.
        importFile(file, "secret")
        answerConfirm()
        waitForToast(R.string.import_identity_success)
        assertArrayEquals(exported, SigningIdentityStore.get(activity)!!.signerId)

        // A wrong passphrase and a file holding an empty JSON object must each be refused with
        // their own toast.
        importFile(file, "wrong")
        waitForToast(R.string.import_identity_wrong_passphrase)
        val junk = File(activity.filesDir, "junk.json").apply { writeText("{}") }
        importFile(Uri.fromFile(junk), "secret")
        waitForToast(R.string.import_identity_malformed)
    }

    @Test
    @Config(shadows = [PrintableWebView::class])
    fun printHandsAnA4JobToThePrintManager() {
        // A drop must exist before print is pressed.
        generate("print me", mimeIndex = 0, compress = false)
        // The print service records the job's attributes.
        var attributes: PrintAttributes? = null
        // The proxy stands in for the system print service. Every call returns null, and a call
        // named print has its third argument recorded as the job's attributes.
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IPrintManager::class.java)) { _, method, args ->
            if (method.name == "print") attributes = args[2] as PrintAttributes?
            null
        } as IPrintManager
        // Registers a PrintManager built on the proxy as the context's print service, so when the
        // activity looks up PRINT_SERVICE it gets this one.
        Shadow.extract<ShadowContextImpl>(activity.baseContext)
            .setSystemService(Context.PRINT_SERVICE, PrintManager(activity, service, 0, 0))
        click(R.id.buttonPrint)
        // Printing loads HTML into the activity's printWebView, and that HTML must embed an image
        // as a base64 PNG data URI.
        val webView = activity.printWebView!!
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("data:image/png;base64,"))
        // The shadow WebView does not finish loading on its own, so onPageFinished is called by
        // hand; only after it must an A4 job have reached the print service.
        shadowOf(webView).webViewClient.onPageFinished(webView, "about:blank")
        assertEquals(PrintAttributes.MediaSize.ISO_A4, attributes!!.mediaSize)
    }

    /** Types [content] with a hint, generates, and decodes the shown URI. */
    private fun generate(content: String, mimeIndex: Int, compress: Boolean): TagDropPayload.Drop {
        activity.findViewById<EditText>(R.id.editContent)!!.setText(content)
        activity.findViewById<EditText>(R.id.editHint)!!.setText("hint")
        activity.findViewById<Spinner>(R.id.spinnerMime)!!.setSelection(mimeIndex)
        activity.findViewById<CheckBox>(R.id.checkCompress)!!.isChecked = compress
        click(R.id.buttonGenerate)
        // Generation finishes in the background; waiting for a non-empty URI text keeps the decode
        // from running too early.
        waitFor { text(R.id.textUri).isNotEmpty() }
        // The cast fails if the URI decodes to any payload other than a drop.
        return TagDropCodec.decode(text(R.id.textUri)) as TagDropPayload.Drop
    }

    /**
     * The dialog that was latest before the picker answer is remembered, because it stays latest
     * until the passphrase prompt appears. Waiting for a different instance is what tells that the
     * prompt opened.
     */
    private fun importFile(file: Uri, passphrase: String) {
        click(R.id.buttonImportIdentity)
        val open = waitForPicker(Intent.ACTION_OPEN_DOCUMENT)
        val before = ShadowDialog.getLatestDialog()
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, Intent().setData(file))
        waitFor { ShadowDialog.getLatestDialog() !== before }
        answerPassphrase(passphrase)
    }

    /**
     * Expects the latest dialog to be an AlertDialog with an EditText somewhere in its view tree.
     * The first EditText found gets the passphrase, then the positive button is pressed.
     */
    private fun answerPassphrase(passphrase: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.editText()!!.setText(passphrase)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * The confirm dialog is told apart from the passphrase prompt by having no EditText, so the
     * prompt's button is not pressed a second time.
     */
    private fun answerConfirm() {
        waitFor { (ShadowDialog.getLatestDialog() as AlertDialog).window!!.decorView.editText() == null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * Peeks first so that waiting does not consume the intent, then takes the intent and checks
     * its action.
     */
    private fun waitForPicker(action: String): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(action, intent.action)
        return intent
    }

    /**
     * Compares only the latest toast's text with the given string resource.
     */
    private fun waitForToast(message: Int) = waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(message) }

    /** Runs the main looper until [condition] holds, while the background work goes on. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out; last toast: " + ShadowToast.getTextOfLatestToast() }
            Thread.sleep(10)
        }
    }

    /**
     * Idles the main looper after the click so work posted by the click handler runs before the
     * caller checks.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()

    /**
     * Searches the view tree depth first and returns the first EditText, or null when there is
     * none.
     */
    private fun View.editText(): EditText? =
        this as? EditText ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).editText() } }
}
