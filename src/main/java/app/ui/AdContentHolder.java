/*
 * Renders one ad creative into a caller-supplied FrameLayout and later tears it down again. show
 * branches on the creative's type string. An image is decoded from the local file, downsampled to
 * fit 1920x1080, and shown in an ImageView. A video gets a player bound to the local file and a
 * player view without controls. A web creative gets a WebView that loads the markup held in the
 * type field. Each created view or player is kept in a field, so setActive can pause or resume it
 * and release can detach it, free it and delete the file.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.series.AdCreative;

import com.lordavio.tv.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdContentHolder {
    public final AdCreative ad;
    public final File file;
    /**
     * Holds the markup string that the web branch loads; the constructor fills it from its url
     * parameter, and a null value is loaded as an empty page.
     */
    public final String type;
    /**
     * These four fields stay null unless show took the matching branch, and release sets each back
     * to null after freeing it.
     */
    public ImageView imageView;
    public L.H_2 player;
    public J0.D_2 playerView;
    public WebView webView;

    public AdContentHolder(AdCreative ad, File file, String url) {
        this.ad = ad;
        this.file = file;
        this.type = url;
    }

    /**
     * Branches on the creative's own ad.type, not on the type field. onShown runs at once for an
     * image, is handed to PlayerStateListener for a video, and to WebHelper.createWebView for web
     * content. An unrecognised type returns without calling either callback.
     */
    public final void show(MainActivity mainActivity, FrameLayout frameLayout, boolean loop, X1.a_2 onShown, X1.a_2 onFailed) {
        String imagePath;
        AdCreative ad = this.ad;
        String baseUrl = ad.url;
        String contentType = ad.type;
        File file = this.file;
        // Each case matches on hashCode and then confirms with equals, so a string that shares a
        // hash but has different text falls through to a bare return.
        switch (contentType.hashCode()) {
            case 100313435:
                if (contentType.equals("image")) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This first decode only fills options.outWidth and outHeight and allocates no
                    // pixels; the real decode below uses the separate sampledOptions.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file != null ? file.getPath() : null, options);
                    BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
                    // Double the sample size until the image fits into 1920x1080.
                    int sampleSize = 1;
                    // Worked example: a 4000x3000 image fails at 1 (4000 > 1920) and at 2 (2000 >
                    // 1920), then fits at 4 (1000x750), so inSampleSize becomes 4. An image
                    // already within 1920x1080 keeps 1.
                    while (options.outWidth / sampleSize > 1920 || options.outHeight / sampleSize > 1080) {
                        sampleSize *= 2;
                    }
                    sampledOptions.inSampleSize = sampleSize;
                    if (file != null) {
                        imagePath = file.getPath();
                    } else {
                        imagePath = null;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath, sampledOptions);
                    // A file that cannot be read or decoded reports failure, and no view is added.
                    if (bitmap == null) {
                        onFailed.a();
                        return;
                    }
                    ImageView imageView = new ImageView(mainActivity);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setImageBitmap(bitmap);
                    imageView.setFocusable(false);
                    this.imageView = imageView;
                    // -1 is MATCH_PARENT for both sides, and FIT_CENTER keeps the aspect ratio
                    // inside that area.
                    frameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                    onShown.a();
                    return;
                }
                return;
            case 112202875:
                if (contentType.equals("video")) {
                    L.H_2 exoPlayer = new L.r_2(mainActivity, new L.q_2(mainActivity, 0), new L.q_2(mainActivity, 1)).a();
                    // The player is stored before the later steps so that release still frees it,
                    // along with the view added below, if the null-file check throws.
                    this.player = exoPlayer;
                    H.o_2 listeners = exoPlayer.m;
                    exoPlayer.h0();
                    float volume = H.H_2.f(0.0f, 0.0f, 1.0f);
                    // The internal message and the listener event are sent only when the computed
                    // level differs from the value already in d0.
                    if (exoPlayer.d0 != volume) {
                        exoPlayer.d0 = volume;
                        exoPlayer.l.n.a(32, volume).b();
                        listeners.e(22, new L.z_2(volume));
                    }
                    exoPlayer.V(E.e_2.c, false);
                    exoPlayer.a0(loop ? 1 : 0);
                    J0.D_2 view = new J0.D_2(mainActivity);
                    view.setFocusable(false);
                    view.setFocusableInTouchMode(false);
                    view.setUseController(false);
                    view.setPlayer(exoPlayer);
                    // Gravity 17 is Gravity.CENTER, so the view is centred while it fills the
                    // container.
                    frameLayout.addView(view, new FrameLayout.LayoutParams(-1, -1, 17));
                    this.playerView = view;
                    kotlin.jvm.internal.Ref.BooleanRef flagHolder = new kotlin.jvm.internal.Ref.BooleanRef();
                    // The listener is registered before any media is set, so state changes caused
                    // by the steps below reach it; the BooleanRef gives it one flag shared across
                    // its callbacks.
                    listeners.a(new PlayerStateListener(flagHolder, onShown, onFailed));
                    Uri uri;
                    if (file != null) {
                        uri = Uri.fromFile(file);
                    } else {
                        // A video needs a local file; a null file throws here, after the player
                        // view has already been added to the container.
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    E.w_2 clippingBuilder = new E.w_2();
                    y1.E_2 emptyDefault = y1.G_2.h;
                    y1.U_2 emptyList = y1.U_2.k;
                    List emptyKeys = Collections.EMPTY_LIST;
                    y1.U_2 emptyEntries = y1.U_2.k;
                    E.z_2 liveBuilder = new E.z_2();
                    E.C_2 requestMetadata = E.C_2.a;
                    E.E_2 mediaItem = new E.E_2("", new E.y_2(clippingBuilder), uri != null ? new E.B_2(uri, null, null, emptyKeys, emptyEntries, -9223372036854775807L) : null, new E.A_2(liveBuilder), E.H_2.B, requestMetadata);
                    y1.U_2 mediaItems = y1.G_2.n(mediaItem);
                    exoPlayer.h0();
                    ArrayList sources = new ArrayList();
                    // Each media item is turned into a source through exoPlayer.r before the list
                    // goes to W; here the list holds just the one item built above.
                    for (int index = 0; index < mediaItems.j; index++) {
                        sources.add(exoPlayer.r.d((E.E_2) mediaItems.get(index)));
                    }
                    exoPlayer.W(sources);
                    exoPlayer.Q();
                    // Y(true) is the same call that setActive(true) makes to resume playback.
                    exoPlayer.Y(true);
                    return;
                }
                return;
            case 117588:
                if (contentType.equals("web")) {
                    WebView contentView = WebHelper.createWebView(mainActivity, baseUrl, onShown, onFailed);
                    frameLayout.addView(contentView, new FrameLayout.LayoutParams(-1, -1));
                    String html = this.type;
                    if (html == null) {
                        html = "";
                    }
                    // The creative URL serves as the base URL, so relative links in the markup
                    // resolve against it; the markup passes through WebHelper.injectCsp before
                    // loading.
                    contentView.loadDataWithBaseURL(baseUrl, WebHelper.injectCsp(html), "text/html", "UTF-8", null);
                    this.webView = contentView;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Undoes whatever show created, in a fixed order per resource: unbind or stop, detach from the
     * parent, then free. Every field is nulled afterwards, so a second call only attempts the file
     * delete again.
     */
    public final void release() {
        J0.D_2 view = this.playerView;
        if (view != null) {
            // The view is unbound from the player before the player itself is released a few lines
            // below.
            view.setPlayer(null);
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
            }
        }
        this.playerView = null;
        L.H_2 exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.R();
        }
        this.player = null;
        WebView webView = this.webView;
        if (webView != null) {
            // Loading is stopped and the page paused before the WebView is removed from its
            // parent; destroy comes last, once it is detached.
            webView.stopLoading();
            webView.onPause();
            ViewParent parent2 = webView.getParent();
            if (parent2 instanceof ViewGroup) {
                ViewGroup viewGroup2 = (ViewGroup) parent2;
                if (viewGroup2 != null) {
                    viewGroup2.removeView(webView);
                }
            }
            webView.destroy();
        }
        this.webView = null;
        ImageView imageView = this.imageView;
        if (imageView != null) {
            imageView.setImageDrawable(null);
            ViewParent parent3 = imageView.getParent();
            if (parent3 instanceof ViewGroup) {
                ViewGroup viewGroup3 = (ViewGroup) parent3;
                if (viewGroup3 != null) {
                    viewGroup3.removeView(imageView);
                }
            }
        }
        this.imageView = null;
        File file = this.file;
        if (file != null) {
            // The creative file is deleted even when show failed or was never called; the result
            // of delete is ignored.
            file.delete();
        }
    }

    /**
     * true resumes the player and the WebView, and false pauses both; an image needs no handling,
     * and with nothing created the call does nothing.
     */
    public final void setActive(boolean active) {
        if (active) {
            L.H_2 exoPlayer = this.player;
            if (exoPlayer != null) {
                exoPlayer.Y(true);
            }
            WebView webView = this.webView;
            if (webView != null) {
                webView.onResume();
                return;
            }
            return;
        }
        E.g_2 basePlayer = this.player;
        if (basePlayer != null) {
            basePlayer.k();
        }
        WebView webView2 = this.webView;
        if (webView2 != null) {
            webView2.onPause();
        }
    }
}
