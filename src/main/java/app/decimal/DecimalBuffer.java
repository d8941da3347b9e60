/*
 * Turns a float or double, given as significand and binary exponent, into decimal digits and
 * writes them as ASCII into a byte array. writeFloat and writeDouble scale the value and its two
 * rounding bounds by a table multiplier and choose a digit string. They pass the digits and a
 * decimal exponent to writeDecimal or writeLongDecimal, which place the decimal point and emit
 * plain, leading-zero or exponent notation. All writers advance the shared position, and
 * buildString wraps bytes 0 through position into a String.
 */
package app.decimal;

/**
 * Writes the shortest decimal text of a float or double as ASCII bytes.
 * Style 1 is used for doubles (up to three exponent digits), other styles for floats.
 */
public final class DecimalBuffer {
    /**
     * Output bytes; nothing checks the length, so a write past the end throws.
     */
    public final byte[] buffer;
    /**
     * Picks between branches that match except in writeExponent, where style 1 allows a hundreds
     * digit, and in the one-argument constructor, where style 2 gets a 15-byte buffer.
     */
    public final int style;
    /**
     * Index of the last byte written; each write stores at position + 1 and then increments, so
     * the text length is position + 1.
     */
    public int position;

    /**
     * exponentAdjust is added to the decimal exponent only in the last two outcomes, not when a
     * shorter multiple of ten is chosen.
     */
    public final void writeFloat(int binaryExponent, int significand, int exponentAdjust) {
        // odd is 1 for an odd significand; adding it in the bound tests makes both ends exclusive,
        // so a candidate must then lie strictly inside the interval.
        int odd = significand & 1;
        // Works in quarter units: scaled is four times the significand, and upper is two units
        // above, halfway to the next significand.
        long scaled = significand << 2;
        long upper = scaled + 2;
        int decimalExponent;
        long lower;
        // the lower bound is closer when the significand sits on a power of two
        if ((significand != 8388608) | (binaryExponent == -149)) {
            // The decimal exponent comes from a fixed-point product with binaryExponent and a
            // 41-bit arithmetic shift; the else branch subtracts a further constant and sets lower
            // only one unit below.
            decimalExponent = (int) ((binaryExponent * 661971961083L) >> 41);
            lower = scaled - 2;
        } else {
            lower = scaled - 1;
            decimalExponent = (int) (((binaryExponent * 661971961083L) + -274743187321L) >> 41);
        }
        int shift = (int) (((-decimalExponent) * 913124641741L) >> 38) + binaryExponent + 33;
        // Floats read only the first word of the even table slot indexed from decimalExponent +
        // 324, plus one.
        long multiplier = com.bumptech.glide.c_2.e[(decimalExponent + 324) << 1] + 1;
        // mid, low and high are the value and its bounds scaled by the same multiplier, so each
        // can be compared directly with a candidate times four.
        int mid = mulHighInt(multiplier, scaled << shift);
        int low = mulHighInt(multiplier, lower << shift);
        int high = mulHighInt(multiplier, upper << shift);
        int digits = mid >> 2;
        // With three or more digits, first try a shorter result: shorter and shorterUp are
        // adjacent multiples of ten derived from digits.
        if (digits >= 100) {
            int shorter = ((int) ((digits * 1717986919L) >>> 34)) * 10;
            int shorterUp = shorter + 10;
            boolean lowInside = low + odd <= (shorter << 2);
            // Accepts only when exactly one candidate lies inside the interval and writes that
            // one; if both or neither fit, it falls through to the full-length digits.
            if (lowInside != ((shorterUp << 2) + odd <= high)) {
                writeDecimal(lowInside ? shorter : shorterUp, decimalExponent);
                return;
            }
        }
        int digitsUp = digits + 1;
        boolean lowInside = low + odd <= (digits << 2);
        // Same single-candidate test, now with digits and digits + 1.
        if (lowInside != ((digitsUp << 2) + odd <= high)) {
            writeDecimal(lowInside ? digits : digitsUp, decimalExponent + exponentAdjust);
            return;
        }
        // Both or neither fit: remainder is mid minus (4 * digits + 2), the midpoint between the
        // candidates. Above it rounds up; exactly on it rounds up only when digits is odd.
        // Example: digits 7 and mid 30 give remainder 0 with odd digits, so 8 is written.
        int remainder = mid - ((digits + digitsUp) << 1);
        writeDecimal(remainder >= 0 && (remainder != 0 || (digits & 1) != 0) ? digitsUp : digits, decimalExponent + exponentAdjust);
    }

    /**
     * Writes a significand of up to nine decimal digits with its decimal exponent, choosing the
     * notation from where the decimal point falls.
     */
    public final void writeDecimal(int significand, int exponent) {
        // length counts decimal digits: an estimate from the bit length, raised by one when the
        // significand reaches the table entry at that length.
        int length = (int) (((32 - Integer.numberOfLeadingZeros(significand)) * 661971961083L) >> 41);
        long[] powers = com.bumptech.glide.c_2.d;
        if (significand >= powers[length]) {
            length++;
        }
        // Scaling by the table entry at 9 - length pads the digits to a fixed nine-digit width, so
        // leading is the first digit and rest holds the following eight.
        int normalized = significand * (int) powers[9 - length];
        // pointPosition is how many digits stand before the decimal point; zero or less means the
        // value is below one.
        int pointPosition = exponent + length;
        int leading = (int) ((normalized * 1441151881L) >>> 57);
        int rest = normalized - 100000000 * leading;
        // plain notation with the point inside the digits
        if (pointPosition > 0 && pointPosition <= 7) {
            writeDigit(leading);
            // fraction holds the eight remaining digits in fixed point; each step multiplies by
            // ten, takes the digit above bit 28 and keeps the low 28 bits.
            int fraction = scaleDigits(rest);
            int index = 1;
            // Example: pointPosition 3 writes the first digit, two more digits, the '.', and then
            // the last six of the nine digits, before trimming.
            while (index < pointPosition) {
                int next = fraction * 10;
                writeDigit(next >>> 28);
                fraction = next & 268435455;
                index++;
            }
            writeByte(46);
            while (index <= 8) {
                int next = fraction * 10;
                writeDigit(next >>> 28);
                fraction = next & 268435455;
                index++;
            }
            trimTrailingZeros();
            return;
        }
        // small values written as 0.00ddd
        if (-3 < pointPosition && pointPosition <= 0) {
            writeDigit(0);
            writeByte(46);
            // Writes -pointPosition zeros after "0.", so pointPosition -2 gives "0.00" before the
            // nine digits; smaller values take exponent notation.
            while (pointPosition < 0) {
                writeDigit(0);
                pointPosition++;
            }
            writeDigit(leading);
            writeEightDigits(rest);
            trimTrailingZeros();
            return;
        }
        // Otherwise scientific: one digit, '.', eight digits trimmed, then an exponent one less
        // than pointPosition, so pointPosition 9 ends in E8.
        writeDigit(leading);
        writeByte(46);
        writeEightDigits(rest);
        trimTrailingZeros();
        writeExponent(pointPosition - 1);
    }

    /**
     * Uses the ASCII String constructor with a high byte of 0 over bytes 0 through position; both
     * style branches are the same.
     */
    public final String buildString() {
        switch (this.style) {
            case 1:
                return new String(this.buffer, 0, 0, this.position + 1);
            default:
                return new String(this.buffer, 0, 0, this.position + 1);
        }
    }

    /**
     * Keeps bit 31 and up of H's 64-bit result and ORs a 1 into the lowest result bit whenever any
     * of the low 32 bits is set, so discarded bits still mark the result as inexact.
     */
    public static int mulHighInt(long multiplier, long value) {
        long product = com.bumptech.glide.c_2.H(multiplier, value);
        return (int) ((((product & 4294967295L) + 4294967295L) >>> 32) | (product >>> 31));
    }

    // drops trailing '0' digits but keeps one after the '.'
    public final void trimTrailingZeros() {
        int i;
        byte s;
        switch (this.style) {
            case 1:
                // Walks back over '0' bytes; every caller writes a '.' before trimming, so the
                // loop always stops inside the buffer.
                while (true) {
                    i = this.position;
                    s = this.buffer[i];
                    if (s != 48) {
                        break;
                    }
                    this.position = i - 1;
                }
                // Stopping on '.' moves position forward one to keep a single zero: "12.00000000"
                // becomes "12.0", while "1.50000000" becomes "1.5".
                if (s == 46) {
                    this.position = i + 1;
                }
                return;
            default:
                while (true) {
                    i = this.position;
                    s = this.buffer[i];
                    if (s != 48) {
                        break;
                    }
                    this.position = i - 1;
                }
                if (s == 46) {
                    this.position = i + 1;
                }
                return;
        }
    }

    /**
     * Stores i + 48 as one ASCII digit, so i must be 0 to 9.
     */
    public final void writeDigit(int i) {
        switch (this.style) {
            case 1:
                this.buffer[this.position + 1] = (byte) (i + 48);
                this.position++;
                return;
            default:
                this.buffer[this.position + 1] = (byte) (i + 48);
                this.position++;
                return;
        }
    }

    /**
     * Always emits eight digits, leading zeros included, because the loop counter, not the value,
     * ends the loop.
     */
    public final void writeEightDigits(int i) {
        int fraction;
        int count;
        switch (this.style) {
            case 1:
                fraction = scaleDigits(i);
                count = 0;
                while (count < 8) {
                    i = fraction * 10;
                    writeDigit(i >>> 28);
                    count++;
                    fraction = i & 268435455;
                }
                return;
            default:
                fraction = scaleDigits(i);
                count = 0;
                while (count < 8) {
                    i = fraction * 10;
                    writeDigit(i >>> 28);
                    count++;
                    fraction = i & 268435455;
                }
                return;
        }
    }

    public final void writeByte(int i) {
        switch (this.style) {
            case 1:
                this.buffer[this.position + 1] = (byte) i;
                this.position++;
                return;
            default:
                this.buffer[this.position + 1] = (byte) i;
                this.position++;
                return;
        }
    }

    // fixed-point form of an eight-digit value, one digit above bit 28
    public final int scaleDigits(int i) {
        switch (this.style) {
            case 1:
                break;
            default:
                break;
        }
        // The switch changes nothing; the result is H of (i + 1) shifted left 28 and a constant,
        // shifted right 20, minus one.
        return (int) (com.bumptech.glide.c_2.H(((long) (i + 1)) << 28, 193428131138340668L) >>> 20)
                - 1;
    }

    /**
     * Double counterpart of writeDecimal: pads the significand to seventeen digits and splits them
     * into one leading digit, eight in rest and eight in lowerPart.
     */
    public final void writeLongDecimal(int exponent, long significand) {
        int length = (int) (((64 - Long.numberOfLeadingZeros(significand)) * 661971961083L) >> 41);
        long[] powers = com.bumptech.glide.c_2.d;
        if (significand >= powers[length]) {
            length++;
        }
        long normalized = significand * powers[17 - length];
        int pointPosition = exponent + length;
        // upperPart holds the first nine digits, and lowerPart the last eight, found by
        // subtracting 100000000 * upperPart.
        long upperPart = com.bumptech.glide.c_2.H(normalized, 193428131138340668L) >>> 20;
        int lowerPart = (int) (normalized - 100000000L * upperPart);
        int leading = (int) ((1441151881L * upperPart) >>> 57);
        int rest = (int) (upperPart - 100000000 * leading);
        if (pointPosition > 0 && pointPosition <= 7) {
            writeDigit(leading);
            int fraction = scaleDigits(rest);
            int index = 1;
            while (index < pointPosition) {
                int next = fraction * 10;
                writeDigit(next >>> 28);
                fraction = next & 268435455;
                index++;
            }
            writeByte(46);
            while (index <= 8) {
                int next = fraction * 10;
                writeDigit(next >>> 28);
                fraction = next & 268435455;
                index++;
            }
            // A zero lowerPart is skipped, since trimming would remove those eight zeros anyway.
            if (lowerPart != 0) {
                writeEightDigits(lowerPart);
            }
            trimTrailingZeros();
            return;
        }
        if (-3 < pointPosition && pointPosition <= 0) {
            writeDigit(0);
            writeByte(46);
            while (pointPosition < 0) {
                writeDigit(0);
                pointPosition++;
            }
            writeDigit(leading);
            writeEightDigits(rest);
            if (lowerPart != 0) {
                writeEightDigits(lowerPart);
            }
            trimTrailingZeros();
            return;
        }
        writeDigit(leading);
        writeByte(46);
        writeEightDigits(rest);
        if (lowerPart != 0) {
            writeEightDigits(lowerPart);
        }
        trimTrailingZeros();
        writeExponent(pointPosition - 1);
    }

    /**
     * Writes into a caller-supplied array, starting just after index position.
     */
    public DecimalBuffer(byte[] buffer, int position, int style) {
        this.style = style;
        this.buffer = buffer;
        this.position = position;
    }

    /**
     * Allocates its own buffer: 15 bytes for style 2, 24 for any other style.
     */
    public DecimalBuffer(int style) {
        this.style = style;
        switch (this.style) {
            case 2:
                this.buffer = new byte[15];
                return;
            default:
                this.buffer = new byte[24];
                return;
        }
    }

    // writes 'E', an optional '-' and the exponent digits
    public final void writeExponent(int i) {
        switch (this.style) {
            case 1:
                writeByte(69);
                if (i < 0) {
                    writeByte(45);
                    i = -i;
                }
                // A one-digit exponent gets no padding, so 5 writes E5 and -5 writes E-5.
                if (i < 10) {
                    writeDigit(i);
                    return;
                }
                // Style 1 allows three digits: 123 gives hundreds (123 * 1311) >>> 17 = 1, leaving
                // 23, then tens (23 * 103) >>> 10 = 2 and units 3, for E123.
                if (i >= 100) {
                    int hundreds = (i * 1311) >>> 17;
                    writeDigit(hundreds);
                    i -= hundreds * 100;
                }
                int tens = (i * 103) >>> 10;
                writeDigit(tens);
                writeDigit(i - (tens * 10));
                return;
            default:
                writeByte(69);
                if (i < 0) {
                    writeByte(45);
                    i = -i;
                }
                if (i < 10) {
                    writeDigit(i);
                    return;
                }
                // Other styles write at most two digits: 38 gives tens (38 * 103) >>> 10 = 3 and
                // units 8.
                int i2 = (i * 103) >>> 10;
                writeDigit(i2);
                writeDigit(i - (i2 * 10));
                return;
        }
    }

    /**
     * Double version of writeFloat, with the same quarter-unit bounds, shorter multiple-of-ten
     * attempt and round-half-to-even tie break, using 64-bit values and a two-word multiplier.
     */
    public final void writeDouble(int binaryExponent, long significand, int exponentAdjust) {
        int odd = ((int) significand) & 1;
        long scaled = significand << 2;
        long upper = 2 + scaled;
        long lower;
        long scaledExponent;
        // the lower bound is closer when the significand sits on a power of two
        if ((significand != 4503599627370496L) | (binaryExponent == -1074)) {
            lower = scaled - 2;
            scaledExponent = binaryExponent * 661971961083L;
        } else {
            lower = scaled - 1;
            scaledExponent = (binaryExponent * 661971961083L) + -274743187321L;
        }
        int decimalExponent = (int) (scaledExponent >> 41);
        int shift = (int) (((-decimalExponent) * 913124641741L) >> 38) + binaryExponent + 2;
        long[] table = com.bumptech.glide.c_2.e;
        // Each table entry is two longs starting at an even index: the high word sits there and
        // the low word at index | 1.
        int index = (decimalExponent + 324) << 1;
        long multiplierHigh = table[index];
        long multiplierLow = table[index | 1];
        long mid = mulHighLong(multiplierHigh, multiplierLow, scaled << shift);
        long low = mulHighLong(multiplierHigh, multiplierLow, lower << shift);
        long high = mulHighLong(multiplierHigh, multiplierLow, upper << shift);
        long digits = mid >> 2;
        if (digits >= 100) {
            // shorter is H of digits and a constant, times ten, and shorterUp is ten above it; the
            // tests then match writeFloat.
            long shorter = com.bumptech.glide.c_2.H(digits, 1844674407370955168L) * 10;
            long shorterUp = shorter + 10;
            boolean lowInside = low + ((long) odd) <= (shorter << 2);
            if (lowInside != ((shorterUp << 2) + ((long) odd) <= high)) {
                writeLongDecimal(decimalExponent, lowInside ? shorter : shorterUp);
                return;
            }
        }
        long digitsUp = digits + 1;
        boolean lowInside = low + ((long) odd) <= (digits << 2);
        if (lowInside != ((digitsUp << 2) + ((long) odd) <= high)) {
            writeLongDecimal(decimalExponent + exponentAdjust, lowInside ? digits : digitsUp);
        } else {
            long remainder = mid - ((digits + digitsUp) << 1);
            writeLongDecimal(decimalExponent + exponentAdjust, remainder >= 0 && (remainder != 0 || (digits & 1) != 0) ? digitsUp : digits);
        }
    }

    /**
     * Builds the result from two H products and the wrapped product of high and value: middle's
     * top bit carries into highProduct, and any set bit among middle's low 63 bits ORs a 1 into
     * the result.
     */
    public static long mulHighLong(long high, long low, long value) {
        long lowProduct = com.bumptech.glide.c_2.H(low, value);
        long highProduct = com.bumptech.glide.c_2.H(high, value);
        long middle = ((high * value) >>> 1) + lowProduct;
        return (highProduct + (middle >>> 63)) | (((middle & Long.MAX_VALUE) + Long.MAX_VALUE) >>> 63);
    }
}
