/*
 * Holds the suspended state of DefaultSchoolResolver.resolveDefaultSchool. Each resume stores the
 * result and re-enters that method with this continuation instead of a new one.
 */
package app.submit.coroutines;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
   public Object result;
   public DefaultSchoolResolver capturedResolver;
   public List items;
   public int label;
   public final DefaultSchoolResolver resolver;

   public SubmitContinuation(DefaultSchoolResolver resolver, Continuation completion) {
      super(completion);
      this.resolver = resolver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label; the low bits keep their value.
      this.label |= Integer.MIN_VALUE;
      return this.resolver.resolveDefaultSchool(this);
   }
}
