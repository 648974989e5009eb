// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

/** Reads the arguments of a bridge call. */
public class ArgReader {
    public static <T> T read(List<Object> args, int index, Class<T> type) {
        return type.cast(args.get(index));
    }

    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        return type.cast(args.get(index));
    }

    public static boolean hasArg(List<Object> args, int index, Class<?> type) {
        return index < args.size() && type.isInstance(args.get(index));
    }

    public static List<Object> argsFrom(List<Object> args, int from) {
        return new ArrayList<Object>(args.subList(Math.min(from, args.size()), args.size()));
    }
}
