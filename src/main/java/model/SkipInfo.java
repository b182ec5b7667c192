/*
 * Immutables value type for skip information; its builder starts with skipVersion 1 and an empty
 * recentlyRemovedDateRanges list.
 */
package model;

import java.util.ArrayList;

import org.immutables.value.Value;

@Value.Immutable
public interface SkipInfo {
    final class SkipInfoBuilder extends SkipInfoData {
        public SkipInfoBuilder() {
            skipVersion = 1L;
            recentlyRemovedDateRanges = new ArrayList<>();
        }
    }
}
