package app.util;

import java.util.HashMap;

/**
 * A map that a parcel writer shares with its copies.
 */
public final class KeyedMap extends HashMap<String, Object> {
}
