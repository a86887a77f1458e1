/*
 * Provides a single Comparator whose kind selects one of 19 numbered orderings, with any other
 * value falling to the default DanmakuEntry ordering. Each case casts both arguments to its own
 * element type, so an instance must only sort that type or it fails with ClassCastException.
 * Several kinds are identical: 0, 2, 8, 9, 10, 11 and 14 all sort BackupProgress newest first, 1,
 * 3 and 15 sort AccountMark newest first, and 6 and 16 sort files newest first. Descending orders
 * come from passing obj2 before obj.
 */
package app.series;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Comparator;

import org.json.JSONObject;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {

   /**
    * Not range-checked. A negative value or anything above 18 uses the default ordering by timeMs.
    */
   public final int kind;

   public SortComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object obj, Object obj2) {

      switch(kind) {
         case 0:
            // With the arguments swapped, a larger updatedAt sorts first, so 200 comes before 100.
            return ComparisonsKt.compareValues(((BackupProgress) obj2).updatedAt, ((BackupProgress) obj).updatedAt);
         case 1:
            return ComparisonsKt.compareValues(((AccountMark) obj2).updatedAt, ((AccountMark) obj).updatedAt);
         case 2:
            return ComparisonsKt.compareValues(((BackupProgress) obj2).updatedAt, ((BackupProgress) obj).updatedAt);
         case 3:
            return ComparisonsKt.compareValues(((AccountMark) obj2).updatedAt, ((AccountMark) obj).updatedAt);
         // Each address maps to rank 0 or 1. Equal ranks compare as 0, so a stable sort keeps the
         // original order within each group.
         case 4:
            // IPv4 addresses sort before all others.
            return ComparisonsKt.compareValues(((InetAddress) obj) instanceof Inet4Address ? 0 : 1, ((InetAddress) obj2) instanceof Inet4Address ? 0 : 1);
         case 5:
            // Kotlin's compareValues ranks null below any value. With the arguments swapped, this
            // sorts g in descending order with null values last.
            return ComparisonsKt.compareValues((Integer) ((K1.e_2) obj2).g, (Integer) ((K1.e_2) obj).g);
         case 6:
            // File.lastModified returns 0 for a missing file, so missing files sort after all
            // existing ones.
            return ComparisonsKt.compareValues(((File) obj2).lastModified(), ((File) obj).lastModified());
         case 7:
            // Ascending by sortOrder, so lower values come first.
            return ComparisonsKt.compareValues(((DynamicTab) obj).sortOrder, ((DynamicTab) obj2).sortOrder);
         case 8:
            return ComparisonsKt.compareValues(((BackupProgress) obj2).updatedAt, ((BackupProgress) obj).updatedAt);
         case 9:
            return ComparisonsKt.compareValues(((BackupProgress) obj2).updatedAt, ((BackupProgress) obj).updatedAt);
         case 10:
            return ComparisonsKt.compareValues(((BackupProgress) obj2).updatedAt, ((BackupProgress) obj).updatedAt);
         case 11:
            return ComparisonsKt.compareValues(((BackupProgress) obj2).updatedAt, ((BackupProgress) obj).updatedAt);
         case 12:
            // Ascending by g as a Comparable. Kind 13 is the same, and kind 18 does the same with
            // g cast to Integer.
            return ComparisonsKt.compareValues((Comparable) ((K1.a_2) obj).g, (Comparable) ((K1.a_2) obj2).g);
         case 13:
            return ComparisonsKt.compareValues((Comparable) ((K1.a_2) obj).g, (Comparable) ((K1.a_2) obj2).g);
         case 14:
            return ComparisonsKt.compareValues(((BackupProgress) obj2).updatedAt, ((BackupProgress) obj).updatedAt);
         case 15:
            return ComparisonsKt.compareValues(((AccountMark) obj2).updatedAt, ((AccountMark) obj).updatedAt);
         case 16:
            return ComparisonsKt.compareValues(((File) obj2).lastModified(), ((File) obj).lastModified());
         case 17:
            // Ascending by vid_index. A missing or non-numeric value uses Integer.MAX_VALUE, so
            // those objects sort last.
            return ComparisonsKt.compareValues(((JSONObject) obj).optInt("vid_index", Integer.MAX_VALUE), ((JSONObject) obj2).optInt("vid_index", Integer.MAX_VALUE));
         case 18:
            return ComparisonsKt.compareValues((Integer) ((K1.a_2) obj).g, (Integer) ((K1.a_2) obj2).g);
         default:
            // Ascending by timeMs, so earlier entries come first.
            return ComparisonsKt.compareValues(((DanmakuEntry) obj).timeMs, ((DanmakuEntry) obj2).timeMs);
      }
   }
}
