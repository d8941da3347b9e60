package app.init;

import kotlin.LazyKt;

public abstract class BaseInitializer {
    public BaseInitializer() {
        // A lazy value over this result that nothing reads, so its initializer never runs
        LazyKt.lazy(() -> this);
    }
}
