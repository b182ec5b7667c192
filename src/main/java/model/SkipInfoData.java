/*
 * Mutable skip fields filled through SkipInfoBuilder, plus an immutable implementation that
 * snapshots the skipped-segment count and the removed date range list. skipVersion stays on the
 * builder side, because SkipInfoImpl does not copy it. It therefore plays no part in equality,
 * hashing or toString.
 */
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SkipInfoData {
    public long skippedSegments;
    public ArrayList<String> recentlyRemovedDateRanges;
    public long skipVersion;

    public static final class SkipInfoImpl implements SkipInfo {
        public final long skippedSegments;
        public final List<String> recentlyRemovedDateRanges;

        /**
         * The builder's list must be non-null, and the builder constructor supplies one. Size 0
         * gives the shared empty list, 1 a singleton list, and more an unmodifiable view of a
         * fresh ArrayList copy, so later builder changes are not seen.
         */
        public SkipInfoImpl(SkipInfo.SkipInfoBuilder skipInfoBuilder) {
            this.skippedSegments = skipInfoBuilder.skippedSegments;
            ArrayList<String> dateRanges = skipInfoBuilder.recentlyRemovedDateRanges;
            int size = dateRanges.size();
            this.recentlyRemovedDateRanges = size != 0
                    ? size != 1 ? Collections.unmodifiableList(new ArrayList<>(dateRanges)) : Collections.singletonList(dateRanges.get(0))
                    : Collections.emptyList();
        }

        @Override
        public final boolean equals(Object obj) {
            return this == obj || ((obj instanceof SkipInfoImpl) && this.skippedSegments == ((SkipInfoImpl) obj).skippedSegments && this.recentlyRemovedDateRanges.equals(((SkipInfoImpl) obj).recentlyRemovedDateRanges));
        }

        @Override
        public final int hashCode() {
            // Example with 2 skipped segments and no removed ranges: 2 + 177573 = 177575, then
            // 177575*33 + 1 (the empty list hash) = 5859976.
            int hashCode = Long.hashCode(this.skippedSegments) + 177573;
            return this.recentlyRemovedDateRanges.hashCode() + (hashCode << 5) + hashCode;
        }

        @Override
        public final String toString() {
            // Both fields are always shown, as in Skip{skippedSegments=2,
            // recentlyRemovedDateRanges=[]}.
            StringBuilder sb = new StringBuilder("Skip");
            sb.append("{");
            sb.append("skippedSegments");
            sb.append("=");
            sb.append(this.skippedSegments);
            sb.append(", ");
            sb.append("recentlyRemovedDateRanges");
            sb.append("=");
            sb.append(this.recentlyRemovedDateRanges);
            sb.append("}");
            return sb.toString();
        }
    }
}
