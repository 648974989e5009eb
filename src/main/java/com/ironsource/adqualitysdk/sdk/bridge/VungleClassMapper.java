/*
 * Looks up ad SDK classes by name and exposes small accessors on SDK model objects, for a bridge
 * that works through AdapterBase. Every name it matches or registers is built at runtime by one of
 * two private decoders, decodeText and decodeName, and then interned. findClass filters by the
 * name's hash code and confirms with equals. getHandlers maps decoded keys to BridgeFunction
 * objects that each unwrap their first argument and call a public static accessor, which in turn
 * delegates to a private reader. Most methods also update two shared static step counters, each
 * kept in 0..127 by a final % 128.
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

import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BannerAdSize;
import com.vungle.ads.BannerView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BuildConfig;
import com.vungle.ads.FullscreenAd;
import com.vungle.ads.FullscreenAdListener;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.InterstitialAdListener;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.RewardedAdListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.AdInternal;
import com.vungle.ads.internal.model.AdAsset;
import com.vungle.ads.internal.model.AdPayload;
import com.vungle.ads.internal.model.AppNode;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.VungleApiClient;
import com.vungle.ads.internal.presenter.MRAIDPresenter;
import com.vungle.ads.internal.ui.AdActivity;
import com.vungle.ads.internal.ui.VungleActivity;
import com.vungle.ads.internal.ui.VungleWebClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Concrete AdapterBase for one SDK. It holds no instance state of its own, so every instance
 * shares the static counters and key material below.
 */
public final class VungleClassMapper extends AdapterBase {
    
    // Step counters that drive the parity checks in this class
    private static int stepCounter = 1;
    
    /**
     * Partner counter to stepCounter. It starts at 0, and every write is (other counter + positive
     * constant) % 128, so both counters stay in 0..127.
     */
    private static int stepIndex;
    
    /**
     * decodeName adds this to its last argument to get the output length, and to a table entry
     * when the length has to be read from the table.
     */
    private static int keyOffset = 111;
    
    /**
     * decodeName adds this to its delta argument, then narrows the sum to a char to form the first
     * output character.
     */
    private static int seedBase = (int) -1376273800;
    
    /**
     * Base offset that decodeName adds to its sum argument when indexing encodedBytes or
     * encodedShorts.
     */
    private static int intSeed = (int) -1247348741;
    
    /**
     * charSeedA through charSeedD are the four key words that decodeText mixes into each round. A
     * and B go with the left shift, C and D with the unsigned right shift.
     */
    private static char charSeedA = '\u76a3';
    
    private static char charSeedB = '\u5bdd';
    
    private static char charSeedC = '\ueac7';
    
    private static char charSeedD = '\u9cf3';
    
    /**
     * decodeName reads this table whenever it is non-null and falls back to encodedShorts only
     * when it is null. The two tables are never combined.
     */
    private static byte[] encodedBytes = {};
    
    /**
     * Wider entry table that decodeName reads only when encodedBytes is null. Entries are narrowed
     * to short after the seed is added.
     */
    private static short[] encodedShorts;
    
    /**
     * The package string is passed straight to AdapterBase, and nothing else is set up here.
     */
    public VungleClassMapper(String basePackage) {
        super(basePackage);
    }
    
    /**
     * Returns the SDK Class for a bridge-side name, or null when the name matches no case. Each
     * SDK type is referenced as a class literal, so the lookup itself needs no reflection.
     */
    @Override
    public final Class findClass(String className) {
        // The hash code only narrows the choice. Each case still compares the full name with
        // equals, so two names with the same hash cannot return the wrong class. A null className
        // throws NullPointerException here.
        switch (className.hashCode()) {
            
            case -1836618638:
            {
                // The ternaries in these calls reduce a platform value to its sign, -1, 0 or 1. A
                // positive timeout, for example, contributes 1, so the argument moves by exactly
                // one step from its constant.
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // intern() gives the canonical String instance for the decoded name. Comparison is
                // still done by equals, so a match does not depend on reference identity.
                if (className.equals(decodeName((short) (-24 - KeyEvent.normalizeMetaState(0)), 1247348755 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1376273865, (byte) (-27 - (ViewConfiguration.getLongPressTimeout() >> 16)), (ViewConfiguration.getPressedStateDuration() >> 16) - 101).intern())) {
                    return AdActivity.class;
                }
                break;
            }
            
            case -1791176561:
            {
                if (className.equals(decodeName((short) (21 - View.combineMeasuredStates(0, 0)), 1247348811 - Color.argb(0, 0, 0, 0), 1376273866 - View.combineMeasuredStates(0, 0), (byte) (TextUtils.getTrimmedLength("") - 108), TextUtils.indexOf("", '0', 0) - 102).intern())) {
                    return BannerAd.class;
                }
                break;
            }
            
            case -1560947009:
            {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (className.equals(decodeText("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 25).intern())) {
                    
                    // Bookkeeping only: the counter update does not change which class is
                    // returned.
                    stepIndex = (stepCounter + 107) % 128;
                    
                    return BannerView.class;
                }
                break;
            }
            
            case -1494265129:
            {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeName((short) (ImageFormat.getBitsPerPixel(0) + 91), 1247348910 - KeyEvent.normalizeMetaState(0), 1376273899 - Gravity.getAbsoluteGravity(0, 0), (byte) (AndroidCharacter.getMirror('0') + 55), -69 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    
                    stepCounter = (stepIndex + 5) % 128;
                    
                    return VungleActivity.class;
                }
                break;
            }
            
            case -1435839138:
            {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodeName((short) (-104 - TextUtils.indexOf("", '0')), TextUtils.indexOf("", '0', 0) + 1247348853, 1376273871 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 43), (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 99).intern())) {
                    return FullscreenAd.class;
                }
                break;
            }
            
            case -1179107681:
            {
                if (className.equals(decodeText("", 8 - TextUtils.indexOf("", '0')).intern())) {
                    return VungleAds.class;
                }
                break;
            }
            
            case -609786639:
            {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decodeName((short) (31 - TextUtils.lastIndexOf("", '0')), TextUtils.lastIndexOf("", '0', 0) + 1247348885, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1376273881, (byte) (MotionEvent.axisFromString("") + 65), Color.green(0) - 101).intern())) {
                    return RewardedAd.class;
                }
                break;
            }
            
            case -498709917:
            {
                if (className.equals(decodeText("", (android.os.Process.myTid() >> 22) + 22).intern())) {
                    return InterstitialAdListener.class;
                }
                break;
            }
            
            case -498060603:
            {
                if (className.equals(decodeName((short) (-16777322 - Color.rgb(0, 0, 0)), ExpandableListView.getPackedPositionChild(0L) + 1247348877, 1376273880 - Color.alpha(0), (byte) (45 - TextUtils.getOffsetBefore("", 0)), -102 - Drawable.resolveOpacity(0, 0)).intern())) {
                    return Placement.class;
                }
                break;
            }
            
            case -486531311:
            {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeName((short) (-96 - (ViewConfiguration.getFadingEdgeLength() >> 16)), 1247348863 - KeyEvent.keyCodeFromString(""), 1376273877 - View.resolveSize(0, 0), (byte) (-116 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), -96 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    return MRAIDPresenter.class;
                }
                break;
            }
            
            case -393802555:
            {
                if (className.equals(decodeName((short) (53 - Color.argb(0, 0, 0, 0)), TextUtils.indexOf("", "", 0, 0) + 1247348893, 1376273882 - Gravity.getAbsoluteGravity(0, 0), (byte) (101 - (ViewConfiguration.getEdgeSlop() >> 16)), TextUtils.lastIndexOf("", '0', 0, 0) - 92).intern())) {
                    
                    stepCounter = (stepIndex + 111) % 128;
                    
                    return RewardedAdListener.class;
                }
                break;
            }
            
            case -43797322:
            {
                if (className.equals(decodeName((short) (53 - KeyEvent.keyCodeFromString("")), 1247348833 - (ViewConfiguration.getKeyRepeatDelay() >> 16), View.getDefaultSize(0, 0) + 1376273867, (byte) (-58 - Drawable.resolveOpacity(0, 0)), -91 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    return AdPayload.CacheableReplacement.class;
                }
                break;
            }
            
            case 307971376:
            {
                if (className.equals(decodeText("", 12 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    return BannerAdSize.class;
                }
                break;
            }
            
            case 320151695:
            {
                if (className.equals(decodeText("", 14 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    
                    stepIndex = (stepCounter + 7) % 128;
                    
                    return InterstitialAd.class;
                }
                break;
            }
            
            case 324239304:
            {
                if (className.equals(decodeText("", ImageFormat.getBitsPerPixel(0) + 15).intern())) {
                    // Unlike most cases, the result here depends on the counter: an even stepIndex
                    // + 77 returns null instead of BaseAdListener.
                    int step = stepIndex + 77;
                    stepCounter = step % 128;
                    if (step % 2 == 0) {
                        return null;
                    }
                    return BaseAdListener.class;
                }
                break;
            }
            
            case 389759008:
            {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decodeText("", 9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                    return AdInternal.class;
                }
                break;
            }
            
            case 484680813:
            {
                if (className.equals(decodeName((short) (95 - Drawable.resolveOpacity(0, 0)), 1247348847 - AndroidCharacter.getMirror('0'), 1376273865 - (ViewConfiguration.getFadingEdgeLength() >> 16), (byte) (-49 - (android.os.Process.myPid() >> 22)), (byte) KeyEvent.getModifierMetaStateMask() - 103).intern())) {
                    // Which class comes back depends on the parity of stepIndex + 7 at call time:
                    // even returns AppNode and odd returns AdAsset.
                    int step = stepIndex + 7;
                    stepCounter = step % 128;
                    if (step % 2 == 0) {
                        return AppNode.class;
                    }
                    return AdAsset.class;
                }
                break;
            }
            
            case 870529955:
            {
                if (className.equals(decodeName((short) (-51 - android.os.Process.getGidForName("")), 1247348804 - ImageFormat.getBitsPerPixel(0), KeyEvent.normalizeMetaState(0) + 1376273865, (byte) (View.getDefaultSize(0, 0) - 113), Color.rgb(0, 0, 0) + 16777112).intern())) {
                    return AppNode.class;
                }
                break;
            }
            
            case 961844241:
            {
                if (className.equals(decodeText("", 10 - View.combineMeasuredStates(0, 0)).intern())) {
                    // Two different names, in this case and in the case at -1560947009, both
                    // resolve to BannerView. Two other pairs of cases map to AdActivity and to
                    // VungleActivity the same way.
                    return BannerView.class;
                }
                break;
            }
            
            case 989853769:
            {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decodeName((short) (TextUtils.indexOf("", '0', 0) - 7), (ViewConfiguration.getFadingEdgeLength() >> 16) + 1247348763, 1376273899 - View.combineMeasuredStates(0, 0), (byte) (50 - View.getDefaultSize(0, 0)), -73 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())) {
                    return AdActivity.class;
                }
                break;
            }
            
            case 1205766784:
            {
                if (className.equals(decodeText("", 13 - ImageFormat.getBitsPerPixel(0)).intern())) {
                    return VungleActivity.class;
                }
                break;
            }
            
            case 1208038126:
            {
                if (className.equals(decodeText("", 15 - Color.alpha(0)).intern())) {
                    
                    stepIndex = (stepCounter + 71) % 128;
                    
                    return VungleWebClient.class;
                }
                break;
            }
            
            case 1442693170:
            {
                if (className.equals(decodeText("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20).intern())) {
                    return FullscreenAdListener.class;
                }
                break;
            }
            
            case 1505622627:
            {
                float minVolume = AudioTrack.getMinVolume();
                float length = PointF.length(0.0F, 0.0F);
                float complexToFloat = TypedValue.complexToFloat(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decodeName((short) ((ViewConfiguration.getTouchSlop() >> 8) - 49), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1247348818, 1376273866 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 106), -95 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    return BannerAdListener.class;
                }
                break;
            }
            
            case 1839869899:
            {
                if (className.equals(decodeText("", View.MeasureSpec.makeMeasureSpec(0, 0) + 9).intern())) {
                    return AdPayload.class;
                }
                break;
            }
            
            case 1853648591:
            {
                if (className.equals(decodeText("", Color.alpha(0) + 16).intern())) {
                    return BaseFullscreenAd.class;
                }
                break;
            }
            
            case 1930966324:
            {
                if (className.equals(decodeText("", 15 - (android.os.Process.myPid() >> 22)).intern())) {
                    return VungleApiClient.class;
                }
                break;
            }
            
            case 1982630644:
            {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeText("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5).intern())) {
                    return BaseAd.class;
                }
                break;
            }
        }
        // Reached when the hash matches no case, or when the hash matches but equals fails.
        return null;
    }
    
    /**
     * Builds a fresh map on every call, so callers can change the returned map without affecting
     * later calls.
     */
    @Override
    public final Map<String, AdapterBase.BridgeFunction> getHandlers() {
        final Map<String, AdapterBase.BridgeFunction> handlers = new HashMap<>();
        
        // Every handler reads only args.get(0) and casts it to the accessor's parameter type. An
        // empty list throws IndexOutOfBoundsException, and a wrongly typed argument throws
        // ClassCastException.
        handlers.put(decodeName((short) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 92), 1247348950 - (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.indexOf("", "") + 1376273903, (byte) (ExpandableListView.getPackedPositionType(0L) + 123), View.MeasureSpec.getSize(0) - 102).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // The handler returns the AdUnit as an Object, so the bridge receives the SDK
                // object itself and can pass it on to the campaign or template-settings handlers.
                final AdPayload.AdUnit adUnit = VungleClassMapper.unitOf((AdPayload) args.get(0));
                return adUnit;
            }
        });

        
        handlers.put(decodeName((short) (-68 - TextUtils.getOffsetBefore("", 0)), TextUtils.indexOf("", "", 0, 0) + 1247348958, TextUtils.indexOf("", '0', 0, 0) + 1376273904, (byte) (View.resolveSizeAndState(0, 0, 0) - 18), android.os.Process.getGidForName("") - 102).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                final String result = VungleClassMapper.appIdOf((AppNode) args.get(0));
                return result;
            }
        });

        
        // The key is decoded with the same routine findClass uses, so bridge callers must hold the
        // same decoded strings to find a handler.
        handlers.put(decodeText("", (ViewConfiguration.getLongPressTimeout() >> 16) + 26).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                final String result = VungleClassMapper.getReplacementUrl((AdPayload.CacheableReplacement) args.get(0));
                return result;
            }
        });

        
        handlers.put(decodeText("", 10 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                final String result = VungleClassMapper.campaignOf((AdPayload.AdUnit) args.get(0));
                return result;
            }
        });

        
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlers.put(decodeName((short) (-3 - ExpandableListView.getPackedPositionGroup(0L)), TextUtils.getOffsetAfter("", 0) + 1247348965, Color.alpha(0) + 1376273903, (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126), -98 - TextUtils.indexOf("", '0', 0)).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                final String result = VungleClassMapper.placementReferenceId((Placement) args.get(0));
                return result;
            }
        });

        
        handlers.put(decodeName((short) (-117 - Color.argb(0, 0, 0, 0)), 1247348978 - View.combineMeasuredStates(0, 0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1376273903, (byte) (94 - ExpandableListView.getPackedPositionType(0L)), (ViewConfiguration.getTapTimeout() >> 16) - 92).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                final AdPayload.TemplateSettings settings = VungleClassMapper.templateSettingsOf((AdPayload.AdUnit) args.get(0));
                return settings;
            }
        });

        
        long uptimeMillis = SystemClock.uptimeMillis();
        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decodeName((short) (-96 - TextUtils.getTrimmedLength("")), 1247348997 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (ViewConfiguration.getTapTimeout() >> 16) + 1376273905, (byte) (15 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 96).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // The boolean is autoboxed to Boolean, because invoke returns Object.
                final boolean result = VungleClassMapper.isRewardedPlacement((Placement) args.get(0));
                return result;
            }
        });

        // The counter is advanced after every handler is registered, so it moves once per
        // getHandlers call, not once per entry.
        int step = stepCounter + 35;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return handlers;
    }
    
    /**
     * Returns the part of getVersionString before the first match of a decoded separator.
     */
    @Override
    public final String getVersion() {
        stepIndex = (stepCounter + 111) % 128;
        String version;
        try {
            // String.split takes a regular expression, so the decoded separator is read as a
            // pattern. When the separator is not found, index 0 holds the whole version string.
            version = getVersionString().split(decodeText("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1).intern())[0];
        } catch (Throwable e) {
            // Any failure, including a null result from getVersionString that makes split throw
            // NullPointerException, turns into a null version rather than an exception.
            return null;
        }
        stepIndex = (stepCounter + 75) % 128;
        return version;
    }
    
    /**
     * Reads a static String field of the SDK's BuildConfig through the shared AppContext
     * reflection helper. The field name is decoded at call time.
     */
    @Override
    public final String getVersionString() {
        stepCounter = (stepIndex + 91) % 128;
        String version;
        try {
            version = AppContext.getInstance().getReflection().getStaticField(BuildConfig.class, decodeName((short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 81), (byte) KeyEvent.getModifierMetaStateMask() + 1247348742, Color.blue(0) + 1376273894, (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 27), android.os.Process.getGidForName("") - 96).intern());
        } catch (Throwable e) {
            // Reflection failures, such as a missing field or a missing AppContext instance, are
            // caught here and reported as a null version.
            return null;
        }
        int step = stepCounter + 73;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return version;
    }
    
    /**
     * Public entry point for the AdUnit handler. It delegates the read to readAdUnit and updates
     * the shared counters before and after.
     */
    public static AdPayload.AdUnit unitOf(AdPayload payload) {
        stepIndex = (stepCounter + 39) % 128;
        AdPayload.AdUnit unit = readAdUnit(payload);
        int step = stepIndex + 117;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 89 / 0;
        }
        return unit;
    }
    
    /**
     * Plain read of payload.adUnit(). A null payload throws NullPointerException before either
     * counter is written a second time.
     */
    private static AdPayload.AdUnit readAdUnit(AdPayload payload) {
        stepIndex = (stepCounter + 79) % 128;
        AdPayload.AdUnit unit = payload.adUnit();
        int step = stepCounter + 61;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return unit;
    }
    
    /**
     * The parity is taken from the counter before readAppId runs, even though readAppId writes
     * stepIndex again.
     */
    public static String appIdOf(AppNode appNode) {
        int step = stepCounter + 111;
        stepIndex = step % 128;
        int parity = step % 2;
        String appId = readAppId(appNode);
        if (parity != 0) {
            int trap = 67 / 0;
        }
        return appId;
    }
    
    /**
     * Reads the app id straight from the AppNode, so a null node throws NullPointerException.
     */
    private static String readAppId(AppNode appNode) {
        int step = stepCounter + 47;
        stepIndex = step % 128;
        int parity = step % 2;
        String appId = appNode.getAppId();
        if (parity != 0) {
            int trap = 93 / 0;
        }
        return appId;
    }
    
    /**
     * Each public accessor below follows the same pattern: update a counter, call its private
     * reader, and return that reader's result unchanged.
     */
    public static String getReplacementUrl(AdPayload.CacheableReplacement replacement) {
        int step = stepIndex + 23;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            readReplacementUrl(replacement);
            throw null;
        }
        String url = readReplacementUrl(replacement);
        stepIndex = (stepCounter + 5) % 128;
        return url;
    }
    
    /**
     * Only reads replacement.getUrl(), so the returned URL is whatever the SDK object holds, null
     * included.
     */
    private static String readReplacementUrl(AdPayload.CacheableReplacement replacement) {
        stepIndex = (stepCounter + 13) % 128;
        String url = replacement.getUrl();
        int step = stepIndex + 115;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return url;
    }
    
    /**
     * Used by the handler that takes an AdUnit, usually one obtained earlier through the unitOf
     * handler.
     */
    public static String campaignOf(AdPayload.AdUnit adUnit) {
        int step = stepCounter + 59;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            readCampaign(adUnit);
            throw null;
        }
        String campaign = readCampaign(adUnit);
        stepCounter = (stepIndex + 27) % 128;
        return campaign;
    }
    
    /**
     * Reads the campaign string from the AdUnit. This reader updates both counters, once before
     * the read and once after.
     */
    private static String readCampaign(AdPayload.AdUnit adUnit) {
        int step = stepIndex + 59;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            adUnit.getCampaign();
            throw null;
        }
        String campaign = adUnit.getCampaign();
        int nextStep = stepCounter + 51;
        stepIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 16 / 0;
        }
        return campaign;
    }
    
    /**
     * Feeds the Placement handler. Its result is the placement's reference id exactly as
     * getReferenceId returns it.
     */
    public static String placementReferenceId(Placement placement) {
        int step = stepIndex + 35;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            readReferenceId(placement);
            throw null;
        }
        return readReferenceId(placement);
    }
    
    /**
     * The counter parity is computed before getReferenceId runs, so a NullPointerException from a
     * null placement is thrown first.
     */
    private static String readReferenceId(Placement placement) {
        int step = stepIndex + 117;
        stepCounter = step % 128;
        int parity = step % 2;
        String referenceId = placement.getReferenceId();
        if (parity == 0) {
            int trap = 75 / 0;
        }
        return referenceId;
    }
    
    /**
     * Returns the AdUnit's TemplateSettings object itself, not a copy made here.
     */
    public static AdPayload.TemplateSettings templateSettingsOf(AdPayload.AdUnit adUnit) {
        int step = stepIndex + 45;
        stepCounter = step % 128;
        if (step % 2 == 0) {
            readTemplateSettings(adUnit);
            throw null;
        }
        return readTemplateSettings(adUnit);
    }
    
    /**
     * Reads the settings once and then advances stepIndex twice: first from stepCounter + 27 and
     * then from stepCounter + 87.
     */
    private static AdPayload.TemplateSettings readTemplateSettings(AdPayload.AdUnit adUnit) {
        int step = stepCounter + 27;
        stepIndex = step % 128;
        int parity = step % 2;
        AdPayload.TemplateSettings templateSettings = adUnit.getTemplateSettings();
        if (parity != 0) {
            int trap = 14 / 0;
        }
        int nextStep = stepCounter + 87;
        stepIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return templateSettings;
    }
    
    /**
     * The only accessor pair with no parity branch: both methods just advance the counters and
     * pass the boolean through.
     */
    public static boolean isRewardedPlacement(Placement placement) {
        stepCounter = (stepIndex + 83) % 128;
        boolean result = readRewardedVideo(placement);
        stepIndex = (stepCounter + 41) % 128;
        return result;
    }
    
    /**
     * Returns placement.isRewardedVideo() as a primitive, so there is no null result, only a
     * NullPointerException for a null placement.
     */
    private static boolean readRewardedVideo(Placement placement) {
        stepIndex = (stepCounter + 29) % 128;
        boolean rewardedVideo = placement.isRewardedVideo();
        stepCounter = (stepIndex + 41) % 128;
        return rewardedVideo;
    }
    
    // Decodes text two chars at a time with 16 cipher rounds per block
    private static String decodeText(String text, int length) {
        char[] source = (char[]) (text != null ? text.toCharArray() : text);
        // Both the output cursor and the scratch arrays are used under DecryptLock.lock, so
        // concurrent decodeText calls run one at a time.
        synchronized (DecryptLock.lock) {
            char[] dest = new char[source.length];
            // The shared position is reset on every call, so a call never continues from where the
            // previous one stopped.
            DecryptLock.position = 0;
            char[] block = new char[2];

            while (true) {
                int position = DecryptLock.position;
                if (position >= source.length) {
                    // Only the first length characters are returned, which drops any trailing
                    // characters that the pairwise blocks add. length must not exceed the source
                    // length.
                    return new String(dest, 0, length);
                }
                // Characters are consumed in pairs, so an odd-length source reads one past the end
                // and throws ArrayIndexOutOfBoundsException.
                block[0] = source[position];
                position++;
                block[1] = source[position];
                
                // sum starts at a fixed value and drops by delta after each of the 16 rounds, so
                // every round uses a different sum.
                int sum = 58224;
                int delta = 40503;
                int n = 16;
                while (n-- > 0) {
                    // The compound assignment narrows the int result back to char, so all block
                    // arithmetic wraps modulo 65536. The second half is updated before the first,
                    // and each half uses the other's current value.
                    block[1] -= ((block[0] + sum) ^ ((block[0] << 4) + charSeedA) ^ ((block[0] 
                            >>> 5) + charSeedD));
                    
                    block[0] -= (((block[1] >>> 5) + charSeedC) ^ ((block[1] + sum) ^ ((block[1] 
                            << 4) + charSeedB)));
                    // Decreasing sum undoes the rounds in reverse order, in the manner of TEA
                    // decryption, where the matching encryption increases sum by delta each round.
                    sum -= delta;
                }
                int start = DecryptLock.position;
                dest[start] = block[0];
                dest[start + 1] = block[1];
                // The shared position advances by two per block, and the loop re-reads it at the
                // top of each pass.
                DecryptLock.position = start + 2;
            }
        }
    }
    
    // Decodes a name from the encoded table, each char chained to the previous one
    private static String decodeName(short seedEntry, int sum, int delta, byte n, int intSeedEntry) {
        // Every StringDecodeState field is written under this lock, so the chained decoding below
        // cannot interleave between threads.
        synchronized (StringDecodeState.lock) {
			StringBuilder sb = new StringBuilder();
            // gap is the number of characters to produce. For example, an intSeedEntry of -101
            // with keyOffset 111 gives gap 10, so ten characters are emitted.
            int gap = keyOffset + intSeedEntry;
            
            // A computed length of exactly -1 means the length is stored in the table itself. flag
            // then becomes 1 and moves the starting cursor by one.
            int flag = gap == -1 ? 1 : 0;
            if (flag != 0) {
                
                if (encodedBytes != null) {
                    // The stored length is narrowed to byte or short after keyOffset is added, so
                    // it wraps instead of growing past the entry width.
                    gap = (byte)(encodedBytes[intSeed + sum] + keyOffset);
                } else {
                    gap = (short)(encodedShorts[intSeed + sum] + keyOffset);
                }
            }
			
			// A length of zero or less skips decoding entirely and returns an empty string.
			if (gap > 0) {
                {
                
                    // The cursor starts at the top of this name's table slice, derived from sum,
                    // the length and intSeed, and then moves downward, one entry per character.
                    StringDecodeState.cursor = sum + gap - 2 + intSeed + flag;
                    StringDecodeState.mask = n;
                    // The first character comes from the arguments alone, not from the table. It
                    // anchors the chain that every later character is built on.
                    StringDecodeState.current = (char)(delta + seedBase);
                    
                    sb.append(StringDecodeState.current);
                    StringDecodeState.previous = StringDecodeState.current;
                    StringDecodeState.index = 1;
                }
                // The loop runs gap - 1 times, because the first character is already appended.
                for (; StringDecodeState.index < gap; ) {
                    if (encodedBytes != null) {
                        byte encodedByte = encodedBytes[StringDecodeState.cursor--];
                        
                        // Each character is the previous one plus the seeded entry XORed with
                        // mask. A single wrong entry therefore shifts every character after it.
                        StringDecodeState.current = (char)(StringDecodeState.previous + ((byte)(encodedByte + seedEntry) ^ StringDecodeState.mask));
                    } else {
                        short encodedShort = encodedShorts[StringDecodeState.cursor--];
                        
                        StringDecodeState.current = (char)(StringDecodeState.previous + ((short)(encodedShort + seedEntry) ^ StringDecodeState.mask));
                    }
                    sb.append(StringDecodeState.current);
                    StringDecodeState.previous = StringDecodeState.current;
                    StringDecodeState.index++;
                }
            }
                     
			// The builder is local, so the returned String keeps nothing tied to the shared state
			// once the lock is released.
			return sb.toString();
		}
    }
    
}
