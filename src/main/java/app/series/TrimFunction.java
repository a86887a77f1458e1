/*
 * Provides a Kotlin function-reference object for StringsKt.trim on String. invoke casts its
 * argument to String, rejects null, and returns the text with leading and trailing whitespace
 * removed as Kotlin's trim defines it. One shared INSTANCE serves all callers.
 */
package app.series;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TrimFunction extends FunctionReferenceImpl implements Function1 {

   /**
    * Arity 1, the owner class, the name and the JVM signature describe the referenced trim
    * function to Kotlin's reflection.
    */
   public static final TrimFunction INSTANCE = new TrimFunction(1, StringsKt.class, "trim", "trim(Ljava/lang/String;)Ljava/lang/String;", 1);

   @Override
   public final Object invoke(Object obj) {
      String str = (String) obj;
      Intrinsics.checkNotNullParameter(str, "p0");
      return StringsKt.trim((CharSequence) str).toString();
   }

   public TrimFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
