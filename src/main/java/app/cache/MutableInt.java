/*
 * Mutable int holder usable wherever a Number is expected; setValue changes the one field that
 * every conversion, comparison, equality check and hash reads.
 */
package app.cache;

import io.reactivex.internal.functions.ObjectHelper;

public class MutableInt extends Number implements Comparable<MutableInt> {
	private int value;

	public MutableInt() { }

	@Override
	public int compareTo(MutableInt other) {
		// Orders by numeric value, smaller first; a null argument throws a NullPointerException at
		// the field access.
		return ObjectHelper.compare(this.value, other.value);
	}

	public Integer getValue() {
		return this.value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public double doubleValue() {
		return this.value;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality and hashCode both follow the current value, so changing it while the object is
		// a hash key makes it unfindable.
		return obj instanceof MutableInt && value == ((MutableInt)obj).intValue();
	}

	@Override
	public float floatValue() {
		return this.value;
	}

	@Override
	public int hashCode() {
		return this.value;
	}

	@Override
	public int intValue() {
		return this.value;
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
