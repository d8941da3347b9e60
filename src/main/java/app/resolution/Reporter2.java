/*
 * Declares diagnostic handling: report one Diagnostic, or collect from Diagnostics with an
 * ArrayList.
 */
package app.resolution;

import java.util.ArrayList;

public interface Reporter2 {
    /**
     * Interface fields are implicitly static and final, so this one sink is shared.
     */
    public static final app.sinks.DefaultSink defaultSink = new app.sinks.DefaultSink();

    void collect(app.diagnostics.Diagnostics diagnostics, ArrayList arrayList);

    void report(app.model.Diagnostic diagnostic);
}
