/*
 * Serializes a request body as one JSON object: the symbol's name as operationName, its variables,
 * the query text when given, and a persisted-query extension when requested. Variables are emitted
 * through a MapWriter built over the same output, and the map it collected is returned.
 */
package app.network.graphql;

import json.Output;

import jsonmap.MapWriter;

import syntax.Emitter;
import syntax.Symbol;

import java.util.LinkedHashMap;

public final class QueryParamsWriter {

    /**
     * Writes the request body to the given output and returns the variables collected while writing.
     */
    public static final LinkedHashMap writeRequest(Output output, Symbol symbol, Emitter emitter, boolean usePersistedQuery, String query) {
        output.beginObject();

        output.name("operationName");
        output.value(symbol.name());

        output.name("variables");
        MapWriter mapWriter = new MapWriter(output);
        mapWriter.beginObject();
        symbol.emit(mapWriter, emitter);
        mapWriter.endObject();
        LinkedHashMap params = mapWriter.map;

        if (query != null) {
            output.name("query");
            output.value(query);
        }

        // The extension carries version 1 and symbol.id() as sha256Hash; with a null query, this
        // id is the only thing in the body naming the operation.
        if (usePersistedQuery) {
            output.name("extensions");
            output.beginObject();

            output.name("persistedQuery");
            output.beginObject();
            output.name("version").value(1);
            output.name("sha256Hash").value(symbol.id());
            output.endObject();

            output.endObject();
        }

        output.endObject();
        return params;
    }

}
