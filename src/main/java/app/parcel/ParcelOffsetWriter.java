package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.util.KeyedMap;

/**
 * Writer for Parcels that supports offset-based reading. Items within the parcel are grouped
 * under integer keys.
 *
 * The structure is implicitly offset-encoded by each child group pointing to its successor.
 * The current tail of a group is marked by an offset of {@code 0}.
 */
public final class ParcelOffsetWriter extends ParcelWriter {
    /**
     * The parcel being written to.
     */
    public final Parcel parcel;

    /**
     * Parcel position of the offset slot written for each key
     */
    public final SparseIntArray offsetTable = new SparseIntArray();

    /**
     * The key of the active marker. Initial value of {@code -1} represents no active marker.
     */
    public int activeKey = -1;

    /**
     * Data start index - the offset (absolute Parcel position) of the first data item
     */
    public final int dataStart;

    /**
     * Data end index (exclusive maximum) - the offset (absolute Parcel position) of the
     * parcel once finished.
     */
    public final int dataEnd;

    /**
     * The current data start index - the offset (absolute Parcel position) of next new item
     */
    public int dataPosition;

    /**
     * The key most recently read while seeking. Initial value of {@code -1} means none read yet.
     */
    public int nextKey = -1;

    /**
     * The indentation prefix
     */
    public final String prefix;

    /**
     * Constructs a new instance to write to a given {@link Parcel}, starting at its current
     * data position.
     *
     * @param parcel The parcel to write to.
     */
    public ParcelOffsetWriter(Parcel parcel) {
        // Starts at the parcel's current position and ends at its size at construction, with fresh
        // maps that no other writer shares.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new KeyedMap(), new KeyedMap(), new KeyedMap());
    }

    /**
     * Main constructor
     *
     * @param parcel The parcel to write to.
     * @param dataStart The actual start of the data region
     * @param dataEnd The end of the data region
     * @param prefix The indentation prefix
     * @param keys Map shared with copies of this writer
     * @param values Map shared with copies of this writer
     * @param objects Map shared with copies of this writer
     */
    public ParcelOffsetWriter(Parcel parcel, int dataStart, int dataEnd, String prefix, KeyedMap keys, KeyedMap values, KeyedMap objects) {
        super(keys, values, objects);
        this.parcel = parcel;
        this.dataStart = this.dataPosition = dataStart;
        this.dataEnd = dataEnd;
        this.prefix = prefix;
    }

    @Override
    public ParcelOffsetWriter copy() {
        // The copy writes from the parcel's current position. It ends at this writer's dataEnd if
        // this writer has not advanced, or else at its dataPosition. It indents two more spaces
        // and shares the keys, values and objects maps.
        return new ParcelOffsetWriter(parcel, parcel.dataPosition(), dataPosition == dataStart ? dataEnd : dataPosition,
                prefix + "  ", keys, values, objects);
    }

    /**
     * Skips forward group by group until the given key is reached. Keys are ordered by their
     * string form, so the search stops early once a larger key is seen.
     */
    @Override
    public boolean seekToKey(int group) {
        while (dataPosition < dataEnd) {
            if (nextKey == group) {
                return true;
            }
            // Keys compare as strings, so 10 sorts before 9 ("10" < "9"). Groups must have been
            // written in that order, or the scan stops too early.
            if (String.valueOf(nextKey).compareTo(String.valueOf(group)) > 0) {
                return false;
            }
            // Each group header is an int offset, measured from the header's own position,
            // followed by an int key. The tail's offset is 0, so reaching it ends the scan.
            parcel.setDataPosition(dataPosition);
            int offset = parcel.readInt();
            nextKey = parcel.readInt();
            if (offset == 0) {
                break;
            }
            dataPosition += offset;
        }
        // Once dataEnd or the tail is reached, the last key read still counts as a match.
        if (nextKey == group) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void startKey(int key) {
        // Before opening a new group, this back-patches the open group's slot with the distance to
        // here. For example, a slot at 100 with the write position at 148 gets 48. A key of -1
        // marks that no group is open.
        if (activeKey >= 0) {
            int patchAt = offsetTable.get(activeKey);
            int curIndex = parcel.dataPosition();
            parcel.setDataPosition(patchAt);
            parcel.writeInt(curIndex - patchAt);
            // Restores the write position so the new header follows the data already written.
            parcel.setDataPosition(curIndex);
        }
        this.activeKey = key;
        // The newest group's slot stays 0 until the next startKey, which marks it as the tail.
        offsetTable.put(key, parcel.dataPosition());
        // Reserve a space for the offset
        parcel.writeInt(0);
        // The key follows the offset, which is the same order seekToKey reads them in.
        parcel.writeInt(key);
    }
}
