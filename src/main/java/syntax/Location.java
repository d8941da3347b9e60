/*
 * Immutable line and column position tagged with a kind; the constructor takes line, column, then
 * kind.
 */
package syntax;

public final class Location {
        public final int kind;
        public final int line;

        public final int column;

        public Location(final int line, final int column, final int kind) {
            this.kind = kind;
            this.line = line;
            this.column = column;
        }

        @Override
        public final String toString() {
            // Only kind 0 gets the readable form: for example, (3, 7, 0) prints Location(line = 3,
            // column = 7), while other kinds fall back to Object.toString.
            switch (kind) {
                case (byte) 0x0:
                    return "Location"
                            + "(line = "
                            + line
                            + ", column = "
                            + column
                            +')';
            }
            return super.toString();
        }
}
