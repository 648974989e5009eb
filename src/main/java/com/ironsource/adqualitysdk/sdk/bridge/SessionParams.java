/*
 * Holds one session's state for bridge calls: five string lists without duplicates, two
 * EventPayload holders and a JSONObject of single string values. handle matches an action name and
 * routes it to a private method. Setter and adder cases read argument 0 through ArgReader.read,
 * apply it and return null, while getter cases return a value. buildJson collects the non-empty
 * parts into a new JSONObject, and hasData reports whether the first, second or fifth list has
 * entries. The static stateCounter and stateIndex fields are updated by many methods and are
 * shared by every instance, and both decode helpers keep their working state in static,
 * lock-guarded fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every action that takes input reads only argument 0 of args, typed as String, Integer, List or
 * JSONObject depending on the target method.
 */
public class SessionParams extends ArgReader implements BridgeHandler {
    // Counters driving the branch checks spread through this class.
    private static int stateCounter;
    private static int stateIndex = 1;

    /**
     * The four key chars are mixed into every round of decryptPairs, so changing any of them
     * changes every name that helper yields and therefore which actions handle recognizes.
     */
    private static char keyCharA = '\u6f6f';
    private static char keyCharB = '\ua5d1';
    private static char keyCharC = '\ua3ce';
    private static char keyCharD = '\uf018';
    /**
     * decryptXor XORs this mask with the product of char position and key for each char.
     */
    private static long keyMask = -5920194133909097984L;

    /**
     * Each list keeps insertion order and holds no duplicate or empty strings, because every add
     * path goes through addIfAbsent; the getters return these same list objects, so a caller that
     * edits a returned list edits this instance's state.
     */
    private final List<String> firstKeys = new ArrayList<>();
    private final List<String> secondKeys = new ArrayList<>();
    private final List<String> thirdKeys = new ArrayList<>();
    private final List<String> fourthKeys = new ArrayList<>();
    private final List<String> fifthKeys = new ArrayList<>();
    /**
     * Single string values live here under JsonKeys constants; setParams replaces the whole
     * object, and the setter/getter pairs meet on keys that differ from their names (for example
     * setPrimaryName writes KEY_FOURTH_KEYS, which getTrackingUrl reads).
     */
    private JSONObject params = new JSONObject();
    /**
     * Both holders start null, and their setters ignore null, so once a holder is set it can be
     * replaced but not cleared.
     */
    private EventPayload primaryHolder;
    private EventPayload secondaryHolder;

    @Override
    public final Object handle(String action, List<Object> args, CallContext context) {
        switch (action.hashCode()) {
            case -1091371232:
                // Each case builds its decode key as a constant adjusted by a platform call's
                // result, so the constant and that call have to be changed together or the decoded
                // name will differ.
                if (action.equals(decryptXor("", 60588 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    // Argument 0 is read as a List and merged into firstKeys through copyInto; a
                    // null list adds nothing.
                    addAllFirst(ArgReader.read(args, 0, List.class));
                }
                return null;
            case -1409157227:
                if (action.equals(decryptXor("", 32003 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    // The break leaves the switch, and the statement after it returns getFirstKeys
                    // for this action.
                    break;
                }
                return null;
            case -1016025794:
                if (action.equals(decryptPairs("", TextUtils.indexOf("", "", 0, 0) + 12).intern())) {
                    addAllSecond(ArgReader.read(args, 0, List.class));
                }
                return null;
            case -924327250:
                if (action.equals(decryptXor("", 1039 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    addAllThird(ArgReader.read(args, 0, List.class));
                }
                return null;
            case 108267695:
                if (action.equals(decryptXor("", TextUtils.indexOf("", "", 0, 0) + 41011).intern())) {
                    int i = stateIndex + 57;
                    stateCounter = i % 128;
                    if (i % 2 != 0) {
                        break;
                    }
                    // The string goes into params under KEY_FOURTH_KEYS, which is the value
                    // getTrackingUrl later returns.
                    setPrimaryName(ArgReader.read(args, 0, String.class));
                }
                return null;
            case 177098421:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (action.equals(decryptXor("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 40590).intern())) {
                        // Adds one string to fifthKeys only if it is non-empty and not already
                        // present.
                        addFifthKey(ArgReader.read(args, 0, String.class));
                    }
                    return null;
                }
            case 213978610:
                if (action.equals(decryptPairs("", 22 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    // Argument 0 is read as an Integer, unboxed and turned into an EventPayload by
                    // EventPayload.of before being stored as the primary holder.
                    setPrimaryHolder(EventPayload.of(ArgReader.read(args, 0, Integer.class).intValue()));
                }
                return null;
            case 779164621:
                if (action.equals(decryptPairs("", TextUtils.indexOf("", '0', 0) + 19).intern())) {
                    // setStatus stores under KEY_FIRST_KEYS, the key getPrimaryName reads back.
                    setStatus(ArgReader.read(args, 0, String.class));
                }
                return null;
            case 801466981:
                if (action.equals(decryptXor("", 40343 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    stateCounter = (stateIndex + 125) % 128;
                    addThirdKey(ArgReader.read(args, 0, String.class));
                }
                return null;
            case 1195083870:
                if (action.equals(decryptXor("", 50207 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    // Merges a whole list into fifthKeys with the same filtering as single adds.
                    addAllFifth(ArgReader.read(args, 0, List.class));
                }
                return null;
            case 1345250484:
                if (action.equals(decryptPairs("", View.resolveSize(0, 0) + 21).intern())) {
                    stateCounter = (stateIndex + 87) % 128;
                    // Replaces params entirely, so string values set earlier through the single
                    // setters are gone from this instance unless the new object carries them.
                    setParams(ArgReader.read(args, 0, JSONObject.class));
                }
                return null;
            case 1939710523:
                if (action.equals(decryptXor("", Color.argb(0, 0, 0, 0) + 12037).intern())) {
                    int i = stateCounter + 31;
                    stateIndex = i % 128;
                    if (i % 2 == 0) {
                        return null;
                    }
                    // Returns what setPrimaryName stored, or an empty string if nothing was
                    // stored.
                    return getTrackingUrl();
                }
                return null;
            case 2108820561:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (action.equals(decryptXor("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 44530).intern())) {
                        // setSessionToken writes KEY_SECOND_KEYS, which getStatus reads, not
                        // getSessionToken.
                        setSessionToken(ArgReader.read(args, 0, String.class));
                    }
                    return null;
                }
            case -1249364341:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (action.equals(decryptPairs("", 6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern())) {
                        stateCounter = (stateIndex + 109) % 128;
                        // getSessionToken reads KEY_SESSION_TOKEN, the key setTrackingUrl writes.
                        return getSessionToken();
                    }
                    return null;
                }
            case -1099149698:
                if (action.equals(decryptPairs("", 22 - Color.argb(0, 0, 0, 0)).intern())) {
                    int i = stateCounter + 117;
                    stateIndex = i % 128;
                    if (i % 2 == 0) {
                        return null;
                    }
                    EventPayload holder = getPrimaryHolder();
                    // The holder is returned in its toJson form, or null when no primary holder
                    // was ever set.
                    return holder == null ? null : holder.toJson();
                }
                return null;
            case 2109208793:
                if (action.equals(decryptXor("", TextUtils.indexOf("", "") + 4153).intern())) {
                    // Returns the live thirdKeys list, not a snapshot.
                    return getThirdKeys();
                }
                return null;
            case -333660891:
                if (action.equals(decryptPairs("", -16777199 - Color.rgb(0, 0, 0)).intern())) {
                    int i = stateIndex + 21;
                    stateCounter = i % 128;
                    if (i % 2 != 0) {
                        return null;
                    }
                    // getOfferId reads KEY_FIFTH_KEYS, written by setOfferId.
                    return getOfferId();
                }
                return null;
            case -1245993915:
                if (action.equals(decryptXor("", TextUtils.indexOf("", "", 0, 0) + 48463).intern())) {
                    int i = stateIndex + 77;
                    stateCounter = i % 128;
                    if (i % 2 != 0) {
                        return null;
                    }
                    // getStatus returns the value setSessionToken stored under KEY_SECOND_KEYS.
                    return getStatus();
                }
                return null;
            case -890333697:
                if (action.equals(decryptPairs("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 15).intern())) {
                    EventPayload holder = getSecondaryHolder();
                    // Same shape as the primary-holder getter: the toJson form, or null if unset.
                    return holder == null ? null : holder.toJson();
                }
                return null;
            case 20418827:
                if (action.equals(decryptPairs("", 14 - android.os.Process.getGidForName("")).intern())) {
                    // The secondary holder is built from an int argument the same way as the
                    // primary one.
                    setSecondaryHolder(EventPayload.of(ArgReader.read(args, 0, Integer.class).intValue()));
                }
                return null;
            case -887729623:
                if (action.equals(decryptPairs("", TextUtils.lastIndexOf("", '0', 0, 0) + 13).intern())) {
                    stateIndex = (stateCounter + 35) % 128;
                    // Returns the live secondKeys list.
                    return getSecondKeys();
                }
                return null;
            case -140869031:
                if (action.equals(decryptPairs("", 18 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    // Returns the value setStatus stored under KEY_FIRST_KEYS.
                    return getPrimaryName();
                }
                return null;
            case -1833890347:
                if (action.equals(decryptXor("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 32561).intern())) {
                    addSecondKey(ArgReader.read(args, 0, String.class));
                }
                return null;
            case -1836320845:
                if (action.equals(decryptXor("", android.os.Process.getGidForName("") + 16370).intern())) {
                    addFirstKey(ArgReader.read(args, 0, String.class));
                }
                return null;
            case -747967915:
                if (action.equals(decryptPairs("", 10 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    addFourthKey(ArgReader.read(args, 0, String.class));
                }
                return null;
            case -869156349:
                if (action.equals(decryptXor("", 57709 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    // Each call builds a fresh object, so repeated calls reflect the state at that
                    // moment.
                    return buildJson();
                }
                return null;
            case -1190960472:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (action.equals(decryptPairs("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21).intern())) {
                        // Returns the params object itself, so changes made by the caller show up
                        // in buildJson and in every string getter.
                        return getParams();
                    }
                    return null;
                }
            case -259609707:
                if (action.equals(decryptPairs("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 19).intern())) {
                    // getCampaignId reads KEY_THIRD_KEYS, written by setCampaignId.
                    return getCampaignId();
                }
                return null;
            case 1340011123:
                if (action.equals(decryptXor("", 13327 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    return getFourthKeys();
                }
                return null;
            case -905814529:
                if (action.equals(decryptPairs("", MotionEvent.axisFromString("") + 7).intern())) {
                    // setTrackingUrl writes KEY_SESSION_TOKEN, which getSessionToken returns.
                    setTrackingUrl(ArgReader.read(args, 0, String.class));
                }
                return null;
            case -1712168770:
                if (action.equals(decryptPairs("", 11 - Color.blue(0)).intern())) {
                    addAllFourth(ArgReader.read(args, 0, List.class));
                }
                return null;
            case 1323380041:
                if (action.equals(decryptPairs("", 12 - (android.os.Process.myPid() >> 22)).intern())) {
                    return getFifthKeys();
                }
                return null;
            case -1803337567:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (action.equals(decryptXor("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 19037).intern())) {
                        setCampaignId(ArgReader.read(args, 0, String.class));
                    }
                    return null;
                }
            case -1362450249:
                if (action.equals(decryptPairs("", 15 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    // The boolean result comes back autoboxed as a Boolean.
                    return hasData();
                }
                return null;
            case -1273813711:
                if (action.equals(decryptXor("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 65323).intern())) {
                    setOfferId(ArgReader.read(args, 0, String.class));
                }
                return null;
            default:
                return null;
        }
        return getFirstKeys();
    }

    /**
     * Gathers the holders, the non-empty lists and params into a new object; empty lists and an
     * empty params are left out rather than written as empty values.
     */
    private JSONObject buildJson() {
        JSONObject json = new JSONObject();
        // A JSONException from any put skips the remaining steps, but the object built up to that
        // point is still returned.
        try {
            if (secondaryHolder != null) {
                // Holders are stored in their toJson form under their own keys.
                json.put(JsonKeys.KEY_SECONDARY_HOLDER, secondaryHolder.toJson());
            }
            if (primaryHolder != null) {
                int i = stateCounter + 31;
                stateIndex = i % 128;
                json.put(JsonKeys.KEY_PRIMARY_HOLDER, primaryHolder.toJson());
                if (i % 2 == 0) {
                    throw null;
                }
            }
            // The list keys reuse the same JsonKeys constants that the single-value setters use
            // inside params; there is no clash, because params goes into this object only as a
            // string.
            if (firstKeys.size() > 0) {
                json.put(JsonKeys.KEY_FIRST_KEYS, new JSONArray(firstKeys));
            }
            if (secondKeys.size() > 0) {
                json.put(JsonKeys.KEY_SECOND_KEYS, new JSONArray(secondKeys));
            }
            if (thirdKeys.size() > 0) {
                json.put(JsonKeys.KEY_THIRD_KEYS, new JSONArray(thirdKeys));
            }
            if (fourthKeys.size() > 0) {
                json.put(JsonKeys.KEY_FOURTH_KEYS, new JSONArray(fourthKeys));
            }
            if (fifthKeys.size() > 0) {
                json.put(JsonKeys.KEY_FIFTH_KEYS, new JSONArray(fifthKeys));
            }
            // params is written as its string form, not as a nested object, so a reader has to
            // parse that value again.
            if (params.length() > 0) {
                stateCounter = (stateIndex + 9) % 128;
                json.putOpt(JsonKeys.KEY_PARAMS, params.toString());
                stateCounter = (stateIndex + 89) % 128;
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    /**
     * Only firstKeys, secondKeys and fifthKeys count; for example, with just thirdKeys holding "a"
     * and params full, the result is false.
     */
    private Object hasData() {
        stateCounter = (stateIndex + 71) % 128;
        boolean result;
        if (firstKeys.size() <= 0 && secondKeys.size() <= 0 && fifthKeys.size() <= 0) {
            stateIndex = (stateCounter + 71) % 128;
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * optString returns an empty string for a missing key, so this getter never returns null.
     */
    private String getSessionToken() {
        stateIndex = (stateCounter + 87) % 128;
        String tmp = params.optString(JsonKeys.KEY_SESSION_TOKEN);
        int i = stateIndex + 33;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return tmp;
    }

    /**
     * Hands out the field itself, not a copy.
     */
    private JSONObject getParams() {
        int i = stateIndex + 9;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            JSONObject result = params;
            int trap = 24 / 0;
            return result;
        }
        return params;
    }

    /**
     * Reads KEY_FOURTH_KEYS, the same key setPrimaryName writes.
     */
    private String getTrackingUrl() {
        stateIndex = (stateCounter + 107) % 128;
        String uv = params.optString(JsonKeys.KEY_FOURTH_KEYS);
        int i = stateIndex + 25;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return uv;
    }

    /**
     * Yields the setCampaignId value, or an empty string if it is missing.
     */
    private String getCampaignId() {
        stateCounter = (stateIndex + 41) % 128;
        String json = params.optString(JsonKeys.KEY_THIRD_KEYS);
        stateIndex = (stateCounter + 41) % 128;
        return json;
    }

    /**
     * Yields the setOfferId value, or an empty string if it is missing.
     */
    private String getOfferId() {
        int i = stateCounter + 23;
        stateIndex = i % 128;
        String val;
        if (i % 2 == 0) {
            val = params.optString(JsonKeys.KEY_FIFTH_KEYS);
            int trap = 28 / 0;
        } else {
            val = params.optString(JsonKeys.KEY_FIFTH_KEYS);
        }
        stateIndex = (stateCounter + 43) % 128;
        return val;
    }

    /**
     * Returns the stored primary holder, or null if none has been set.
     */
    private EventPayload getPrimaryHolder() {
        int i = stateIndex + 35;
        int next = i % 128;
        stateCounter = next;
        if (i % 2 != 0) {
            throw null;
        }
        EventPayload holder = primaryHolder;
        next += 77;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return holder;
    }

    /**
     * Reads KEY_FIRST_KEYS, which setStatus writes.
     */
    private String getPrimaryName() {
        stateIndex = (stateCounter + 17) % 128;
        String result = params.optString(JsonKeys.KEY_FIRST_KEYS);
        stateIndex = (stateCounter + 97) % 128;
        return result;
    }

    /**
     * Stores v under KEY_FIRST_KEYS; a JSONException from put is swallowed and params stays
     * unchanged.
     */
    private void setStatus(String v) {
        int i = stateIndex + 117;
        stateCounter = i % 128;
        int parity = i % 2;
        try {
            if (parity == 0) {
                params.put(JsonKeys.KEY_FIRST_KEYS, v);
                return;
            }
            params.put(JsonKeys.KEY_FIRST_KEYS, v);
        } catch (JSONException ignored) {
            return;
        }
        int trap = 33 / 0;
    }

    /**
     * Returns the stored secondary holder, or null if none has been set.
     */
    private EventPayload getSecondaryHolder() {
        int i = stateCounter;
        EventPayload holder = secondaryHolder;
        int next = i + 15;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 61 / 0;
        }
        return holder;
    }

    /**
     * Returns the live secondKeys list; the caller shares it with this instance.
     */
    private List<String> getSecondKeys() {
        int i = stateIndex + 117;
        int next = i % 128;
        stateCounter = next;
        if (i % 2 != 0) {
            throw null;
        }
        List<String> keys = secondKeys;
        next += 29;
        stateIndex = next % 128;
        return keys;
    }

    /**
     * Returns the live thirdKeys list.
     */
    private List<String> getThirdKeys() {
        int i = stateCounter + 123;
        int next = i % 128;
        stateIndex = next;
        if (i % 2 == 0) {
            throw null;
        }
        List<String> keys = thirdKeys;
        next += 107;
        stateCounter = next % 128;
        return keys;
    }

    /**
     * Returns the live fifthKeys list.
     */
    private List<String> getFifthKeys() {
        int i = stateCounter;
        int next = i + 121;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        List<String> keys = fifthKeys;
        i += 29;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            int trap = 25 / 0;
        }
        return keys;
    }

    /**
     * Returns the live firstKeys list, which is also what handle returns after a break.
     */
    private List<String> getFirstKeys() {
        int i = stateIndex;
        List<String> keys = firstKeys;
        stateCounter = (i + 7) % 128;
        return keys;
    }

    /**
     * Returns the live fourthKeys list.
     */
    private List<String> getFourthKeys() {
        int i = stateCounter = (stateIndex + 41) % 128;
        List<String> keys = fourthKeys;
        stateIndex = (i + 75) % 128;
        return keys;
    }

    /**
     * Stores v under KEY_SESSION_TOKEN; with org.json, putting null removes the key, after which
     * getSessionToken yields an empty string.
     */
    private void setTrackingUrl(String v) {
        int i = stateIndex + 117;
        stateCounter = i % 128;
        int parity = i % 2;
        try {
            if (parity == 0) {
                params.put(JsonKeys.KEY_SESSION_TOKEN, v);
                return;
            }
            params.put(JsonKeys.KEY_SESSION_TOKEN, v);
        } catch (JSONException ignored) {
            return;
        }
        throw null;
    }

    /**
     * Stores v under KEY_FIFTH_KEYS for getOfferId.
     */
    private void setOfferId(String v) {
        stateCounter = (stateIndex + 31) % 128;
        try {
            params.put(JsonKeys.KEY_FIFTH_KEYS, v);
        } catch (JSONException ignored) {
            return;
        }
        stateIndex = (stateCounter + 25) % 128;
    }

    /**
     * Stores v under KEY_THIRD_KEYS for getCampaignId.
     */
    private void setCampaignId(String v) {
        stateIndex = (stateCounter + 9) % 128;
        try {
            params.put(JsonKeys.KEY_THIRD_KEYS, v);
        } catch (JSONException ignored) {
            return;
        }
        stateCounter = (stateIndex + 111) % 128;
    }

    /**
     * Stores v under KEY_FOURTH_KEYS, read back by getTrackingUrl.
     */
    private void setPrimaryName(String v) {
        int i = stateCounter + 5;
        stateIndex = i % 128;
        int parity = i % 2;
        try {
            if (parity != 0) {
                params.put(JsonKeys.KEY_FOURTH_KEYS, v);
                return;
            }
            params.put(JsonKeys.KEY_FOURTH_KEYS, v);
        } catch (JSONException ignored) {
            return;
        }
        throw null;
    }

    /**
     * Stores v under KEY_SECOND_KEYS, read back by getStatus.
     */
    private void setSessionToken(String v) {
        stateCounter = (stateIndex + 61) % 128;
        try {
            params.put(JsonKeys.KEY_SECOND_KEYS, v);
        } catch (JSONException ignored) {
            return;
        }
        stateCounter = (stateIndex + 43) % 128;
    }

    /**
     * Adds a single string to secondKeys through addIfAbsent's filtering.
     */
    private void addSecondKey(String v) {
        stateCounter = (stateIndex + 29) % 128;
        addIfAbsent(v, secondKeys);
        stateIndex = (stateCounter + 11) % 128;
    }

    /**
     * Adds a single string to fourthKeys through addIfAbsent's filtering.
     */
    private void addFourthKey(String v) {
        int i = stateIndex + 97;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            addIfAbsent(v, fourthKeys);
            int trap = 91 / 0;
            return;
        }
        addIfAbsent(v, fourthKeys);
    }

    /**
     * Adds a single string to thirdKeys through addIfAbsent's filtering.
     */
    private void addThirdKey(String v) {
        stateIndex = (stateCounter + 117) % 128;
        addIfAbsent(v, thirdKeys);
        int i = stateCounter + 77;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Adds a single string to firstKeys through addIfAbsent's filtering.
     */
    private void addFirstKey(String v) {
        stateIndex = (stateCounter + 65) % 128;
        addIfAbsent(v, firstKeys);
        stateIndex = (stateCounter + 123) % 128;
    }

    /**
     * Merges a list into thirdKeys; existing entries stay and keep their positions.
     */
    private void addAllThird(List<String> keys) {
        stateCounter = (stateIndex + 39) % 128;
        copyInto(keys, thirdKeys);
        int i = stateIndex + 29;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            int trap = 76 / 0;
        }
    }

    /**
     * Merges a list into secondKeys with duplicate and empty filtering.
     */
    private void addAllSecond(List<String> keys) {
        int i = stateCounter + 95;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            copyInto(keys, secondKeys);
            throw null;
        }
        copyInto(keys, secondKeys);
    }

    /**
     * Merges a list into fifthKeys with duplicate and empty filtering.
     */
    private void addAllFifth(List<String> keys) {
        int i = stateCounter + 85;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            copyInto(keys, fifthKeys);
            int trap = 56 / 0;
        } else {
            copyInto(keys, fifthKeys);
        }
        int next = stateIndex + 21;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Merges a list into fourthKeys with duplicate and empty filtering.
     */
    private void addAllFourth(List<String> keys) {
        stateIndex = (stateCounter + 21) % 128;
        copyInto(keys, fourthKeys);
        int i = stateCounter + 1;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Merges a list into firstKeys with duplicate and empty filtering.
     */
    private void addAllFirst(List<String> keys) {
        int i = stateCounter + 55;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            copyInto(keys, firstKeys);
            int trap = 29 / 0;
            return;
        }
        copyInto(keys, firstKeys);
    }

    /**
     * Adds a single string to fifthKeys, which counts toward hasData.
     */
    private void addFifthKey(String v) {
        int i = stateCounter + 113;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            addIfAbsent(v, fifthKeys);
            int trap = 26 / 0;
        } else {
            addIfAbsent(v, fifthKeys);
        }
        int next = stateCounter + 107;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * A null argument leaves the current primary holder in place.
     */
    private void setPrimaryHolder(EventPayload v) {
        int i = (stateCounter + 79) % 128;
        stateIndex = i;
        if (v != null) {
            primaryHolder = v;
            i += 49;
            stateCounter = i % 128;
        }
    }

    /**
     * A null argument leaves the current secondary holder in place.
     */
    private void setSecondaryHolder(EventPayload v) {
        int i = stateCounter + 15;
        int next = i % 128;
        stateIndex = next;
        if (i % 2 == 0) {
            int trap = 36 / 0;
            if (v != null) {
                secondaryHolder = v;
            }
        } else if (v != null) {
            secondaryHolder = v;
        }
        next += 59;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Appends each element of src to dst through addIfAbsent, in src order; a null src adds
     * nothing, so src [x, "", x, y] into an empty dst gives [x, y].
     */
    private static void copyInto(List<String> src, List<String> dst) {
        int i = stateIndex + 89;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (src != null) {
            Iterator<String> iterator = src.iterator();
            while (iterator.hasNext()) {
                int next = stateIndex + 15;
                stateCounter = next % 128;
                if (next % 2 != 0) {
                    addIfAbsent(iterator.next(), dst);
                    throw null;
                }
                addIfAbsent(iterator.next(), dst);
            }
        }
    }

    // Decodes a string by XOR with a position-dependent key.
    private static String decryptXor(String enc, int mask) {
        // The key and loop index live in shared static fields, so the lock keeps concurrent calls
        // from overwriting each other's position partway through the loop.
        final char[] source = (char[]) (enc != null ? enc.toCharArray() : enc);
        synchronized (XorCipherState.lock) {
            XorCipherState.key = mask;
            char[] decoded = new char[source.length];
            for (XorCipherState.index = 0; XorCipherState.index < source.length; XorCipherState.index++) {
                // Each output char is the source char XORed with (index times key) XORed with
                // keyMask; the char cast keeps the low 16 bits, so at index 0 only keyMask's low
                // 16 bits apply.
                decoded[XorCipherState.index] = (char) (source[XorCipherState.index] ^ (XorCipherState.index * XorCipherState.key ^ keyMask));
            }
            return new String(decoded);
        }
    }

    private String getStatus() {
        int i = stateIndex + 61;
        stateCounter = i % 128;
        String result;
        if (i % 2 != 0) {
            result = params.optString(JsonKeys.KEY_SECOND_KEYS);
            int trap = 61 / 0;
        } else {
            result = params.optString(JsonKeys.KEY_SECOND_KEYS);
        }
        int next = stateIndex + 41;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 53 / 0;
        }
        return result;
    }

    // Decodes a string in two-char blocks with 16 rounds of a TEA-style cipher.
    private static String decryptPairs(String enc, int length) {
        // The read position is a shared static field, so the whole decode runs under
        // DecryptLock.lock.
        char[] source = (char[]) (enc != null ? enc.toCharArray() : enc);
        synchronized (DecryptLock.lock) {
            char[] decoded = new char[source.length];
            DecryptLock.index = 0;
            char[] v = new char[2];
            while (true) {
                int index = DecryptLock.index;
                if (index >= source.length) {
                    // The result is cut to the first length chars, with length given by the caller
                    // rather than taken from the input size.
                    return new String(decoded, 0, length);
                }
                v[0] = source[index];
                index++;
                // Input is consumed two chars at a time, so the source length must be even.
                v[1] = source[index];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; every round
                // first updates the second char from the first, then the first from the new
                // second, using all four key chars.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    char second = v[1];
                    char first = v[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + keyCharB ^ (first >>> 5) + keyCharA));
                    v[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + keyCharD;
                    v[0] = (char) (first - ((newSecond >>> 5) + keyCharC ^ mixed));
                    sum -= 40503;
                }
                int position = DecryptLock.index;
                decoded[position] = v[0];
                decoded[position + 1] = v[1];
                DecryptLock.index = position + 2;
            }
        }
    }

    /**
     * Swaps in the object returned by JsonUtils.copy for p, replacing every single value set
     * before.
     */
    private void setParams(JSONObject p) {
        stateCounter = (stateIndex + 17) % 128;
        params = JsonUtils.copy(p);
        stateCounter = (stateIndex + 21) % 128;
    }

    /**
     * Skips a null list and a null or empty string, and adds v only if the list does not already
     * contain it; for example, with ["a"], adding "a" or "" leaves it unchanged, while adding "b"
     * gives ["a", "b"].
     */
    private static void addIfAbsent(String v, List<String> keys) {
        if (keys != null && !TextUtils.isEmpty(v)) {
            stateCounter = (stateIndex + 15) % 128;
            if (!keys.contains(v)) {
                stateCounter = (stateIndex + 77) % 128;
                keys.add(v);
            }
        }
    }
}
