/*
 * Immutables value type for a playlist that exposes its list of Segment values; its builder starts
 * with initBits 1 and five empty ArrayLists.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface Playlist {
    List<Segment> getSegments();

    final class PlaylistBuilder extends PlaylistData {
        public PlaylistBuilder() {
            initBits = 1L;
            segments = new ArrayList<>();
            tags = new ArrayList<>();
            entries = new ArrayList<>();
            items = new ArrayList<>();
            values = new ArrayList<>();
        }
    }
}
