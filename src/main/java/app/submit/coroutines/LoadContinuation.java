/*
 * Holds the suspended state of SchoolSectionsBuilder.buildSections. Resuming it records the result
 * and calls buildSections again with this same continuation.
 */
package app.submit.coroutines;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public Object result;
   public SchoolSectionsBuilder capturedBuilder;
   public List items;
   public int label;
   public final SchoolSectionsBuilder builder;

   public LoadContinuation(SchoolSectionsBuilder builder, Continuation completion) {
      super(completion);
      this.builder = builder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and keeps its low bits.
      this.label |= Integer.MIN_VALUE;
      return this.builder.buildSections(this);
   }
}
