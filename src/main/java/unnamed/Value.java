package unnamed;

/**
 * A value of the small script language that the event logger function runs in.
 */
public interface Value {
    /** The value of a function that returns nothing. */
    Value UNDEFINED = new Value() {
        @Override
        public String asString() {
            return "undefined";
        }

        @Override
        public Double asNumber() {
            return Double.NaN;
        }

        @Override
        public String toString() {
            return "undefined";
        }
    };

    String asString();

    /** NaN when the value is not a number. */
    Double asNumber();
}
