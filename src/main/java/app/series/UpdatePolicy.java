/*
 * Pairs an optional AppUpdate with a mode string, a minimum version code and a beta flag.
 * isUpdateRequired reads only update and mode. Equality and hashing cover all four fields, with a
 * null update hashing as 0.
 */
package app.series;

import app.common.RegexUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UpdatePolicy {

   public final AppUpdate update;

   public final String mode;

   public final long minimumVersionCode;

   public final boolean betaEligible;

   public UpdatePolicy(AppUpdate update, String mode, long minimumVersionCode, boolean betaEligible) {
      this.update = update;
      this.mode = mode;
      this.minimumVersionCode = minimumVersionCode;
      this.betaEligible = betaEligible;
   }

   // True when an update exists and the policy makes it mandatory.
   public final boolean isUpdateRequired() {
      // The mode is compared exactly and null-safely, so "Required" or a null mode gives false. A
      // null update also gives false even when the mode is "required".
      return this.update != null && Intrinsics.areEqual(this.mode, "required");
   }

   @Override
   public final boolean equals(Object obj) {
      if(this == obj) {
         return true;
      }
      if(!(obj instanceof UpdatePolicy)) {
         return false;
      }
      UpdatePolicy other = (UpdatePolicy) obj;
      if(!Intrinsics.areEqual(this.update, other.update)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.mode, other.mode)) {
         return false;
      }
      if(this.minimumVersionCode != other.minimumVersionCode) {
         return false;
      }
      return this.betaEligible == other.betaEligible;
   }

   @Override
   public final int hashCode() {
      int hashCode;
      AppUpdate appUpdate = this.update;
      if(appUpdate == null) {
         hashCode = 0;
      } else {
         hashCode = appUpdate.hashCode();
      }
      // Starts from the update's hash times 31, then folds in mode and minimumVersionCode, and
      // adds the beta flag's hash last.
      int combined = RegexUtils.hashWithLong(RegexUtils.hashWithString(this.mode, hashCode * 31, 31), 31, this.minimumVersionCode);
      return Boolean.hashCode(this.betaEligible) + combined;
   }

   @Override
   public final String toString() {
      return "UpdatePolicy(update=" + this.update + ", mode=" + this.mode + ", minimumVersionCode=" + this.minimumVersionCode + ", betaEligible=" + this.betaEligible + ")";
   }
}
