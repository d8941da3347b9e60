/*
 * Suspending lookup of dining data by time, limit and page, completing with a BaseInitializer.
 */
package section.dining;

import app.init.BaseInitializer;
import kotlin.coroutines.Continuation;

public interface SectionDiningSource {
    Object fetchDining(Long currentDiningTime, Integer limit, Integer page, Continuation<? super BaseInitializer> continuation);
}
