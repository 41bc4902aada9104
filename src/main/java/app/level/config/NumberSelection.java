/*
 * Immutable set of selected numbers with copy-on-write updates. withNumber, withoutNumber and
 * toggleNumber each copy the current set, change the copy and return a new instance wrapped as
 * unmodifiable. A number outside 1..count is logged as non-fatal and yields the shared EMPTY
 * instance, dropping the whole current selection. Externalizable writes the set size followed by
 * each value, and readExternal rebuilds the set in that same order.
 */
package app.level.config;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.analytics2.CrashReporter;

public class NumberSelection implements Externalizable {
	public static final NumberSelection EMPTY = new NumberSelection();
	public Set<Integer> numbers;

	public NumberSelection() {
		numbers = Collections.unmodifiableSet(new HashSet<>());
	}

	public NumberSelection withNumber(int number, int count) {
		// Range check, for example number 0 or 10 with count 9 returns EMPTY rather than the
		// unchanged selection.
		if (number < 1 || number > count) {
			CrashReporter.logNonFatal("Number must be between 1-" + count + ".");
			return EMPTY;
		}
		final Set<Integer> set = new HashSet<>(numbers);
		set.add(number);
		return new NumberSelection(set);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof NumberSelection)) {
			return false;
		}

		return numbers.equals(((NumberSelection) obj).numbers);
	}

	@Override
	public int hashCode() {
		return numbers.hashCode();
	}

	public Set<Integer> getNumbers() {
		return numbers;
	}

	public boolean isEmpty() {
		return numbers.isEmpty();
	}

	public NumberSelection withoutNumber(int number, int count) {
		if (number < 1 || number > count) {
			CrashReporter.logNonFatal("Number must be between 1-" + count + ".");
			return EMPTY;
		}
		final Set<Integer> set = new HashSet<>(numbers);
		set.remove(number);
		return new NumberSelection(set);
	}

	public NumberSelection toggleNumber(int number, int max) throws IllegalArgumentException {
		if (number < 1 || number > max) {
			CrashReporter.logNonFatal("Number must be between 1-" + max + ".");
			return EMPTY;
		}
		final Set<Integer> set = new HashSet<>(numbers);
		// Toggling 5 on {3, 5} gives {3}, and toggling it again gives {3, 5}.
		if (set.contains(number)) {
			set.remove(number);
		} else {
			set.add(number);
		}
		return new NumberSelection(set);
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException {
		// Reads the count first, then that many ints; a non-positive count gives an empty
		// selection.
		int size = in.readInt();
		Set<Integer> set = new HashSet<>();
		for (int i = 0; i < size; i++) {
			set.add(in.readInt());
		}
		numbers = Collections.unmodifiableSet(set);
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(numbers.size());
		for (int i : numbers) {
			out.writeInt(i);
		}
	}

	/**
	 * The given set is wrapped, not copied, so later changes to that set through other references
	 * show up in this selection.
	 */
	public NumberSelection(Set<Integer> numbers) {
		this.numbers = Collections.unmodifiableSet(numbers);
	}
}
