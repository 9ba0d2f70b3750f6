/*
 * Maps each row through f into a new list, one value per row, keeping row order.
 */
package com.pelbezo.www;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/** One value of each row. */
final class Rows {

    static <T> List<Object> col(List<T> rows, Function<T, Object> f) {
        return rows.stream().map(f).collect(Collectors.toList());
    }
}
