package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lordavio.tv.MainActivity;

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
    public static final int[] resourceIds = {2131690005, 2131690101, 2131690197, 2131690104, 2131689958, 2131689924, 2131689762,
            2131690013, 2131690183, 2131689893, 2131689889, 2131690022, 2131690271, 2131689913, 2131690236, 2131690020,
            2131689777, 2131690250, 2131689878, 2131689800, 2131690153, 2131690284, 2131689825, 2131689831, 2131690160,
            2131689853, 2131689873, 2131690098, 2131689887, 2131690035, 2131690312, 2131689911, 2131690133, 2131689791,
            2131690074, 2131689977, 2131689886, 2131689894, 2131689970, 2131689905, 2131690291, 2131690055, 2131689872,
            2131689919, 2131690072, 2131690008, 2131690184, 2131690130, 2131690254, 2131690242, 2131689768, 2131689921,
            2131690062, 2131689956, 2131690166, 2131690045, 2131690004, 2131689938, 2131690177, 2131689930, 2131689891,
            2131689978, 2131689960, 2131689907, 2131690286, 2131690017, 2131690137, 2131689929, 2131690070, 2131689944,
            2131689948, 2131689972, 2131689937, 2131689934, 2131690078, 2131690233, 2131690221, 2131690134, 2131690299,
            2131689933, 2131690165, 2131689767, 2131690281, 2131689890, 2131690075, 2131690125, 2131690057, 2131690303,
            2131690190, 2131689793, 2131689903, 2131689828, 2131690196, 2131690031, 2131690083, 2131689927, 2131690037,
            2131690292, 2131690255, 2131689964, 2131690171, 2131690304, 2131689997, 2131689852, 2131690219, 2131690097,
            2131689783, 2131689832, 2131690170, 2131690117, 2131689870, 2131689881, 2131689949, 2131690309, 2131690131,
            2131689882, 2131690106, 2131690080, 2131690288, 2131689976, 2131689781, 2131689820, 2131689776, 2131690141,
            2131689841, 2131690227, 2131689999, 2131689830, 2131690228, 2131690014, 2131690122, 2131689898, 2131690151,
            2131689865, 2131690090, 2131690232, 2131690295, 2131689968, 2131690208, 2131690194, 2131690081, 2131690019,
            2131689816, 2131689998, 2131690010, 2131689763, 2131690222, 2131690275, 2131690175, 2131690023, 2131690094,
            2131690049, 2131690300, 2131689974, 2131690092, 2131689773, 2131690310, 2131690168, 2131690262, 2131690105,
            2131690126, 2131690107, 2131689952, 2131689765, 2131689967, 2131689809, 2131690111, 2131690253, 2131690129,
            2131690114, 2131690235, 2131690210, 2131690121, 2131690214, 2131690280, 2131689857, 2131690029, 2131689799,
            2131689920, 2131689813, 2131689940, 2131690198, 2131689915, 2131690245, 2131690071, 2131689885, 2131690146,
            2131690000, 2131690086, 2131690103, 2131689798, 2131690036, 2131690178, 2131689789, 2131689918, 2131690028};

    /**
     * Builds a display-only WebView. It has no scripts, DOM storage, file or content access, or
     * script-opened windows, and it never takes focus.
     */
    public static WebView createWebView(MainActivity mainActivity, String str, X1.a_2 action, X1.a_2 action2) {
        WebView webView = new WebView(mainActivity);
        webView.setBackgroundColor(0);
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);
        // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the page and its
        // content from accessibility services. The 2 below is OVER_SCROLL_NEVER.
        webView.setImportantForAccessibility(4);
        webView.setOnTouchListener(new ConsumeTouchListener());
        webView.setOverScrollMode(2);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setDomStorageEnabled(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSupportMultipleWindows(false);
        settings.setMediaPlaybackRequiresUserGesture(true);
        // 1 is MIXED_CONTENT_NEVER_ALLOW: an HTTPS page may not load HTTP subresources.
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
        // Flag 66 is CASE_INSENSITIVE (2) plus UNICODE_CASE (64), so <HEAD> matches too. The \b
        // keeps <header> from matching.
        Pattern compile = Pattern.compile("<head\\b[^>]*>", 66);
        Matcher matcher = compile.matcher(str);
        // Only the first <head> found from index 0 is used.
        e2.c_2 match = DataParsers.matchAt(matcher, 0, str);
        if (match != null) {
            Matcher matcher2 = match.a;
            // start and end are both the index just after the matched tag, e.g. 19 for
            // "<html><head lang=x>". So the meta tags are inserted and nothing is removed.
            int start = CommonUtils.intRangeUntil(matcher2.start(), matcher2.end()).last + 1;
            int end = CommonUtils.intRangeUntil(matcher2.start(), matcher2.end()).last + 1;
            if (end < start) {
                throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
            }
            // The policy allows HTTPS and data: images and fonts, and HTTPS styles including
            // inline ones. It blocks everything else, including scripts, media, frames, objects,
            // form posts and base URL changes.
            return str.substring(0, start) + "<meta http-equiv=\"Content-Security-Policy\" content=\"default-src 'none'; img-src https: data:; style-src https: 'unsafe-inline'; font-src https: data:; media-src 'none'; frame-src 'none'; object-src 'none'; form-action 'none'; base-uri 'none'\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" + str.substring(end);
        }
        // Without a head, the new one is prepended ahead of the whole input, before any doctype or
        // <html> tag.
        return "<head><meta http-equiv=\"Content-Security-Policy\" content=\"default-src 'none'; img-src https: data:; style-src https: 'unsafe-inline'; font-src https: data:; media-src 'none'; frame-src 'none'; object-src 'none'; form-action 'none'; base-uri 'none'\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"></head>" + str;
    }

    /**
     * When z is false, the description gets a full-width comma plus str appended, and the view is
     * dimmed to 0.4 unless focused. When z is true, the view stays opaque.
     */
    public static final void bindFocusHint(TextView textView, boolean z, String str) {
        CharSequence text = textView.getText();
        String m = z ? "" : "，".concat(str);
        textView.setContentDescription(((Object) text) + m);
        textView.setAlpha((z || textView.hasFocus()) ? 1.0f : 0.4f);
        // Each call wraps the current listener, so earlier listeners are kept inside the new one.
        View.OnFocusChangeListener onFocusChangeListener = textView.getOnFocusChangeListener();
        textView.setOnFocusChangeListener(new FocusListener(onFocusChangeListener, textView, z));
    }

    public static Context wrapWithLocale(Context context) {
        AppLanguage language;
        // A missing or unknown tag falls back to Language.SIMPLIFIED.
        String string = context.getSharedPreferences("ljl_hongguotv_language", 0).getString("language", null);
        Iterator iterator = AppLanguage.all.iterator();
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
            language2 = AppLanguage.SIMPLIFIED;
        }
        Locale forLanguageTag = Locale.forLanguageTag(language2.tag);
        // This also changes the process-wide default Locale, not just the returned context.
        Locale.setDefault(forLanguageTag);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(forLanguageTag);
        // Layout direction follows the locale, so right-to-left languages flip the layout.
        configuration.setLayoutDirection(forLanguageTag);
        // Only the returned context carries the new configuration, so callers must use it in place
        // of the one passed in.
        Context createConfigurationContext = context.createConfigurationContext(configuration);
        return createConfigurationContext;
    }
}
