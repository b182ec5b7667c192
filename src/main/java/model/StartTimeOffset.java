/*
 * Immutables value type for a start time offset; its builder starts with initBits 1.
 */
package model;

import org.immutables.value.Value;

@Value.Immutable
public interface StartTimeOffset {
    final class StartTimeOffsetBuilder extends StartTimeOffsetData {
        public StartTimeOffsetBuilder() {
            initBits = 1L;
        }
    }
}
