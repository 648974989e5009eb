// Stand-in for the ironSource Ad Quality SDK (com.ironsource.adqualitysdk.sdk:adqualitysdk), not
// served here: only the classes and members that its bridge classes (decompiled into src/main/java)
// name. None of the SDK's own work is done: nothing is decoded, watched or reported.
package com.ironsource.adqualitysdk.sdk.bridge;

/** Keys of the JSON the bridge writes. */
public final class JsonKeys {
    public static final String CATEGORY = "category";
    public static final String EXTRAS = "extras";
    public static final String INFO = "info";
    public static final String SUBTITLE = "subtitle";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String KEY_DATA = "data";
    public static final String KEY_LABEL = "label";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_PRIMARY_HOLDER = "primaryHolder";
    public static final String KEY_SECONDARY_HOLDER = "secondaryHolder";
    public static final String KEY_SESSION_TOKEN = "sessionToken";
    public static final String KEY_TITLE = "title";
    public static final String KEY_VALUE = "value";
    public static final String KEY_VISIBLE = "visible";
    public static final String KEY_FIRST_KEYS = "firstKeys";
    public static final String KEY_SECOND_KEYS = "secondKeys";
    public static final String KEY_THIRD_KEYS = "thirdKeys";
    public static final String KEY_FOURTH_KEYS = "fourthKeys";
    public static final String KEY_FIFTH_KEYS = "fifthKeys";

    private JsonKeys() {
    }
}
