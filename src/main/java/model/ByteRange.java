/*
 * Marks ByteRange as an Immutables value type and gives it a builder whose initBits starts at 1.
 */
package model;

import org.immutables.value.Value;

@Value.Immutable
public interface ByteRange {
    final class ByteRangeBuilder extends ByteRangeData {
        public ByteRangeBuilder() {
            initBits = 1L;
        }
    }
}
