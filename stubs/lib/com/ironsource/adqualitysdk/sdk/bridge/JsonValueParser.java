// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONTokener;

public final class JsonValueParser {
    private JsonValueParser() {
    }

    /** Reads one JSON value from text; text that is not JSON is returned as it is. */
    public static Object parse(String text) {
        try {
            return new JSONTokener(text).nextValue();
        } catch (JSONException e) {
            return text;
        }
    }
}
