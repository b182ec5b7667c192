/*
 * Immutables value type for a labelled segment with an optional TimeRange; its builder starts with
 * initBits 3 and an empty entries list.
 */
package model;

import java.util.ArrayList;
import java.util.Optional;

import org.immutables.value.Value;

@Value.Immutable
public interface Segment {
    String getLabel();

    Optional<TimeRange> getTimeRange();

    final class SegmentBuilder extends SegmentData {
        public SegmentBuilder() {
            initBits = 3L;
            entries = new ArrayList<>();
        }
    }
}
