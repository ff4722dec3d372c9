package ads.bridge;

import java.util.Comparator;

/**
 * Четкое определение порядка сортировки последовательности T объектов.
 */
public abstract class Ordering<T> implements Comparator<T> {

	@Override
	public abstract int compare(T left, T right);

	/**
	 * Возвращает этот порядок, обращенный в обратную сторону.
	 *
	 * @param <S> Тип, для которого используют Ordering.
	 * @return результат
	 */
	public <S extends T> Ordering<S> descending() {
		// Each call builds a new ReversedOrdering around this instance.
		return new ReversedOrdering<S>(this);
	}
}
