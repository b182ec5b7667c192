/*
 * Mutable holder of a byte range's length and optional offset, which the builder extends, plus the
 * immutable implementation that copies both once at construction. Equality, hashing and text all
 * treat a null offset as absent.
 */
package model;

import java.util.Objects;

public class ByteRangeData {
    public long initBits;
    public long length;
    /**
     * Boxed so that null means no offset was given, and toString then leaves it out.
     */
    public Long offset;

    public static final class ByteRangeImpl implements ByteRange {
        public final long length;
        public final Long offset;

        public ByteRangeImpl(ByteRange.ByteRangeBuilder byteRangeBuilder) {
            this.length = byteRangeBuilder.length;
            this.offset = byteRangeBuilder.offset;
        }

        @Override
        public final boolean equals(Object obj) {
            return this == obj || ((obj instanceof ByteRangeImpl) && this.length == ((ByteRangeImpl) obj).length && Objects.equals(this.offset, ((ByteRangeImpl) obj).offset));
        }

        @Override
        public final int hashCode() {
            // Seed 177573 plus the length hash, then h*33 plus the offset hash, since (h << 5) + h
            // is h*33; a null offset adds 0. Example: length 0 with no offset gives 177573*33 =
            // 5859909.
            int hashCode = Long.hashCode(this.length) + 177573;
            return Objects.hashCode(this.offset) + (hashCode << 5) + hashCode;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ByteRange");
            sb.append("{");
            sb.append("length");
            sb.append("=");
            sb.append(this.length);
            if (this.offset != null) {
                sb.append(", ");
                sb.append("offset");
                sb.append("=");
                sb.append(this.offset);
            }
            sb.append("}");
            return sb.toString();
        }
    }
}
