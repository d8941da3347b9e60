package app.flow.internal;

import jr.d_2;
import lr.c_2;

public final class SourceContinuation extends c_2 {
    public final PageLoader loader;
    public Object result;
    public int label;

    public SourceContinuation(PageLoader pageLoader, d_2 completion) {
        this.loader = pageLoader;
        super(completion);
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.a(null, this);
    }
}
