/*
 * Holds the current update policy and three mutable flags. An update is required only when the
 * policy says so and disabled is false.
 */
package app.series;

public final class UpdateState {

   public UpdatePolicy update;

   public boolean beta;

   public boolean disabled;
   /** A policy check is running. */
   public boolean busy;

   /**
    * update must be set before this is called, because it is dereferenced without a null check.
    */
   public final boolean isUpdateRequired() {
      return this.update.isUpdateRequired() && !this.disabled;
   }
}
