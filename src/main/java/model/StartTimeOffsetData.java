/*
 * Mutable start offset fields set through StartTimeOffsetBuilder, plus the immutable
 * implementation that copies the offset and the precise flag. Equality, hashing and toString all
 * use just those two values.
 */
package model;

public class StartTimeOffsetData {
    public double timeOffset;
    public boolean precise;
    public long initBits;
    /**
     * Bit 0 decides whether precise is read from the builder.
     */
    public long flags;

    public static final class StartTimeOffsetImpl implements StartTimeOffset {
        public final double timeOffset;
        public final boolean precise;

        public StartTimeOffsetImpl(StartTimeOffset.StartTimeOffsetBuilder startTimeOffsetBuilder) {
            this.timeOffset = startTimeOffsetBuilder.timeOffset;
            // precise stays false unless it was set on the builder
            this.precise = (startTimeOffsetBuilder.flags & 1L) != 0L ? startTimeOffsetBuilder.precise : false;
        }

        @Override
        public final boolean equals(Object obj) {
            // Offsets are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 differ,
            // which keeps equals consistent with Double.hashCode.
            return this == obj || ((obj instanceof StartTimeOffsetImpl) && Double.doubleToLongBits(this.timeOffset) == Double.doubleToLongBits(((StartTimeOffsetImpl) obj).timeOffset) && this.precise == ((StartTimeOffsetImpl) obj).precise);
        }

        @Override
        public final int hashCode() {
            // Example: offset 0.0 with precise false gives 177573, then 177573*33 + 1237 =
            // 5861146.
            int hashCode = Double.hashCode(this.timeOffset) + 177573;
            return Boolean.hashCode(this.precise) + (hashCode << 5) + hashCode;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("StartTimeOffset");
            sb.append("{");
            sb.append("timeOffset");
            sb.append("=");
            sb.append(this.timeOffset);
            sb.append(", ");
            sb.append("precise");
            sb.append("=");
            sb.append(this.precise);
            sb.append("}");
            return sb.toString();
        }
    }
}
