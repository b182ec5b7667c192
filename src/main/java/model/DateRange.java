/*
 * Marks DateRange as an Immutables value type; its builder starts with initBits 3 and an empty
 * insertion-ordered attribute map.
 */
package model;

import java.util.LinkedHashMap;

import org.immutables.value.Value;

@Value.Immutable
public interface DateRange {
    final class DateRangeBuilder extends DateRangeData {
        public DateRangeBuilder() {
            initBits = 3L;
            clientAttributes = new LinkedHashMap<>();
        }
    }
}
