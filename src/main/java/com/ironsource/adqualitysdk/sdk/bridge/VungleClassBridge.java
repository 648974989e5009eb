/*
 * Exposes selected Vungle SDK objects to a generic bridge by name. getHandlers maps decoded string
 * keys to BridgeFunction callbacks. Each callback casts its positional arguments and forwards them
 * to static helpers that read Placement and Advertisement data. findClass maps decoded class names
 * to Vungle classes, and getVersionString and getVersion derive a key and a payload from String
 * constants found by reflection on VungleApiClient. Every name, prefix and separator is produced
 * at runtime by decryptString or decryptPairs, each of which keeps shared static scratch state
 * under its own lock, and the key is computed once per instance and cached.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleBannerView;
import com.vungle.warren.ui.view.VungleNativeView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Final adapter on top of AdapterBase; the Vungle reads sit in static helpers, so the handler
 * callbacks need no reference to this instance.
 */
public final class VungleClassBridge extends AdapterBase {

    /**
     * Key returned by findKeyFromFields; null means not yet found, so getVersionString repeats the
     * reflective search on each call until a non-null value is cached.
     */
    private String cachedKey;
    private static int stateA = 1;
    private static int stateB = 0;
    /**
     * Subtracted from every char in decryptString after k2 is added, so the net change per char is
     * k2 - 100; with k2 = 203 each char rises by 103.
     */
    private static int offset = 100;
    /**
     * Side length of the square table that decryptPairs indexes: a char c maps to row c / 6 and
     * column c % 6, and a cell is read at row * 6 + column.
     */
    private static char shiftKey = 6;
    /**
     * Row-major table that decryptPairs reads at row * shiftKey + column when a pair holds two
     * different chars.
     */
    private static char[] xorKey = {};


    /**
     * Passes the given string straight to AdapterBase.
     */
    public VungleClassBridge(String str) {
        super(str);
    }

    /**
     * Supplies VungleApiClient.class as the class whose String fields findKeyFromFields scans.
     */
    private static Class getApiClass() {
        int i = stateB + 35;
        stateA = i % 128;
        if (i % 2 == 0) {
            Class<VungleApiClient> apiClass = VungleApiClient.class;
            int i1 = 72 / 0;
            return apiClass;
        }
        return VungleApiClient.class;
    }

    @Override
    public final Map<String, BridgeFunction> getHandlers() {
        HashMap<String, BridgeFunction> hashMap = new HashMap<>();
        // Each key's decoder arguments are built from Android platform calls combined with
        // constants, and the same pattern repeats for every entry below.
        int c = 12 - (ViewConfiguration.getTapTimeout() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int b = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9;
        // Arguments: list[0] is a Repository and list[1] the id string that getPlacement hands to
        // Repository.load.
        hashMap.put(decryptString(c, "", false, b, ImageFormat.getBitsPerPixel(0) + 204).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleClassBridge.getPlacement((Repository) list.get(0), (String) list.get(1));
            }
        });
        int c2 = 14 - Gravity.getAbsoluteGravity(0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte b2 = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 125);
        // Expects one Placement at list[0] and returns its incentivized flag boxed as a Boolean.
        hashMap.put(decryptPairs(c2, b2, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleClassBridge.isIncentivized((Placement) list.get(0));
            }
        });
        int c3 = 12 - MotionEvent.axisFromString("");
        int b3 = Drawable.resolveOpacity(0, 0) + 6;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Expects an Advertisement at list[0] and returns its market id string.
        hashMap.put(decryptString(c3, "", true, b3, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 198).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleClassBridge.getAdMarketId((Advertisement) list.get(0));
            }
        });
        int c4 = 11 - View.resolveSizeAndState(0, 0, 0);
        byte b4 = (byte) (KeyEvent.keyCodeFromString("") + 87);
        // Expects an Advertisement at list[0] and returns its campaign string.
        hashMap.put(decryptPairs(c4, b4, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleClassBridge.getCampaignName((Advertisement) list.get(0));
            }
        });
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L) + 20;
        int lastIndexOf = 13 - TextUtils.lastIndexOf("", '0');
        // Expects an Advertisement at list[0] and returns the downloadable URL map the Vungle
        // model reports.
        hashMap.put(decryptString(packedPositionChild, "", false, lastIndexOf, 203 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return VungleClassBridge.getDownloadUrls((Advertisement) list.get(0));
            }
        });
        stateB = (stateA + 107) % 128;
        return hashMap;
    }

    /**
     * Entry point used by the handler map; forwards to getDownloadableUrls and returns its map
     * unchanged.
     */
    public static Map getDownloadUrls(Advertisement advertisement) {
        int i = stateA + 83;
        stateB = i % 128;
        if (i % 2 != 0) {
            getDownloadableUrls(advertisement);
            throw null;
        }
        Map<String, String> downloadUrls = getDownloadableUrls(advertisement);
        stateB = (stateA + 27) % 128;
        return downloadUrls;
    }

    private static Map<String, String> getDownloadableUrls(Advertisement advertisement) {
        stateA = (stateB + 25) % 128;
        // Reads the map straight from Advertisement.getDownloadableUrls; a null advertisement
        // raises NullPointerException here.
        Map<String, String> downloadableUrls = advertisement.getDownloadableUrls();
        stateA = (stateB + 39) % 128;
        return downloadableUrls;
    }

    /**
     * Forwards to getCampaign and returns the campaign string it reads.
     */
    public static String getCampaignName(Advertisement advertisement) {
        int i = stateA + 25;
        stateB = i % 128;
        if (i % 2 != 0) {
            getCampaign(advertisement);
            throw null;
        }
        return getCampaign(advertisement);
    }

    private static String getCampaign(Advertisement advertisement) {
        stateA = (stateB + 103) % 128;
        // Reads the campaign directly from the Advertisement model.
        String campaign = advertisement.getCampaign();
        int i = stateB + 99;
        stateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return campaign;
    }

    /**
     * Looks up a Placement by id through loadPlacement.
     */
    public static Placement getPlacement(Repository repository, String str) {
        stateA = (stateB + 85) % 128;
        Placement loadPlacement = loadPlacement(repository, str);
        stateA = (stateB + 73) % 128;
        return loadPlacement;
    }

    private static Placement loadPlacement(Repository repository, String str) {
        stateB = (stateA + 45) % 128;
        // Asks the repository to load the id as the Placement type, then casts the value returned
        // by get() to Placement.
        Placement placement = (Placement) repository.load(str, Placement.class).get();
        stateB = (stateA + 57) % 128;
        return placement;
    }

    /**
     * Forwards to readAdMarketId and returns the ad's market id.
     */
    public static String getAdMarketId(Advertisement advertisement) {
        stateB = (stateA + 67) % 128;
        String adMarketId = readAdMarketId(advertisement);
        int i = stateA + 73;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return adMarketId;
    }

    private static String readAdMarketId(Advertisement advertisement) {
        stateA = (stateB + 53) % 128;
        // Reads the market id directly from Advertisement.getAdMarketId.
        String adMarketId = advertisement.getAdMarketId();
        int i = stateA + 25;
        stateB = i % 128;
        if (i % 2 != 0) {
            int i1 = 3 / 0;
        }
        return adMarketId;
    }

    /**
     * Forwards to checkIncentivized and returns the placement's flag.
     */
    public static boolean isIncentivized(Placement placement) {
        stateB = (stateA + 25) % 128;
        boolean checkIncentivized = checkIncentivized(placement);
        int i = stateA + 65;
        stateB = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return checkIncentivized;
    }

    private static boolean checkIncentivized(Placement placement) {
        stateB = (stateA + 65) % 128;
        // Reads the flag directly from Placement.isIncentivized.
        boolean isIncentivized = placement.isIncentivized();
        int i = stateB + 7;
        stateA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return isIncentivized;
    }

    // Resolves the key once from the API client's string constants and caches it.
    @Override
    public final String getVersionString() {
        // Only a null cache triggers findKeyFromFields, and the found value is also handed to
        // AdapterBase through setVersionString. A null result leaves the cache empty, so the scan
        // runs again on the next call.
        if (this.cachedKey == null) {
            this.cachedKey = findKeyFromFields();
            setVersionString(this.cachedKey);
            stateB = (stateA + 107) % 128;
        }
        String str = this.cachedKey;
        stateA = (stateB + 25) % 128;
        return str;
    }

    @Override
    public final String getVersion() {
        int i = stateB + 75;
        stateA = i % 128;
        String lookupKey;
        if (i % 2 == 0) {
            lookupKey = getVersionString();
            int i1 = 10 / 0;
            if (lookupKey == null) {
                return null;
            }
        } else {
            lookupKey = getVersionString();
            if (lookupKey == null) {
                return null;
            }
        }
        // String.split treats the decoded separator as a regular expression; if the key holds no
        // match, split yields a one-element array and index 1 throws
        // ArrayIndexOutOfBoundsException.
        String payload = lookupKey.split(decryptString(View.MeasureSpec.getSize(0) + 1, "", false,
                (ViewConfiguration.getScrollBarSize() >> 8) + 1, KeyEvent.getDeadChar(0, 0) + 147).intern())[1];
        int i1 = stateA + 21;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 28 / 0;
        }
        return payload;
    }

    @Override
    public final Class findClass(String str) {
        switch (str.hashCode()) {
            case -2075872274:
                if (str.equals(decryptPairs((android.os.Process.getThreadPriority(0) + 20 >> 6) + 16,
                        (byte) (8 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "").intern())) {
                    return MRAIDAdPresenter.class;
                }
                return null;
            // VungleNativeView is also reached from a second hash case, so two distinct names
            // resolve to it.
            case -2012803321: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decryptString(42 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), "", true,
                        17 - KeyEvent.keyCodeFromString(""), (KeyEvent.getMaxKeyCode() >> 16) + 199).intern())) {
                    return VungleNativeView.class;
                }
                return null;
            }
            // VungleBannerView is likewise returned for a second hash case further down.
            case -1853707364:
                if (str.equals(decryptString(42 - View.MeasureSpec.getSize(0), "", true,
                        40 - Color.green(0), Gravity.getAbsoluteGravity(0, 0) + 199).intern())) {
                    return VungleBannerView.class;
                }
                return null;
            case -1850654380: {
                int i = TextUtils.getOffsetBefore("", 0) + 6;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decryptString(i, "", true,
                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 5,
                        206 - (android.os.Process.myPid() >> 22)).intern())) {
                    stateB = (stateA + 11) % 128;
                    return Report.class;
                }
                return null;
            }
            case -1836618638:
                if (str.equals(decryptString(10 - (ViewConfiguration.getPressedStateDuration() >> 16), "", true,
                        9 - TextUtils.getOffsetAfter("", 0), 200 - TextUtils.indexOf("", '0')).intern())) {
                    return AdActivity.class;
                }
                return null;
            case -1740904301:
                if (str.equals(decryptPairs(TextUtils.getCapsMode("", 0, 0) + 11, (byte) (Color.rgb(0, 0, 0) + 16777231),
                        "").intern())) {
                    return LocalAdView.class;
                }
                return null;
            case -1721428911: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decryptString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5, "", false,
                        -TextUtils.indexOf("", '0', 0, 0), 203 - MotionEvent.axisFromString("")).intern())) {
                    stateA = (stateB + 49) % 128;
                    return Vungle.class;
                }
                return null;
            }
            case -1057659822:
                if (str.equals(decryptString(ExpandableListView.getPackedPositionChild(0L) + 37, "", true,
                        android.os.Process.getGidForName("") + 12,
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 204).intern())) {
                    int i = stateA + 115;
                    stateB = i % 128;
                    if (i % 2 != 0) {
                        return null;
                    }
                    return AdContract.AdvertisementPresenter.EventListener.class;
                }
                return null;
            case -965507231:
                if (str.equals(decryptPairs(9 - TextUtils.indexOf("", '0', 0, 0),
                        (byte) (26 - (ViewConfiguration.getScrollBarSize() >> 8)), "").intern())) {
                    return WebViewAPI.class;
                }
                return null;
            // VungleWebViewActivity is also returned from another case, so two names map to it.
            case -899612152:
                if (str.equals(decryptString(42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", true,
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 35, KeyEvent.normalizeMetaState(0) + 200).intern())) {
                    return VungleWebViewActivity.class;
                }
                return null;
            case -828205665:
                if (str.equals(decryptPairs(KeyEvent.getDeadChar(0, 0) + 11, (byte) (TextUtils.indexOf("", '0', 0) + 88),
                        "").intern())) {
                    return MRAIDAdView.class;
                }
                return null;
            case -747599243: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decryptPairs((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9,
                        (byte) (55 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "").intern())) {
                    return AdContract.class;
                }
                return null;
            }
            case -498060603:
                if (str.equals(decryptString(View.resolveSize(0, 0) + 9, "", false,
                        5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        202 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    return Placement.class;
                }
                return null;
            case -350701718:
                if (str.equals(decryptPairs((ViewConfiguration.getScrollDefaultDelay() >> 16) + 10,
                        (byte) (KeyEvent.normalizeMetaState(0) + 37), "").intern())) {
                    return Repository.class;
                }
                return null;
            // VungleBanner is returned here and from a second case near the end of the switch.
            case -92732536: {
                int i = KeyEvent.normalizeMetaState(0) + 30;
                int i1 = View.resolveSizeAndState(0, 0, 0) + 3;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decryptString(i, "", true, i1,
                        200 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    return VungleBanner.class;
                }
                return null;
            }
            case 156342925:
                if (str.equals(decryptString(15 - (byte) KeyEvent.getModifierMetaStateMask(), "", true,
                        16 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        203 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    return VungleNativeView.class;
                }
                return null;
            case 315438882:
                if (str.equals(decryptPairs(16 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (byte) (ExpandableListView.getPackedPositionType(0L) + 38), "").intern())) {
                    return VungleBannerView.class;
                }
                return null;
            case 332396988:
                if (str.equals(decryptString(9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", false,
                        5 - TextUtils.indexOf("", '0', 0), 195 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    stateB = (stateA + 75) % 128;
                    return WebAdContract.WebAdView.class;
                }
                return null;
            case 505165239:
                if (str.equals(decryptString(ImageFormat.getBitsPerPixel(0) + 22, "", true,
                        12 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        203 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    return VungleWebViewActivity.class;
                }
                return null;
            case 670892517:
                if (str.equals(decryptPairs(13 - (android.os.Process.myPid() >> 22),
                        (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 116), "").intern())) {
                    return Advertisement.class;
                }
                return null;
            case 746354589:
                if (str.equals(decryptString((ViewConfiguration.getEdgeSlop() >> 16) + 14, "", false,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 4,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 203).intern())) {
                    return LocalAdContract.LocalPresenter.class;
                }
                return null;
            case 798818448:
                if (str.equals(decryptString(9 - TextUtils.getOffsetBefore("", 0), "", false,
                        2 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.getOffsetAfter("", 0) + 200).intern())) {
                    return LocalAdContract.LocalView.class;
                }
                return null;
            // This case and the 1205766784 case leave the switch with break instead of returning,
            // ending at the VungleActivity return after the switch.
            case 1033471823: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decryptString(36 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), "", true,
                        3 - Gravity.getAbsoluteGravity(0, 0),
                        ExpandableListView.getPackedPositionType(0L) + 200).intern())) {
                    break;
                }
                return null;
            }
            case 1110462460:
                if (str.equals(decryptString((ViewConfiguration.getScrollBarSize() >> 8) + 13, "", false,
                        12 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        189 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    return WebViewAPI.MRAIDDelegate.class;
                }
                return null;
            case 1205766784: {
                int i = AndroidCharacter.getMirror('0') - 34;
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decryptPairs(i, (byte) (25 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
                        "").intern())) {
                    stateA = (stateB + 85) % 128;
                    break;
                }
                return null;
            }
            case 1208038126: {
                int i = (ViewConfiguration.getFadingEdgeLength() >> 16) + 15;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decryptString(i, "", true,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6,
                        200 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    return VungleWebClient.class;
                }
                return null;
            }
            case 1230133745: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int i = 14 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int i1 = TextUtils.lastIndexOf("", '0', 0) + 4;
                long uptimeMillis = SystemClock.uptimeMillis();
                if (str.equals(decryptString(i, "", true, i1,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 199).intern())) {
                    return WebAdContract.WebAdPresenter.class;
                }
                return null;
            }
            case 1461477995: {
                int i = Drawable.resolveOpacity(0, 0) + 32;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decryptString(i, "", false,
                        28 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                        204 - TextUtils.lastIndexOf("", '0')).intern())) {
                    return AdvertisementPresentationFactory.class;
                }
                return null;
            }
            case 1611471226:
                if (str.equals(decryptString(16 - View.resolveSizeAndState(0, 0, 0), "", true,
                        2 - TextUtils.getTrimmedLength(""), (ViewConfiguration.getEdgeSlop() >> 16) + 200).intern())) {
                    return LocalAdPresenter.class;
                }
                return null;
            case 1731532800: {
                int i = (ViewConfiguration.getEdgeSlop() >> 16) + 15;
                int i1 = 11 - TextUtils.lastIndexOf("", '0');
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decryptString(i, "", true, i1,
                        200 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())) {
                    return LocalAdContract.class;
                }
                return null;
            }
            case 1766407901:
                if (str.equals(decryptPairs(12 - ExpandableListView.getPackedPositionType(0L),
                        (byte) (117 - Drawable.resolveOpacity(0, 0)), "").intern())) {
                    return VungleBanner.class;
                }
                return null;
            case 1777696764:
                if (str.equals(decryptString(14 - TextUtils.getCapsMode("", 0, 0), "", false,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1,
                        195 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    return PlayAdCallback.class;
                }
                return null;
            case 1861686093: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decryptString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 32, "", true,
                        15 - (ViewConfiguration.getScrollBarSize() >> 8), 203 - Color.alpha(0)).intern())) {
                    Class presenterClass = AdContract.AdvertisementPresenter.class;
                    int i = stateA + 87;
                    stateB = i % 128;
                    if (i % 2 != 0) {
                        throw null;
                    }
                    return presenterClass;
                }
                return null;
            }
            default:
                return null;
        }
        // Reached only from the two cases that break out of the switch; every other path returns
        // inside it.
        return VungleActivity.class;
    }

    // Decodes a string by shifting each char, rotating the result left by k1 and optionally reversing it.
    private static String decryptString(int len, String input, boolean x, int k1, int k2) {
        // Output length comes from len, not from the input, so input must supply at least len
        // chars; a null or shorter input fails on the first read past its end.
        char[] ciphertext = (input != null) ? input.toCharArray() : null;
        // CipherState's index, current and shift are static and shared by every call, so the lock
        // keeps concurrent decodes from overwriting each other's loop position.
        synchronized (CipherState.lock) {
            char[] result = new char[len];
            CipherState.index = 0;
            while (CipherState.index < len) {
                CipherState.current = ciphertext[CipherState.index];
                // Adds k2 and subtracts offset in char arithmetic, which wraps modulo 65536; with
                // k2 = 203, 'A' (65) becomes 168.
                result[CipherState.index] = (char) (CipherState.current + k2);
                result[CipherState.index] = (char) (result[CipherState.index] - offset);
                CipherState.index++;
            }
            // Rotates left by k1: with len 5 and k1 2, [a,b,c,d,e] is copied to tempBuffer,
            // tempBuffer[0..2) goes to the tail and tempBuffer[2..5) to the front, giving
            // [c,d,e,a,b]. A k1 above len makes the copies go out of range, and a k1 of 0 or less
            // skips the rotation.
            if (k1 > 0) {
                CipherState.shift = k1;
                char[] tempBuffer = new char[len];
                System.arraycopy(result, 0, tempBuffer, 0, len);
                System.arraycopy(tempBuffer, 0, result, len - CipherState.shift, CipherState.shift);
                System.arraycopy(tempBuffer, CipherState.shift, result, 0, len - CipherState.shift);
            }
            // Reversal runs after rotation, so [c,d,e,a,b] becomes [b,a,e,d,c].
            if (x) {
                char[] reversedArray = new char[len];
                for (CipherState.index = 0; CipherState.index < len; CipherState.index++) {
                    reversedArray[CipherState.index] = result[len - CipherState.index - 1];
                }
                result = reversedArray;
            }
            return new String(result);
        }
    }

    // Decodes a string pair by pair through a square lookup table; an odd last char is only shifted by key.
    private static String decryptPairs(int len, byte key, String input) {
        // As in decryptString, len sets the output size and input must supply at least that many
        // chars.
        char[] ciphertext = (input != null) ? input.toCharArray() : null;
        String decrypted;
        // Pair state lives in static PairCipherState fields shared by every call, hence the lock
        // around the whole decode.
        synchronized (PairCipherState.lock) {
            char[] table = VungleClassBridge.xorKey;
            char dim = VungleClassBridge.shiftKey;
            char[] result = new char[len];
            // An odd len decodes its last char alone by subtracting key, then len drops by one so
            // the loop only sees full pairs; with len 5, index 4 is shifted and pairs (0,1) and
            // (2,3) follow.
            if (len % 2 != 0) {
                len--;
                result[len] = (char) (ciphertext[len] - key);
            }
            // A remaining len of 0 or 1 skips pair decoding entirely.
            if (len > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < len) {
                    PairCipherState.first = ciphertext[PairCipherState.index];
                    PairCipherState.second = ciphertext[PairCipherState.index + 1];
                    // Two equal chars bypass the table, and each is shifted down by key.
                    if (PairCipherState.first == PairCipherState.second) {
                        result[PairCipherState.index] = (char) (PairCipherState.first - key);
                        result[PairCipherState.index + 1] = (char) (PairCipherState.second - key);
                    } else {
                        // With dim 6, char 7 sits at row 1, column 1 and char 13 at row 2, column
                        // 1.
                        PairCipherState.firstRow = PairCipherState.first / dim;
                        PairCipherState.firstCol = PairCipherState.first % dim;
                        PairCipherState.secondRow = PairCipherState.second / dim;
                        PairCipherState.secondCol = PairCipherState.second % dim;
                        // Same column: both rows pass through ModMath.modAdd with dim and 1, then
                        // each cell is read from the table at row * dim + column.
                        if (PairCipherState.firstCol == PairCipherState.secondCol) {
                            PairCipherState.firstRow = ModMath.modAdd(PairCipherState.firstRow, dim, 1, dim);
                            PairCipherState.secondRow = ModMath.modAdd(PairCipherState.secondRow, dim, 1, dim);
                            int firstPos = PairCipherState.firstRow * dim + PairCipherState.firstCol;
                            int secondPos = PairCipherState.secondRow * dim + PairCipherState.secondCol;
                            int index = PairCipherState.index;
                            result[index] = table[firstPos];
                            result[index + 1] = table[secondPos];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstCol = ModMath.modAdd(PairCipherState.firstCol, dim, 1, dim);
                            PairCipherState.secondCol = ModMath.modAdd(PairCipherState.secondCol, dim, 1, dim);
                            int firstPos = PairCipherState.firstRow * dim + PairCipherState.firstCol;
                            int secondPos = PairCipherState.secondRow * dim + PairCipherState.secondCol;
                            int index = PairCipherState.index;
                            result[index] = table[firstPos];
                            result[index + 1] = table[secondPos];
                        } else {
                            int firstPos = PairCipherState.firstRow * dim + PairCipherState.secondCol;
                            int secondPos = PairCipherState.secondRow * dim + PairCipherState.firstCol;
                            int index = PairCipherState.index;
                            result[index] = table[firstPos];
                            result[index + 1] = table[secondPos];
                        }
                    }
                    // Advances by two because each step consumes one pair.
                    PairCipherState.index += 2;
                }
            }
            decrypted = new String(result);
        }
        return decrypted;
    }


    // Scans the API client's static String fields for one with a known prefix and returns its first part.
    private static String findKeyFromFields() {
        stateA = (stateB + 101) % 128;
        // VungleApiClient is the class whose constants are searched.
        Class apiClass = getApiClass();
        AppContext.getInstance().getReflection();
        // Builds a reflection filter for String-typed fields with depth 8 and limit 16, then lists
        // the matching fields of the API class through the shared AppContext reflection helper.
        FieldFilter filter = FilterBuilder.create().targetClass(String.class).depth(8).limit(16).build();

        List<Field> findFields = AppContext.getInstance().getReflection().findFields(apiClass, filter);

        try {
            Iterator<Field> it = findFields.iterator();
            while (it.hasNext()) {

                // Field.get(null) reads a static value. An instance field, or a null value
                // reaching startsWith, throws, and the catch turns the whole search into null
                // instead of skipping that field.
                String str = (String) it.next().get(null);
                // A value is accepted if it starts with either of two decoded prefixes; the second
                // prefix is tried only when the first fails, and failing both moves on to the next
                // field.
                if (!str.startsWith(decryptPairs((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12, (byte) (TextUtils.indexOf("", '0', 0) + 37), "").intern())) {
                    stateA = (stateB + 7) % 128;
                    if (!str.startsWith(decryptString(10 - TextUtils.indexOf("", '0', 0, 0), "", true, 5 - TextUtils.indexOf("", "", 0, 0), 202 - Drawable.resolveOpacity(0, 0)).intern())) {
                        continue;
                    }
                }
                // Returns the text before the first match of a decoded separator pattern, so the
                // first accepted field decides the key.
                return str.split(decryptString(View.MeasureSpec.makeMeasureSpec(0, 0) + 1, "", false, 1 - (ViewConfiguration.getScrollBarSize() >> 8), ExpandableListView.getPackedPositionType(0L) + 159).intern())[0];
            }
            // No field matched either prefix, so no key is found and getVersionString will retry
            // on its next call.
            return null;
        } catch (Exception unused) {
            return null;
        }
    }
}
