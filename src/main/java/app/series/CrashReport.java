/*
 * Holds one crash record: an id, source and kind strings, the time it happened, the app version
 * name and code, numeric reason and status codes, the exception class, the trace and a
 * CrashContext. toJson turns it into a JSON object stamped with schemaVersion 1, with the context
 * nested as its own object and the trail as an array. Any exception raised while building the JSON
 * is rethrown unchanged through sneakyThrow, so toJson declares no checked exception yet can still
 * throw org.json's JSONException. Equality and hashing cover all eleven fields.
 */
package app.series;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.RegexUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CrashReport {

   public final String reportId;

   public final String source;

   public final String kind;

   public final long occurredAt;

   public final String appVersionName;

   public final long appVersionCode;

   public final int reason;

   public final int status;

   public final String exceptionClass;

   public final String trace;

   public final CrashContext context;

   /**
    * Only reportId is null-checked. hashCode and toJson both dereference context, so context must
    * be non-null as well.
    */
   public CrashReport(String reportId, String source, String kind, long occurredAt, String appVersionName, long appVersionCode, int reason, int status, String exceptionClass, String trace, CrashContext context) {
      Intrinsics.checkNotNullParameter(reportId, "reportId");
      this.reportId = reportId;
      this.source = source;
      this.kind = kind;
      this.occurredAt = occurredAt;
      this.appVersionName = appVersionName;
      this.appVersionCode = appVersionCode;
      this.reason = reason;
      this.status = status;
      this.exceptionClass = exceptionClass;
      this.trace = trace;
      this.context = context;
   }

   public final JSONObject toJson() {
      try {
         // The keys are put in a fixed order, and the trace is passed through
         // ErrorReport.formatTrace instead of being stored raw. The context's four fields are read
         // directly, so a null context fails here and the error is rethrown. In org.json, putting
         // a null value removes the key, so a null source, kind, version name or exception class
         // is left out of the output rather than written as null.
         return new JSONObject().put("schemaVersion", 1).put("reportId", this.reportId).put("source", this.source).put("kind", this.kind).put("occurredAt", this.occurredAt).put("appVersionName", this.appVersionName).put("appVersionCode", this.appVersionCode).put("reason", this.reason).put("status", this.status).put("exceptionClass", this.exceptionClass).put("trace", ErrorReport.formatTrace(this.trace)).put("context", new JSONObject().put("screen", this.context.screen).put("phase", this.context.phase).put("sequence", this.context.sequence).put("trail", new JSONArray(this.context.trail)));
      } catch(Throwable throwable) {
         // sneakyThrow never returns normally. Its RuntimeException return type only exists so
         // this line can be written as a throw statement that the compiler accepts.
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if(this == obj) {
         return true;
      }
      if(!(obj instanceof CrashReport)) {
         return false;
      }
      CrashReport crashReport = (CrashReport) obj;
      if(!Intrinsics.areEqual(this.reportId, crashReport.reportId)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.source, crashReport.source)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.kind, crashReport.kind)) {
         return false;
      }
      if(this.occurredAt != crashReport.occurredAt) {
         return false;
      }
      if(!Intrinsics.areEqual(this.appVersionName, crashReport.appVersionName)) {
         return false;
      }
      if(this.appVersionCode != crashReport.appVersionCode) {
         return false;
      }
      if(this.reason != crashReport.reason) {
         return false;
      }
      if(this.status != crashReport.status) {
         return false;
      }
      if(!Intrinsics.areEqual(this.exceptionClass, crashReport.exceptionClass)) {
         return false;
      }
      if(!Intrinsics.areEqual(this.trace, crashReport.trace)) {
         return false;
      }
      return Intrinsics.areEqual(this.context, crashReport.context);
   }

   @Override
   public final int hashCode() {
      // Folds the fields with multiplier 31 in declaration order. Strings, longs and ints each go
      // through the matching RegexUtils helper, and the context's hash is added last without a
      // multiply.
      int result = this.reportId.hashCode() * 31;
      result = RegexUtils.hashWithString(this.source, result, 31);
      result = RegexUtils.hashWithLong(RegexUtils.hashWithString(this.kind, result, 31), 31, this.occurredAt);
      result = RegexUtils.hashWithLong(RegexUtils.hashWithString(this.appVersionName, result, 31), 31, this.appVersionCode);
      result = RegexUtils.hashWithInt(this.reason, result, 31);
      result = RegexUtils.hashWithInt(this.status, result, 31);
      result = RegexUtils.hashWithString(this.exceptionClass, result, 31);
      result = RegexUtils.hashWithString(this.trace, result, 31);
      return this.context.hashCode() + result;
   }

   @Override
   public final String toString() {
      String reportId = this.reportId;
      String source = this.source;
      String kind = this.kind;
      long occurredAt = this.occurredAt;
      String appVersionName = this.appVersionName;
      long appVersionCode = this.appVersionCode;
      int reason = this.reason;
      int status = this.status;
      String exceptionClass = this.exceptionClass;
      String trace = this.trace;
      CrashContext crashContext = this.context;
      // builderOf seeds the builder with its first five pieces. The remaining fields are appended
      // in declaration order, matching equals.
      StringBuilder sb = RegexUtils.builderOf("CrashReport(reportId=", reportId, ", source=", source, ", kind=");
      sb.append(kind);
      sb.append(", occurredAt=");
      sb.append(occurredAt);
      sb.append(", appVersionName=");
      sb.append(appVersionName);
      sb.append(", appVersionCode=");
      sb.append(appVersionCode);
      sb.append(", reason=");
      sb.append(reason);
      sb.append(", status=");
      sb.append(status);
      sb.append(", exceptionClass=");
      sb.append(exceptionClass);
      sb.append(", trace=");
      sb.append(trace);
      sb.append(", context=");
      sb.append(crashContext);
      sb.append(")");
      return sb.toString();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable propagates without being
      // wrapped or converted.
      throw (T) thrown;
   }
}
