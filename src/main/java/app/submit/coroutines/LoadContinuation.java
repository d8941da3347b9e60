package app.submit.coroutines;

import java.util.List;

import continuations.Continuation;
import suspension.SuspendingContinuation;

public final class LoadContinuation extends SuspendingContinuation {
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
      this.label |= Integer.MIN_VALUE;
      return this.builder.buildSections(this);
   }
}
