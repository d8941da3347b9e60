/*
 * Abstract float property that also implements ValueSerializer. The three pattern-writing methods
 * share one scheme: a running offset into the input pattern is passed through i0_2.u0 once per
 * argument, each call getting the offset returned by the previous one. The rest of the pattern
 * from the final offset is then appended, and the finished string goes to the subclass's write.
 * writeValue skips the pattern and writes the argument's toString directly.
 */
package app.animation;

import app.serialization.JsonWriter;
import app.serialization.ValueSerializer;

import com.launchdarkly.sdk.android.i0_2;

/**
 * Base of float properties; also fills the arguments into a pattern and passes the
 * result to {@link #write(JsonWriter, String)}.
 */
public abstract class PropertyBase implements ValueSerializer {
    public final String formatName;

    public abstract float getValue(Object object);

    public abstract void setValue(Object object, float value);

    public abstract void write(JsonWriter writer, String value);

    public PropertyBase() {
        // With no name given, the format name is this fixed string.
        formatName = "AWSJSON";
    }

    @Override
    public final void writeWithTwoArgs(JsonWriter writer, String input, Object first, Object second) {
        StringBuilder stringBuilder = new StringBuilder();
        int result;
        result = i0_2.u0(0, first, input, stringBuilder);
        // The second call starts from the offset returned by the first, so the two arguments are
        // consumed in order; swapping these lines would change the output.
        result = i0_2.u0(result, second, input, stringBuilder);
        // substring(result) appends the pattern's tail after the last consumed position; an offset
        // equal to the input length appends nothing.
        stringBuilder.append(input.substring(result));
        write(writer, stringBuilder.toString());
    }

    @Override
    public final void writeWithArgs(JsonWriter writer, String input, Object... argsObjects) {
        StringBuilder stringBuilder = new StringBuilder();
        // The offset starts at 0, so with no arguments the whole input pattern is appended
        // unchanged.
        int keysLength = 0;
        for (Object object : argsObjects) {
            keysLength = i0_2.u0(keysLength, object, input, stringBuilder);
        }
        stringBuilder.append(input.substring(keysLength));
        write(writer, stringBuilder.toString());
    }

    @Override
    public final void writeWithArg(JsonWriter writer, String input, Object arg) {
        StringBuilder stringBuilder = new StringBuilder();
        int result;
        result = i0_2.u0(0, arg, input, stringBuilder);
        stringBuilder.append(input.substring(result));
        write(writer, stringBuilder.toString());
    }

    @Override
    public final void writeValue(JsonWriter writer, Object obj) {
        String objectAsString;
        // A null value reaches write as null rather than as the text "null".
        if (obj == null) {
            objectAsString = null;
        } else {
            objectAsString = obj.toString();
        }
        write(writer, objectAsString);
    }

    /**
     * @param name Name of the property.
     */
    public PropertyBase(String name) {
        this.formatName = name;
    }
}
