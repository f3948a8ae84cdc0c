// Stand-in for the AgentWeb web-view wrapper: the builder chain, URL loader and lifecycle the app calls, over a plain WebView added to the given parent.
package com.just.agentweb

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

class AgentWeb private constructor(webView: WebView) {

    val urlLoader = UrlLoader(webView)

    class UrlLoader(private val webView: WebView) {
        fun loadUrl(url: String) = webView.loadUrl(url)
    }

    val webLifeCycle = WebLifeCycle(webView)

    /** Follows the screen's lifecycle: pauses and resumes the page, and frees the view at the end. */
    class WebLifeCycle(private val webView: WebView) {
        fun onPause() = webView.onPause()
        fun onResume() = webView.onResume()
        fun onDestroy() {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }

    class Builder(private val activity: Activity) {
        private lateinit var parent: ViewGroup
        private lateinit var layoutParams: ViewGroup.LayoutParams

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        fun useDefaultIndicator() = this
        fun createAgentWeb() = this
        fun ready() = this

        fun get(): AgentWeb {
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            // Links open inside this view rather than in an outside browser.
            webView.webViewClient = WebViewClient()
            parent.addView(webView, layoutParams)
            return AgentWeb(webView)
        }
    }

    companion object {
        fun with(activity: Activity) = Builder(activity)
    }
}
