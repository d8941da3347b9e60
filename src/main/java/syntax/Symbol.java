package syntax;

import stream.Output;

public interface Symbol {
    void emit(Output out, Emitter emitter);

    /**
     * Return a parent scope.
     */
    Scope parent();

    /**
     * Return label.
     */
    String label();

    /**
     * Return ID.
     */
    String id();

    /**
     * Return name.
     */
    String name();
}
