/*
 * Mutable long accumulator usable as a Number: add folds other numbers into the single field,
 * which every conversion, comparison, equality check and hash reads.
 */
package app.cache;

import io.reactivex.internal.functions.ObjectHelper;

public class MutableLong extends Number implements Comparable<MutableLong> {
	private long value;

	public MutableLong() { }

	public void add(Number value) {
		// Adds the argument's longValue, so a fractional Double contributes only its truncated
		// part, and sums past Long.MAX_VALUE wrap silently.
		this.value += value.longValue();
	}

	@Override
	public int compareTo(MutableLong other) {
		return ObjectHelper.compare(this.value, other.value);
	}

	public Long getValue() {
		return this.value;
	}

	@Override
	public double doubleValue() {
		return this.value;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof MutableLong && value == ((MutableLong)obj).longValue();
	}

	@Override
	public float floatValue() {
		return this.value;
	}

	@Override
	public int hashCode() {
		// Folds the upper 32 bits onto the lower ones, the same formula Long.hashCode uses.
		return (int)(this.value ^ this.value >>> 32);
	}

	@Override
	public int intValue() {
		// Keeps only the low 32 bits, e.g. 4294967297 (2^32 + 1) becomes 1.
		return (int)this.value;
	}

	@Override
	public long longValue() {
		return this.value;
	}

	@Override
	public String toString() {
		return String.valueOf(this.value);
	}
}
