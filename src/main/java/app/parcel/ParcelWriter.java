package app.parcel;

import app.util.KeyedMap;

/**
 * Base of the parcel writers: groups items under integer keys. A writer and its copies share the
 * three maps.
 */
public abstract class ParcelWriter {
    public final KeyedMap keys;
    public final KeyedMap values;
    public final KeyedMap objects;

    public ParcelWriter(KeyedMap keys, KeyedMap values, KeyedMap objects) {
        this.keys = keys;
        this.values = values;
        this.objects = objects;
    }

    /** A writer over the same data that shares this writer's maps. */
    public abstract ParcelWriter copy();

    /** Moves to the group with this key; false when there is none. */
    public abstract boolean seekToKey(int key);

    /** Opens a new group under this key. */
    public abstract void startKey(int key);
}
