/*
 * Records where the app was at a crash: a screen name, a phase name, a sequence number and a trail
 * list. Two static sets hold the screen names and phase names. The int constructor picks a default
 * screen and phase from two flag bits, with sequence 0 and a fixed empty-state trail.
 * CrashReport.toJson reads all four fields into its nested "context" object.
 */
package app.series;

import java.util.List;
import java.util.Set;

import L1.r_2;
import L1.z_2;
import app.common.RegexUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CrashContext {
   /**
    * The int constructor only ever uses "startup" or "unknown" from this set.
    */
   public static final Set screens = z_2.y(new String[]{"unknown", "startup", "recommendation", "player", "catalog", "detail", "settings", "account", "h5", "background"});
   /**
    * The int constructor only ever uses "start" or "idle" from this set.
    */
   public static final Set phases = z_2.y(new String[]{"start", "resume", "pause", "key_down", "key_up", "select", "render", "prepare", "bind", "source_set", "first_frame", "playing", "stop", "watch", "release", "failure", "refresh", "idle"});
   public final String screen;
   public final String phase;
   public final long sequence;
   public final List trail;

   // Bit 1 selects the "startup" screen, bit 2 the "start" phase.
   public CrashContext(int flags) {
      // A clear bit falls back to "unknown" or "idle". For example, flags 3 gives ("startup",
      // "start"), flags 1 gives ("startup", "idle") and flags 0 gives ("unknown", "idle"); the
      // sequence starts at 0 in every case.
      this((flags & 1) != 0 ? "startup" : "unknown", (flags & 2) != 0 ? "start" : "idle", 0L, r_2.g_3);
   }

   /**
    * Screen and phase are null-checked but trail is not. hashCode calls trail.hashCode, so trail
    * must be non-null for hashing.
    */
   public CrashContext(String screen, String phase, long sequence, List trail) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(phase, "phase");
      this.screen = screen;
      this.phase = phase;
      this.sequence = sequence;
      this.trail = trail;
   }

   @Override
   public final boolean equals(Object obj) {
      if(this == obj) {
         return true;
      }
      if(!(obj instanceof CrashContext)) {
         return false;
      }
      CrashContext crashContext = (CrashContext) obj;
      if(!Intrinsics.areEqual(this.screen, crashContext.screen)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.phase, crashContext.phase)) {
         return false;
      }
      if(this.sequence != crashContext.sequence) {
         return false;
      }
      return Intrinsics.areEqual(this.trail, crashContext.trail);
   }

   @Override
   public final int hashCode() {
      int hashCode = this.screen.hashCode() * 31;
      // Folds the fields with multiplier 31: screen, then phase, then sequence, and finally adds
      // the trail's hash without a further multiply.
      int combined = RegexUtils.hashWithLong(RegexUtils.hashWithString(this.phase, hashCode, 31), 31, this.sequence);
      return this.trail.hashCode() + combined;
   }

   @Override
   public final String toString() {
      String screen = this.screen;
      String phase = this.phase;
      long sequence = this.sequence;
      List trail = this.trail;
      StringBuilder sb = new StringBuilder("CrashContext(screen=");
      sb.append(screen);
      sb.append(", phase=");
      sb.append(phase);
      sb.append(", sequence=");
      sb.append(sequence);
      sb.append(", trail=");
      sb.append(trail);
      sb.append(")");
      return sb.toString();
   }
}
