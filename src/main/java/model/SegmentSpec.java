/*
 * Immutables value type whose builder adds nothing to SegmentSpecData.
 */
package model;

import org.immutables.value.Value;

@Value.Immutable
public interface SegmentSpec {
    final class SegmentSpecBuilder extends SegmentSpecData {
    }
}
