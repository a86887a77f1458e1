/*
 * One class plays many unrelated roles, chosen by the int kind that each constructor sets, with
 * three untyped slots (primary, secondary, tertiary) whose contents depend on that kind. The
 * account and ranking code signs requests, unwraps the JSON envelope and parses series, shelves,
 * watch history and ranking pages. Other kinds index subtitle cues, track a RecyclerView's hidden
 * children, sniff a media extractor, feed timed data into a track, print document nodes, read
 * styled attributes, and set up an ad SDK's WebView and loader. Methods cast the slots to the
 * types their kind stores, so calling a method on an instance of another kind can fail with a
 * ClassCastException or NullPointerException.
 */
package app.series;

import app.net.RequestSigner;
import app.parse.DiscoverJson;
import app.parse.PhoneNumbers;
import app.util2.MediaUtils;
import app.ui.BitSetInputWrapper;
import app.ui.DelayedTask;
import app.ui.TaskRunnable;
import app.ui.FocusGridView;
import app.ui.Holder;
import app.ui.ResponseTransformer;
import app.ui.StepAction;
import app.ui.SwitchTransform;
import app.util.Texts;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.media.AudioTrack;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgChannel;
import com.google.ads.interactivemedia.v3.impl.u_2;
import com.google.ads.interactivemedia.v3.impl.data.BridgeConfiguration;
import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration;
import com.google.ads.interactivemedia.v3.impl.data.WebViewInitData;
import com.google.ads.interactivemedia.v3.internal.C6;
import com.google.ads.interactivemedia.v3.internal.C7;
import com.google.ads.interactivemedia.v3.internal.D4;
import com.google.ads.interactivemedia.v3.internal.G8;
import com.google.ads.interactivemedia.v3.internal.H7;
import com.google.ads.interactivemedia.v3.internal.I8;
import com.google.ads.interactivemedia.v3.internal.J8;
import com.google.ads.interactivemedia.v3.internal.K3;
import com.google.ads.interactivemedia.v3.internal.K8;
import com.google.ads.interactivemedia.v3.internal.L8;
import com.google.ads.interactivemedia.v3.internal.M8;
import com.google.ads.interactivemedia.v3.internal.N2;
import com.google.ads.interactivemedia.v3.internal.N8;
import com.google.ads.interactivemedia.v3.internal.O2;
import com.google.ads.interactivemedia.v3.internal.P9;
import com.google.ads.interactivemedia.v3.internal.S4;
import com.google.ads.interactivemedia.v3.internal.S7;
import com.google.ads.interactivemedia.v3.internal.T8;
import com.google.ads.interactivemedia.v3.internal.V3;
import com.google.ads.interactivemedia.v3.internal.W2;
import com.google.ads.interactivemedia.v3.internal.Y2;
import com.google.ads.interactivemedia.v3.internal.Z2;
import com.google.ads.interactivemedia.v3.internal.Z6;
import com.google.ads.interactivemedia.v3.internal.b7;
import com.google.ads.interactivemedia.v3.internal.c3;
import com.google.ads.interactivemedia.v3.internal.c4;
import com.google.ads.interactivemedia.v3.internal.c7;
import com.google.ads.interactivemedia.v3.internal.c8;
import com.google.ads.interactivemedia.v3.internal.c9;
import com.google.ads.interactivemedia.v3.internal.d4;
import com.google.ads.interactivemedia.v3.internal.e4;
import com.google.ads.interactivemedia.v3.internal.e9;
import com.google.ads.interactivemedia.v3.internal.f3;
import com.google.ads.interactivemedia.v3.internal.f7;
import com.google.ads.interactivemedia.v3.internal.h7;
import com.google.ads.interactivemedia.v3.internal.i3;
import com.google.ads.interactivemedia.v3.internal.j3;
import com.google.ads.interactivemedia.v3.internal.l8;
import com.google.ads.interactivemedia.v3.internal.m7;
import com.google.ads.interactivemedia.v3.internal.m9;
import com.google.ads.interactivemedia.v3.internal.n4;
import com.google.ads.interactivemedia.v3.internal.o4;
import com.google.ads.interactivemedia.v3.internal.q9;
import com.google.ads.interactivemedia.v3.internal.r9;
import com.google.ads.interactivemedia.v3.internal.s3;
import com.google.ads.interactivemedia.v3.internal.t3;
import com.google.ads.interactivemedia.v3.internal.u3;
import com.google.ads.interactivemedia.v3.internal.u4;
import com.google.ads.interactivemedia.v3.internal.v3;
import com.google.ads.interactivemedia.v3.internal.v4;
import com.google.ads.interactivemedia.v3.internal.w3;
import com.google.ads.interactivemedia.v3.internal.z7;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeriesAdapter implements w0.d_2, G0.C_2, I2.u_2, T8, w1.c_2 {
	// Selects which of the merged roles this instance plays.
	public final int kind;
	/**
	 * The meaning of the three slots is fixed by whichever constructor ran. For example, in kind
	 * 10 primary is the Q0.B_2 callback, secondary the hidden-bit bucket and tertiary the list of
	 * hidden views.
	 */
	public Object primary;
	public Object secondary;
	public Object tertiary;

	/**
	 * Sets only the kind and leaves all three slots null, so the role's own methods must fill
	 * whatever they later cast.
	 */
	public SeriesAdapter(int kind, boolean flag) {
		this.kind = kind;
	}

	/**
	 * Kind 17 keeps the context in primary and the options in secondary; launch() builds through
	 * this constructor and then stores the pending result in tertiary.
	 */
	public SeriesAdapter(Context context, Executor executor, SignalOptions options, C6 collector) {
		this.kind = 17;
		this.primary = context;
		this.secondary = options;
	}

	/**
	 * Generic form where the caller picks the kind. forNode uses it with kind 3, storing the node,
	 * the output accumulator and the print settings, which indent() and the head/tail methods read
	 * back from secondary and tertiary.
	 */
	public SeriesAdapter(Object first, Object second, Object third, int kind) {
		this.kind = kind;
		this.primary = first;
		this.secondary = second;
		this.tertiary = third;
	}

	/**
	 * Kind 13: primary is a Handler on the main looper, secondary the queue of resources waiting
	 * to go back to the source, and tertiary that source.
	 */
	public SeriesAdapter(E.r_2 source) {
		this.kind = 13;
		this.secondary = new ArrayList(1);
		this.primary = new Handler(Looper.getMainLooper());
		this.tertiary = source;
	}

	/**
	 * Kind 16 starts its work during construction: an m9 task wrapping a D4 bound to this instance
	 * is handed to the executor before the constructor returns, and primary keeps that task.
	 */
	public SeriesAdapter(Context context, Executor executor, com.google.ads.interactivemedia.v3.internal.a_2 config, U0.k_2 callback) {
		this.kind = 16;
		this.secondary = callback;
		this.tertiary = config;
		D4 loader = new D4(0, this, context);
		m9 task = new m9(loader);
		executor.execute(task);
		this.primary = task;
	}

	/**
	 * Kind 15 holds the listener, the SDK instance and the loader id; x() uses them to register
	 * the listener and start loading once the bridge result arrives.
	 */
	public SeriesAdapter(com.google.ads.interactivemedia.v3.impl.g_2 sdk, com.google.ads.interactivemedia.v3.impl.a_2 listener, String loaderId) {
		this.kind = 15;
		this.primary = listener;
		this.tertiary = loaderId;
		this.secondary = sdk;
	}

	/**
	 * Kind 5 holds an executor and a clock, with an empty LinkedHashMap in tertiary that keeps
	 * insertion order.
	 */
	public SeriesAdapter(ResponseTransformer executor, X1.a_2 clock) {
		this.kind = 5;
		this.primary = executor;
		this.secondary = clock;
		this.tertiary = new LinkedHashMap();
	}

	/**
	 * Kind 1: primary is a read-only copy of the cues, and secondary stores each cue's b and c at
	 * 2n and 2n+1 in cue order. Tertiary holds the same values sorted. For cues with b,c of 0,5
	 * and 2,3, secondary is {0,5,2,3} and tertiary is {0,2,3,5}; e(), h() and j() walk these as
	 * event times.
	 */
	public SeriesAdapter(ArrayList cues) {
		this.kind = 1;
		this.primary = Collections.unmodifiableList(new ArrayList(cues));
		this.secondary = new long[(cues.size() * 2)];
		for (int index = 0; index < cues.size(); index++) {
			F0.d_2 cue = (F0.d_2) cues.get(index);
			long[] times = (long[]) this.secondary;
			int start = index * 2;
			times[start] = cue.b;
			times[start + 1] = cue.c;
		}
		long[] times = (long[]) this.secondary;
		long[] sorted = Arrays.copyOf(times, times.length);
		this.tertiary = sorted;
		Arrays.sort(sorted);
	}

	/**
	 * Kind 0 is the ranking client. Primary is the G0.E_2 that requestRankingPage fetches through,
	 * secondary a signer on the given clock, and tertiary the fixed endpoint string that the
	 * signer adds the query to.
	 */
	public SeriesAdapter(G0.E_2 client, X1.a_2 clock) {
		this.kind = 0;
		this.primary = client;
		this.secondary = new RequestSigner(clock);
		this.tertiary = "https://api5-normal-sinfonlineb.fqnovel.com/reading/bookapi/bookmall/cell/change/v";
	}

	/**
	 * Kind 10 is a child helper for the RecyclerView reached through the callback. The bit bucket
	 * marks which raw child positions are hidden and the list keeps the hidden views, so the two
	 * must change together.
	 */
	public SeriesAdapter(Q0.B_2 callback) {
		this.kind = 10;
		this.primary = callback;
		this.secondary = new BitSetInputWrapper();
		this.tertiary = new ArrayList();
	}

	/**
	 * Kind 18 builds a named holder for toString(), with primary and secondary on the same new f7
	 * and the name in tertiary. Every other kind builds an E.t_2 format whose l is the MPEG-TS
	 * mime type and whose m is the given value; b() and c() later send it to their track.
	 */
	public SeriesAdapter(String value, int kind) {
		this.kind = kind;
		switch (kind) {
			case 18:
				this.secondary = this.primary = new f7();
				this.tertiary = value;
				return;
			default:
				{
					E.s builder = new E.s();
					builder.l = E.K_2.m("video/mp2t");
					builder.m = E.K_2.m(value);
					this.primary = new E.t_2(builder);
					return;
				}
		}
	}

	/**
	 * Kind 11 holds the factory that prepare() asks for candidate extractors; prepare() caches the
	 * chosen extractor in secondary and the input in tertiary.
	 */
	public SeriesAdapter(Z.r_2 factory) {
		this.kind = 11;
		this.primary = factory;
	}

	/**
	 * Kind 9 starts an empty codec set with Q.l_2.g in secondary. Every other kind builds the
	 * account client that request() and fetchReadHistory() read: the current-time clock in
	 * primary, a signer in secondary and a ResponseTransformer over a new i2.s in tertiary.
	 */
	public SeriesAdapter(int kind) {
		this.kind = kind;
		switch (kind) {
			case 9:
				{
					Q.l_2 defaults = Q.l_2.g;
					this.primary = new HashSet();
					this.secondary = defaults;
					return;
				}
			default:
				{
					CurrentTimeSupplier clock = CurrentTimeSupplier.INSTANCE;
					i2.r_2 builder = new i2.r_2();
					TimeUnit unit = TimeUnit.SECONDS;
					builder.b(8L);
					builder.e(10L);
					builder.a(15L, unit);
					builder.h = false;
					builder.i = false;
					i2.s client = new i2.s(builder);
					ResponseTransformer executor = new ResponseTransformer(8, client);
					this.primary = clock;
					this.tertiary = executor;
					this.secondary = new RequestSigner(clock);
					return;
				}
		}
	}

	public SeriesAdapter(Context context, TypedArray typedArray) {
		this.kind = 19;
		this.primary = context;
		this.secondary = typedArray;
	}

	/**
	 * Kind 6 builds a chain of the caller's processors followed by a new N.C_2 and an F.k_2 reset
	 * to c and d of 1.0 with unset formats and empty buffers. With two processors given, the chain
	 * has length 4, and its last two entries are also kept in secondary and tertiary for direct
	 * access.
	 */
	public SeriesAdapter(F.h_2[] processors) {
		this.kind = 6;
		N.C_2 skipProcessor = new N.C_2();
		F.k_2 speedProcessor = new F.k_2();
		speedProcessor.c = 1.0f;
		speedProcessor.d = 1.0f;
		F.f_2 unsetFormat = F.f_2.e;
		speedProcessor.e = unsetFormat;
		speedProcessor.f = unsetFormat;
		speedProcessor.g = unsetFormat;
		speedProcessor.h = unsetFormat;
		ByteBuffer emptyBuffer = F.h_2.a;
		speedProcessor.k = emptyBuffer;
		speedProcessor.l = emptyBuffer.asShortBuffer();
		speedProcessor.m = emptyBuffer;
		speedProcessor.b = -1;
		F.h_2[] chain = new F.h_2[processors.length + 2];
		this.primary = chain;
		System.arraycopy(processors, 0, chain, 0, processors.length);
		this.secondary = skipProcessor;
		this.tertiary = speedProcessor;
		chain[processors.length] = skipProcessor;
		chain[processors.length + 1] = speedProcessor;
	}

	/**
	 * Kind 7 registers tertiary as a routing-change listener on the calling thread's looper. That
	 * thread needs a Looper, because Looper.myLooper() returns null on a thread without one and
	 * the Handler cannot be built on null.
	 */
	public SeriesAdapter(AudioTrack audioTrack, N.f_2 listener) {
		this.kind = 7;
		this.primary = audioTrack;
		this.secondary = listener;
		this.tertiary = new N.v_2(this);
		Handler handler = new Handler(Looper.myLooper());
		audioTrack.addOnRoutingChangedListener((N.v_2) this.tertiary, handler);
	}

	/**
	 * Kind 8 also needs a Looper on the calling thread: primary is a Handler on it and secondary
	 * an N.x_2 bound to this instance.
	 */
	public SeriesAdapter(N.y_2 sink) {
		this.kind = 8;
		this.tertiary = sink;
		this.primary = new Handler(Looper.myLooper());
		this.secondary = new N.x_2(this);
	}

	/**
	 * Turns a history response into progress records. It drops entries flagged is_delete, parses
	 * the series, and keeps only entries that have both a series and a valid vid, clamping the
	 * position into the range 0 to duration.
	 */
	public static ArrayList parseVideoList(JSONObject response) {
		JSONArray dataList = response.optJSONArray("data_list");
		Iterable items;
		if (dataList != null) {
			items = u_2.o(dataList);
		} else {
			items = null;
		}
		// When data_list is absent, L1.r_2.g_3 is iterated instead.
		if (items == null) {
			items = L1.r_2.g_3;
		}
		ArrayList kept = new ArrayList();
		for (Object item : items) {
			if (!((JSONObject) item).optBoolean("is_delete")) {
				kept.add(item);
			}
		}
		ArrayList result = new ArrayList();
		// An entry whose series fails parseSeries, or whose vid is invalid, produces no record
		// rather than failing the whole list.
		for (JSONObject entry : (ArrayList<JSONObject>) kept) {
			SeriesInfo series = parseSeries(entry);
			BackupProgress progress = null;
			if (series != null) {
				String vid = u_2.t("vid", entry);
				// A vid must be a positive decimal of 1 to 30 digits with no leading zero: "42"
				// passes, while "042", "0" and "" are rejected.
				if (!vid.matches("[1-9][0-9]{0,29}")) {
					vid = null;
				}
				if (vid != null) {
					JSONObject videoData = entry.optJSONObject("video_data");
					long duration = 0;
					if (videoData != null) {
						duration = videoData.optLong("duration", 0);
						// A negative duration is treated as 0, which turns off both the clamp
						// below and the finished flag.
						if (duration < 0) {
							duration = 0;
						}
					}
					long position = entry.optLong("current_play_position", 0);
					if (position < 0) {
						position = 0;
					}
					if (duration > 0) {
						// Example: position 900 with duration 600 is cut to 600, which then marks
						// the episode finished.
						position = Math.min(position, duration);
					}
					// vid_index is 1-based in the JSON and 0-based here: 3 gives 2, and a missing
					// or zero value gives 0. The timestamp prefers read_timestamp_ms and falls
					// back to update_timestamp_ms.
					progress = new BackupProgress(series, vid, Math.max(entry.optInt("vid_index", 1) - 1, 0), position, duration, duration > 0 && position >= duration, parseTimestampMs(entry, "read_timestamp_ms", "update_timestamp_ms"));
				}
			}
			if (progress != null) {
				result.add(progress);
			}
		}
		return result;
	}

	/**
	 * Returns a kind 19 wrapper; the caller owns the TypedArray and must call recycle() when done
	 * reading attributes.
	 */
	public static SeriesAdapter obtainAttributes(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr) {
		return new SeriesAdapter(context, context.obtainStyledAttributes(attrs, styleable, defStyleAttr, 0));
	}

	/**
	 * When settings.i is set, returns a G2.u_2 visitor whose k flag is true if the node or any
	 * ancestor is a G2.m_2 whose j.c(64) holds; otherwise returns a plain kind 3 instance. A node
	 * without a document uses the settings of a new G2.h_2.
	 */
	public static SeriesAdapter forNode(G2.s node, F2.b_2 accumulator) {
		G2.h_2 document = node.v();
		G2.g_2 settings = (document == null ? new G2.h_2() : document).p;
		if (settings.i) {
			G2.u_2 visitor = new G2.u_2(node, accumulator, settings, 3);
			visitor.k = false;
			// The walk climbs through node.g and stops at the first matching element.
			for (; node != null; node = node.g) {
				if (node instanceof G2.m_2 && ((G2.m_2) node).j.c(64)) {
					visitor.k = true;
					return visitor;
				}
			}
			return visitor;
		}
		return new SeriesAdapter(node, accumulator, settings, 3);
	}

	/**
	 * Pages through a list by offset, handing each unwrapped page to onPage. Returns true once the
	 * server reports no more pages and false when onPage returns false. Throws IOException when
	 * next_offset fails to advance, or after 12 pages.
	 */
	public static final boolean fetchPagedList(SeriesAdapter adapter, AccountSession session, String path, Map params, X1.l_2 onPage) {
		try {
			int page = 0;
			int offset = 0;
			while (page < 12) {
				// Mask 20 sets bits 4 and 16, so the params plus offset go into the signed query
				// string and no body is sent.
				JSONObject data = unwrapResponse(request(adapter, path, L1.u_2.L(params, new K1.a_2("offset", String.valueOf(offset))), session, null, 20));
				// onPage runs before has_more is checked, so the last page is still delivered even
				// though its return value no longer matters.
				boolean keepGoing = (Boolean) onPage.b(data);
				if (!data.optBoolean("has_more", false)) {
					return true;
				}
				if (!keepGoing) {
					return false;
				}
				int nextOffset = data.optInt("next_offset", -1);
				// A missing next_offset reads as -1 and fails this check. For example, offset 40
				// followed by next_offset 40 stops the loop instead of fetching the same page
				// forever.
				if (nextOffset <= offset) {
					throw new IOException("\u8d26\u53f7\u7247\u5e93\u5206\u9875\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u8bd5");
				}
				page++;
				offset = nextOffset;
			}
			throw new IOException("\u8d26\u53f7\u7247\u5e93\u8d85\u8fc7\u672c\u6b21\u540c\u6b65\u4e0a\u9650\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
		} catch (Throwable thrown) {
			// Checked exceptions from the request and the parsing pass through unchanged.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Runs one library read under a 15-second limit. AuthException and LoadException propagate so
	 * the caller can stop. Any other Exception is recorded in failures as an AccountSyncException
	 * for this section at READ_LIBRARY, and false is returned so other sections can continue.
	 */
	public static final boolean readLibrary(ArrayList failures, LibrarySection section, X1.a_2 action) {
		try {
			ThreadLocal deadline = CancelableScope.currentScope;
			MediaUtils.runWithTimeout(15000L, action);
			return true;
		} catch (Exception e) {
			ThreadLocal deadline = CancelableScope.currentScope;
			// resetTimeout runs on every failure path, including the ones that rethrow.
			MediaUtils.resetTimeout();
			if (e instanceof AuthException || e instanceof LoadException) {
				throw e;
			}
			failures.add(new AccountSyncException(section, e, SyncStep.READ_LIBRARY));
			return false;
		}
	}

	// Bits of mask: 2 = no params, 4 = JSON body instead of a form, 8 = no session, 16 = no JSON body.
	public static WireResponse request(SeriesAdapter adapter, String path, Map params, AccountSession session, JSONObject body, int mask) {
		// Bit 2 replaces the caller's params with L1.s.g, so null params are accepted then. The
		// same map is used below when there are no session headers.
		Map emptyMap = L1.s.g;
		if ((mask & 2) != 0) {
			params = emptyMap;
		}
		boolean form;
		if ((mask & 4) != 0) {
			form = false;
		} else {
			form = true;
		}
		Map sessionHeaders = null;
		// Bits 8 and 16 override the session and body arguments, so with those bits set the
		// caller's values are ignored.
		if ((mask & 8) != 0) {
			session = null;
		}
		if ((mask & 16) != 0) {
			body = null;
		}
		// The query starts from the shared device parameters minus device_id and iid, kept in
		// their original order.
		LinkedHashMap deviceParams = DeviceInfo.params;
		AbstractMap commonParams = new LinkedHashMap();
		for (Map.Entry entry : (Set<Map.Entry>) deviceParams.entrySet()) {
			String key = (String) entry.getKey();
			if (!L1.z_2.y(new String[]{"device_id", "iid"}).contains(key)) {
				commonParams.put(entry.getKey(), entry.getValue());
			}
		}
		LinkedHashMap query = L1.u_2.O(commonParams);
		// user_is_login=1 is added for calls with a session, except on passport paths.
		if (session != null && !kotlin.text.StringsKt.startsWith(path, "/passport/", false)) {
			query.put("user_is_login", "1");
		}
		query.put("passport-sdk-version", "50561");
		// Without the form flag the params join the query string, so the signature over the URL
		// covers them.
		if (!form) {
			query.putAll(params);
		}
		byte[] bytes;
		if (form) {
			// Form mode joins the param entries with "&", formatting each through
			// SwitchTransform(25), and encodes the result as UTF-8.
			bytes = L1.j_2.U(params.entrySet(), "&", new SwitchTransform(25), 30).getBytes(kotlin.text.Charsets.UTF_8);
		} else if (body != null) {
			String json = body.toString();
			if (json != null) {
				bytes = json.getBytes(kotlin.text.Charsets.UTF_8);
			} else {
				bytes = null;
			}
		} else {
			bytes = null;
		}
		// The host is chosen by path prefix: passport paths, read-history paths and all other
		// paths each go to their own host.
		String host = kotlin.text.StringsKt.startsWith(path, "/passport/", false) ? "https://security.snssdk.com"
				: kotlin.text.StringsKt.startsWith(path, "/reading/bookapi/read_history/", false) ? "https://reading.snssdk.com"
				: "https://api5-normal-sinfonlineb.fqnovel.com";
		// The signer sees the full URL, the query and the exact body bytes, and returns the final
		// URL together with the signing headers.
		FeedContext feedContext = ((RequestSigner) adapter.secondary).sign(host.concat(path), query, bytes);
		// Tertiary must be the executor of the account client kind; kind 0 keeps a URL string
		// there, so this method cannot run on a kind 0 instance.
		X1.l_2 executor = (X1.l_2) adapter.tertiary;
		String url = feedContext.url;
		Map headers = feedContext.headers;
		if (session != null) {
			// Session headers are built from the signed URL, so they depend on the final query
			// string.
			sessionHeaders = session.buildHeaders(url);
		}
		Map extraHeaders = sessionHeaders != null ? sessionHeaders : emptyMap;
		LinkedHashMap allHeaders = new LinkedHashMap(headers);
		// Session headers are added after the signing headers, so on a name clash the session
		// value wins.
		allHeaders.putAll(extraHeaders);
		return (WireResponse) executor.b(new WireRequest(url, allHeaders, bytes, form));
	}

	/**
	 * Collects the selected values for one side of the filters: ids starting with "bg:" form the
	 * background side and all others the panel side. Example: filters "a" and "bg:b" with
	 * selection {a: "x", bg:b: "y"} give "x" for the panel side and "y" for the background side.
	 * Null or blank selections are skipped.
	 */
	public static final String joinSelectedItems(List filters, DiscoverSelection selection, boolean background) {
		ArrayList matching = new ArrayList();
		Iterator it = filters.iterator();
		while (it.hasNext()) {
			Object next = it.next();
			if (kotlin.text.StringsKt.startsWith(((DiscoverFilter) next).id, "bg:", false) == background) {
				matching.add(next);
			}
		}
		ArrayList values = new ArrayList();
		Iterator it2 = matching.iterator();
		while (it2.hasNext()) {
			String value = (String) selection.values.get(((DiscoverFilter) it2.next()).id);
			if (value != null && !kotlin.text.StringsKt.isBlank(value)) {
				values.add(value);
			}
		}
		return L1.j_2.U(L1.j_2.M(values), ",", null, 62);
	}

	/**
	 * Returns, in milliseconds, the first positive value found among keys in order, or 0 when none
	 * is positive.
	 */
	public static long parseTimestampMs(JSONObject entry, String... keys) {
		d2.i_2 mapped = d2.l_2.E(keys.length == 0 ? d2.e_2.a : new L1.i_2(0, keys), new JsonValueMapper(entry, 3));
		Iterator it = ((kotlin.sequences.Sequence) mapped.b).iterator();
		Object value;
		do {
			if (!it.hasNext()) {
				value = null;
				break;
			}
			value = ((X1.l_2) mapped.c).b(it.next());
		} while (((Number) value).longValue() <= 0L);
		Long timestamp = (Long) value;
		if (timestamp != null) {
			long longValue = timestamp;
			// Values below 10^10 are in seconds.
			return longValue < 10000000000L ? longValue * 1000 : longValue;
		}
		return 0L;
	}

	/**
	 * Fetches detail for the mark's series with fixed id-type and source values; mask 20 puts all
	 * three into the query.
	 */
	public static final JSONObject fetchVideoDetail(SeriesAdapter adapter, AccountMark mark, AccountSession session) {
		K1.a_2[] pairs = new K1.a_2[3];
		pairs[0] = new K1.a_2("video_series_id", mark.series.id);
		pairs[1] = new K1.a_2("vs_id_type", "1");
		pairs[2] = new K1.a_2("source", "7");
		return unwrapResponse(request(adapter, "/reading/bookapi/video_tab/video_detail/v1/", L1.u_2.K(pairs), session, null, 20));
	}

	/**
	 * Reads the whole video shelf in one call and maps each series id to its book type, in shelf
	 * order. Mask 22 sends no params and no body.
	 */
	public static final LinkedHashMap fetchShelfBookIds(SeriesAdapter adapter, AccountSession session) {
		try {
			JSONObject data = unwrapResponse(request(adapter, "/reading/bookapi/bookshelf/video/list/v", null, session, null, 22));
			JSONArray shelf = data.optJSONArray("video_shelf_info");
			if (shelf == null) {
				throw new IOException("\u6536\u85cf\u6e05\u5355\u7f3a\u5931");
			}
			// Paging is not followed. More than 10000 entries, or a has_more holding anything
			// other than Boolean false, rejects the list as incomplete; even the string "false"
			// counts as incomplete.
			if (shelf.length() > 10000 || data.has("has_more") && !kotlin.jvm.internal.Intrinsics.areEqual(data.opt("has_more"), Boolean.FALSE)) {
				throw new IOException("\u6536\u85cf\u6e05\u5355\u5c1a\u4e0d\u5b8c\u6574");
			}
			LinkedHashMap bookTypes = new LinkedHashMap();
			int length = shelf.length();
			for (int index = 0; index < length; index++) {
				JSONObject item = shelf.optJSONObject(index);
				if (item == null) {
					throw new IOException("\u6536\u85cf\u6761\u76ee\u683c\u5f0f\u5f02\u5e38");
				}
				String seriesId = u_2.t("series_id", item);
				Object rawType = item.opt("book_type");
				String typeText;
				Integer bookType;
				// book_type may arrive as a number or a string: 2 and "2" both give 2, while "x"
				// gives null and fails the check below.
				if (rawType != null && (typeText = rawType.toString()) != null) {
					bookType = kotlin.text.StringsKt.toIntOrNull(typeText);
				} else {
					bookType = null;
				}
				// Series ids must be positive decimals with no leading zero and types must be
				// non-negative; a single bad entry fails the whole read.
				if (!seriesId.matches("[1-9][0-9]{0,29}") || bookType == null || bookType.intValue() < 0) {
					throw new IOException("\u6536\u85cf\u6761\u76ee\u6807\u8bc6\u7f3a\u5931");
				}
				// The same series may appear twice only with the same type; "9" listed with types
				// 1 and 2 throws.
				if (bookTypes.containsKey(seriesId) && !kotlin.jvm.internal.Intrinsics.areEqual(bookTypes.get(seriesId), bookType)) {
					throw new IOException("\u6536\u85cf\u6761\u76ee\u7c7b\u578b\u4e0d\u660e\u786e");
				}
				bookTypes.put(seriesId, bookType);
			}
			return bookTypes;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Asks for the watch history of the given ids as one first page of up to 100 items; the ids
	 * are joined with commas through SwitchTransform(20).
	 */
	public static final JSONObject fetchReadHistory(SeriesAdapter adapter, ArrayList bookIds, AccountSession session, boolean includeDeleted) {
		K1.a_2[] pairs = new K1.a_2[9];
		pairs[0] = new K1.a_2("book_type", "2");
		pairs[1] = new K1.a_2("book_ids", L1.j_2.U(bookIds, ",", new SwitchTransform(20), 30));
		pairs[2] = new K1.a_2("limit", "100");
		pairs[3] = new K1.a_2("offset", "0");
		pairs[4] = new K1.a_2("full_field", "true");
		pairs[5] = new K1.a_2("query_soft_deleted", String.valueOf(includeDeleted));
		pairs[6] = new K1.a_2("is_first_load", "true");
		pairs[7] = new K1.a_2("last_min_read_timestamp_ms", "0");
		// _rticket is the number that primary's a() returns at call time.
		pairs[8] = new K1.a_2("_rticket", String.valueOf(((Number) ((X1.a_2) adapter.primary).a()).longValue()));
		return unwrapResponse(request(adapter, "/reading/bookapi/read_history/list/v", L1.u_2.K(pairs), session, null, 20));
	}

	/**
	 * Builds a kind 17 instance and runs U0.h_2 through the executor, with the result going into a
	 * w1.n_2. U0.k_2(26, adapter) is attached to that result on the same executor, and the result
	 * is stored in tertiary before returning.
	 */
	public static SeriesAdapter launch(Context context, Executor executor, SignalOptions options) {
		SeriesAdapter adapter = new SeriesAdapter(context, executor, options, new C6());
		U0.h_2 task = new U0.h_2(4, adapter);
		h1.u_2.d(executor, "Executor must not be null");
		w1.n_2 result = new w1.n_2();
		executor.execute(new com.google.ads.interactivemedia.v3.impl.C_2(15, result, task));
		result.a(executor, new U0.k_2(26, adapter));
		adapter.tertiary = result;
		return adapter;
	}

	/**
	 * Hashes the installed package file named by getPackageResourcePath with SHA256, reading 16 KB
	 * at a time, and encodes the digest through l8.a.i(). A missing or unreadable file, or any
	 * read, digest or encoding failure, returns the empty string instead of throwing.
	 */
	public static String appSignature(Context context) {
		String packageResourcePath = context.getPackageResourcePath();
		File file = new File(packageResourcePath);
		if (file.exists() && file.canRead()) {
			try {
				try (FileInputStream stream = new FileInputStream(file)) {
					byte[] buffer = new byte[16384];
					MessageDigest digest = MessageDigest.getInstance("SHA256");
					for (int read = stream.read(buffer); read != -1; read = stream.read(buffer)) {
						digest.update(buffer, 0, read);
					}
					l8 encoding = l8.a.i();
					byte[] hash = digest.digest();
					int length = hash.length;
					s3.h0(0, length, hash.length);
					StringBuilder builder = new StringBuilder(encoding.c(length));
					try {
						encoding.a(builder, hash, length);
					} catch (IOException e) {
						throw new AssertionError(e);
					}
					return builder.toString();
				}
			} catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException e) {
				return "";
			}
		}
		return "";
	}

	/**
	 * Builds a SeriesInfo from an entry whose fields may sit on the entry itself or on a nested
	 * video_data object. Returns null unless the id is a positive decimal with no leading zero and
	 * the title is non-blank.
	 */
	public static SeriesInfo parseSeries(JSONObject entry) {
		JSONObject videoData = entry.optJSONObject("video_data");
		if (videoData == null) {
			videoData = entry;
		}
		// Id order is video_data.series_id, then the entry's book_id_str, then book_id; an empty
		// result moves on to the next source. Without video_data, the entry itself is searched
		// first.
		String seriesId = u_2.t("series_id", videoData);
		if (seriesId.length() == 0) {
			seriesId = u_2.t("book_id_str", entry);
			if (seriesId.length() == 0) {
				seriesId = u_2.t("book_id", entry);
			}
		}
		// Title order is series_title, book_name, video_data.video_detail.series_title, then
		// video_data.title.
		String title = u_2.t("series_title", entry);
		if (title.length() == 0) {
			title = u_2.t("book_name", entry);
			if (title.length() == 0) {
				JSONObject detail = videoData.optJSONObject("video_detail");
				String detailTitle;
				if (detail != null) {
					detailTitle = u_2.t("series_title", detail);
				} else {
					detailTitle = null;
				}
				if (detailTitle == null) {
					detailTitle = "";
				}
				title = detailTitle.length() == 0 ? u_2.t("title", videoData) : detailTitle;
			}
		}
		if (seriesId.matches("[1-9][0-9]{0,29}") && !kotlin.text.StringsKt.isBlank(title)) {
			// Cover order is series_cover_url, thumb_url, then video_data.cover, passed through
			// u_2.c. The fifth constructor argument is always the empty string here.
			String cover = u_2.t("series_cover_url", entry);
			if (cover.length() == 0) {
				cover = u_2.t("thumb_url", entry);
				if (cover.length() == 0) {
					cover = u_2.t("cover", videoData);
				}
			}
			String coverUrl = u_2.c(cover);
			String intro = u_2.t("series_intro", entry);
			String genre = u_2.t("genre", entry);
			return new SeriesInfo(seriesId, title, coverUrl, intro, "", genre);
		}
		return null;
	}

	/**
	 * Parses the response token as JSON and, once the status checks pass, returns the data object,
	 * or the root when there is no data object.
	 */
	public static JSONObject unwrapResponse(WireResponse response) {
		try {
			JSONObject root = new JSONObject(response.token);
			JSONObject data = root.optJSONObject("data");
			if (data == null) {
				data = root;
			}
			// The code is looked up as data.error_code, else root.code, else root.status_code,
			// else 0. Example: {status_code: 1001} has no data object, so data is the root and the
			// code is 1001.
			int code = data.optInt("error_code", root.optInt("code", root.optInt("status_code", 0)));
			// The verification check runs first, so a response with code 0 but a verify_ticket or
			// verify_center_decision_conf field still throws LoadException.
			if (L1.z_2.y(new Integer[]{1105, 1108, 2003, 2030}).contains(code) || data.has("verify_ticket")
					|| data.has("verify_center_decision_conf")) {
				throw new LoadException("\u8d26\u53f7\u9700\u8981\u5b89\u5168\u9a8c\u8bc1\uff0c\u8bf7\u5148\u5728\u7ea2\u679c\u5b98\u65b9 App \u5b8c\u6210\u672c\u4eba\u9a8c\u8bc1\u540e\u518d\u8bd5\u3002");
			}
			// Code 0 succeeds unless the root message is exactly "error" or "fail".
			if (code == 0 && !L1.z_2.y(new String[]{"error", "fail"}).contains(u_2.t("message", root))) {
				return data;
			}
			// Codes 1001, 1002, 1005 and 2001 raise AuthException, which readLibrary lets through;
			// any other code becomes an AccountServiceException carrying that code.
			if (L1.z_2.y(new Integer[]{1001, 1002, 1005, 2001}).contains(code)) {
				throw new AuthException();
			}
			throw new AccountServiceException(code);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Kind 19: returns null when the attribute has no resource id or the context is restricted.
	 * Otherwise p.f_2.a loads the font for the style with the callback, using a TypedValue kept in
	 * tertiary and reused across calls.
	 */
	public Typeface getFont(int index, int style, H1.b_2 callback) {
		int resourceId = ((TypedArray) this.secondary).getResourceId(index, 0);
		if (resourceId != 0) {
			if ((TypedValue) this.tertiary == null) {
				this.tertiary = new TypedValue();
			}
			Context context = (Context) this.primary;
			TypedValue value = (TypedValue) this.tertiary;
			Object cacheLock = p.f_2.a_3;
			if (!context.isRestricted()) {
				return p.f_2.a(context, resourceId, value, style, callback, true);
			}
		}
		return null;
	}

	/**
	 * Maps a visible child index to its raw position, stepping over hidden children. diff is how
	 * far index still lies beyond the number of visible children before offset. Example: three
	 * children with raw 1 hidden and index 1: offset 1 has no hidden bits before it, so diff is 0;
	 * bit 1 is set, so offset moves to 2, which is returned.
	 */
	public int getOffset(int index) {
		BitSetInputWrapper bucket = (BitSetInputWrapper) this.secondary;
		// A negative index, or one past the visible children, gives -1.
		if (index < 0) {
			return -1;
		}
		int childCount = ((Q0.B_2) this.primary).a.getChildCount();
		int diff;
		for (int offset = index; offset < childCount; offset += diff) {
			diff = index - (offset - bucket.countBitsBefore(offset));
			if (diff == 0) {
				while (bucket.getBit(offset)) {
					offset++;
				}
				return offset;
			}
		}
		return -1;
	}

	/**
	 * Raw access that ignores the hidden set; its positions are the ones getOffset returns.
	 */
	public View getUnfilteredChildAt(int index) {
		return ((Q0.B_2) this.primary).a.getChildAt(index);
	}

	public int getUnfilteredChildCount() {
		return ((Q0.B_2) this.primary).a.getChildCount();
	}

	/**
	 * Adds view to the hidden list and hides its holder's item view. The value to restore goes
	 * into holder.p: holder.q when q is not -1, else x.k_2.c of the item view. Then 4 is applied,
	 * or, when recyclerView.K() holds, deferred by setting q to 4 and queuing the holder in z0.
	 */
	public void hideView(View view) {
		((ArrayList) this.tertiary).add(view);
		Q0.B_2 callback = (Q0.B_2) this.primary;
		Q0.Y_2 holder = RecyclerView.H(view);
		if (holder != null) {
			View itemView = holder.a;
			RecyclerView recyclerView = callback.a;
			int pendingState = holder.q;
			if (pendingState != -1) {
				holder.p = pendingState;
			} else {
				Field accessibilityField = x.x_2.a;
				holder.p = x.k_2.c(itemView);
			}
			if (recyclerView.K()) {
				holder.q = 4;
				recyclerView.z0.add(holder);
				return;
			}
			Field accessibilityField = x.x_2.a;
			x.k_2.s(itemView, 4);
		}
	}

	/**
	 * Writes a newline, then depth times settings.j spaces, capped at settings.k unless k is -1.
	 * Example: depth 3 with j 2 gives 6 spaces, or 4 when k is 4.
	 */
	public void indent(int depth) {
		F2.b_2 out = ((F2.b_2) this.secondary).a('\n');
		G2.g_2 settings = (G2.g_2) this.tertiary;
		int width = depth * settings.j;
		int maxWidth = settings.k;
		String[] padding = F2.i_2.a;
		int filled = 0;
		org.jsoup.helper.Validate.isTrue(width >= 0, "width must be >= 0");
		org.jsoup.helper.Validate.isTrue(maxWidth >= -1);
		if (maxWidth != -1) {
			width = Math.min(width, maxWidth);
		}
		String[] cachedPadding = F2.i_2.a;
		String spaces;
		// Widths up to 20 come from the shared F2.i_2.a array; wider ones build a new string each
		// time.
		if (width < 21) {
			spaces = cachedPadding[width];
		} else {
			char[] chars = new char[width];
			for (; filled < width; filled++) {
				chars[filled] = ' ';
			}
			spaces = String.valueOf(chars);
		}
		out.b(spaces);
	}

	/**
	 * Kind 11: wraps the reader at position and length as the input, which tertiary keeps for
	 * getPosition(). An extractor chosen on an earlier call is reused without initialising it
	 * again. Otherwise a single candidate is taken without sniffing, and several are sniffed in
	 * factory order, the first to accept the input winning.
	 */
	public void prepare(J.h_2 dataReader, Uri uri, Map responseHeaders, long position, long length, S.T_2 output) {
		try {
			Z.l_2 input = new Z.l_2(dataReader, position, length);
			this.tertiary = input;
			if ((Z.o_2) this.secondary != null) {
				return;
			}
			Z.o_2[] extractors = ((Z.r_2) this.primary).c(uri, responseHeaders);
			int count = extractors.length;
			y1.E_2 emptyList = y1.G_2.h;
			y1.q_2.b(count, "expectedSize");
			y1.D_2 sniffFailures = new y1.D_2(count);
			if (extractors.length != 1) {
				for (Z.o_2 extractor : extractors) {
					boolean rewound;
					try {
						// After each try, input.l is reset to 0 before the next candidate. H.a_2.i
						// is given whether an extractor has been chosen or the read position is
						// still at the start.
						if (extractor.f(input)) {
							this.secondary = extractor;
							input.l = 0;
							break;
						}
						// Each rejecting extractor's d() result is kept for the failure below.
						sniffFailures.c(extractor.d());
						rewound = (Z.o_2) this.secondary != null || input.j == position;
					} catch (EOFException e) {
						rewound = (Z.o_2) this.secondary != null || input.j == position;
					} catch (Throwable e) {
						H.a_2.i((Z.o_2) this.secondary != null || input.j == position);
						input.l = 0;
						throw e;
					}
					H.a_2.i(rewound);
					input.l = 0;
				}
				// When no candidate accepts, the thrown S.h0_2 names all candidates, joined with
				// ", ".
				if ((Z.o_2) this.secondary == null) {
					I.a_2 joiner = new I.a_2(", ");
					Iterator names = y1.q_2.r(y1.G_2.k(extractors), new M.f_2(4)).iterator();
					StringBuilder builder = new StringBuilder();
					joiner.a(builder, names);
					String message = "None of the available extractors (" + builder.toString() + ") could read the stream.";
					y1.U_2 failures = sniffFailures.f();
					S.h0_2 exception = new S.h0_2(message, null, false, 1);
					y1.G_2.j(failures);
					throw exception;
				}
			} else {
				this.secondary = extractors[0];
			}
			((Z.o_2) this.secondary).g(output);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * After this call no attribute getter may be used on this instance.
	 */
	public void recycle() {
		((TypedArray) this.secondary).recycle();
	}

	/**
	 * Fetches account info for the session with no params and no body (mask 22). It rebuilds the
	 * session with a fresh name, avatar, phone and recommendation flag, keeping the cookie, token,
	 * expiry, uuid and login type. A returned user id that differs from the session's throws
	 * AuthException, so the session is never rebound to another user.
	 */
	public AccountSession resolveIdentity(AccountSession session) throws AuthException {
		AccountIdentity identity = session.user;
		String expectedUserId = identity.userId;
		JSONObject info = unwrapResponse(request(this, "/passport/account/info/v2/", null, session, null, 22));
		JSONObject userInfo = info.optJSONObject("user_info");
		if (userInfo != null) {
			info = userInfo;
		}
		// User id order is user_id_str, user_id, then uid; when none is present, the empty id
		// fails the match check.
		String userId = u_2.t("user_id_str", info);
		if (userId.length() == 0) {
			userId = u_2.t("user_id", info);
			if (userId.length() == 0) {
				userId = u_2.t("uid", info);
			}
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(userId, expectedUserId)) {
			throw new AuthException();
		}
		// The name falls back to screen_name and then to the name already stored.
		String name = u_2.t("name", info);
		if (name.length() == 0) {
			name = u_2.t("screen_name", info);
			if (name.length() == 0) {
				name = identity.name;
			}
		}
		String avatar = u_2.t("avatar_url", info);
		String avatarUrl = u_2.c(avatar.length() == 0 ? identity.avatarUrl : avatar);
		AccountIdentity updated = new AccountIdentity(userId, name, avatarUrl);
		// The phone is the first non-empty value of mobile, phone_number and phone, or empty when
		// none has one.
		List phoneKeys = L1.k_2.A(new String[]{"mobile", "phone_number", "phone"});
		d2.i_2 mapped = d2.l_2.E(new L1.i_2(1, phoneKeys), new JsonValueMapper(info, 2));
		Iterator it = ((kotlin.sequences.Sequence) mapped.b).iterator();
		Object value;
		do {
			if (!it.hasNext()) {
				value = null;
				break;
			}
			value = ((X1.l_2) mapped.c).b(it.next());
		} while (((String) value).length() <= 0);
		String phone = (String) value;
		if (phone == null) {
			phone = "";
		}
		boolean recommendAllowed = info.optBoolean("is_recommend_allowed", false);
		if (!kotlin.jvm.internal.Intrinsics.areEqual(updated.userId, expectedUserId)) {
			throw new IllegalArgumentException("Failed requirement.");
		}
		String normalizedPhone = PhoneNumbers.normalize(phone);
		// An empty normalized phone keeps the phone already in the session.
		String storedPhone = normalizedPhone.length() == 0 ? session.phone : normalizedPhone;
		return new AccountSession(updated, session.cookie, session.token, session.expiresAt, recommendAllowed, storedPhone, session.uuid, session.loginType);
	}

	/** resolveIdentity under the names the sync and login callers use. */
	public AccountSession fetchAccountInfo(AccountSession session) throws AuthException {
		return resolveIdentity(session);
	}

	public AccountSession storeSession(AccountSession session) throws AuthException {
		return resolveIdentity(session);
	}

	/** requestRankingPage under the name the discover callers use. */
	public RankingPage fetchRankPage(DiscoverConfig config, DiscoverSelection selection, DiscoverCursor cursor) {
		return requestRankingPage(config, selection, cursor);
	}

	/** fetchReadHistory, parseVideoList, request, parseTimestampMs and readLibrary under the names other callers use. */
	public static JSONObject fetchHistory(SeriesAdapter adapter, ArrayList bookIds, AccountSession session, boolean includeDeleted) {
		return fetchReadHistory(adapter, bookIds, session, includeDeleted);
	}

	public static ArrayList parseHistory(JSONObject response) {
		return parseVideoList(response);
	}

	public static WireResponse request$default(SeriesAdapter adapter, String path, Map params, AccountSession session, JSONObject body, int mask) {
		return request(adapter, path, params, session, body, mask);
	}

	public static long readTimestamp(JSONObject entry, String... keys) {
		return parseTimestampMs(entry, keys);
	}

	/**
	 * Adapts a Kotlin Function0 to the X1.a_2 form that readLibrary takes.
	 */
	public static boolean loadSection(ArrayList failures, LibrarySection section, kotlin.jvm.functions.Function0 action) {
		return readLibrary(failures, section, new X1.a_2() { @Override public Object invoke() { return action.invoke(); } });
	}

	/**
	 * Kind 9: a codec not in the tracked set is ignored; a tracked one is also taken off the
	 * current controller when one exists.
	 */
	public void unregisterCodec(MediaCodec mediaCodec) {
		if (((HashSet) this.primary).remove(mediaCodec)) {
			LoudnessCodecController controller = (LoudnessCodecController) this.tertiary;
			if (controller != null) {
				controller.removeMediaCodec(mediaCodec);
			}
		}
	}

	/**
	 * Fetches one page of a ranking cell. The first call passes a null cursor, and later calls
	 * pass the cursor from the previous page, whose selection must equal the normalized selection
	 * or IOException is thrown. The response may carry its own selector tree, which then replaces
	 * config's groups in the returned page.
	 */
	public RankingPage requestRankingPage(DiscoverConfig config, DiscoverSelection selection, DiscoverCursor cursor) {
		try {
			String cellId = config.cellId;
			String template = config.template;
			String tabType = config.tabType;
			List groups = config.genres;
			// The cell id must be 1 to 30 digits and not the literal "0"; "007" passes this check.
			if (!cellId.matches("[0-9]{1,30}") || kotlin.jvm.internal.Intrinsics.areEqual(cellId, "0")) {
				throw new IllegalArgumentException("Failed requirement.");
			}
			DiscoverSelection normalized;
			// A config without genres has no boards, so the selection is used as is and no panel
			// or background filters apply.
			if (groups.isEmpty()) {
				normalized = selection;
			} else {
				normalized = config.normalizeSelection(selection);
			}
			if (cursor != null && !cursor.selection.equals(normalized)) {
				throw new IOException("\u7b5b\u9009\u6761\u4ef6\u5df2\u6539\u53d8\uff0c\u8bf7\u4ece\u7b2c 1 \u9875\u91cd\u65b0\u52a0\u8f7d");
			}
			List emptyList = L1.r_2.g_3;
			List filters;
			if (groups.isEmpty()) {
				filters = emptyList;
			} else {
				filters = config.findBoard(normalized).filters;
			}
			// The query starts from the device parameters minus device_id and iid, as in
			// request().
			LinkedHashMap deviceParams = DeviceInfo.params;
			AbstractMap commonParams = new LinkedHashMap();
			for (Map.Entry entry : (Set<Map.Entry>) deviceParams.entrySet()) {
				String key = (String) entry.getKey();
				if (!L1.z_2.y(new String[]{"device_id", "iid"}).contains(key)) {
					commonParams.put(entry.getKey(), entry.getValue());
				}
			}
			Map query = L1.u_2.O(commonParams);
			// The four version keys share one fixed value, and version_name is set to match it.
			for (String key : (List<String>) L1.k_2.A(new String[]{"version_code", "manifest_version_code",
					"update_version_code", "pv_player"})) {
				query.put(key, "73932");
			}
			query.put("version_name", "7.3.9.32");
			long startOffset = 0L;
			String sessionId = cursor != null ? cursor.session : null;
			String emptyText = "";
			String rankVersion = cursor != null ? cursor.rankVersion : null;
			List previousIds = cursor != null ? cursor.previousIds : null;
			K1.a_2[] params = new K1.a_2[19];
			params[0] = new K1.a_2("tab_type", tabType);
			params[1] = new K1.a_2("cell_id", cellId);
			params[2] = new K1.a_2("cell_sub_id", "0");
			params[3] = new K1.a_2("client_template", template);
			params[4] = new K1.a_2("client_req_type", "2");
			params[5] = new K1.a_2("limit", "0");
			// The offset and the paging fields below come from the cursor, with 0 and empty
			// strings on the first page.
			params[6] = new K1.a_2("offset", String.valueOf(cursor != null ? cursor.offset : 0L));
			params[7] = new K1.a_2("category_id", "0");
			params[8] = new K1.a_2("genre_type", "0");
			params[9] = new K1.a_2("inner_algo", "0");
			params[10] = new K1.a_2("rank_sub_info_id", "0");
			params[11] = new K1.a_2("selected_items", normalized.genre);
			params[12] = new K1.a_2("sub_selected_items", normalized.board);
			params[13] = new K1.a_2("panel_selected_items", joinSelectedItems(filters, normalized, false));
			params[14] = new K1.a_2("background_selected_items", joinSelectedItems(filters, normalized, true));
			// The change type is 2 on the first page and 1 on later pages.
			params[15] = new K1.a_2("unlimited_selector_change_type", cursor == null ? "2" : "1");
			params[16] = new K1.a_2("session_id", sessionId == null ? "" : sessionId);
			params[17] = new K1.a_2("rank_version", rankVersion == null ? "" : rankVersion);
			// filter_ids sends the card ids the cursor collected from the previous page, joined
			// with commas.
			params[18] = new K1.a_2("filter_ids", L1.j_2.U(previousIds != null ? previousIds : emptyList, ",", null, 62));
			LinkedHashMap extraParams = L1.u_2.H(params);
			// Cell parameters are added after the common ones, so they win on a key clash.
			LinkedHashMap allParams = new LinkedHashMap(query);
			allParams.putAll(extraParams);
			// Signs against the fixed URL in tertiary without a body; primary then fetches the
			// signed URL.
			FeedContext feedContext = ((RequestSigner) this.secondary).sign((String) this.tertiary, allParams, null);
			String body = (String) ((G0.E_2) this.primary).d(feedContext.url, feedContext);
			if (kotlin.text.StringsKt.isBlank(body)) {
				throw new IOException("\u699c\u5355\u63a5\u53e3\u8fd4\u56de\u7a7a\u54cd\u5e94\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
			}
			JSONObject root;
			try {
				root = new JSONObject(body);
			} catch (Exception e) {
				throw new IOException("\u699c\u5355\u54cd\u5e94\u683c\u5f0f\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
			}
			// A missing code reads as -1 and fails like any other non-zero code; the thrown
			// message includes the code.
			int code = root.optInt("code", -1);
			if (code != 0) {
				throw new IOException(Texts.surround(code, "\u699c\u5355\u6682\u4e0d\u53ef\u7528\uff08",
						"\uff09\uff0c\u8bf7\u5237\u65b0\u6216\u7a0d\u540e\u91cd\u8bd5"));
			}
			JSONObject data = root.optJSONObject("data");
			if (data == null) {
				throw new IOException("\u699c\u5355\u6570\u636e\u4e3a\u7a7a");
			}
			JSONObject cellView = data.optJSONObject("cell_view");
			if (cellView == null) {
				throw new IOException("\u699c\u5355\u5217\u8868\u683c\u5f0f\u5df2\u53d8\u5316");
			}
			DiscoverConfig resolvedConfig;
			// With a selector in the response, only top items whose id is all, human or
			// comic_series_rank become genres. Each keeps, as boards, the sub-items that have both
			// an id and a name.
			if (cellView.optJSONObject("cell_selector") != null) {
				JSONObject cellSelector = cellView.optJSONObject("cell_selector");
				if (cellSelector == null) {
					throw new IOException("\u699c\u5355\u672a\u8fd4\u56de\u7b5b\u9009\u914d\u7f6e");
				}
				JSONObject outerRow = cellSelector.optJSONObject("outer_row");
				JSONArray items;
				if (outerRow == null || (items = outerRow.optJSONArray("items")) == null) {
					items = new JSONArray();
				}
				ArrayList itemObjects = u_2.o(items);
				ArrayList groupList = new ArrayList();
				for (JSONObject item : (ArrayList<JSONObject>) itemObjects) {
					DiscoverGenre group;
					if (!L1.z_2.y(new String[]{"all", "human", "comic_series_rank"})
							.contains(u_2.t("selector_item_id", item))) {
						group = null;
					} else {
						JSONObject subSelector = item.optJSONObject("sub_cell_selector");
						JSONObject subRow;
						JSONArray subItems;
						if (subSelector == null || (subRow = subSelector.optJSONObject("outer_row")) == null
								|| (subItems = subRow.optJSONArray("items")) == null) {
							subItems = new JSONArray();
						}
						ArrayList subObjects = u_2.o(subItems);
						ArrayList categories = new ArrayList();
						for (JSONObject subItem : (ArrayList<JSONObject>) subObjects) {
							String categoryId = u_2.t("selector_item_id", subItem);
							String categoryName = u_2.t("show_name", subItem);
							DiscoverBoard category;
							if (!kotlin.text.StringsKt.isBlank(categoryId) && !kotlin.text.StringsKt.isBlank(categoryName)) {
								category = new DiscoverBoard(categoryId, categoryName,
										u_2.t("sub_title", subItem),
										L1.j_2.X(DiscoverJson.parseFilters(subItem.optJSONObject("panel_selector"), false),
										DiscoverJson.parseFilters(subItem.optJSONObject("background_selector"), true)));
							} else {
								category = null;
							}
							if (category != null) {
								categories.add(category);
							}
						}
						// A board repeating an id keeps its first occurrence, and a genre left
						// with no boards is dropped.
						HashSet seenIds = new HashSet();
						ArrayList uniqueCategories = new ArrayList();
						for (Object candidate : categories) {
							if (seenIds.add(((DiscoverBoard) candidate).id)) {
								uniqueCategories.add(candidate);
							}
						}
						if (uniqueCategories.isEmpty()) {
							group = null;
						} else {
							group = new DiscoverGenre(u_2.t("selector_item_id", item),
									u_2.t("show_name", item), uniqueCategories);
						}
					}
					if (group != null) {
						groupList.add(group);
					}
				}
				// A response with no usable genre fails the page.
				if (groupList.isEmpty()) {
					throw new IOException("\u6ca1\u6709\u53ef\u7528\u7684\u5267\u96c6\u699c\u5355");
				}
				// The cell id in the response (cell_id_str, else cell_id) replaces the requested
				// one when present, and it is validated again.
				String returnedCellId = u_2.t("cell_id_str", cellView);
				if (returnedCellId.length() == 0) {
					returnedCellId = u_2.t("cell_id", cellView);
				}
				if (returnedCellId.length() != 0) {
					cellId = returnedCellId;
				}
				if (!cellId.matches("[0-9]{1,30}") || cellId.equals("0")) {
					throw new IOException("\u699c\u5355\u5165\u53e3\u914d\u7f6e\u5f02\u5e38");
				}
				resolvedConfig = new DiscoverConfig(cellId, tabType, template, groupList);
			} else {
				// Without a selector, the caller's config is reused only when it has genres;
				// otherwise the page fails.
				if (!groups.isEmpty()) {
					resolvedConfig = config;
				} else {
					resolvedConfig = null;
				}
				if (resolvedConfig == null) {
					throw new IOException("\u699c\u5355\u7f3a\u5c11\u914d\u7f6e");
				}
			}
			// The selection is normalized again against the config being returned, so the page and
			// its cursor agree with that config.
			DiscoverSelection finalSelection = resolvedConfig.normalizeSelection(normalized);
			ArrayList cards = new ArrayList();
			DiscoverJson.collectCards(cards, cellView, 0);
			// More than 100 cards in one batch fails the page rather than truncating it.
			if (cards.size() > 100) {
				throw new IOException("\u5355\u6279\u699c\u5355\u5185\u5bb9\u8fc7\u591a");
			}
			ArrayList visibleCards = new ArrayList();
			for (Object card : cards) {
				// Cards with disable_cover_rank_tag set are removed before ranks are assigned.
				if (!((JSONObject) card).optBoolean("disable_cover_rank_tag", false)) {
					visibleCards.add(card);
				}
			}
			if (cursor != null) {
				startOffset = cursor.offset;
			}
			ArrayList entries = new ArrayList();
			// position counts every visible card, including those skipped below for a bad id or a
			// blank title, so ranks can have gaps.
			int position = 0;
			for (Object card : visibleCards) {
				int nextPosition = position + 1;
				JSONObject cardJson = (JSONObject) card;
				String seriesId = u_2.t("series_id", cardJson);
				String title = u_2.t("title", cardJson);
				if (kotlin.text.StringsKt.isBlank(title)) {
					title = u_2.t("series_title", cardJson);
				}
				RankedSeries entry;
				// Ids here accept any 1 to 30 digits, including a leading zero, unlike
				// parseSeries.
				if (seriesId.matches("[0-9]{1,30}") && !kotlin.text.StringsKt.isBlank(title)) {
					JSONArray subTitleList = cardJson.optJSONArray("sub_title_list");
					if (subTitleList == null) {
						subTitleList = new JSONArray();
					}
					ArrayList subTitleObjects = u_2.o(subTitleList);
					ArrayList subTitleTexts = new ArrayList(L1.l_2.F(subTitleObjects));
					for (JSONObject subTitle : (ArrayList<JSONObject>) subTitleObjects) {
						subTitleTexts.add(u_2.t("content", subTitle));
					}
					ArrayList nonBlankTexts = new ArrayList();
					for (Object text : subTitleTexts) {
						if (!kotlin.text.StringsKt.isBlank((String) text)) {
							nonBlankTexts.add(text);
						}
					}
					// Tags join the non-blank sub_title_list contents, as passed through L1.j_2.a0
					// with 4, using " · "; blank tags fall back to sub_title below.
					String tags = L1.j_2.U(L1.j_2.a0(nonBlankTexts, 4), " \u00b7 ", null, 62);
					int episodeCount = cardJson.optInt("episode_cnt");
					JSONObject recommendItem = cardJson.optJSONObject("rec_text_item");
					String recommendText;
					if (recommendItem != null) {
						recommendText = u_2.t("RecommendText", recommendItem);
					} else {
						recommendText = null;
					}
					if (recommendText == null) {
						recommendText = "";
					}
					// Without a rec_text_item text, the first secondary_info_list content that
					// passes one of two fixed text tests is used, or the empty string when none
					// passes.
					if (kotlin.text.StringsKt.isBlank(recommendText)) {
						JSONArray infoList = cardJson.optJSONArray("secondary_info_list");
						if (infoList == null) {
							infoList = new JSONArray();
						}
						ArrayList infoObjects = u_2.o(infoList);
						ArrayList infoTexts = new ArrayList(L1.l_2.F(infoObjects));
						for (JSONObject info : (ArrayList<JSONObject>) infoObjects) {
							infoTexts.add(u_2.t("content", info));
						}
						Iterator it = infoTexts.iterator();
						Object found;
						String infoText;
						do {
							if (!it.hasNext()) {
								found = null;
								break;
							}
							found = it.next();
							infoText = (String) found;
						} while (!kotlin.text.StringsKt.contains(infoText, "\u70ed\u5ea6", false) && !kotlin.text.StringsKt.startsWith(infoText, "\u8bc4\u5206", false));
						recommendText = (String) found;
						if (recommendText == null) {
							recommendText = "";
						}
					}
					String cover = u_2.t("cover", cardJson);
					if (kotlin.text.StringsKt.isBlank(cover)) {
						cover = u_2.t("series_cover", cardJson);
					}
					String coverUrl = u_2.c(cover);
					String description = u_2.t("video_desc", cardJson);
					// Episode text is built only when episode_cnt is positive.
					String episodes = episodeCount > 0 ? Texts.surround(episodeCount, "\u5168 ", " \u96c6") : "";
					if (kotlin.text.StringsKt.isBlank(tags)) {
						tags = u_2.t("sub_title", cardJson);
					}
					SeriesInfo series = new SeriesInfo(seriesId, title, coverUrl, description, episodes, tags);
					// Ranks are 1-based and continue from the cursor offset: offset 20 and the
					// third visible card give rank 23. The rank is capped at Integer.MAX_VALUE
					// before the int cast.
					long rank = startOffset + position + 1L;
					if (rank > 2147483647L) {
						rank = 2147483647L;
					}
					entry = new RankedSeries(series, (int) rank, recommendText);
				} else {
					entry = null;
				}
				if (entry != null) {
					entries.add(entry);
				}
				position = nextPosition;
			}
			// An entry repeating a series id is dropped, so the first one, with the smaller rank,
			// stays.
			HashSet seenSeries = new HashSet();
			ArrayList uniqueEntries = new ArrayList();
			for (Object entry : entries) {
				if (seenSeries.add(((RankedSeries) entry).series.id)) {
					uniqueEntries.add(entry);
				}
			}
			boolean hasMore;
			// has_more and next_offset are read from data first and from cell_view when data lacks
			// them.
			if (data.has("has_more")) {
				hasMore = data.optBoolean("has_more");
			} else {
				hasMore = cellView.optBoolean("has_more");
			}
			Long nextOffset = kotlin.text.StringsKt.toLongOrNull(u_2.t("next_offset", data));
			if (nextOffset == null) {
				nextOffset = kotlin.text.StringsKt.toLongOrNull(u_2.t("next_offset", cellView));
			}
			// A page that reports more results must advance the offset; next_offset 20 after a
			// start of 20 throws rather than loop on the same page.
			if (hasMore && (nextOffset == null || nextOffset <= startOffset)) {
				throw new IOException("\u699c\u5355\u5206\u9875\u6e38\u6807\u672a\u524d\u8fdb\uff0c\u8bf7\u5237\u65b0\u91cd\u8bd5");
			}
			DiscoverCursor nextCursor;
			if (hasMore) {
				long next = nextOffset;
				// Session id and rank version prefer the new response, then the old cursor, then
				// the empty string.
				String nextSessionId = u_2.t("session_id", data);
				if (kotlin.text.StringsKt.isBlank(nextSessionId)) {
					nextSessionId = u_2.t("session_id", cellView);
				}
				if (kotlin.text.StringsKt.isBlank(nextSessionId)) {
					if (cursor != null) {
						nextSessionId = cursor.session;
					} else {
						nextSessionId = null;
					}
					if (nextSessionId == null) {
						nextSessionId = "";
					}
				}
				String nextRankVersion = u_2.t("rank_version", data);
				if (kotlin.text.StringsKt.isBlank(nextRankVersion)) {
					String previousVersion;
					if (cursor != null) {
						previousVersion = cursor.rankVersion;
					} else {
						previousVersion = null;
					}
					nextRankVersion = previousVersion != null ? previousVersion : emptyText;
				}
				// The next cursor's ids come from all visible cards, including skipped ones,
				// filtered to digit-only ids.
				ArrayList cardIds = new ArrayList(L1.l_2.F(visibleCards));
				for (JSONObject card : (ArrayList<JSONObject>) visibleCards) {
					cardIds.add(u_2.t("series_id", card));
				}
				ArrayList validIds = new ArrayList();
				for (Object id : cardIds) {
					if (((String) id).matches("[0-9]{1,30}")) {
						validIds.add(id);
					}
				}
				List distinctIds = L1.j_2.M(validIds);
				nextCursor = new DiscoverCursor(next, nextSessionId, nextRankVersion, distinctIds, finalSelection);
			} else {
				nextCursor = null;
			}
			return new RankingPage(resolvedConfig, finalSelection, uniqueEntries, nextCursor);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Kind 9: replaces any existing controller with one for the new audio session and attaches
	 * every tracked codec. Codecs the controller refuses are removed from the set, so later
	 * unregisterCodec calls ignore them.
	 */
	public void startLoudnessControl(int audioSessionId) {
		LoudnessCodecController previous = (LoudnessCodecController) this.tertiary;
		if (previous != null) {
			previous.close();
			this.tertiary = null;
		}
		LoudnessCodecController controller = Q.a_2.a(audioSessionId, new Q.k_2(this));
		this.tertiary = controller;
		Iterator it = ((HashSet) this.primary).iterator();
		while (it.hasNext()) {
			if (!controller.addMediaCodec((MediaCodec) it.next())) {
				it.remove();
			}
		}
	}

	public void unhideView(View view) {
		if (((ArrayList) this.tertiary).remove(view)) {
			Q0.B_2 callback = (Q0.B_2) this.primary;
			Q0.Y_2 holder = RecyclerView.H(view);
			if (holder != null) {
				RecyclerView recyclerView = callback.a;
				int savedState = holder.p;
				if (recyclerView.K()) {
					holder.q = savedState;
					recyclerView.z0.add(holder);
				} else {
					View itemView = holder.a;
					Field accessibilityField = x.x_2.a;
					x.k_2.s(itemView, savedState);
				}
				holder.p = 0;
			}
		}
	}

	/**
	 * Hands the fetch to SyncUtils.discover with the normalized selection, and with a StepAction
	 * bound to this instance, the config and the raw selection.
	 */
	public DiscoverWindow loadRanking(DiscoverConfig config, DiscoverSelection selection, DiscoverPagingCursor cursor, Set accountBookIds, List accountIncludeGroups) {
		return SyncUtils.discover(config, config.normalizeSelection(selection), cursor, accountBookIds, accountIncludeGroups, null, new StepAction(this, config, selection, 6), 32);
	}

	/**
	 * Kind 3 print callbacks: each one forwards the node to its own head or tail method, together
	 * with the accumulator from secondary and the settings from tertiary.
	 */
	public void elementHead(G2.m_2 element, int depth) {
		element.u((F2.b_2) this.secondary, (G2.g_2) this.tertiary);
	}

	/**
	 * For the default kind of the String constructor: remembers the adjuster, calls
	 * idGenerator.a() and b() before reading d, then asks the output for a track with d and 5 and
	 * gives it the format from primary.
	 */
	@Override
	public void b(H.E_2 adjuster, Z.q_2 output, G0.K_2 idGenerator) {
		this.secondary = adjuster;
		idGenerator.a();
		idGenerator.b();
		Z.G_2 track = output.l(idGenerator.d, 5);
		this.tertiary = track;
		track.c((E.t_2) this.primary);
	}

	/**
	 * A second call does nothing, because the listener is kept in secondary. When the view already
	 * has window focus at that moment, the tracker is updated at once instead of waiting for a
	 * focus change.
	 */
	public void watchWindowFocus(View view) {
		if ((V0.e_2) this.secondary == null) {
			this.secondary = new V0.e_2();
			view.getViewTreeObserver().addOnWindowFocusChangeListener((V0.e_2) this.secondary);
			if (view.hasWindowFocus()) {
				i3.b();
				c3 tracker = Z2.j;
				tracker.d(tracker.a());
			}
		}
	}

	/**
	 * Writes all bytes in data as one sample, timed from the adjuster: its c plus b when c is set,
	 * else d(). Both reads hold the adjuster's lock. Nothing is written while either value equals
	 * -9223372036854775807.
	 */
	@Override
	public void c(H.y_2 data) {
		H.a_2.j((H.E_2) this.secondary);
		String tag = H.H_2.a;
		H.E_2 adjuster = (H.E_2) this.secondary;
		long sampleTimeUs;
		synchronized (adjuster) {
			long lastTimestamp = adjuster.c;
			sampleTimeUs = lastTimestamp != -9223372036854775807L ? lastTimestamp + adjuster.b : adjuster.d();
		}
		H.E_2 sameAdjuster = (H.E_2) this.secondary;
		long offsetUs;
		synchronized (sameAdjuster) {
			offsetUs = sameAdjuster.b;
		}
		if (sampleTimeUs != -9223372036854775807L && offsetUs != -9223372036854775807L) {
			E.t_2 format = (E.t_2) this.primary;
			// When the adjuster's b differs from the format's s, a copy with r set to b is built
			// and sent to the track before the sample.
			if (offsetUs != format.s) {
				E.s builder = format.a();
				builder.r = offsetUs;
				E.t_2 updated = new E.t_2(builder);
				this.primary = updated;
				((Z.G_2) this.tertiary).c(updated);
			}
			int size = data.a();
			((Z.G_2) this.tertiary).d(data, size, 0);
			((Z.G_2) this.tertiary).b(sampleTimeUs, 1, size, 0, null);
		}
	}

	/**
	 * Schedules TaskRunnable(15, this) 200 ms later on the Handler in primary; each call adds a
	 * separate post.
	 */
	public void tick() {
		((Handler) this.primary).postDelayed(new TaskRunnable(15, this), 200L);
	}

	/**
	 * Kind 13: the run tick() posts, on the main looper. Each resource queued in secondary is handed
	 * to the source in tertiary, then the queue is emptied so none is released twice.
	 */
	public void releaseResources() {
		ArrayList pending = (ArrayList) this.secondary;
		for (Object resource : pending) {
			((E.r_2) this.tertiary).d(resource, this);
		}
		pending.clear();
	}

	public void nodeHead(G2.r_2 node, int depth) {
		node.u((F2.b_2) this.secondary, (G2.g_2) this.tertiary);
	}

	/**
	 * Kind 1: returns the index that H.H_2.a reports for timeUs in the sorted event times, or -1
	 * when that index is past the last event.
	 */
	@Override
	public int e(long timeUs) {
		long[] times = (long[]) this.tertiary;
		int index = H.H_2.a(times, timeUs, false);
		if (index < times.length) {
			return index;
		}
		return -1;
	}

	public void elementTail(G2.m_2 element, int depth) {
		element.P((F2.b_2) this.secondary, (G2.g_2) this.tertiary);
	}

	@Override
	public long h(int index) {
		long[] times = (long[]) this.tertiary;
		H.a_2.c(index >= 0);
		H.a_2.c(index < times.length);
		return times[index];
	}

	/**
	 * Collects the cues active at timeUs. Ranges are half-open, so a cue over 1000 to 2000 is
	 * active at 1000 but not at 2000.
	 */
	@Override
	public List i(long timeUs) {
		List cues = (List) this.primary;
		ArrayList result = new ArrayList();
		ArrayList unpositioned = new ArrayList();
		int line = 0;
		for (int index = 0; index < cues.size(); index++) {
			long[] times = (long[]) this.secondary;
			int start = index * 2;
			if (times[start] <= timeUs && timeUs < times[start + 1]) {
				F0.d_2 entry = (F0.d_2) cues.get(index);
				G.b_2 cue = entry.a;
				// Cues whose e is -3.4028235E38f are set aside, sorted with F0.e_2(1), then
				// rebuilt with f = 1 and e = -1 minus their sorted place. The first gets -1 and
				// the second -2, and all of them are appended after the other cues.
				if (cue.e == -3.4028235E38f) {
					unpositioned.add(entry);
				} else {
					result.add(cue);
				}
			}
		}
		Collections.sort(unpositioned, new F0.e_2(1));
		for (; line < unpositioned.size(); line++) {
			G.a_2 builder = ((F0.d_2) unpositioned.get(line)).a.a();
			builder.e = -1 - line;
			builder.f = 1;
			result.add(builder.a());
		}
		return result;
	}

	@Override
	public int j() {
		// The event count is twice the cue count, because both start and end times are listed.
		return ((long[]) this.tertiary).length;
	}

	/**
	 * Tail callback: only element nodes produce tail output.
	 */
	@Override
	public void k(G2.s node, int depth) {
		if (node instanceof G2.m_2) {
			elementTail((G2.m_2) node, depth);
		}
	}

	@Override
	public void l(G2.s node, int depth) {
		// Dispatch checks the exact class, so a subclass of G2.A_2 does not reach textHead. Any
		// node that is neither a G2.A_2 nor a G2.m_2 is cast to G2.r_2.
		if (node.getClass() == G2.A_2.class) {
			textHead((G2.A_2) node, 0, depth);
			return;
		}
		if (node instanceof G2.m_2) {
			elementHead((G2.m_2) node, depth);
			return;
		}
		nodeHead((G2.r_2) node, depth);
	}

	@Override
	public void m(w1.n_2 task) {
		((r1.d_2) this.primary).removeCallbacksAndMessages(null);
		w1.g_2 completion = (w1.g_2) this.secondary;
		if (task.f()) {
			completion.b(task.e());
			return;
		}
		if (task.d) {
			((w1.n_2) ((l2.d_2) this.tertiary).g).j(null);
			return;
		}
		Exception error = task.d();
		completion.a(error);
	}

	@Override
	public void n(Throwable error) {
		switch (kind) {
			case 14:
				{
					s3.I("WebView creation failed", error);
					H.o_2 state = (H.o_2) this.primary;
					state.a = true;
					List callbacks = C7.k((Set) state.i);
					int size = callbacks.size();
					for (int index = 0; index < size; index++) {
						((com.google.ads.interactivemedia.v3.impl.H_2) callbacks.get(index)).zza();
					}
					return;
				}
			default:
				{
					com.google.ads.interactivemedia.v3.impl.W_2 event = new com.google.ads.interactivemedia.v3.impl.W_2(new W0.b_2(1,
							1, "Error initializing the SDK", null));
					((com.google.ads.interactivemedia.v3.impl.g_2) this.secondary).e.c0(event);
					return;
				}
		}
	}

	/**
	 * mode is OR'd with 1 before G2.o_2.c writes the text.
	 */
	public void textHead(G2.A_2 text, int mode, int depth) {
		G2.o_2.c((F2.b_2) this.secondary, text.E(), (G2.g_2) this.tertiary, mode | 1);
	}

	/**
	 * Inserts child at the raw position for index, or at the end when index is negative. The
	 * bucket bit is inserted before the view is added so raw offsets stay in step. Afterwards the
	 * adapter is notified and a DelayedTask is posted on each listener's grid, last listener
	 * first.
	 */
	public void addView(View child, int index, boolean hidden) {
		RecyclerView recyclerView = ((Q0.B_2) this.primary).a;
		int offset;
		if (index < 0) {
			offset = recyclerView.getChildCount();
		} else {
			offset = getOffset(index);
		}
		((BitSetInputWrapper) this.secondary).insertBit(offset, hidden);
		if (hidden) {
			hideView(child);
		}
		recyclerView.addView(child, offset);
		Q0.Y_2 holder = RecyclerView.H(child);
		Q0.D_2 adapter = recyclerView.s_2;
		if (adapter != null && holder != null) {
			adapter.f(holder);
		}
		ArrayList listeners = recyclerView.I;
		if (listeners != null) {
			for (int position = listeners.size() - 1; position >= 0; position--) {
				Holder listener = (Holder) recyclerView.I.get(position);
				FocusGridView grid = listener.fragment;
				grid.post(new DelayedTask(grid, 4));
			}
		}
	}

	/**
	 * Like addView, but reattaches a detached child. A holder for which neither k() nor p() holds
	 * is rejected with IllegalArgumentException, and bit 0x100 is cleared from holder.j before
	 * attaching.
	 */
	public void attachViewToParent(View child, int index, ViewGroup.LayoutParams layoutParams, boolean hidden) {
		RecyclerView recyclerView = ((Q0.B_2) this.primary).a;
		int offset;
		if (index < 0) {
			offset = recyclerView.getChildCount();
		} else {
			offset = getOffset(index);
		}
		((BitSetInputWrapper) this.secondary).insertBit(offset, hidden);
		if (hidden) {
			hideView(child);
		}
		Q0.Y_2 holder = RecyclerView.H(child);
		if (holder != null) {
			if (!holder.k() && !holder.p()) {
				throw new IllegalArgumentException("Called attach on a child which is not detached: " + holder + recyclerView.x());
			}
			holder.j &= ~0x100;
		}
		RecyclerView.a(recyclerView, child, offset, layoutParams);
	}

	/**
	 * Removes the bucket bit at the child's raw position and marks its holder with 256, the same
	 * bit 0x100 that attach clears, before detaching. Detaching a child whose holder has k() true
	 * and p() false throws.
	 */
	public void detachViewFromParent(int index) {
		int offset = getOffset(index);
		((BitSetInputWrapper) this.secondary).removeBit(offset);
		RecyclerView recyclerView = ((Q0.B_2) this.primary).a;
		View child = recyclerView.getChildAt(offset);
		if (child != null) {
			Q0.Y_2 holder = RecyclerView.H(child);
			if (holder != null) {
				if (holder.k() && !holder.p()) {
					throw new IllegalArgumentException("called detach on an already detached child " + holder + recyclerView.x());
				}
				holder.a(256);
			}
		}
		RecyclerView.b(recyclerView, offset);
	}

	@Override
	public String toString() {
		// Kind 10 reports the bucket and how many views are hidden. Kind 18 prints the name and
		// the holder's values: name X with values 1 and int[]{2, 3} gives X{1, [2, 3]}. All other
		// kinds use Object.toString.
		switch (kind) {
			case 10:
				return ((BitSetInputWrapper) this.secondary).toString() + ", hidden list:" + ((ArrayList) this.tertiary).size();
			case 18:
				{
					StringBuilder builder = new StringBuilder(32);
					builder.append((String) this.tertiary);
					builder.append('{');
					f7 entry = ((f7) this.primary).b;
					String separator = "";
					while (entry != null) {
						Object value = entry.a;
						builder.append(separator);
						if (value != null && value.getClass().isArray()) {
							// Wrapping the value in a one-element Object array lets deepToString
							// print primitive arrays too; the outer brackets are then cut off.
							String text = Arrays.deepToString(new Object[]{value});
							builder.append(text, 1, text.length() - 1);
						} else {
							builder.append(value);
						}
						entry = entry.b;
						separator = ", ";
					}
					return builder.append('}').toString();
				}
			default:
				return super.toString();
		}
	}

	/**
	 * Visible-index lookup through getOffset. An index past the visible range maps to -1, for
	 * which ViewGroup.getChildAt returns null.
	 */
	public View getChildAt(int index) {
		int offset = getOffset(index);
		return ((Q0.B_2) this.primary).a.getChildAt(offset);
	}

	/**
	 * Visible count: 5 raw children with 2 hidden gives 3.
	 */
	public int getChildCount() {
		return ((Q0.B_2) this.primary).a.getChildCount() - ((ArrayList) this.tertiary).size();
	}

	/**
	 * Kind 19: a resource id is resolved through the context first. Without a resource id, or when
	 * that lookup yields null, the TypedArray's own value is returned.
	 */
	public ColorStateList getColorStateList(int index) {
		TypedArray typedArray = (TypedArray) this.secondary;
		if (typedArray.hasValue(index)) {
			int resourceId = typedArray.getResourceId(index, 0);
			if (resourceId != 0) {
				Context context = (Context) this.primary;
				Object cacheLock = c.a_2.a;
				ColorStateList colorStateList = context.getColorStateList(resourceId);
				if (colorStateList != null) {
					return colorStateList;
				}
			}
		}
		return typedArray.getColorStateList(index);
	}

	/**
	 * Kind 14 configures the new WebView and loads the bridge page. Other kinds, as built by the
	 * kind 15 constructor, take the bridge result, register the listener and start loading.
	 */
	@Override
	public void x(Object result) {
		switch (kind) {
			case 14:
				{
					WebView webView = (WebView) result;
					BridgeConfiguration config = (BridgeConfiguration) this.tertiary;
					H.o_2 state = (H.o_2) this.primary;
					Context context = (Context) this.secondary;
					// Sets a transparent background, turns on JavaScript and DOM storage, and
					// allows media playback without a user gesture; cookies, including third-party
					// ones, are accepted for this WebView.
					webView.setBackgroundColor(0);
					webView.getSettings().setMixedContentMode(0);
					webView.getSettings().setJavaScriptEnabled(true);
					webView.getSettings().setDomStorageEnabled(true);
					webView.setWebChromeClient(new WebChromeClient());
					webView.setOnTouchListener((K3) state.h);
					webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
					CookieManager cookieManager = CookieManager.getInstance();
					cookieManager.setAcceptCookie(true);
					cookieManager.setAcceptThirdPartyCookies(webView, true);
					String messageTransport;
					// Transport "4" is used only when the web message listener feature exists and
					// registration succeeds for the base URI's scheme, host and port. Otherwise
					// "0" goes into the mt parameter.
					if (F.d_2.q("WEB_MESSAGE_LISTENER")) {
						try {
							Uri baseUri = config.baseUri();
							String origin = baseUri.getScheme() + "://" + baseUri.getHost();
							// A port of -1 means the URI names none, so the port is left out of
							// the origin.
							String originWithPort = baseUri.getPort() != -1 ? origin + ":" + baseUri.getPort() : origin;
							S4 messageListener = new S4(18, state);
							int marker = H7.i;
							T0.c_2.a(webView, "androidWebViewCompatSender", new c8(originWithPort), messageListener);
							messageTransport = "4";
						} catch (Throwable e) {
							s3.I("Failed to add web message listener to the WebView, falling back to use AFMA.", e);
							messageTransport = "0";
						}
					} else {
						messageTransport = "0";
					}
					com.google.ads.interactivemedia.v3.internal.Q1_2 tracker = (com.google.ads.interactivemedia.v3.internal.Q1_2) state.g;
					webView.setWebViewClient(new com.google.ads.interactivemedia.v3.impl.G_2(state, tracker));
					new o4();
					n4 session = new n4();
					session.a = false;
					session.b = null;
					O2 sdk = N2.a;
					Context applicationContext = context.getApplicationContext();
					if (applicationContext == null) {
						throw new IllegalArgumentException("Application Context cannot be null");
					}
					// One-time process setup guarded by sdk.a: lifecycle callbacks, display and
					// HDMI audio listeners, screen on/off receivers and a background task.
					// WebViews created later skip it.
					if (!sdk.a) {
						sdk.a = true;
						i3 registry = i3.b();
						new com.google.ads.interactivemedia.v3.internal.T2();
						Handler handler = new Handler();
						registry.b = new W2(handler, applicationContext, registry);
						Z2 lifecycleTracker = Z2.j;
						boolean isApplication = applicationContext instanceof Application;
						if (isApplication) {
							((Application) applicationContext).registerActivityLifecycleCallbacks(lifecycleTracker);
						}
						if ((s3.a = applicationContext.getApplicationContext()) == null) {
							s3.a = applicationContext;
						}
						s3.b = 0;
						ExecutorService displayExecutor = v3.a;
						v3.f = applicationContext.getResources().getDisplayMetrics().density;
						v3.b = (WindowManager) applicationContext.getSystemService("window");
						v3.c = null;
						v3.a.submit(new t3());
						DisplayManager displayManager = (DisplayManager) applicationContext.getSystemService("display");
						if (displayManager != null) {
							u3 previousListener = v3.d;
							// Any earlier display listener is unregistered before the new one is
							// registered, so only one stays registered.
							if (previousListener != null) {
								displayManager.unregisterDisplayListener(previousListener);
								v3.d = null;
							}
							displayManager.registerDisplayListener(v3.d = new u3(), null);
						}
						IntentFilter hdmiFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
						applicationContext.registerReceiver(new w3(), hdmiFilter);
						f3 contextHolder = f3.b;
						contextHolder.a = applicationContext.getApplicationContext();
						Y2 foregroundState = Y2.e;
						// foregroundState.b guards the foreground observer's registration on its
						// own, apart from sdk.a.
						if (!foregroundState.b) {
							c3 observer = foregroundState.c;
							if (isApplication) {
								((Application) applicationContext).registerActivityLifecycleCallbacks(observer);
							}
							observer.i = foregroundState;
							observer.g = true;
							observer.h = observer.a();
							foregroundState.d = observer.h;
							foregroundState.b = true;
						}
						j3 screenState = j3.d;
						screenState.a = new WeakReference<>(applicationContext);
						IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
						screenFilter.addAction("android.intent.action.SCREEN_ON");
						applicationContext.registerReceiver(new H.v_2(screenState), screenFilter);
						Executors.newSingleThreadExecutor().execute(new TaskRunnable(sdk, applicationContext));
					}
					if (TextUtils.isEmpty("Google1")) {
						throw new IllegalArgumentException("Name is null or empty");
					}
					if (TextUtils.isEmpty("3.40.0")) {
						throw new IllegalArgumentException("Version is null or empty");
					}
					e1.i_2 partner = new e1.i_2(15, false);
					// If C0.i_2 cannot be created for this WebView, session.b stays null and
					// loading goes on.
					try {
						session.b = new C0.i_2(partner, webView);
					} catch (UnsupportedOperationException e) {}
					Uri.Builder builder = config.baseUri().buildUpon().appendQueryParameter("sdk_version", "a.3.40.0")
							.appendQueryParameter("hl", config.language())
							.appendQueryParameter("omv", "1.6.9-google_20260729")
							.appendQueryParameter("app", config.packageName()).appendQueryParameter("sswv_dai", "false")
							.appendQueryParameter("page_correlator", String.valueOf(config.pageCorrelator()));
					builder.appendQueryParameter("mt", messageTransport);
					// When testing settings are present, they are serialized into tcnfp, and any
					// forced experiment ids are joined with commas into a deid= fragment. An empty
					// or missing id set adds no fragment.
					if (config.testingConfiguration().a()) {
						TestingConfiguration testing = (TestingConfiguration) config.testingConfiguration().b();
						r9 gsonBuilder = new r9();
						c7 adapterFactory = new c7();
						gsonBuilder.c.add(adapterFactory);
						b7 exclusion = new b7();
						P9 excluder = gsonBuilder.a;
						P9 excluderCopy = excluder.clone();
						List strategies = excluder.g;
						ArrayList strategiesCopy = new ArrayList<>(strategies);
						excluderCopy.g = strategiesCopy;
						strategiesCopy.add(exclusion);
						gsonBuilder.a = excluderCopy;
						builder.appendQueryParameter("tcnfp", new q9(gsonBuilder).c(testing.getClass(), testing));
						C7 experimentIds = testing.forceExperimentIds();
						if (experimentIds != null && !experimentIds.isEmpty()) {
							Iterator iterator = experimentIds.iterator();
							StringBuilder joined = new StringBuilder();
							try {
								if (iterator.hasNext()) {
									Object first = iterator.next();
									Objects.requireNonNull(first);
									((Appendable) joined)
											.append(first instanceof CharSequence ? (CharSequence) first : first.toString());
									while (iterator.hasNext()) {
										((Appendable) joined).append((CharSequence) ",");
										Object next = iterator.next();
										Objects.requireNonNull(next);
										((Appendable) joined)
												.append(next instanceof CharSequence ? (CharSequence) next : next.toString());
									}
								}
							} catch (IOException e) {
								throw new AssertionError(e);
							}
							builder.encodedFragment("deid=".concat(joined.toString()));
						}
					}
					webView.loadUrl(builder.build().toString());
					com.google.ads.interactivemedia.v3.impl.m_2 bridge = new com.google.ads.interactivemedia.v3.impl.m_2(webView,
							session);
					// The bridge over the WebView and session is published in state.c for later
					// messages.
					state.c = new h7(bridge);
					return;
				}
			default:
				{
					com.google.ads.interactivemedia.v3.impl.g_2 sdk = (com.google.ads.interactivemedia.v3.impl.g_2) this.secondary;
					com.google.ads.interactivemedia.v3.impl.V_2 sdkListener = sdk.h;
					com.google.ads.interactivemedia.v3.impl.j_2 bridgeResult = (com.google.ads.interactivemedia.v3.impl.j_2) result;
					WebViewInitData initData = bridgeResult.a;
					com.google.ads.interactivemedia.v3.impl.a0_2 messenger = bridgeResult.b;
					com.google.ads.interactivemedia.v3.impl.a_2 listener = (com.google.ads.interactivemedia.v3.impl.a_2) this.primary;
					String loaderId = (String) this.tertiary;
					// The listener is registered under loaderId for adsLoader messages, and the
					// SDK's gesture handler for gestureSignal, before any load starts.
					messenger.e.put(loaderId, listener);
					JavaScriptMessage$MsgChannel adsLoader = JavaScriptMessage$MsgChannel.adsLoader;
					messenger.a.c(loaderId, adsLoader, messenger);
					JavaScriptMessage$MsgChannel gestureSignal = JavaScriptMessage$MsgChannel.gestureSignal;
					v4 gestureHandler = sdk.l;
					sdk.c.c(loaderId, gestureSignal, gestureHandler);
					WebViewInitData.JavaScriptNativeBridgeInitData nativeInitData = initData.initData;
					e4 timings = sdk.d;
					long startTime = System.currentTimeMillis();
					com.google.ads.interactivemedia.v3.internal.Q1_2 timer = timings.b(loaderId);
					V3 settings = sdk.o;
					d4 loaderFactory = sdk.n;
					// Four futures start: the loader task on the factory's executor (wrapped in e9
					// unless that executor is N8.INSTANCE), the native init task, the WebView
					// loader and the consent task. Each one gets a c_2 timer tagged 0 to 3.
					c4 loadTask = new c4(loaderFactory, listener, settings, loaderId);
					Executor loaderExecutor = loaderFactory.d;
					C1.b_2 pendingLoad = loaderFactory.e;
					int futureMarker = J8.q;
					I8 loadFuture = new I8(pendingLoad, loadTask);
					N8 direct = N8.INSTANCE;
					pendingLoad.a(loadFuture, loaderExecutor != direct ? new e9(loaderExecutor, loadFuture) : loaderExecutor);
					com.google.ads.interactivemedia.v3.impl.c_2 loadTimer = new com.google.ads.interactivemedia.v3.impl.c_2(timer,
							startTime, 0);
					c9 callbackExecutor = sdk.m;
					loadFuture.a(loadTimer, callbackExecutor);
					com.google.ads.interactivemedia.v3.impl.d_2 initTask = new com.google.ads.interactivemedia.v3.impl.d_2(sdk,
							nativeInitData);
					G8 service = (G8) callbackExecutor;
					C1.b_2 initFuture = service.a(initTask);
					initFuture.a(new com.google.ads.interactivemedia.v3.impl.c_2(timer, startTime, 1), service);
					u4 webViewLoader = sdk.j;
					Objects.requireNonNull(webViewLoader);
					C1.b_2 webViewFuture = service.a(new U0.h_2(1, webViewLoader));
					webViewFuture.a(new com.google.ads.interactivemedia.v3.impl.c_2(timer, startTime, 2), service);
					w1.n_2 consentTask = sdk.i.a.a;
					Z6 consentFuture = new Z6();
					consentFuture.n = consentTask;
					S4 forwarder = new S4(24, consentFuture);
					w1.k_2 completion = new w1.k_2(direct, forwarder);
					consentTask.b.c(completion);
					consentTask.l();
					consentFuture.a(new com.google.ads.interactivemedia.v3.impl.c_2(timer, startTime, 3), service);
					// m7.k checks each future for null before they are collected into one list for
					// M8.
					Object[] futures = new C1.b_2[]{loadFuture, initFuture, webViewFuture, consentFuture};
					z7 emptyIterator = C7.h;
					Object[] futuresCopy = futures.clone();
					int length = futuresCopy.length;
					for (int index = 0; index < length; index++) {
						m7.k(index, futuresCopy[index]);
					}
					S7 allFutures = C7.l(length, futuresCopy);
					com.google.ads.interactivemedia.v3.impl.e_2 onAllLoaded = new com.google.ads.interactivemedia.v3.impl.e_2(listener,
							webViewFuture, timer, startTime, loadFuture, initFuture, consentFuture);
					// combined counts down from the number of inputs. Inputs already done are
					// counted at once, and the rest run TaskRunnable(25, combined) when they
					// finish. At zero, L8 runs on service, and a rejection from service is passed
					// to finisher.j.e.
					int remaining = allFutures.j;
					M8 combined = new M8();
					combined.n = null;
					combined.o = remaining;
					combined.q = allFutures;
					combined.r = new L8(combined, onAllLoaded, service);
					Objects.requireNonNull(combined.q);
					// With no inputs, L8 is started immediately.
					if (combined.q.isEmpty()) {
						L8 finisher = combined.r;
						if (finisher != null) {
							try {
								finisher.i.execute(finisher);
							} catch (RejectedExecutionException e) {
								finisher.j.e(e);
							}
						}
					} else {
						C7 inputs = combined.q;
						TaskRunnable onInputDone = new TaskRunnable(25, combined);
						z7 inputIterator = inputs.listIterator(0);
						while (inputIterator.hasNext()) {
							C1.b_2 input = (C1.b_2) inputIterator.next();
							if (input.isDone()) {
								int left = K8.p.decrementAndGet(combined);
								// A count below zero means an input was counted twice, so this
								// throws.
								if (left < 0) {
									throw new IllegalStateException("Less than 0 remaining futures");
								}
								if (left == 0) {
									combined.n = null;
									L8 finisher = combined.r;
									if (finisher != null) {
										try {
											finisher.i.execute(finisher);
										} catch (RejectedExecutionException e) {
											finisher.j.e(e);
										}
									}
									combined.q = null;
								}
								continue;
							}
							input.a(onInputDone, direct);
						}
					}
					// The f_2 callback gets the SDK, the combined future, both listeners, the init
					// data and the loader id, and runs on sdk.m.
					combined.a(new com.google.ads.interactivemedia.v3.impl.f_2(sdk, combined, sdkListener, listener, initData, loaderId), sdk.m);
					return;
				}
		}
	}

	/**
	 * Read position of the current input, or -1 before prepare() has run.
	 */
	public long getPosition() {
		Z.l_2 input = (Z.l_2) this.tertiary;
		if (input != null) {
			return input.j;
		}
		return -1L;
	}

	/**
	 * Kind 19: a resource id goes through c.a_2.a with the context; without one, the TypedArray's
	 * own drawable is returned.
	 */
	public Drawable getDrawableAttr(int index) {
		TypedArray typedArray = (TypedArray) this.secondary;
		if (typedArray.hasValue(index)) {
			int resourceId = typedArray.getResourceId(index, 0);
			if (resourceId != 0) {
				return c.a_2.a((Context) this.primary, resourceId);
			}
		}
		return typedArray.getDrawable(index);
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Callers write "throw sneakyThrow(e)" so the compiler sees a throw statement; the method
		// itself never returns.
		throw (T) thrown;
	}
}
