/*
 * Static helpers for several features: Parcel writers that frame each field with a header and a
 * back-patched byte length, a lookup of a loader thread's context class loader, a trie encoder,
 * file and stream copying, range and clamp helpers, coroutine continuation interception, crash
 * report validation, and parsing of search JSON into SearchResult values with highlight ranges.
 * Except for writeShortPair, the Parcel writers go through beginSizedBlock and endSizedBlock,
 * which must be called as a pair with the offset the first returns. Search parsing starts in
 * parseCellList, which recurses through nested cell arrays and hands each video item to
 * parseVideoItem. parseVideoItem then passes each text field to buildHighlightText, and
 * getNestedJsonObject lets both parsers read objects stored as JSON strings. In this class, only
 * getDynamiteClassLoader reads and writes the two static fields, and it does so under the class
 * lock.
 */
package app.support;

import app.series.AccountSession;
import app.series.CrashContext;
import app.series.CrashReport;
import app.series.ErrorReport;
import app.series.RecentSearch;
import app.series.SearchHighlight;
import app.series.SearchResult;
import app.series.SearchText;
import app.series.SeriesInfo;

import app.sync.ArrayCopy;
import app.sync.ArrayUtils;
import app.sync.CollectionExtras;
import app.sync.DataParsers;
import app.sync.EmptyLists;
import app.sync.ListUtils;

import app.util2.MediaUtils;

import app.util3.AppUtils;
import app.util3.HostNames;

import android.content.Context;
import android.content.res.Resources;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;

import com.google.ads.interactivemedia.v3.impl.u_2;
import com.lordavio.tv.R;

import continuation.ContextElement;
import continuation.ContextKey;
import continuation.Continuation;
import continuation.CoroutineContext;

import continuationimpl.BaseContinuation;
import continuationimpl.ContinuationImpl;

import dispatcher.Dispatcher;

import dispatching.DispatchedContinuation;

import http.CookieBuilder;
import http.HttpUrl;
import http.TlsVersion;

import io.ByteArrayBuilder;

import kotlin.jvm.internal.Intrinsics;

import ranges.ClosedIntRange;
import ranges.IntRange;

import regex.RegexUtils;

import result.Failure;

import sequence.ViewTreeIterator;

import kotlin.text.Charsets;
import text.NumberParsing;
import text.Regex;
import text.StringMatchers;
import text.StringUtils;

import trie.TrieBuffer;
import trie.TrieKey;

import viewtags.TagHolder;

import viewtree.ViewSequence;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holds only static members, so its helpers are called on the class itself.
 */
public abstract class CommonUtils {
   /**
    * Loader found by getDynamiteClassLoader; while it is null, each call looks the loader up
    * again.
    */
   public static ClassLoader cachedClassLoader;
   /**
    * Thread whose context class loader is read; once it is set, later calls skip the thread-group
    * search and only re-read its loader.
    */
   public static Thread loaderThread;

   /**
    * Writes the list as one sized field, or nothing at all when the list is null. The field holds
    * the header, the element count, then for each element either 0 for null or the element's byte
    * length followed by its writeToParcel output with flags 0.
    */
   public static void writeParcelableList(Parcel parcel, int position, List list) {
      if (list == null) {
         return;
      }

      int header = beginSizedBlock(parcel, position);
      int size = list.size();
      parcel.writeInt(size);

      for (int i = 0; i < size; i++) {
         Parcelable parcelable = (Parcelable) list.get(i);
         if (parcelable == null) {
            parcel.writeInt(0);
            continue;
         }

         // The 1 written here is a placeholder: after the element is written, the code seeks back
         // to lengthPos, overwrites it with end - start and returns to end. Example: an element
         // whose writeToParcel adds 12 bytes leaves 12 in that slot, and the next element starts
         // right after those 12 bytes.
         int lengthPos = parcel.dataPosition();
         parcel.writeInt(1);
         int start = parcel.dataPosition();
         parcelable.writeToParcel(parcel, 0);
         int end = parcel.dataPosition();
         parcel.setDataPosition(lengthPos);
         parcel.writeInt(end - start);
         parcel.setDataPosition(end);
      }

      // Back-patches the length of the whole block, count included, into the placeholder written
      // by beginSizedBlock.
      endSizedBlock(parcel, header);
   }

   // Finds or starts the "GmsDynamite" thread and caches its context class loader.
   public static synchronized ClassLoader getDynamiteClassLoader() {
      // Returns the loader found earlier; a null cache falls through, so each call retries until a
      // loader is found.
      if (cachedClassLoader != null) {
         return cachedClassLoader;
      }

      Thread thread = loaderThread;
      // The thread-group search runs only when no thread has been remembered yet; otherwise the
      // remembered thread is reused and only its loader is re-read below.
      if (thread == null) {
         ThreadGroup mainGroup = Looper.getMainLooper().getThread().getThreadGroup();
         thread = null;
         ThreadGroup dynamiteGroup = null;
         if (mainGroup != null) {
            // The group and thread search also holds the monitor of Void.class, on top of the
            // class lock this synchronized method already holds.
            synchronized (Void.class) {
               try {
                  // enumerate copies the main group's current subgroups into an array sized from
                  // activeGroupCount; the loop takes the first one named dynamiteLoader, and the
                  // next block creates that group under the main group when it is absent.
                  ThreadGroup[] groups = new ThreadGroup[mainGroup.activeGroupCount()];
                  mainGroup.enumerate(groups);

                  for (ThreadGroup group : groups) {
                     if ("dynamiteLoader".equals(group.getName())) {
                        dynamiteGroup = group;
                        break;
                     }
                  }

                  if (dynamiteGroup == null) {
                     dynamiteGroup = new ThreadGroup(mainGroup, "dynamiteLoader");
                  }

                  // Same pattern one level down: the threads of that group are listed and the
                  // first one named GmsDynamite is taken.
                  Thread[] threads = new Thread[dynamiteGroup.activeCount()];
                  dynamiteGroup.enumerate(threads);

                  for (Thread candidate : threads) {
                     if ("GmsDynamite".equals(candidate.getName())) {
                        thread = candidate;
                        break;
                     }
                  }

                  // When no such thread is running, a DynamiteThread is started in that group,
                  // with its context class loader set to null before start.
                  if (thread == null) {
                     thread = new DynamiteThread(dynamiteGroup, "GmsDynamite");
                     thread.setContextClassLoader(null);
                     thread.start();
                  }
               } catch (SecurityException e) {
                  String msg = e.getMessage();
                  Log.w(
                     "DynamiteLoaderV2CL",
                     new StringBuilder(String.valueOf(msg).length() + 39).append("Failed to enumerate thread/threadgroup ").append(msg).toString()
                  );
               }
            }
         }

         // Remembers the result even when it is null; with no thread the method returns null and
         // leaves the cache empty, so the next call searches again.
         loaderThread = thread;
         if (loaderThread == null) {
            cachedClassLoader = (ClassLoader)null;
            return cachedClassLoader;
         }
      }

      // Reads the loader under the thread's own monitor. Here thread equals loaderThread on both
      // paths, because it was either copied from the field or just stored into it.
      synchronized (thread) {
         try {
            cachedClassLoader = loaderThread.getContextClassLoader();
         } catch (SecurityException e) {
            String msg = e.getMessage();
            Log.w(
               "DynamiteLoaderV2CL",
               new StringBuilder(String.valueOf(msg).length() + 41).append("Failed to get thread context classloader ").append(msg).toString()
            );
         }

         return cachedClassLoader;
      }
   }

   /**
    * Packs value into the upper 16 bits and position into the lower 16, with no separate length
    * word. position must fit in 16 bits or its high bits overlap value's. Example: position 3 and
    * value 8 give 8 << 16 | 3 = 524291.
    */
   public static void writeShortPair(Parcel parcel, int position, int value) {
      parcel.writeInt(value << 16 | position);
   }

   /**
    * Starts a field whose byte length is filled in later: a header int with position in the low 16
    * bits and all upper 16 bits set, then a 0 placeholder. Returns the offset just after the
    * placeholder, where the payload begins; endSizedBlock needs exactly that offset. Example:
    * position 2 writes the header -65534.
    */
   public static int beginSizedBlock(Parcel parcel, int position) {
      parcel.writeInt(position | -65536);
      parcel.writeInt(0);
      return parcel.dataPosition();
   }

   /**
    * Seeks back 4 bytes to the placeholder, stores the payload size, and restores the write
    * position so later writes follow the payload. Example: begin returned 108 and the payload ends
    * at 140, so 32 is written at 104 and the position returns to 140.
    */
   public static void endSizedBlock(Parcel parcel, int startPosition) {
      int endPosition = parcel.dataPosition();
      parcel.setDataPosition(startPosition - 4);
      parcel.writeInt(endPosition - startPosition);
      parcel.setDataPosition(endPosition);
   }

   /**
    * Before setting the span, removes any span of the same class that has exactly these bounds and
    * flag value 33, so repeated calls for one range do not pile up identical spans. Overlapping
    * spans with other bounds or flags stay, and the new span is set with flag 33.
    */
   public static void replaceSpan(final SpannableStringBuilder builder, final Object span, final int start, final int end) {
      for (Object existingSpan : builder.getSpans(start, end, span.getClass())) {
         if (builder.getSpanStart(existingSpan) == start
            && builder.getSpanEnd(existingSpan) == end
            && builder.getSpanFlags(existingSpan) == 33) {
            builder.removeSpan(existingSpan);
         }
      }

      builder.setSpan(span, start, end, 33);
   }

   /**
    * Returns true only when all checks pass: isHttps set, port 443, empty username and password, a
    * host contained in AccountSession.trustedHosts, and an encoded path starting with /reading/,
    * /passport/ or /novel/commentapi/. Example: an allowed host with path /other/ returns false.
    */
   public static boolean isAllowedReadingUrl(final String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      Object allowed;
      try {
         CookieBuilder builder = new CookieBuilder();
         builder.parseUrl(null, url);
         HttpUrl urlObj = builder.build();
         allowed = urlObj.isHttps && urlObj.port == 443 && urlObj.username.length() == 0 && urlObj.password.length() == 0
            && AccountSession.trustedHosts.contains(urlObj.host)
            && (StringMatchers.startsWith(urlObj.encodedPath(), false, "/reading/")
               || StringMatchers.startsWith(urlObj.encodedPath(), false, "/passport/")
               || StringMatchers.startsWith(urlObj.encodedPath(), false, "/novel/commentapi/"));
      } catch (Throwable e) {
         // Any throwable from parsing or from the checks becomes a u_2.f result, and a Failure
         // maps to false below instead of reaching the caller.
         allowed = u_2.f(e);
      }

      return allowed instanceof Failure ? false : (Boolean)allowed;
   }

   // Encodes keys[rangeStart, rangeEnd) as trie nodes into buffer, starting at byteIndex.
   public static void writeTrie(
      long offsetBase, final TrieBuffer buffer, int byteIndex, final ArrayList<TrieKey> keys, int rangeStart, int rangeEnd, final ArrayList<? extends Number> values
   ) {
      // Encodes the sorted keys from rangeStart up to rangeEnd as one node plus its descendants,
      // counted in 4-byte ints; offsetBase is the int index where buffer will sit in the final
      // output. A branch node holds distinctCount, the value of a key ending here or -1, the
      // distinct next bytes, then one entry per byte. A prefix node holds the negated prefix
      // length, that value, the prefix bytes, then one entry. An entry holds either a value
      // directly or the negated offset of a child node. An empty range throws.
      if (rangeStart >= rangeEnd) {
         throw new IllegalArgumentException("Failed requirement.");
      } else {
         // Every key in the range must have at least byteIndex bytes, because the bytes before
         // byteIndex belong to ancestor nodes.
         for (int i = rangeStart; i < rangeEnd; i++) {
            if (keys.get(i).length() < byteIndex) {
               throw new IllegalArgumentException("Failed requirement.");
            }
         }

         TrieKey firstKey = keys.get(rangeStart);
         TrieKey lastKey = keys.get(rangeEnd - 1);
         int valueOffset;
         // A key that ends exactly at byteIndex supplies this node's own value and is dropped from
         // the range; being the shortest key with this prefix, it must come first in sorted order.
         // Otherwise -1 marks that there is no value.
         if (byteIndex == firstKey.length()) {
            valueOffset = values.get(rangeStart).intValue();
            rangeStart++;
            firstKey = keys.get(rangeStart);
         } else {
            valueOffset = -1;
         }

         // Because keys are grouped by byte, comparing the first and last key shows whether all
         // remaining keys share the byte at byteIndex: differing bytes make a branch node, equal
         // bytes a prefix node.
         if (firstKey.byteAt(byteIndex) != lastKey.byteAt(byteIndex)) {
            int distinctCount = 1;

            // Counts runs of equal bytes, which matches the number of distinct bytes only when
            // keys with the same byte are contiguous.
            for (int j = rangeStart + 1; j < rangeEnd; j++) {
               if (keys.get(j - 1).byteAt(byteIndex) != keys.get(j).byteAt(byteIndex)) {
                  distinctCount++;
               }
            }

            // Children are appended right after this node, so their base is offsetBase, plus the
            // ints buffer already holds, plus this node's 2 header ints, distinctCount byte ints
            // and distinctCount entry ints. Example: offsetBase 4, an empty buffer and 2 distinct
            // bytes give 4 + 2 + 4 = 10.
            long subTrieBase = offsetBase + 2L + (long)(distinctCount * 2) + buffer.size / 4L;
            buffer.writeInt(distinctCount);
            buffer.writeInt(valueOffset);

            int k;
            for (k = rangeStart; k < rangeEnd; k++) {
               byte currentByte = keys.get(k).byteAt(byteIndex);
               if (k == rangeStart || currentByte != keys.get(k - 1).byteAt(byteIndex)) {
                  // Bytes are stored as unsigned values from 0 to 255, so byte -1 is written as
                  // 255.
                  buffer.writeInt(currentByte & 255);
               }
            }

            TrieBuffer subBuffer = new TrieBuffer();
            int segmentStart = rangeStart;

            // Walks each run of keys that share the byte at byteIndex; segmentEnd stops at the
            // first key with another byte, or at rangeEnd.
            while (segmentStart < rangeEnd) {
               byte segmentByte = keys.get(segmentStart).byteAt(byteIndex);
               int segmentEnd = segmentStart + 1;

               while (true) {
                  if (segmentEnd < rangeEnd) {
                     if (segmentByte == keys.get(segmentEnd).byteAt(byteIndex)) {
                        segmentEnd++;
                        continue;
                     }
                     break;
                  }

                  segmentEnd = rangeEnd;
                  break;
               }

               // A run of a single key that ends right after this byte needs no child node, so its
               // value goes straight into the entry.
               if (segmentStart == segmentEnd - 1 && byteIndex + 1 == keys.get(segmentStart).length()) {
                  buffer.writeInt(values.get(segmentStart).intValue());
               } else {
                  // Otherwise the entry is the negated offset where the child will land,
                  // subTrieBase plus what subBuffer already holds, and the recursive call writes
                  // the child at exactly that point in subBuffer.
                  buffer.writeInt((int)(subTrieBase + subBuffer.size / 4L) * -1);
                  writeTrie(subTrieBase, subBuffer, byteIndex + 1, keys, segmentStart, segmentEnd, values);
               }

               segmentStart = segmentEnd;
            }

            // Children go after all of this node's entries, which is the position subTrieBase
            // assumed.
            buffer.append(subBuffer);
         } else {
            // All keys share the byte at byteIndex, so the run shared by the first and last key
            // becomes one prefix node; by sort order, every key between them shares it too.
            int commonLength = Math.min(firstKey.length(), lastKey.length());
            int prefixLength = 0;

            for (int l = byteIndex; l < commonLength && firstKey.byteAt(l) == lastKey.byteAt(l); l++) {
               prefixLength++;
            }

            // Worked example: keys ab and ac with values 10 and 20, offsetBase 0 and an empty
            // buffer. The shared prefix is a, so afterPrefix = 0 + 2 + 1 + 1 = 4 and the node is
            // -1, -1, 97, -4. The child at int 4 branches on b and c and is 2, -1, 98, 99, 10, 20.
            long afterPrefix = offsetBase + 2L + (long)prefixLength + 1L + buffer.size / 4L;
            // A negative first int marks a prefix node, while a branch node starts with a positive
            // distinctCount.
            buffer.writeInt(-prefixLength);
            buffer.writeInt(valueOffset);

            for (int m = 0; m < prefixLength; m++) {
               buffer.writeInt(firstKey.byteAt(byteIndex + m) & 255);
            }

            int newByteIndex = byteIndex + prefixLength;
            // A single remaining key must end exactly where the prefix ends, and its value then
            // goes straight into the entry.
            if (rangeStart + 1 == rangeEnd) {
               if (newByteIndex != keys.get(rangeStart).length()) {
                  throw new IllegalStateException("Check failed.");
               } else {
                  buffer.writeInt(values.get(rangeStart).intValue());
               }
            } else {
               TrieBuffer subBuffer = new TrieBuffer();
               // The child is written at the start of a fresh subBuffer, so the entry points at
               // afterPrefix itself.
               buffer.writeInt((int)(afterPrefix + subBuffer.size / 4L) * -1);
               writeTrie(afterPrefix, subBuffer, newByteIndex, keys, rangeStart, rangeEnd, values);
               buffer.append(subBuffer);
            }
         }
      }
   }

   // Walks the view and all its descendants, attaching a tag holder where missing.
   public static final void initViewTags(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      BaseContinuation sequenceBlock = new ViewSequence(view, null);
      ViewTreeIterator iterator = new ViewTreeIterator();
      iterator.nextStep = sequenceBlock.create(iterator, iterator);

      while (iterator.hasNext()) {
         View child = (View)iterator.next();
         // The holder is stored under R.id.tag_focus_holder, and an existing one is reused, so
         // repeated calls add no second holder.
         TagHolder holder = (TagHolder)child.getTag(R.id.tag_focus_holder);
         if (holder == null) {
            holder = new TagHolder();
            child.setTag(R.id.tag_focus_holder, holder);
         }

         ArrayList items = holder.items;
         int lastIndex = ArrayUtils.lastIndex(items);
         if (-1 < lastIndex) {
            items.get(lastIndex).getClass();
            throw new ClassCastException();
         }
      }
   }

   /**
    * Collects search results from one cell object. video_data comes first when present: an array
    * yields every item parseVideoItem accepts, and an object yields one result or none. Otherwise
    * child cells are read from cell_data, then from cell_data or data of lynx_data, then of
    * lynx_full_data, and each child is parsed recursively with results flattened in order. The
    * shared empty list is returned when nothing matches.
    */
   public static List parseCellList(final JSONObject root, final int depth) {
      List nestedCells = EmptyLists.EMPTY;
      // Cells at depth 8 or more contribute nothing, which bounds the recursion through nested
      // cell arrays.
      if (depth >= 8) {
         return nestedCells;
      }

      final Object videoData = root.opt("video_data");
      if (videoData instanceof JSONArray) {
         List videoItems = u_2.o((JSONArray)videoData);
         List results = new ArrayList();
         Iterator itemIterator = videoItems.iterator();

         while (itemIterator.hasNext()) {
            SearchResult parsed = parseVideoItem((JSONObject)itemIterator.next(), root);
            // Items that parseVideoItem rejects come back as null and are skipped.
            if (parsed != null) {
               results.add(parsed);
            }
         }

         return (List<SearchResult>)results;
      }

      if (videoData instanceof JSONObject) {
         SearchResult parsed = parseVideoItem((JSONObject)videoData, root);
         List<SearchResult> single = parsed != null
            ? HostNames.singletonList(parsed)
            : (List<SearchResult>)nestedCells;
         return single;
      }

      JSONArray cellArray = root.optJSONArray("cell_data");
      if (cellArray == null) {
         // lynx_data may be a nested object or a JSON string holding one; getNestedJsonObject
         // handles both and gives null for anything else.
         JSONObject lynxData = getNestedJsonObject("lynx_data", root);
         if (lynxData != null) {
            cellArray = lynxData.optJSONArray("cell_data");
            if (cellArray == null) {
               cellArray = lynxData.optJSONArray("data");
            }
         } else {
            cellArray = null;
         }

         // lynx_full_data is tried only when lynx_data is missing or has neither array.
         if (cellArray == null) {
            JSONObject lynxFullData = getNestedJsonObject("lynx_full_data", root);
            if (lynxFullData != null) {
               cellArray = lynxFullData.optJSONArray("cell_data");
               if (cellArray == null) {
                  cellArray = lynxFullData.optJSONArray("data");
               }
            } else {
               cellArray = null;
            }
         }
      }

      List<SearchResult> collected;
      if (cellArray != null) {
         List childCells = u_2.o(cellArray);
         List resultList = new ArrayList();
         Iterator childIterator = childCells.iterator();

         while (childIterator.hasNext()) {
            // Each child recurses one level deeper, and its results are appended in child order.
            List nested = parseCellList((JSONObject)childIterator.next(), depth + 1);
            CollectionExtras.addAll(resultList, nested);
         }

         collected = (List<SearchResult>)resultList;
      } else {
         collected = null;
      }

      // With no child array at all, the empty list from the start is returned.
      if (collected != null) {
         nestedCells = collected;
      }

      return (List<SearchResult>)nestedCells;
   }

   /**
    * Closes the resource, doing nothing for null and swallowing only IOException; other exceptions
    * still propagate.
    */
   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (IOException e) {
         }
      }
   }

   /**
    * Returns value bounded to the inclusive range from minimum to maximum, and throws when the
    * range is empty. Example: clampInt(15, 0, 10) returns 10 and clampInt(-3, 0, 10) returns 0.
    */
   public static int clampInt(int value, int minimum, int maximum) {
      if (minimum > maximum) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
      } else if (value < minimum) {
         return minimum;
      } else {
         return value > maximum ? maximum : value;
      }
   }

   /**
    * Long counterpart of clampInt with the same rules; when minimum equals maximum, that single
    * value is returned.
    */
   public static long clampLong(long value, long minimum, long maximum) {
      if (minimum > maximum) {
         throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum + " is less than minimum " + minimum + ".");
      } else if (value < minimum) {
         return minimum;
      } else {
         return value > maximum ? maximum : value;
      }
   }

   /**
    * toIndex equal to size passes because it is an exclusive end; only a toIndex above size
    * throws.
    */
   public static final void checkToIndex(int toIndex, int size) {
      if (toIndex > size) {
         throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
      }
   }

   /**
    * Copies a raw resource to outFile and closes the resource stream even if the copy throws;
    * returns false when copyStreamToFile reports an IOException.
    */
   public static boolean copyRawResourceToFile(File outFile, Resources res, int id) {
      InputStream is = null;

      boolean copied;
      try {
         is = res.openRawResource(id);
         copied = copyStreamToFile(outFile, is);
      } finally {
         closeQuietly(is);
      }

      return copied;
   }

   /**
    * Copies the stream to outFile in 1024-byte chunks, truncating any existing file. Returns true
    * at end of stream and false on any IOException, including failure to open outFile. The input
    * stream is not closed here, so the caller owns it.
    */
   public static boolean copyStreamToFile(File outFile, InputStream inputStream) {
      // Disk writes are permitted on this thread for the duration of the copy; the previous policy
      // is restored in the finally block, on success and on failure.
      StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskWrites();
      FileOutputStream out = null;

      boolean copied;
      try {
         out = new FileOutputStream(outFile, false);
         byte[] buffer = new byte[1024];

         while (true) {
            int readLen = inputStream.read(buffer);
            // read returns -1 only at end of stream; returning from inside the loop still runs the
            // finally block.
            if (readLen == -1) {
               copied = true;
               return copied;
            }

            out.write(buffer, 0, readLen);
         }
      } catch (IOException e) {
         Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
         copied = false;
      } finally {
         closeQuietly(out);
         StrictMode.setThreadPolicy(threadPolicy);
      }

      return copied;
   }

   /**
    * Reads key as a JSONObject, whether it is stored as an object or as a string containing JSON,
    * so the string {"a":1} yields an object with a = 1. Any other type, a missing key, or a string
    * that fails to parse gives null.
    */
   public static JSONObject getNestedJsonObject(String key, JSONObject root) {
      Object value = root.opt(key);
      if (value instanceof JSONObject) {
         return (JSONObject)value;
      }

      JSONObject nested = null;
      if (value instanceof String) {
         Object parsed;
         try {
            parsed = new JSONObject((String)value);
         } catch (Throwable e) {
            parsed = u_2.f(e);
         }

         if (parsed instanceof Failure) {
            parsed = null;
         }

         nested = (JSONObject)parsed;
      }

      return nested;
   }

   /**
    * Serialises recent searches to a JSON array string, one object per row holding query and the
    * type's name. all: true is added only when the row's flag is set; otherwise the key is left
    * out.
    */
   public static String buildQueryJson(List rows) throws JSONException {
      Intrinsics.checkNotNullParameter(rows, "rows");
      // The capacity is the row count for a Collection, or 10 otherwise.
      List jsonRows = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(rows, 10));
      Iterator rowIterator = rows.iterator();

      while (rowIterator.hasNext()) {
         RecentSearch row = (RecentSearch)rowIterator.next();
         JSONObject json = new JSONObject().put("query", row.query).put("type", row.type.name);
         if (row.all) {
            json.put("all", true);
         }

         jsonRows.add(json);
      }

      String result = new JSONArray(jsonRows).toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }

   /**
    * Maps a Java TLS protocol name to a TlsVersion. Only SSLv3, TLSv1, TLSv1.1, TLSv1.2 and
    * TLSv1.3 are accepted; any other name, including a different letter case, throws
    * IllegalArgumentException.
    */
   public static TlsVersion parseTlsVersion(final String javaName) {
      Intrinsics.checkNotNullParameter(javaName, "javaName");
      // The switch picks a candidate by hashCode and equals confirms it, so a different string
      // with a colliding hash still reaches the exception.
      switch (javaName.hashCode()) {
         case -503070503:
            if (javaName.equals("TLSv1.1")) {
               return TlsVersion.TLS_1_1;
            }
            break;
         case -503070502:
            if (javaName.equals("TLSv1.2")) {
               return TlsVersion.TLS_1_2;
            }
            break;
         case -503070501:
            if (javaName.equals("TLSv1.3")) {
               return TlsVersion.TLS_1_3;
            }
            break;
         case 79201641:
            if (javaName.equals("SSLv3")) {
               return TlsVersion.SSL_3_0;
            }
            break;
         case 79923350:
            if (javaName.equals("TLSv1")) {
               return TlsVersion.TLS_1_0;
            }
      }

      throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
   }

   /**
    * Claims a fresh, empty cache file named .font plus process id, thread id and a counter, such
    * as .font1234-5678-0. Indexes 0 to 99 are tried in turn, and an existing file or an
    * IOException moves to the next index. Returns null when there is no cache directory or all 100
    * attempts fail.
    */
   public static File createFontCacheFile(Context context) {
      File cacheDir = context.getCacheDir();
      if (cacheDir == null) {
         return null;
      }

      StringBuilder filenameBuilder = new StringBuilder()
         .append(".font")
         .append(android.os.Process.myPid())
         .append("-")
         .append(android.os.Process.myTid())
         .append("-");
      int i = 0;

      File file;
      while (true) {
         if (i >= 100) {
            file = null;
            break;
         }

         file = new File(cacheDir, filenameBuilder.toString() + i);

         boolean neverClaimed;
         try {
            // createNewFile creates the file only if it does not exist yet, so true means this
            // call made it.
            neverClaimed = file.createNewFile();
         } catch (IOException e) {
            i++;
            continue;
         }

         if (neverClaimed) {
            break;
         }

         i++;
      }

      return file;
   }

   /**
    * Returns the continuation to resume through its interceptor. A ContinuationImpl is resolved
    * once and the result is kept in its intercepted field, so later calls return the same object;
    * any other continuation is returned unchanged.
    */
   public static Continuation interceptContinuation(Continuation continuation) {
      Intrinsics.checkNotNullParameter(continuation, "<this>");
      ContinuationImpl impl;
      if (continuation instanceof ContinuationImpl) {
         impl = (ContinuationImpl)continuation;
      } else {
         impl = null;
      }

      if (impl != null) {
         continuation = impl.intercepted;
         if (continuation == null) {
            CoroutineContext context = impl.context;
            Intrinsics.checkNotNull(context);
            ContextElement element = context.get(ContextKey.KEY);
            Continuation intercepted;
            // When the context holds an element under ContextKey.KEY, it is cast to Dispatcher and
            // the continuation is wrapped in a DispatchedContinuation; without one, impl itself is
            // cached as its own intercepted continuation.
            if (element != null) {
               Dispatcher dispatcher = (Dispatcher)element;
               intercepted = new DispatchedContinuation(dispatcher, impl);
            } else {
               intercepted = impl;
            }

            impl.intercepted = intercepted;
            return intercepted;
         }
      }

      return continuation;
   }

   /**
    * Parses and validates a crash report. Every failed check throws IllegalArgumentException, and
    * a missing or mistyped field throws JSONException from its getter.
    */
   public static CrashReport parseCrashReport(final String json) throws JSONException {
      byte[] bs = json.getBytes(Charsets.UTF_8);
      Intrinsics.checkNotNullExpressionValue(bs, "getBytes(...)");
      // The 24576 limit applies to the UTF-8 byte count, not the char count, so multi-byte text
      // reaches it sooner.
      if (bs.length > 24576) {
         throw new IllegalArgumentException("Failed requirement.");
      }

      JSONObject root = new JSONObject(json);
      if (root.getInt("schemaVersion") != 1) {
         throw new IllegalArgumentException("Failed requirement.");
      }

      final String reportId = root.getString("reportId");
      // Requires canonical UUID text. fromString throws on malformed input, and the round trip
      // rejects spellings it accepts but rewrites, such as upper-case hex, because toString
      // produces lower case.
      if (!Intrinsics.areEqual(UUID.fromString(reportId).toString(), reportId)) {
         throw new IllegalArgumentException("Failed requirement.");
      }

      final String source = root.getString("source");
      final int reason = root.getInt("reason");
      final String kind = root.getString("kind");
      String expectedKind = "system";
      // source must be exception or system, and reason fixes the kind the report must carry: 2
      // signal, 3 low_memory, 4 java, 5 native, 6 anr, 7 and 9 system; any other reason is
      // rejected. Example: source system with reason 6 needs kind anr.
      if (DataParsers.setOf(new String[]{"exception", "system"}).contains(source)) {
         switch (reason) {
            case 2:
               expectedKind = "signal";
               break;
            case 3:
               expectedKind = "low_memory";
               break;
            case 4:
               expectedKind = "java";
               break;
            case 5:
               expectedKind = "native";
               break;
            case 6:
               expectedKind = "anr";
               break;
            case 7:
            case 9:
               break;
            default:
               expectedKind = null;
         }

         // An exception source also requires kind java, which means reason 4.
         if (Intrinsics.areEqual(kind, expectedKind)
            && (!Intrinsics.areEqual(source, "exception") || Intrinsics.areEqual(kind, "java"))) {
            final String versionName = root.getString("appVersionName");
            final long versionCode = root.getLong("appVersionCode");
            // The version code must be non-negative. Code 0 requires an empty name, and any other
            // code requires a name of three dot-separated digit runs, such as 1.2.3.
            boolean versionMatches = false;
            if (versionCode >= 0L) {
               Intrinsics.checkNotNull(versionName);
               boolean nameValid;
               if (versionCode == 0L) {
                  nameValid = versionName.length() == 0;
               } else {
                  Pattern pattern = Pattern.compile("[0-9]+\\.[0-9]+\\.[0-9]+");
                  Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                  nameValid = pattern.matcher(versionName).matches();
               }

               if (nameValid) {
                  versionMatches = true;
               }
            }

            if (!versionMatches) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            final long occurredAt = root.getLong("occurredAt");
            final int status = root.getInt("status");
            if (!(occurredAt >= 0L && status >= 0)) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            String exceptionClass = root.getString("exceptionClass");
            // Exception sources need a qualified class name of at most 180 chars with at least one
            // dot, such as java.lang.IllegalStateException; other sources need an empty name.
            boolean exceptionClassValid = exceptionClass.length() <= 180
               && (Intrinsics.areEqual(source, "exception")
                  ? RegexUtils.matches("[A-Za-z_$][\\w$]*(?:\\.[A-Za-z_$][\\w$]*)+", "compile(...)", exceptionClass)
                  : exceptionClass.length() == 0);
            if (!exceptionClassValid) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            Intrinsics.checkNotNull(source);
            Intrinsics.checkNotNull(kind);
            Intrinsics.checkNotNull(versionName);
            Regex regex = ErrorReport.regex;
            String rawTrace = root.getString("trace");
            Intrinsics.checkNotNullExpressionValue(rawTrace, "getString(...)");
            // The stored trace is the output of ErrorReport.scrub, not the raw string, and context
            // comes from MediaUtils.parseEvent.
            final String trace = ErrorReport.scrub(rawTrace);
            Set screens = CrashContext.screens;
            JSONObject contextJson = root.getJSONObject("context");
            Intrinsics.checkNotNullExpressionValue(contextJson, "getJSONObject(...)");
            CrashContext context = MediaUtils.parseEvent(contextJson);
            return new CrashReport(
               reportId, source, kind, occurredAt, versionName, versionCode, reason, status, exceptionClass, trace, context
            );
         }
      }

      throw new IllegalArgumentException("Failed requirement.");
   }

   /**
    * Reads the whole file into an array sized from file.length(), tolerating a file that changes
    * during the read. It stops early at end of stream and trims the array, or appends the rest if
    * more bytes follow the expected ones. A length over Integer.MAX_VALUE throws OutOfMemoryError.
    */
   public static byte[] readFileBytes(File file) throws IOException {
      FileInputStream input = new FileInputStream(file);

      byte[] bytes;
      try {
         long length = file.length();
         if (length > 2147483647L) {
            throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
         }

         int size = (int)length;
         bytes = new byte[size];
         int remaining = size;
         int offset = 0;

         while (remaining > 0) {
            int read = input.read(bytes, offset, remaining);
            if (read < 0) {
               break;
            }

            remaining -= read;
            offset += read;
         }

         // Fewer bytes than expected were read, so the array is trimmed to the count actually
         // read; a length of 100 with only 60 read gives 60 bytes.
         if (remaining > 0) {
            bytes = Arrays.copyOf(bytes, offset);
            Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(...)");
         } else {
            // All expected bytes were read, so one more read checks whether the file grew.
            int lookahead = input.read();
            if (lookahead != -1) {
               // The extra byte and whatever u_2.e adds to the builder are counted; totalSize
               // wraps negative once the sum passes Integer.MAX_VALUE, which throws
               // OutOfMemoryError.
               ByteArrayBuilder out = new ByteArrayBuilder(8193);
               out.write(lookahead);
               u_2.e(input, out);
               int totalSize = out.size() + size;
               if (totalSize < 0) {
                  throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
               }

               byte[] result = out.buffer();
               // bytes grows to the total length so the builder's extra bytes can follow the first
               // size bytes.
               bytes = Arrays.copyOf(bytes, totalSize);
               Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(...)");
               ArrayCopy.copy(size, 0, out.size(), result, bytes);
            }
         }
      } catch (Throwable e) {
         // On any throwable the stream is closed through MediaUtils.closeFinally with that
         // throwable, then rethrown; the normal path closes it below.
         try {
            throw e;
         } finally {
            MediaUtils.closeFinally(input, e);
         }
      }

      input.close();
      return bytes;
   }

   /**
    * Reads the file fully as text in the given charset, closing the reader on both the normal and
    * the exception path.
    */
   public static String readFileText(File file, Charset charset) throws IOException {
      Intrinsics.checkNotNullParameter(charset, "charset");
      InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);

      String text;
      try {
         text = HostNames.readAll(reader);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            MediaUtils.closeFinally(reader, e);
         }
      }

      reader.close();
      return text;
   }

   /**
    * Returns a range with the same first and last but the given step, keeping the original
    * direction: a non-positive original step makes the new step negative. Example: first 10, last
    * 1 and step -1 with step 3 give IntRange(10, 1, -3). A step of zero or less throws.
    */
   public static IntRange withStep(ClosedIntRange range, int step) {
      Intrinsics.checkNotNullParameter(range, "<this>");
      boolean positive;
      if (step > 0) {
         positive = true;
      } else {
         positive = false;
      }

      Integer boxedStep = step;
      if (!positive) {
         throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
      } else {
         int first = range.first;
         int last = range.last;
         int signedStep;
         if (range.step <= 0) {
            signedStep = -step;
         } else {
            signedStep = step;
         }

         return new IntRange(first, last, signedStep);
      }
   }

   /**
    * Turns the half-open range from start until endExclusive into a closed range ending at
    * endExclusive - 1, so 0 until 5 gives 0..4.
    */
   public static ClosedIntRange intRangeUntil(int start, int endExclusive) {
      // At Integer.MIN_VALUE, endExclusive - 1 would overflow to Integer.MAX_VALUE, so the empty
      // range is returned instead.
      if (endExclusive <= Integer.MIN_VALUE) {
         return ClosedIntRange.EMPTY;
      }

      return new ClosedIntRange(start, endExclusive - 1, 1);
   }

   /**
    * Builds one SearchResult from a video item and its enclosing cell, or returns null. Several
    * fields fall back from the item to its video_detail and then to the cell. The id comes from
    * series_id, then series_id_str, then the cell's book_id, then its search_result_id.
    */
   public static SearchResult parseVideoItem(final JSONObject item, final JSONObject root) {
      String seriesId = u_2.t("series_id", item);
      if (seriesId.length() == 0) {
         seriesId = u_2.t("series_id_str", item);
      }

      if (seriesId.length() == 0) {
         seriesId = u_2.t("book_id", root);
      }

      String id = seriesId.length() == 0 ? u_2.t("search_result_id", root) : seriesId;

      // video_detail may be an object or a JSON string; when it is absent or unparsable, an empty
      // object is used so later lookups need no null checks.
      JSONObject detail = getNestedJsonObject("video_detail", item);
      if (detail == null) {
         detail = new JSONObject();
      }

      JSONObject itemHighlight = item.optJSONObject("search_high_light");
      // The item's search_high_light takes precedence over the cell's.
      JSONObject highlight = itemHighlight == null ? root.optJSONObject("search_high_light") : itemHighlight;

      String title = u_2.t("title", item);
      if (title.length() == 0) {
         title = u_2.t("series_title", item);
      }

      if (title.length() == 0) {
         title = u_2.t("series_title", detail);
      }

      // Title order: item title, item series_title, detail series_title, the text of the
      // highlight's title object, and finally the cell's cell_name.
      if (title.length() == 0) {
         JSONObject highlightTitle;
         if (highlight != null && (highlightTitle = highlight.optJSONObject("title")) != null) {
            title = u_2.t("text", highlightTitle);
         } else {
            title = null;
         }

         if (title == null) {
            title = "";
         }
      }

      String name = title.length() == 0 ? u_2.t("cell_name", root) : title;
      Pattern idPattern = Pattern.compile("[0-9]{1,30}");
      Intrinsics.checkNotNullExpressionValue(idPattern, "compile(...)");
      Intrinsics.checkNotNullParameter(id, "input");
      // Only numeric ids of 1 to 30 digits with a non-blank name produce a result; other items
      // return null, and parseCellList drops them.
      if (idPattern.matcher(id).matches() && !StringUtils.isBlank(name)) {
         int episodeCount = item.optInt("episode_cnt");
         String cover = u_2.t("cover", item);
         String coverUrl = u_2.c(cover.length() == 0 ? u_2.t("cover_url", item) : cover);
         String description = u_2.t("video_desc", item);
         // A positive episode_cnt is formatted by RegexUtils.formatCount with the given prefix and
         // suffix; zero or missing falls back to rec_text.
         String recText = episodeCount > 0 ? RegexUtils.formatCount(episodeCount, "全 ", " 集") : u_2.t("rec_text", item);
         String subTitle = u_2.t("sub_title", item);
         SeriesInfo info = new SeriesInfo(id, name, coverUrl, description, recText, subTitle);
         // From rec_tags, only entries whose rec_type is 24 contribute, and only their non-blank
         // content; the joined string serves as category only when the detail has none.
         JSONArray recTags = item.optJSONArray("rec_tags");
         List tagItems = u_2.o(recTags == null ? new JSONArray() : recTags);
         List matchingTags = new ArrayList();
         Iterator tagIterator = tagItems.iterator();

         while (tagIterator.hasNext()) {
            Object tag = tagIterator.next();
            if (((JSONObject)tag).optInt("rec_type") == 24) {
               matchingTags.add(tag);
            }
         }

         List tagContents = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(matchingTags, 10));
         tagIterator = matchingTags.iterator();

         while (tagIterator.hasNext()) {
            JSONObject tag = (JSONObject)tagIterator.next();
            tagContents.add(u_2.t("content", tag));
         }

         List nonBlankContents = new ArrayList();
         Iterator contentIterator = tagContents.iterator();

         while (contentIterator.hasNext()) {
            Object content = contentIterator.next();
            if (!StringUtils.isBlank((String)content)) {
               nonBlankContents.add(content);
            }
         }

         String joinedTags = ListUtils.join(nonBlankContents, " · ", null, 62);
         // Each text field is paired with the highlight entry under its own key, so the actor text
         // uses the highlight's actor entry, and so on.
         SearchText titleText = buildHighlightText("title", name, highlight);
         SearchText actorText = buildHighlightText("actor", u_2.t("actor", detail), highlight);
         SearchText roleText = buildHighlightText("role", u_2.t("role", detail), highlight);
         SearchText crewText = buildHighlightText("crew", u_2.t("crew", detail), highlight);
         String category = u_2.t("category", detail);
         return new SearchResult(info, titleText, actorText, roleText, crewText, buildHighlightText("category", category.length() != 0 ? category : joinedTags, highlight), buildHighlightText("video_desc", info.description, highlight));
      } else {
         return null;
      }
   }

   /**
    * Returns the text for key together with highlight ranges, or the same text with no ranges when
    * any piece of highlight data fails a check, so one bad range discards them all. The text is
    * textFallback, or the highlight entry's text when textFallback is empty.
    */
   public static final SearchText buildHighlightText(final String key, final String textFallback, final JSONObject highlightRoot) {
      JSONObject highlightField;
      if (highlightRoot != null) {
         highlightField = highlightRoot.optJSONObject(key);
      } else {
         highlightField = null;
      }

      String text;
      if (textFallback.length() == 0) {
         if (highlightField != null) {
            text = u_2.t("text", highlightField);
         } else {
            text = null;
         }

         if (text == null) {
            text = "";
         }
      } else {
         text = textFallback;
      }

      // Ranges are used only when the highlight entry's text equals the chosen text exactly,
      // because its offsets refer to that string.
      if (text.length() == 0 || highlightField == null || !Intrinsics.areEqual(highlightField.optString("text"), text)) {
         return new SearchText(text, EmptyLists.EMPTY);
      }

      // high_light_position holds [start, length] pairs; with text hello world, the pair [6, 5]
      // gives a highlight from 6 to 11.
      JSONArray positions = highlightField.optJSONArray("high_light_position");
      if (positions != null) {
         List ranges = new ArrayList();
         int count = positions.length();

         for (int i = 0; i < count; i++) {
            JSONArray range = positions.optJSONArray(i);
            if (range == null) {
               return new SearchText(text, EmptyLists.EMPTY);
            }

            Object startValue = range.opt(0);
            Number start;
            if (startValue instanceof Number) {
               start = (Number)startValue;
            } else {
               start = null;
            }

            if (start == null) {
               return new SearchText(text, EmptyLists.EMPTY);
            }

            Object lengthValue = range.opt(1);
            Number length;
            if (lengthValue instanceof Number) {
               length = (Number)lengthValue;
            } else {
               length = null;
            }

            if (length == null) {
               return new SearchText(text, EmptyLists.EMPTY);
            }

            long end = start.longValue() + length.longValue();
            // Each pair needs exactly two integral numbers, a start of at least 0, a length above
            // 0, and an end within the text; because length is positive, end <= start can only
            // come from long overflow.
            if (range.length() != 2
               || start.doubleValue() != start.longValue()
               || length.doubleValue() != length.longValue()
               || start.longValue() < 0L
               || length.longValue() <= 0L
               || end > text.length()
               || end <= start.longValue()) {
               return new SearchText(text, EmptyLists.EMPTY);
            }

            int startIndex;
            int endIndex;
            SearchHighlight highlight = new SearchHighlight(startIndex = start.intValue(), endIndex = (int)end);
            if (!HostNames.isIndexInText(startIndex, text)
               || !HostNames.isIndexInText(endIndex, text)) {
               return new SearchText(text, EmptyLists.EMPTY);
            }

            ranges.add(highlight);
         }

         // HostNames.copyHighlights receives the ranges only after every pair has passed.
         return new SearchText(text, HostNames.copyHighlights(ranges));
      }

      // Fall back to parsing <em>-marked rich text with HTML entities.
      String richText = highlightField.optString("rich_text");
      // Offsets are counted in the decoded plain text, not the markup. Example: "a&amp;<em>b</em>"
      // decodes to "a&b" with a highlight at 2..3.
      StringBuilder plainBuilder = new StringBuilder();
      List highlights = new ArrayList();
      Integer openStart = null;
      int i = 0;

      while (i < richText.length()) {
         // An <em> opens a range at the current decoded length; a second <em> before the closing
         // tag rejects the whole result.
         if (StringMatchers.regionMatches(richText, i, "<em>", false)) {
            if (openStart != null) {
               return new SearchText(text, EmptyLists.EMPTY);
            }

            openStart = plainBuilder.length();
            i += 4;
            continue;
         }

         if (StringMatchers.regionMatches(richText, i, "</em>", false)) {
            if (openStart == null) {
               return new SearchText(text, EmptyLists.EMPTY);
            }

            int openIndex = openStart;
            // A closing tag without an open one, or with nothing decoded since it opened, rejects
            // the result.
            if (plainBuilder.length() <= openIndex) {
               return new SearchText(text, EmptyLists.EMPTY);
            }

            highlights.add(new SearchHighlight(openIndex, plainBuilder.length()));
            i += 5;
            openStart = null;
            continue;
         }

         // Any other tag rejects the result.
         if (richText.charAt(i) == '<') {
            return new SearchText(text, EmptyLists.EMPTY);
         }

         if (richText.charAt(i) == '&') {
            int entityStart = i + 1;
            int semicolon = StringUtils.indexOfChar(richText, ';', entityStart, 4);
            // The semicolon must exist and lie at most 12 chars after the ampersand, which limits
            // entity names to 11 chars.
            if (semicolon < 0 || semicolon - i > 12) {
               return new SearchText(text, EmptyLists.EMPTY);
            }

            String entity = richText.substring(entityStart, semicolon);
            Intrinsics.checkNotNullExpressionValue(entity, "substring(...)");
            String replacement;
            switch (entity) {
               case "amp":
                  replacement = "&";
                  break;
               case "apos":
                  replacement = "'";
                  break;
               case "#39":
                  replacement = "'";
                  break;
               case "quot":
                  replacement = "\"";
                  break;
               case "lt":
                  replacement = "<";
                  break;
               case "gt":
                  replacement = ">";
                  break;
               case "nbsp":
                  replacement = "\u00a0";
                  break;
               default: {
                  Integer codePoint;
                  // Numeric entities are parsed as hex after #x and as decimal after a leading #,
                  // so &#x41; and &#65; both decode to A.
                  if (StringMatchers.startsWith(entity, true, "#x")) {
                     codePoint = NumberParsing.parseIntOrNull(16, StringUtils.drop(2, entity));
                  } else if (entity.length() > 0 && AppUtils.charsEqualIgnoreCase(entity.charAt(0), '#', false)) {
                     codePoint = NumberParsing.parseDecimalOrNull(StringUtils.drop(1, entity));
                  } else {
                     codePoint = null;
                  }

                  if (codePoint != null) {
                     // Code points must lie between 1 and 1114111 and outside the surrogate range
                     // 55296 to 57343; anything else, or an unknown name, rejects the result.
                     IntRange validRange = new ClosedIntRange(1, 1114111, 1);
                     int value = codePoint;
                     if (1 <= value && value <= validRange.last) {
                        IntRange surrogateRange = new ClosedIntRange(55296, 57343, 1);
                        int candidate = codePoint;
                        if (55296 > candidate || candidate > surrogateRange.last) {
                           char[] chars = Character.toChars(codePoint.intValue());
                           Intrinsics.checkNotNullExpressionValue(chars, "toChars(...)");
                           replacement = new String(chars);
                           break;
                        }
                     }
                  }

                  return new SearchText(text, EmptyLists.EMPTY);
               }
            }

            plainBuilder.append(replacement);
            // Scanning resumes after the semicolon, and the decoded replacement counts toward
            // later highlight offsets.
            i = semicolon + 1;
            continue;
         }

         plainBuilder.append(richText.charAt(i));
         i++;
      }

      // An unclosed <em>, or decoded text that differs from the chosen text, rejects the
      // highlights.
      if (openStart != null || !Intrinsics.areEqual(plainBuilder.toString(), text)) {
         return new SearchText(text, EmptyLists.EMPTY);
      }

      // Reject highlights whose bounds split a surrogate pair.
      if (!highlights.isEmpty()) {
         Iterator highlightIterator = highlights.iterator();

         while (highlightIterator.hasNext()) {
            SearchHighlight highlight = (SearchHighlight)highlightIterator.next();
            // Bounds at 0 or at the text length cannot split a pair, so they are excluded before
            // charAt is called.
            if (highlight.start != 0
               && highlight.start != text.length()
               && Character.isLowSurrogate(text.charAt(highlight.start))
               && Character.isHighSurrogate(text.charAt(highlight.start - 1))) {
               return new SearchText(text, EmptyLists.EMPTY);
            }

            if (highlight.end != 0
               && highlight.end != text.length()
               && Character.isLowSurrogate(text.charAt(highlight.end))
               && Character.isHighSurrogate(text.charAt(highlight.end - 1))) {
               return new SearchText(text, EmptyLists.EMPTY);
            }
         }
      }

      return new SearchText(text, HostNames.copyHighlights(highlights));
   }

   /**
    * Writes a parcelable as one sized field, or nothing when it is null; flags are passed on to
    * writeToParcel.
    */
   public static void writeParcelable(Parcel parcel, int position, Parcelable parcelableValue, int flags) {
      if (parcelableValue == null) {
         return;
      }

      int position2 = beginSizedBlock(parcel, position);
      parcelableValue.writeToParcel(parcel, flags);
      endSizedBlock(parcel, position2);
   }

   /**
    * Writes a string as one sized field; a null string writes nothing, so the field is absent
    * rather than encoded as null.
    */
   public static void writeStringField(Parcel parcel, int position, String stringValue) {
      if (stringValue == null) {
         return;
      }

      int position2 = beginSizedBlock(parcel, position);
      parcel.writeString(stringValue);
      endSizedBlock(parcel, position2);
   }

   /**
    * Same layout as writeParcelableList, but taken from an array and passing flags to each
    * element: the count, then for each element 0 for null, or a back-patched byte length followed
    * by its bytes.
    */
   public static void writeParcelableArray(Parcel parcel, int position, Parcelable[] values, int flags) {
      if (values == null) {
         return;
      }

      int header = beginSizedBlock(parcel, position);
      int length = values.length;
      parcel.writeInt(length);

      for (int i = 0; i < length; i++) {
         Parcelable parcelable = values[i];
         if (parcelable == null) {
            parcel.writeInt(0);
            continue;
         }

         // lengthPos holds a placeholder 1 until the element is written, then its byte size
         // replaces it.
         int lengthPos = parcel.dataPosition();
         parcel.writeInt(1);
         int start = parcel.dataPosition();
         parcelable.writeToParcel(parcel, flags);
         int end = parcel.dataPosition();
         parcel.setDataPosition(lengthPos);
         parcel.writeInt(end - start);
         parcel.setDataPosition(end);
      }

      endSizedBlock(parcel, header);
   }
}
