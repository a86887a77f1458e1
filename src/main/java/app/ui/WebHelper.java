/*
 * Static UI helpers: one builds a non-interactive, restricted WebView, one rewrites HTML so it
 * carries a Content-Security-Policy and viewport tag, one marks a TextView as available or not for
 * focus and accessibility, and one wraps a Context in the saved app language. It also holds a
 * fixed table of string resource ids.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;
import com.lordavio.tv.R;

import app.functions.Action;
import app.ref.FlagHolder;
import app.series.AppLanguage;
import app.support.CommonUtils;
import app.sync.DataParsers;

import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class WebHelper {
    public static final int[] resourceIds = {R.string.label_frame_fill, R.string.err_update_mismatch, R.string.label_next_recommendation, R.string.err_package_download, R.string.err_rec_paging_format, R.string.err_detail_empty, R.string.err_interaction_count,
            R.string.toggle_off, R.string.label_timer_minutes, R.string.err_search_expired, R.string.err_page_no_content, R.string.err_account_cancelled, R.string.log_prefetch_hit, R.string.err_content_too_big, R.string.log_library_persist_failed, R.string.err_account_too_big,
            R.string.err_favorite_pending, R.string.log_preview_player, R.string.label_all, R.string.err_chart_unreadable, R.string.label_color_pink, R.string.label_chart_new, R.string.err_chart_data_empty, R.string.err_chart_none, R.string.label_color_multi,
            R.string.err_chart_cursor, R.string.label_any, R.string.err_update_url, R.string.label_rating, R.string.err_phone_code_check, R.string.label_genre_wealthy, R.string.err_content_empty, R.string.label_danmaku_full, R.string.err_comic_chart_missing,
            R.string.err_favorites_list_incomplete, R.string.err_video_crypto, R.string.label_heat, R.string.err_search_format, R.string.err_play_key, R.string.err_content_unavailable, R.string.label_genre_urban, R.string.err_account_paging_expired, R.string.label_category,
            R.string.err_request_cancelled, R.string.err_favorites_list_missing, R.string.label_frame_zoom, R.string.label_timer_episodes, R.string.label_danmaku_off, R.string.log_player_reused, R.string.log_preview_bind_failed, R.string.err_like_state, R.string.err_detail_client,
            R.string.err_likes_format, R.string.err_rec_list_empty, R.string.label_density_medium, R.string.err_sync_step, R.string.label_frame_fit, R.string.err_rec_unavailable, R.string.label_danmaku_row_color, R.string.err_series_not_playable, R.string.err_page_incomplete,
            R.string.err_range_unsupported, R.string.err_rec_cursor, R.string.err_content_http, R.string.label_new_this_week, R.string.err_account_http, R.string.label_color_white, R.string.err_series_mismatch, R.string.err_favorites_format, R.string.err_rec_channel_format,
            R.string.err_rec_channel_empty, R.string.err_play_cancelled, R.string.err_rec_home_format, R.string.err_episode_list_incomplete, R.string.err_favorite_item_id, R.string.log_checkpoint_save_failed, R.string.err_video_range_invalid, R.string.label_danmaku_settings, R.string.brand_name,
            R.string.err_episode_series_mismatch, R.string.label_density_sparse, R.string.err_interaction_pending, R.string.label_chart_hot, R.string.err_page_format, R.string.err_favorite_item_format, R.string.err_tag_url, R.string.err_account_sync_limit, R.string.label_genre_rebirth,
            R.string.label_year_month, R.string.err_comic_paging_bad, R.string.err_content_format, R.string.err_chart_list_format, R.string.label_next_episode, R.string.err_phone_invalid, R.string.err_pending_actions_full, R.string.err_detail_format, R.string.err_account_sync_incomplete,
            R.string.label_genre_costume, R.string.log_player_created, R.string.err_rec_paging_incomplete, R.string.label_danmaku_row_transparency, R.string.label_genre_scifi, R.string.err_range_response, R.string.err_chart_batch_too_big, R.string.err_video_read_past_end, R.string.err_delete_readback_missing,
            R.string.err_comment_cursor, R.string.err_chart_entry_config, R.string.label_danmaku_row_mode, R.string.err_tags_version, R.string.label_chart_period, R.string.label_comic, R.string.err_rec_type_missing, R.string.label_genre_war_god, R.string.label_danmaku_half,
            R.string.label_short_drama, R.string.err_package_length, R.string.err_favorite_item_type, R.string.label_everyone_watching, R.string.err_video_header, R.string.err_comment_format, R.string.err_chart_unavailable_code, R.string.err_like_partial, R.string.label_color_yellow,
            R.string.err_chart_config_missing, R.string.err_tags_http, R.string.err_video_changed, R.string.err_chart_no_filters, R.string.label_timer_minutes_plain, R.string.err_account_unavailable, R.string.err_tag_id, R.string.err_search_unavailable, R.string.label_color_mint,
            R.string.err_chart_entry_missing, R.string.err_history_report_missing, R.string.log_device_queue_unavailable, R.string.label_genre_romance, R.string.err_play_url, R.string.label_animated_drama, R.string.log_recommend_batch, R.string.err_favorite_type_unsupported, R.string.err_account_no_data,
            R.string.err_chart_response_format, R.string.err_range_mismatch, R.string.err_login_no_session, R.string.err_interaction_info, R.string.err_playback_unsupported, R.string.log_handover_surface, R.string.label_danmaku_row_speed, R.string.err_session_expired, R.string.err_history_readback_missing,
            R.string.err_sync_partial, R.string.label_genre_comeback, R.string.err_video_format, R.string.err_history_report_mismatch, R.string.err_like_confirm_missing, R.string.label_genre_business, R.string.label_density_dense, R.string.log_prefetch_done, R.string.err_package_empty,
            R.string.err_tag_name, R.string.err_package_check, R.string.err_rec_video_missing, R.string.err_interaction_service, R.string.err_rec_home_none, R.string.err_filter_changed_reload, R.string.err_download_cancelled, R.string.log_player_handover, R.string.err_lan_only,
            R.string.err_tags_too_big, R.string.log_upgrade_check_failed, R.string.err_library_read, R.string.err_tags_too_many, R.string.err_library_write_timeout, R.string.log_return_keeps_player, R.string.err_chart_incomplete, R.string.err_credentials_unreadable, R.string.err_chart_filter_changed,
            R.string.err_request_timeout, R.string.err_chart_empty_response, R.string.err_rec_empty, R.string.label_chart_comic, R.string.err_home_format, R.string.log_startup_library_ready, R.string.err_history_format, R.string.label_episode_total, R.string.label_color_blue,
            R.string.err_range_empty, R.string.err_pending_history_full, R.string.err_update_beta, R.string.err_comic_paging_missing, R.string.label_default_user, R.string.label_danmaku_row_density, R.string.err_danmaku_format, R.string.err_home_unavailable, R.string.err_security_check};

    /**
     * The view ignores touch, focus and accessibility traversal, with JavaScript, DOM storage,
     * file and content access and extra windows turned off. action and action2 are passed to a
     * PageLoadClient together with a flag holder made for this view alone.
     */
    public static WebView createWebView(MainActivity mainActivity, String str, X1.a_2 action, X1.a_2 action2) {
        WebView webView = new WebView(mainActivity);
        // Colour 0 is fully transparent, so the host's background shows until the page paints.
        webView.setBackgroundColor(0);
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);
        // 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides both the WebView
        // and its page content from accessibility services.
        webView.setImportantForAccessibility(4);
        webView.setOnTouchListener(new ConsumeTouchListener());
        // 2 is View.OVER_SCROLL_NEVER, so no over-scroll effect is drawn.
        webView.setOverScrollMode(2);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setDomStorageEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSupportMultipleWindows(false);
        // Media may start only from a user gesture, so pages cannot start audio or video on their
        // own.
        settings.setMediaPlaybackRequiresUserGesture(true);
        // 1 is WebSettings.MIXED_CONTENT_NEVER_ALLOW: an https page may not load http
        // subresources.
        settings.setMixedContentMode(1);
        settings.setSafeBrowsingEnabled(true);
        webView.setDownloadListener(new NoOpDownloadListener());
        webView.setWebChromeClient(new DenyPermissionClient(1));
        // Each WebView gets its own load flag, so page-load state is never shared between views.
        Y1.k_2 flagHolder = new Y1.k_2();
        webView.setWebViewClient(new PageLoadClient(flagHolder, action, action2));
        return webView;
    }

    // Inserts the CSP and viewport meta tags right after the opening <head> tag, or prepends a head when there is none.
    public static String injectCsp(String str) {
        // Flag value 66 is Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE, so <HEAD> and <Head
        // lang=...> also match. The \b keeps <header> from matching.
        Pattern compile = Pattern.compile("<head\\b[^>]*>", 66);
        Matcher matcher = compile.matcher(str);
        // Searches from index 0; a null result takes the prepend path at the end.
        e2.c_2 match = DataParsers.matchAt(matcher, 0, str);
        if (match != null) {
            Matcher matcher2 = match.a;
            // start and end come from the same expression over the match's range, so the text is
            // split at a single point and no characters are dropped between the two substrings.
            int start = CommonUtils.intRangeUntil(matcher2.start(), matcher2.end()).last + 1;
            int end = CommonUtils.intRangeUntil(matcher2.start(), matcher2.end()).last + 1;
            if (end < start) {
                throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
            }
            // The policy allows only https or data images and fonts and https or inline styles. It
            // blocks scripts, media, frames, objects, form submission and base-URL changes, and
            // the viewport tag sizes the page to the device width.
            return str.substring(0, start) + "<meta http-equiv=\"Content-Security-Policy\" content=\"default-src 'none'; img-src https: data:; style-src https: 'unsafe-inline'; font-src https: data:; media-src 'none'; frame-src 'none'; object-src 'none'; form-action 'none'; base-uri 'none'\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" + str.substring(end);
        }
        // With no head tag, a new head holding the same two meta tags is put in front of the whole
        // document, so the policy is still read before any content.
        return "<head><meta http-equiv=\"Content-Security-Policy\" content=\"default-src 'none'; img-src https: data:; style-src https: 'unsafe-inline'; font-src https: data:; media-src 'none'; frame-src 'none'; object-src 'none'; form-action 'none'; base-uri 'none'\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head>" + str;
    }

    /**
     * When z is false, str is appended to the accessibility description after a full-width comma,
     * and the view drops to 40% opacity unless it currently has focus.
     */
    public static final void bindFocusHint(TextView textView, boolean z, String str) {
        CharSequence text = textView.getText();
        String m = z ? "" : "，".concat(str);
        // Rebuilt from the current text on each call. For example, text "A" with z false and str
        // "B" gives "A，B", and with z true just "A".
        textView.setContentDescription(((Object) text) + m);
        textView.setAlpha((z || textView.hasFocus()) ? 1.0f : 0.4f);
        // The previous listener is passed into the new FocusListener together with the view and z,
        // so each repeated call wraps the earlier listener in a new one.
        View.OnFocusChangeListener onFocusChangeListener = textView.getOnFocusChangeListener();
        textView.setOnFocusChangeListener(new FocusListener(onFocusChangeListener, textView, z));
    }

    public static Context wrapWithLocale(Context context) {
        AppLanguage language;
        // Reads the saved tag from private preferences (mode 0); it is null when nothing has been
        // saved.
        String string = context.getSharedPreferences("ljl_hongguotv_language", 0).getString("language", null);
        Iterator iterator = AppLanguage.all.iterator();
        // Takes the first AppLanguage whose tag equals the saved string. A null saved value never
        // matches, because String.equals(null) is false.
        while (true) {
            if (!iterator.hasNext()) {
                language = null;
                break;
            }
            language = (AppLanguage) iterator.next();
            if (language.tag.equals(string)) {
                break;
            }
        }
        AppLanguage language2 = language;
        if (language2 == null) {
            // A missing or unknown tag falls back to SIMPLIFIED.
            language2 = AppLanguage.SIMPLIFIED;
        }
        Locale forLanguageTag = Locale.forLanguageTag(language2.tag);
        // This also changes the process-wide default Locale, which affects later locale-dependent
        // formatting everywhere, not only this context.
        Locale.setDefault(forLanguageTag);
        // The configuration is copied before it is changed, so the incoming Context's own
        // resources are left as they were.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(forLanguageTag);
        // Layout direction follows the locale, so a right-to-left language mirrors layouts built
        // from the returned context.
        configuration.setLayoutDirection(forLanguageTag);
        // The returned Context resolves resources in the chosen locale, and callers must use it in
        // place of the original.
        Context createConfigurationContext = context.createConfigurationContext(configuration);
        return createConfigurationContext;
    }
}
