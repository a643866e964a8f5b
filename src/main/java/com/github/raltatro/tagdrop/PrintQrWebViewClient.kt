package com.github.raltatro.tagdrop

import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Opens the system print dialog (A4) for the page once the WebView has finished loading it.
 */
class PrintQrWebViewClient(
    private val webView: WebView,
    private val label: String,
    private val printManager: PrintManager,
) : WebViewClient() {
    /**
     * Printing waits until loading has finished so the adapter captures the rendered page.
     */
    override fun onPageFinished(view: WebView, url: String) {
        val adapter: PrintDocumentAdapter = webView.createPrintDocumentAdapter(label)
        // The page size is set to ISO A4.
        printManager.print(label, adapter, PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build())
    }
}
