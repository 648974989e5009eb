/*
 * Lets JsonUtils read an array element by handing its text form to JsonValueParser.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class JsonElementReader implements JsonUtils.JsonArrayReader {
    @Override
    public final Object readElement(JSONArray jsonArray, int index) {
        // For an index past the end, optString supplies an empty string, not null.
        return JsonValueParser.parse(jsonArray.optString(index));
    }
}
