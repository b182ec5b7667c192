/*
 * Mutable field set for a date range, filled through the builder subclass, plus the immutable
 * implementation that snapshots it. The constructor copies each scalar field as it is and freezes
 * the client attribute map into an unmodifiable container sized to its contents. It takes
 * endOnNext only when bit 0 of flags is set. Equality and hashing cover all eleven fields in the
 * same order as toString, which leaves out null optional fields.
 */
package model;

import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class DateRangeData {
    public String id;
    public String classAttribute;
    public OffsetDateTime startDate;
    public OffsetDateTime endDate;
    public Double duration;
    public Double plannedDuration;
    /**
     * Insertion-ordered, so the frozen copy built by DateRangeImpl keeps the order in which keys
     * were added.
     */
    public LinkedHashMap<String, String> clientAttributes;
    public String scte35Cmd;
    public String scte35Out;
    public String scte35In;
    /**
     * Read only when bit 0 of flags is set; otherwise DateRangeImpl uses false.
     */
    public boolean endOnNext;
    public long initBits;
    /**
     * Bit 0 decides whether endOnNext is taken from the builder.
     */
    public long flags;

    public static final class DateRangeImpl implements DateRange {
        public final String id;
        public final String classAttribute;
        public final OffsetDateTime startDate;
        public final OffsetDateTime endDate;
        public final Double duration;
        public final Double plannedDuration;
        public final Map<String, String> clientAttributes;
        public final String scte35Cmd;
        public final String scte35Out;
        public final String scte35In;
        public final boolean endOnNext;

        /**
         * Reads clientAttributes without a null check, so the builder's map must be non-null; the
         * builder constructor supplies an empty one.
         */
        public DateRangeImpl(DateRange.DateRangeBuilder dateRangeBuilder) {
            this.id = dateRangeBuilder.id;
            this.classAttribute = dateRangeBuilder.classAttribute;
            this.startDate = dateRangeBuilder.startDate;
            this.endDate = dateRangeBuilder.endDate;
            this.duration = dateRangeBuilder.duration;
            this.plannedDuration = dateRangeBuilder.plannedDuration;
            LinkedHashMap<String, String> attributes = dateRangeBuilder.clientAttributes;
            int size = attributes.size();
            Map<String, String> map;
            // Size picks the container: 0 gives the shared empty map, 1 gives a singleton map, and
            // more gives an unmodifiable view of a fresh LinkedHashMap copy. Later changes to the
            // builder map therefore never reach this object. Example: {X-A=1, X-B=2} is copied in
            // that order.
            if (size != 0) {
                if (size != 1) {
                    Map<String, String> copy = new LinkedHashMap<>(attributes.size());
                    copy.putAll(attributes);
                    map = Collections.unmodifiableMap(copy);
                } else {
                    Map.Entry<String, String> entry = attributes.entrySet().iterator().next();
                    map = Collections.singletonMap(entry.getKey(), entry.getValue());
                }
            } else {
                map = Collections.emptyMap();
            }
            this.clientAttributes = map;
            this.scte35Cmd = dateRangeBuilder.scte35Cmd;
            this.scte35Out = dateRangeBuilder.scte35Out;
            this.scte35In = dateRangeBuilder.scte35In;
            // With flags 0 the result is false even when the builder's endOnNext is true; with
            // flags 1 the builder value is used.
            this.endOnNext = (dateRangeBuilder.flags & 1) != 0 ? dateRangeBuilder.endOnNext : false;
        }

        @Override
        public final boolean equals(Object obj) {
            // id, startDate and clientAttributes are compared with equals directly, so they must
            // be non-null, while the other object fields may be null. Only another DateRangeImpl
            // can be equal.
            return this == obj
                    || ((obj instanceof DateRangeImpl)
                            && this.id.equals(((DateRangeImpl) obj).id)
                            && Objects.equals(this.classAttribute, ((DateRangeImpl) obj).classAttribute)
                            && this.startDate.equals(((DateRangeImpl) obj).startDate)
                            && Objects.equals(this.endDate, ((DateRangeImpl) obj).endDate)
                            && Objects.equals(this.duration, ((DateRangeImpl) obj).duration)
                            && Objects.equals(this.plannedDuration, ((DateRangeImpl) obj).plannedDuration)
                            && this.clientAttributes.equals(((DateRangeImpl) obj).clientAttributes)
                            && Objects.equals(this.scte35Cmd, ((DateRangeImpl) obj).scte35Cmd)
                            && Objects.equals(this.scte35Out, ((DateRangeImpl) obj).scte35Out)
                            && Objects.equals(this.scte35In, ((DateRangeImpl) obj).scte35In)
                            && this.endOnNext == ((DateRangeImpl) obj).endOnNext);
        }

        @Override
        public final int hashCode() {
            // Starts at 177573 plus the id hash and folds in each further field as h*33 plus the
            // field's hash, since (h << 5) + h is h*33. Null fields add 0, endOnNext adds 1231 for
            // true or 1237 for false, and the sum wraps on int overflow.
            int hashCode = this.id.hashCode() + 177573;
            int hashCode2 = (Objects.hashCode(this.classAttribute) + (hashCode << 5)) + hashCode;
            int hashCode3 = (this.startDate.hashCode() + (hashCode2 << 5)) + hashCode2;
            int hashCode4 = (hashCode3 << 5) + hashCode3 + Objects.hashCode(this.endDate);
            int hashCode5 = (hashCode4 << 5) + hashCode4 + Objects.hashCode(this.duration);
            int hashCode6 = (hashCode5 << 5) + hashCode5 + Objects.hashCode(this.plannedDuration);
            int hashCode7 = (hashCode6 << 5) + hashCode6 + this.clientAttributes.hashCode();
            int hashCode8 = (hashCode7 << 5) + hashCode7 + Objects.hashCode(this.scte35Cmd);
            int hashCode9 = (hashCode8 << 5) + hashCode8 + Objects.hashCode(this.scte35Out);
            int hashCode10 = (hashCode9 << 5) + hashCode9 + Objects.hashCode(this.scte35In);
            return (hashCode10 << 5) + hashCode10 + Boolean.hashCode(this.endOnNext);
        }

        /**
         * Always prints id, startDate, clientAttributes and endOnNext, and prints each other field
         * only when it is non-null. Example: DateRange{id=a, startDate=..., clientAttributes={},
         * endOnNext=false}.
         */
        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("DateRange");
            sb.append("{");
            sb.append("id");
            sb.append("=");
            sb.append(this.id);
            if (this.classAttribute != null) {
                sb.append(", ");
                sb.append("classAttribute");
                sb.append("=");
                sb.append(this.classAttribute);
            }
            sb.append(", ");
            sb.append("startDate");
            sb.append("=");
            sb.append(this.startDate);
            if (this.endDate != null) {
                sb.append(", ");
                sb.append("endDate");
                sb.append("=");
                sb.append(this.endDate);
            }
            if (this.duration != null) {
                sb.append(", ");
                sb.append("duration");
                sb.append("=");
                sb.append(this.duration);
            }
            if (this.plannedDuration != null) {
                sb.append(", ");
                sb.append("plannedDuration");
                sb.append("=");
                sb.append(this.plannedDuration);
            }
            sb.append(", ");
            sb.append("clientAttributes");
            sb.append("=");
            sb.append(this.clientAttributes);
            if (this.scte35Cmd != null) {
                sb.append(", ");
                sb.append("scte35Cmd");
                sb.append("=");
                sb.append(this.scte35Cmd);
            }
            if (this.scte35Out != null) {
                sb.append(", ");
                sb.append("scte35Out");
                sb.append("=");
                sb.append(this.scte35Out);
            }
            if (this.scte35In != null) {
                sb.append(", ");
                sb.append("scte35In");
                sb.append("=");
                sb.append(this.scte35In);
            }
            sb.append(", ");
            sb.append("endOnNext");
            sb.append("=");
            sb.append(this.endOnNext);
            sb.append("}");
            return sb.toString();
        }
    }
}
