/*
 * Displays a lesson as HTML in a WebView inside an outer scroll view. It also offers toolbar
 * actions for text size, favorite and print, a playlist button and an optional banner ad. The
 * lesson item comes in as a parcelable intent extra and is handed to the view model; the view
 * model's content flow supplies the HTML and its favorite flow sets the toolbar icon. When an
 * action mode starts, such as on text selection, a "Translate" entry runs JavaScript that passes
 * the selection back through the JSInterface bridge, which translates it and shows a dialog. The
 * banner is paused, resumed and destroyed along with the activity lifecycle.
 */
package com.norvotia.crazyenglish.ui.presenter.lesson

import android.os.Build
import android.os.Bundle
import android.view.ActionMode
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.app.module.domain.model.EntryItem
import com.app.module.preferences.Pref
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.databinding.ActivityLessonBinding
import com.norvotia.crazyenglish.dialog.PlaylistListDialogFragment
import com.norvotia.crazyenglish.helper.TranslateHelper
import com.norvotia.crazyenglish.helper.textSizeDialog
import com.norvotia.crazyenglish.ui.ads.BannerAd
import com.norvotia.crazyenglish.ui.dialog.TranslateDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LessonActivity : Hilt_LessonActivity() {
    lateinit var binding: ActivityLessonBinding
    val viewModel: LessonViewModel by viewModels()
    private val bannerAd = BannerAd()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLessonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The keep-screen-on preference is read once at creation, so changing it takes effect only
        // on the next launch of this screen.
        binding.root.keepScreenOn = Pref.isKeepScreenOn(this)

        binding.webView.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The outer scroll view does the scrolling, so it is reset to the top after
                    // every page finishes loading, including reloads after a text-size change.
                    binding.scrollView.scrollTo(0, 0)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
                ): Boolean {
                    // Returning true for every request stops links in the lesson from navigating,
                    // so the WebView keeps showing the loaded HTML.
                    return true
                }
            }

            isVerticalScrollBarEnabled = false
            settings.apply {
                // The stored size string must match a WebSettings.TextSize constant name,
                // otherwise valueOf throws IllegalArgumentException.
                textSize = WebSettings.TextSize.valueOf(Pref.getTextSize(this@LessonActivity))
                javaScriptEnabled = true
                // Only share is removed from the selection menu; the translate entry is added in
                // onActionModeStarted.
                setDisabledActionModeMenuItems(WebSettings.MENU_ITEM_SHARE)
            }

            // The JavaScript in onActionModeStarted calls this global object by the name
            // "JSInterface", so both names must stay the same.
            addJavascriptInterface(JSInterface(), "JSInterface")
        }

        val toolbar = binding.toolbar
        toolbar.inflateMenu(R.menu.radio_menu)

        lifecycleScope.launch {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_text_size -> {
                        textSizeDialog(this@LessonActivity) { size ->
                            val currentSize = Pref.getTextSize(this@LessonActivity)
                            // Picking the size already stored does nothing, which avoids a
                            // needless reload.
                            if (currentSize != size) {
                                binding.webView.settings.textSize =
                                    WebSettings.TextSize.valueOf(size)
                                // The reload re-renders the page at the new size, and
                                // onPageFinished then scrolls it back to the top.
                                binding.webView.reload()
                                Pref.saveTextSize(this@LessonActivity, size)
                            }
                        }.show()
                    }

                    R.id.menu_favorite -> {
                        viewModel.onFavoriteClick()
                    }

                    R.id.menu_print -> {
                        viewModel.printLesson(this@LessonActivity, binding.webView)
                    }

                    R.id.menu_timer_off -> {

                    }

                }
                // Every menu click, including the empty timer-off case, is reported as handled.
                true
            }
        }

        lifecycleScope.launch {
            launch {
                viewModel.content
                    .collect {
                        // A null or blank emission shows the spinner and does not load anything,
                        // so the previous page stays in the WebView.
                        binding.progressBar.visibility =
                            if (it.isNullOrBlank()) View.VISIBLE else View.GONE
                        if (!it.isNullOrBlank()) {
                            // With a null base URL and history URL, the HTML is loaded as UTF-8
                            // text with no origin.
                            binding.webView.loadDataWithBaseURL(
                                null,
                                it,
                                "text/html",
                                "UTF-8",
                                null
                            )
                        }
                    }
            }

            launch {
                viewModel.isFavorite()
                    .collect {
                        // Only the exact string "1" shows the filled icon; any other value shows
                        // the empty one.
                        binding.toolbar.menu.findItem(R.id.menu_favorite)
                            .setIcon(
                                if (it == "1") R.drawable.ic_menu_favorited
                                else
                                    R.drawable.ic_menu_favorite)
                    }
            }
        }

        // From API 33 the type-checked getParcelableExtra is used, and older versions fall back to
        // the deprecated untyped call.
        val item: EntryItem? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("item", EntryItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("item")
        }

        // If the "item" extra is missing, no content is requested.
        if (item != null) {
            viewModel.loadContentWithItem(item)
        }

        if (!Pref.isRemoveAd(this)) {
            binding.apply {
                // The container is cleared first so it holds only the banner created here.
                adView.removeAllViews()
                val bannerView = bannerAd.bannerAd(this@LessonActivity) {
                    // The banner callback's value is applied directly as the container's
                    // visibility.
                    adView.visibility = it
                }
                val adParam = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                adView.gravity = Gravity.CENTER
                adView.addView(bannerView, adParam)
            }
        }

        binding.fabPlaylist.setOnClickListener {
            // The dialog lists the media service's current playlist, and the chosen entry is cast
            // to EntryItem, which throws ClassCastException if it is any other type.
            val fragment = PlaylistListDialogFragment().newInstance(
                list = viewModel.mediaServiceHandler.getPlaylist(),
                onItemClick = {
                    viewModel.playItem(it as EntryItem)
                })
            fragment.show(supportFragmentManager, "playlist")
        }
    }

    override fun onActionModeStarted(mode: ActionMode) {
        // This runs for every action mode the activity starts, so the Translate entry is added to
        // each one.
        val item = mode.menu.add(0, 110101, 0, "Translate")
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setOnMenuItemClickListener {
            // Hands the current selection to JSInterface.getText
            binding.webView.evaluateJavascript(
                "javascript:(function getSelectedText() {" +
                        "var txt;" +
                        "if (window.getSelection) {txt = window.getSelection().toString();}" +
                        " else if (window.document.getSelection) {txt = window.document.getSelection().toString();}" +
                        " else if (window.document.selection) {txt = window.document.selection.createRange().text;}" +
                        " JSInterface.getText(txt);" +
                        " })()"
            ) {

            }
            // Close the action mode a second later on the UI thread
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread, so finishing the mode is posted to
                    // the WebView's UI thread.
                    binding.webView.post {
                        mode.finish()
                    }
                    // Cancelling after the single run lets the timer's thread end.
                    timer.cancel()
                }

            }, 1000L)
            true
        }
        // The content rect is recomputed after the extra item is added, so the floating toolbar is
        // placed again.
        mode.invalidateContentRect()
        super.onActionModeStarted(mode)
    }

    override fun onPause() {
        super.onPause()
        bannerAd.pauseAd(this)
    }

    override fun onResume() {
        super.onResume()
        bannerAd.resumeAd(this)
    }

    override fun onDestroy() {
        // The ad is destroyed before super.onDestroy tears down the activity.
        bannerAd.destroyAd()
        super.onDestroy()
    }

    inner class JSInterface {
        @JavascriptInterface
        fun getText(text: String) {
            // An empty or whitespace-only selection is ignored without calling the translator.
            if (text.isNotBlank()) {
                TranslateHelper.translateText(charSequence = text, this@LessonActivity) { success, translated ->
                    if (success) {
                        val fragment = TranslateDialogFragment().newInstance(
                            charSequence = null,
                            translated = translated
                        )
                        fragment.show(supportFragmentManager, "translate")
                    }
                }
            }
        }
    }
}
