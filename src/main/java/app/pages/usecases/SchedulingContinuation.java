package app.pages.usecases;

import jr.d_2;

import lr.c_2;

public final class SchedulingContinuation extends c_2 {
    public PagesUseCase source;
    public long delay;
    public final PagesUseCase owner;

    public SchedulingContinuation(PagesUseCase owner, d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int stateBits;

    @Override
    public final Object k(Object iv) {
        result = iv;
        stateBits |= Integer.MIN_VALUE;
        return owner.loadPages(this);
    }
}
