/*
 * Backs several unrelated roles with three Object fields whose runtime types depend on which
 * constructor ran. Each method casts those fields back to the types its own constructor stored, so
 * calling a method on an instance built by another constructor ends in ClassCastException. The int
 * constructor with any kind other than 3 builds two bounded pending-sync queues, which
 * enqueueMark, enqueueProgress, removeByIds and pendingFor use. create and the Context/Executor
 * constructor build a report sender for log, logException and report. The Z.q_2 constructor wraps
 * an output for c, k and l, and the Looper constructor drives setEnabled.
 */
package app.series;

import android.content.Context;
import android.media.AudioManager;
import android.media.Spatializer;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.google.ads.interactivemedia.v3.impl.u_2;
import com.google.ads.interactivemedia.v3.internal.G0_2;
import com.google.ads.interactivemedia.v3.internal.U8;
import com.google.ads.interactivemedia.v3.internal.i7;
import com.google.ads.interactivemedia.v3.internal.j7;
import com.google.ads.interactivemedia.v3.internal.v6;
import com.google.ads.interactivemedia.v3.internal.w6;

import app.common.RegexUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ReportBuffer implements Z.q_2 {

   /**
    * Stamped into every report as its sequence value. This class only reads it.
    */
   public static volatile int uploadSequence = 1;

   /**
    * Holds a Context, the pending collection-mutation map, a float[16], the wrapped Z.q_2 output,
    * a Spatializer or null, depending on the constructor.
    */
   public final Object reportStore;

   /**
    * Holds an Executor, the pending history-mutation map, a float[16], the w0.h_2 factory, an
    * L.b_2, a Handler or null, depending on the constructor.
    */
   public final Object progressStore;

   /**
    * Holds the w1.n_2 to chain onto, a LinkedHashSet, an H.D_2, a SparseArray of wrappers, a
    * handler, a U.k_2 listener or null, depending on the constructor.
    */
   public final Object callbacks;

   /**
    * Its meaning depends on the role. For reports it decides whether report builds a record at
    * all. In the wrapper role, l sets it for any non-3 type and c reads it. It holds the last
    * value applied by setEnabled, and in the spatializer role it is true when the immersive audio
    * level is non-zero.
    */
   public boolean enabled;

   /**
    * This is the report-sending form; report chains its work onto pending using executor.
    */
   public ReportBuffer(Context context, Executor executor, w1.n_2 pending, boolean enabled) {
      this.reportStore = context;
      this.progressStore = executor;
      this.callbacks = pending;
      this.enabled = enabled;
   }

   // Kind 3 builds the rotation matrices; any other kind builds the pending-sync stores.
   public ReportBuffer(int kind) {
      // The float arrays are 4x4 matrices of 16 floats. In the default branch, both maps keep
      // insertion order, so pendingFor returns entries in the order their keys were first added.
      switch(kind) {
         case 3:
            this.reportStore = new float[16];
            this.progressStore = new float[16];
            this.callbacks = new H.D_2();
            return;
         default:
            this.reportStore = new LinkedHashMap();
            this.progressStore = new LinkedHashMap();
            this.callbacks = new LinkedHashSet();
            return;
      }
   }

   /**
    * Delegates to output and caches one w0.k_2 wrapper per track id in the SparseArray.
    */
   public ReportBuffer(Z.q_2 output, w0.h_2 parserFactory) {
      this.reportStore = output;
      this.progressStore = parserFactory;
      this.callbacks = new SparseArray();
   }

   /**
    * The application context is stored rather than the given one. callbacks gets a handler on
    * looper, and progressStore gets an L.b_2 built around a second handler on looper2.
    */
   public ReportBuffer(Context context, Looper looper, Looper looper2, L.E_2 owner, H.A_2 handlerFactory) {
      this.reportStore = context.getApplicationContext();
      this.callbacks = handlerFactory.a(looper, null);
      this.progressStore = new L.b_2(this, handlerFactory.a(looper2, null), owner);
   }

   /**
    * If there is no AudioManager, because context is null or F.d_2.p returns null, or if bool is
    * true, all three stores are null and enabled is false.
    */
   public ReportBuffer(Context context, U.p_2 owner, Boolean bool) {
      Spatializer spatializer = null;
      AudioManager audioManager = context == null ? null : F.d_2.p(context);
      boolean immersive = false;
      if(audioManager == null || bool != null && bool.booleanValue()) {
         this.reportStore = null;
         this.enabled = false;
         this.progressStore = null;
         this.callbacks = null;
         return;
      }
      spatializer = audioManager.getSpatializer();
      this.reportStore = spatializer;

      // enabled mirrors whether the spatializer reports a non-zero immersive audio level.
      if(spatializer.getImmersiveAudioLevel() != 0) {
         immersive = true;
      }

      this.enabled = immersive;
      U.k_2 listener = new U.k_2(owner);
      this.callbacks = listener;
      // Looper.myLooper() is null on a thread without a looper. The value is passed to H.a_2.j
      // before the Handler is built, and the state listener is delivered through that Handler.
      Looper myLooper = Looper.myLooper();
      H.a_2.j(myLooper);
      Handler handler = new Handler(myLooper);
      this.progressStore = handler;
      spatializer.addOnSpatializerStateChangedListener(new N.w_2(handler), listener);
   }

   /**
    * Serializes series and builds a new SeriesInfo from only the id, title, cover, description,
    * badge and tags keys read back through u_2.t.
    */
   public static SeriesInfo toSeries(SeriesInfo series) {
      JSONObject seriesSnapshot = series.toJson();
      Intrinsics.checkNotNullExpressionValue(seriesSnapshot, "seriesJson(...)");
      return new SeriesInfo(u_2.t("id", seriesSnapshot), u_2.t("title", seriesSnapshot), u_2.t("cover", seriesSnapshot), u_2.t("description", seriesSnapshot), u_2.t("badge", seriesSnapshot), u_2.t("tags", seriesSnapshot));
   }

   /**
    * Resets fArr to identity, then fills entries 0, 2, 8 and 10 from fArr2[10] and fArr2[8]
    * divided by their combined length. For example, fArr2[8] = 3 and fArr2[10] = 4 give length 5,
    * so fArr[0] = 0.8, fArr[2] = 0.6, fArr[8] = -0.6 and fArr[10] = 0.8. If both inputs are 0 the
    * length is 0, and all four entries become NaN.
    */
   public static void setRotationMatrix(float[] fArr, float[] fArr2) {
      Matrix.setIdentityM(fArr, 0);
      float f = fArr2[10];
      float f2 = fArr2[8];
      float sqrt = (float) Math.sqrt((double) ((float) (((double) (f2 * f2)) + ((double) (f * f)))));
      fArr[0] = fArr2[10] / sqrt;
      float f3 = fArr2[8];
      fArr[2] = f3 / sqrt;
      fArr[8] = -f3 / sqrt;
      fArr[10] = fArr2[10] / sqrt;
   }

   /**
    * Queues one of two tasks on executor, both given source: U8 with the context when z is true,
    * otherwise v6. It returns a report-sending buffer whose pending chain is source.a and whose
    * enabled flag is z, without waiting for the task.
    */
   public static ReportBuffer create(Context context, Executor executor, boolean z) {
      w1.g_2 source = new w1.g_2();
      if(z) {
         executor.execute(new U8(2, context, source));
      } else {
         executor.execute(new v6(source, 0));
      }
      return new ReportBuffer(context, executor, source.a, z);
   }

   // Drops every pending mutation whose id is in the given set.
   public final void removeByIds(Set set) {
      // Matches entries by the mutation's id field rather than by map key, and deletes through the
      // iterator so the map can be changed while it is being walked.
      Iterable entries = ((LinkedHashMap) this.reportStore).entrySet();
      Intrinsics.checkNotNullExpressionValue(entries, "<get-entries>(...)");
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry) iterator.next();
         Intrinsics.checkNotNullParameter(entry, "it");
         if(set.contains(((CollectionMutation) entry.getValue()).id)) {
            iterator.remove();
         }
      }

      Iterable progressEntries = ((LinkedHashMap) this.progressStore).entrySet();
      Intrinsics.checkNotNullExpressionValue(progressEntries, "<get-entries>(...)");
      Iterator progressIterator = progressEntries.iterator();
      while(progressIterator.hasNext()) {
         Map.Entry entry = (Map.Entry) progressIterator.next();
         Intrinsics.checkNotNullParameter(entry, "it");
         if(set.contains(((HistoryMutation) entry.getValue()).id)) {
            progressIterator.remove();
         }
      }

   }

   /**
    * Validates the ids, stamps the mark with a fresh random action id, replaces its series with
    * the trimmed copy from toSeries and stores it under the mutation's key.
    */
   public final void enqueueMark(ActionType actionType, AccountMark mark) {
      LinkedHashMap linkedHashMap = (LinkedHashMap) this.reportStore;
      Intrinsics.checkNotNullParameter(actionType, "kind");
      String episodeId = mark.episodeId;
      SeriesInfo series = mark.series;
      String seriesId = series.id;
      // The series id must be 1 to 30 digits with no leading zero. The episode id may be empty or
      // must match the same pattern. For example, "12" passes, while "0" and "012" throw
      // IllegalArgumentException.
      Pattern compile = Pattern.compile("[1-9][0-9]{0,29}");
      Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
      Intrinsics.checkNotNullParameter(seriesId, "input");
      if (!compile.matcher(seriesId).matches()) {
         throw new IllegalArgumentException("Failed requirement.");
      } else if (episodeId.length() != 0 && !RegexUtils.matches("[1-9][0-9]{0,29}", "compile(...)", episodeId)) {
         throw new IllegalArgumentException("Failed requirement.");
      } else {
         String actionId = UUID.randomUUID().toString();
         Intrinsics.checkNotNullExpressionValue(actionId, "toString(...)");
         AccountMark copied = AccountMark.copy(mark, toSeries(series), 0L, null, 14);
         CollectionMutation mutation = new CollectionMutation(actionId, actionType, copied, "");
         // Replacing an existing key is always allowed, but a new key is accepted only while fewer
         // than 2000 entries are held. A later action for the same key overwrites the earlier one
         // and keeps its original position. At the limit, a new key throws with a message asking
         // the user to go online and sync.
         if(linkedHashMap.containsKey(mutation.buildKey()) || linkedHashMap.size() < 2000) {
            linkedHashMap.put(mutation.buildKey(), mutation);
         } else {
            throw new IllegalStateException("待同步操作已满，请联网同步后重试");
         }
      }
   }

   /**
    * Forwards to the wrapped output first. Then, if any non-3 track has been requested through l,
    * it sets the i field of every cached w0.k_2 wrapper to true.
    */
   @Override
   public final void c() {
      SparseArray sparseArray = (SparseArray) this.callbacks;
      ((Z.q_2) this.reportStore).c();
      if(this.enabled) {
         for(int i = 0; i < sparseArray.size(); ++i) {
            ((w0.k_2) sparseArray.valueAt(i)).i = true;
         }

      }
   }

   /**
    * Records a watch-progress change. It stores the copy only when no newer record is already
    * pending for the same key, and it respects a 500-entry limit.
    */
   public final void enqueueProgress(BackupProgress progress, Integer num, int i, int i2) {
      Intrinsics.checkNotNullParameter(progress, "progress");
      String actionId = UUID.randomUUID().toString();
      Intrinsics.checkNotNullExpressionValue(actionId, "toString(...)");
      BackupProgress copied = BackupProgress.copy(progress, toSeries(progress.series), 0L, 126);
      HistoryMutation mutation = new HistoryMutation(actionId, copied, num, i, i2, "");
      mutation.toRecord("1");
      LinkedHashMap linkedHashMap = (LinkedHashMap) this.progressStore;
      // A missing entry counts as updatedAt -1, so the first record for a key is always stored. If
      // the pending record has updatedAt 100, an incoming 90 is silently dropped and an incoming
      // 100 replaces it, so ties go to the newer call.
      HistoryMutation historyMutation = (HistoryMutation) linkedHashMap.get(mutation.getKey());
      // A newer pending record for the same key wins.
      if(((historyMutation != null ? historyMutation.progress.updatedAt : -1L) <= progress.updatedAt)) {
         // The limit works as it does for marks: replacing a key is always allowed, but a new key
         // needs fewer than 500 entries. The message says the pending watch records are full.
         if(linkedHashMap.containsKey(mutation.getKey()) || linkedHashMap.size() < 500) {
            linkedHashMap.put(mutation.getKey(), mutation);
         } else {
            throw new IllegalStateException("待同步观看记录已满");
         }
      }
   }

   /**
    * Does nothing when the value is unchanged. Otherwise it posts L.a_2 with 0 to enable or 1 to
    * disable, then updates the flag on the calling thread right after posting.
    */
   public final void setEnabled(boolean z) {
      H.C_2 handler = (H.C_2) this.callbacks;
      if(z == this.enabled) {
         return;
      }
      if(z) {
         handler.c(new L.a_2(this, 0));
         this.enabled = true;
         return;
      }
      handler.c(new L.a_2(this, 1));
      this.enabled = false;
   }

   /**
    * Filters both queues by owner using a null-safe comparison and keeps map order. The returned
    * lists are new, so later queue changes do not alter them, but the mutation objects in them are
    * shared.
    */
   public final LibraryPending pendingFor(String owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      Iterable marks = ((LinkedHashMap) this.reportStore).values();
      Intrinsics.checkNotNullExpressionValue(marks, "<get-values>(...)");
      ArrayList ownedMarks = new ArrayList();
      for(Object mark : marks) {
         if(Intrinsics.areEqual(((CollectionMutation) mark).owner, owner)) {
            ownedMarks.add(mark);
         }
      }
      Iterable history = ((LinkedHashMap) this.progressStore).values();
      Intrinsics.checkNotNullExpressionValue(history, "<get-values>(...)");
      ArrayList ownedHistory = new ArrayList();
      for(Object record : history) {
         if(Intrinsics.areEqual(((HistoryMutation) record).owner, owner)) {
            ownedHistory.add(record);
         }
      }
      return new LibraryPending(ownedMarks, ownedHistory);
   }

   /**
    * Sends a report with no exception and neither optional string.
    */
   public final void log(int i, long j) {
      report(i, j, (Exception) null, (String) null, (String) null);
   }

   /**
    * Passes straight through to the wrapped output.
    */
   @Override
   public final void k(Z.A_2 index) {
      ((Z.q_2) this.reportStore).k(index);
   }

   /**
    * Track type 3 gets one cached wrapper per id: a first call to l(5, 3) creates it around
    * output.l(5, 3), and later calls return the same object. Any other type goes straight to the
    * output and sets enabled, which makes c mark every wrapper.
    */
   @Override
   public final Z.G_2 l(int i, int i2) {
      SparseArray sparseArray = (SparseArray) this.callbacks;
      Z.q_2 output = (Z.q_2) this.reportStore;
      if(i2 == 3) {
         w0.k_2 existing = (w0.k_2) sparseArray.get(i);
         if(existing != null) {
            return existing;
         } else {
            w0.k_2 created = new w0.k_2(output.l(i, i2), (w0.h_2) this.progressStore);
            sparseArray.put(i, created);
            return created;
         }
      } else {
         this.enabled = true;
         return output.l(i, i2);
      }
   }

   public final void logException(int i, long j, Exception exception) {
      report(i, j, exception, (String) null, (String) null);
   }

   /**
    * When disabled, it only chains w6.g onto the pending result and builds nothing. When enabled,
    * it fills an i7 record with the package name, j and the current uploadSequence, adds the
    * exception text and class when exception is non-null, and adds str2 and str only when they are
    * non-null. It then chains G1.b_2 carrying i and the builder. Each setter on builder.h is
    * preceded by builder.b(), and any new field should keep that pairing.
    */
   public final w1.n_2 report(int i, long j, Exception exception, String str, String str2) {
      Object obj = this.callbacks;
      if(!this.enabled) {
         return ((w1.n_2) obj).b((Executor) this.progressStore, w6.g);
      } else {
         Context context = (Context) this.reportStore;
         G0_2 builder = i7.s();
         String packageName = context.getPackageName();
         builder.b();
         ((i7) builder.h).t(packageName);
         builder.b();
         ((i7) builder.h).u(j);
         int sequence = ReportBuffer.uploadSequence;
         builder.b();
         ((i7) builder.h).z(sequence);
         if(exception != null) {
            Object ignored = j7.a;
            StringWriter writer = new StringWriter();
            // printStackTrace writes the full trace, including any causes, into the StringWriter
            // as plain text.
            exception.printStackTrace(new PrintWriter(writer));
            String stackTrace = writer.toString();
            builder.b();
            ((i7) builder.h).v(stackTrace);
            String className = exception.getClass().getName();
            builder.b();
            ((i7) builder.h).w(className);
         }

         if(str2 != null) {
            builder.b();
            ((i7) builder.h).x(str2);
         }

         if(str != null) {
            builder.b();
            ((i7) builder.h).y(str);
         }

         G1.b_2 continuation = new G1.b_2(i, builder);
         return ((w1.n_2) obj).b((Executor) this.progressStore, continuation);
      }
   }
}
