/*
 * Saves the state of a suspended FormsRepository.getForms call; when the coroutine resumes,
 * invokeSuspend records the result and calls getForms again with this object.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowSourceContinuation extends ContinuationImpl {
	public FormsRepository assignment;
	public int index;
	public Object result;
	public int label;
	public final FormsRepository source;

	public FlowSourceContinuation(FormsRepository flowSource, Continuation continuation) {
		super(continuation);
		this.source = flowSource;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Bit 31 flags a resume while the low bits keep the step number.
		this.label |= Integer.MIN_VALUE;
		return this.source.getForms(null, 0L, null, 0, 0, null, this);
	}
}
