package app.series;

public final class UpdateState {

   public UpdatePolicy update;

   public boolean beta;

   public boolean disabled;

   /**
    * Throws NullPointerException if update is unset. disabled overrides even a required update.
    */
   public final boolean update() {
      return this.update.update() && !this.disabled;
   }
}
