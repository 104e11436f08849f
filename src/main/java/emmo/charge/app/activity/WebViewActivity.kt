/*
 * Shows a web page in a WebView, with the title and URL taken from the starting Intent. initData
 * must run before initView, because initView uses the values it reads.
 */
package emmo.charge.app.activity

import android.graphics.Color
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.databinding.ActivityWebviewBinding
import emmo.charge.app.expand.crClick
import emmo.charge.base.expand.fitStatusBar

/**
 * @Description:网页页面
 */
class WebViewActivity : BaseChargeActivity<ActivityWebviewBinding, BaseChargeViewModel>() {
    private var mTitle = ""
    private var mUrl = ""
    override fun initData() {
        // Each field keeps its empty default when its extra is absent.
        if (intent.hasExtra("title")) {
            mTitle = intent.getStringExtra("title")!!
        }
        if (intent.hasExtra("url")) {
            mUrl = intent.getStringExtra("url")!!
        }
    }

    override fun initView() {
        binding.imvBack.crClick { finish() }
        binding.tvTitle.text = mTitle
        binding.llRoot.fitStatusBar()
        val webSettings = binding.webView.settings
        //支持缩放
        webSettings.setBuiltInZoomControls(true)
        // Pinch zoom stays on without on-screen buttons; the wide viewport and overview mode fit
        // the page to the screen width.
        webSettings.setDisplayZoomControls(false)
        webSettings.setUseWideViewPort(true)
        webSettings.setLoadWithOverviewMode(true)
        // 设置js可用
        webSettings.setJavaScriptEnabled(true)
        //允许文件
        webSettings.setAllowFileAccess(true)
        //允许透明
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        // Loads an empty URL when no "url" extra was given.
        binding.webView.loadUrl(mUrl)
    }
}
