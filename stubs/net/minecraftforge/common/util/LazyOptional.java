// Forge stand-in.
package net.minecraftforge.common.util;

public class LazyOptional<T> {
	private final T value;
	/**
	 * Holds the value itself; Forge builds a LazyOptional through of() with a supplier and
	 * resolves it on first use.
	 */
	public LazyOptional(T value) { this.value = value; }
	public void ifPresent(NonNullConsumer<? super T> consumer) { if (value != null) consumer.accept(value); }
}
