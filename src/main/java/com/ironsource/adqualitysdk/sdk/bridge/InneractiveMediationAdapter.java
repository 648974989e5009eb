/*
 * Lets a string-keyed bridge reach into the ad SDK. findClass turns a requested name into one of
 * the SDK's classes, getHandlers returns a map from names to BridgeFunction callbacks, and
 * getVersion reports the SDK version. Each callback casts its positional arguments and calls a
 * public static accessor, which passes the call to a private helper that reads a getter on an ad
 * spot, request, controller, activity or impression object. Every name the class compares against
 * or registers is built at run time by decodeString from one shared static char table. Two static
 * int counters are rewritten modulo 128 by most methods and are shared by all of them.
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
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.R_2;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InneractiveMediationAdapter extends AdapterBase {
    // Opaque control-flow state
    private static int flowCounter;
    /**
     * Starts at 1, so the first getContentEventsListener call sets flowCounter to (1 + 87) % 128 =
     * 88 before any other method has touched either counter.
     */
    private static int flowState = 1;
    // Encoded string table and its key
    private static char[] encodedChars;
    /**
     * Multiplied by each character's position inside decodeString; the product is a 64-bit value,
     * and only its low 16 bits survive the final char cast.
     */
    private static long decodeKey;

    static {
        // ISO-8859-1 maps each character to exactly one byte, and ByteBuffer's default byte order
        // is big-endian, so asCharBuffer turns each pair of source bytes into one table entry;
        // get(chars, 0, 1352) needs 2704 bytes to remain in the buffer.
        try {
            char[] chars = new char[1352];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1352);
            encodedChars = chars;
            decodeKey = -3042651737762243530L;
        } catch (Throwable throwable) {
            // A static initializer cannot declare checked exceptions, so any failure here,
            // including the UnsupportedEncodingException that getBytes declares, goes out
            // unchanged through sneakyThrow; the JVM wraps anything that isn't an Error in
            // ExceptionInInitializerError, and the class then fails to initialize.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The string goes straight to AdapterBase; this class has no instance fields of its own, and
     * all of its other state is static.
     */
    public InneractiveMediationAdapter(String str) {
        super(str);
    }

    /**
     * Returns the events listener that a fullscreen video content controller currently holds, by
     * way of getEventsListener. The matching getHandlers callback casts element 0 of its argument
     * list to InneractiveFullscreenVideoContentController before it calls this method.
     */
    public static InneractiveContentController.EventsListener getContentEventsListener(InneractiveFullscreenVideoContentController inneractiveFullscreenVideoContentController) {
        flowCounter = (flowState + 87) % 128;
        InneractiveContentController.EventsListener eventsListener = getEventsListener(inneractiveFullscreenVideoContentController);
        int i = flowState + 49;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return eventsListener;
    }

    /**
     * Reports whether the spot's ad content is a fullscreen ad by calling isFullscreenAd. The
     * bridge callback returns the result boxed as a Boolean.
     */
    public static boolean hasFullscreenAd(InneractiveAdSpot inneractiveAdSpot) {
        int i = flowState + 43;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            isFullscreenAd(inneractiveAdSpot);
            throw null;
        }
        boolean z = isFullscreenAd(inneractiveAdSpot);
        int i2 = flowCounter + 29;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 21 / 0;
        }
        return z;
    }

    /**
     * Chains getAdContent() and isFullscreenAd() on the spot; if getAdContent() returns null, the
     * second call throws NullPointerException, and a null spot throws before that.
     */
    private static boolean isFullscreenAd(InneractiveAdSpot inneractiveAdSpot) {
        flowState = (flowCounter + 87) % 128;
        boolean fullscreenAd = inneractiveAdSpot.getAdContent().isFullscreenAd();
        flowCounter = (flowState + 13) % 128;
        return fullscreenAd;
    }

    /**
     * Returns whichever unit controller the spot reports as selected, by way of
     * getSelectedUnitController; the result may be null if the spot reports none.
     */
    public static InneractiveUnitController getUnitController(InneractiveAdSpot inneractiveAdSpot) {
        flowCounter = (flowState + 89) % 128;
        InneractiveUnitController selectedUnitController = getSelectedUnitController(inneractiveAdSpot);
        flowCounter = (flowState + 111) % 128;
        return selectedUnitController;
    }

    @Override
    public final Class findClass(String str) {
        int i;
        // String.hashCode sums s[i] * 31^(n-1-i) in wrapping int arithmetic, which is why many of
        // the case labels are negative.
        switch (str.hashCode()) {
            case -1764994669:
                // Every comparison has the same form: decodeString(key, length, offset) is built
                // from constants adjusted by platform calls, interned, and compared with equals.
                // Interning does not affect that comparison.
                if (str.equals(decodeString((char) (50196 - (ViewConfiguration.getTapTimeout() >> 16)),
                        (ViewConfiguration.getTapTimeout() >> 16) + 10,
                        864 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    return IAVideoKit.class;
                }
                return null;
            case -1757761411:
                if (str.equals(decodeString((char) (36014 - Gravity.getAbsoluteGravity(0, 0)),
                        27 - TextUtils.getOffsetAfter("", 0), 803 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))
                        .intern())) {
                    return VideoContentListenerAdapter.class;
                }
                return null;
            // This name and the 2019288557 case both resolve to InneractiveFullscreenAdActivity,
            // so two different strings lead to the same class.
            case -1751837367:
                if (str.equals(decodeString((char) Color.argb(0, 0, 0, 0), android.os.Process.getGidForName("") + 32,
                        TextUtils.lastIndexOf("", '0') + 106).intern())) {
                    return InneractiveFullscreenAdActivity.class;
                }
                return null;
            case -1661930846:
                {
                    // complexToFraction and getMinVolume only feed a sign test that yields 1, 0 or
                    // -1, and that value is added to or subtracted from the case's base constant.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float minVolume = AudioTrack.getMinVolume();
                    // The 1945237502 case returns the same class,
                    // InneractiveRichMediaVideoPlayerActivityCore, for a different name.
                    if (str.equals(decodeString((char) (6246 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 80,
                            247 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        return InneractiveRichMediaVideoPlayerActivityCore.class;
                    }
                    return null;
                }
            case -1611796569:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeString((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                            View.resolveSizeAndState(0, 0, 0) + 37, ImageFormat.getBitsPerPixel(0) + 582).intern())) {
                        return InneractiveFullscreenAdEventsListener.class;
                    }
                    return null;
                }
            case -1452673136:
                {
                    // MeasureSpec.makeMeasureSpec(0, 0) packs size 0 with mode 0 and so returns 0,
                    // which leaves the key at 38743.
                    char c = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 38743);
                    int i2 = 20 - (ViewConfiguration.getScrollBarSize() >> 8);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeString(c, i2, 345 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        int i3 = flowCounter + 119;
                        flowState = i3 % 128;
                        if (i3 % 2 == 0) {
                            return null;
                        }
                        return InneractiveAdRequest.class;
                    }
                    return null;
                }
            case -1264220508:
                if (str.equals(decodeString((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                        View.MeasureSpec.getSize(0) + 31, 477 - (ViewConfiguration.getPressedStateDuration() >> 16))
                        .intern())) {
                    return InneractiveAdViewUnitController.class;
                }
                return null;
            case -1205203919:
                {
                    char c = (char) (Gravity.getAbsoluteGravity(0, 0) + 55765);
                    int i2 = 43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (str.equals(decodeString(c, i2,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 537).intern())) {
                        return InneractiveFullscreenVideoContentController.class;
                    }
                    return null;
                }
            case -1190251081:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (str.equals(decodeString((char) (1
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                            (ViewConfiguration.getTapTimeout() >> 16) + 35, 707 - TextUtils.indexOf("", '0', 0))
                            .intern())) {
                        return InneractiveFullscreenUnitController.class;
                    }
                    return null;
                }
            case -1115843213:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(decodeString((char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            14 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 874).intern())) {
                        return ImpressionData.class;
                    }
                    return null;
                }
            case -955341033:
                {
                    char c = (char) Color.red(0);
                    int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (str.equals(decodeString(c, i2, 830 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                            .intern())) {
                        return IAMraidKit.class;
                    }
                    return null;
                }
            case -758374370:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (str.equals(decodeString((char) (144
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                            TextUtils.getCapsMode("", 0, 0) + 39, TextUtils.indexOf("", "") + 743).intern())) {
                        return InneractiveAdViewVideoContentController.class;
                    }
                    return null;
                }
            case -587023626:
                {
                    char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (str.equals(decodeString(c, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 23,
                            840 - (android.os.Process.myTid() >> 22)).intern())) {
                        return IAmraidWebViewController.class;
                    }
                    return null;
                }
            case -312786562:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (str.equals(decodeString((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            TextUtils.indexOf("", '0', 0, 0) + 35, TextUtils.getCapsMode("", 0, 0)).intern())) {
                        // A match here does not return right away. It breaks out of the switch, so
                        // the code after the switch updates flowState from i and returns
                        // InneractiveInternalBrowserActivity.
                        i = flowCounter + 49;
                        break;
                    }
                    return null;
                }
            case -233888832:
                if (str.equals(decodeString((char) (TextUtils.getOffsetBefore("", 0) + 22047), 54 - TextUtils.lastIndexOf("", '0'),
                        (byte) KeyEvent.getModifierMetaStateMask() + 930).intern())) {
                    return InneractiveFullscreenAdEventsListenerWithImpressionData.class;
                }
                return null;
            case -50587944:
                if (str.equals(decodeString((char) (android.os.Process.myTid() >> 22),
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15, Color.green(0) + 508).intern())) {
                    flowState = (flowCounter + 1) % 128;
                    return UnitDisplayType.class;
                }
                return null;
            case 82:
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 = -16777216, so the offset works
                // out to -16776679 + 16777216 = 537.
                if (str.equals(decodeString((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 30148),
                        (ViewConfiguration.getLongPressTimeout() >> 16) + 1, -16776679 - Color.rgb(0, 0, 0)).intern())) {
                    return R_2.class;
                }
                return null;
            case 83843:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (str.equals(decodeString((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                            + 60611), TextUtils.indexOf("", '0') + 4, 661 - Color.green(0)).intern())) {
                        return Tap.class;
                    }
                    return null;
                }
            case 114221977:
                // Here the length is -16777188 - Color.rgb(0, 0, 0) = -16777188 + 16777216 = 28,
                // and the offset is Color.argb(0, 0, 0, 0) + 424 = 424, so decodeString reads
                // table entries 424 through 451.
                if (str.equals(decodeString((char) (TextUtils.lastIndexOf("", '0', 0) + 58380), -16777188 - Color.rgb(0, 0, 0),
                        Color.argb(0, 0, 0, 0) + 424).intern())) {
                    int i2 = flowState + 9;
                    flowCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        return null;
                    }
                    return InneractiveContentController.class;
                }
                return null;
            case 218220615:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodeString((char) (28851 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 24,
                            384 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                        return InneractiveMediationName.class;
                    }
                    return null;
                }
            case 294386593:
                if (str.equals(decodeString((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        View.resolveSize(0, 0) + 17, 327 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    return InneractiveAdSpot.class;
                }
                return null;
            case 305774826:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char c = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int i2 = 49 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodeString(c, i2, 984 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                            .intern())) {
                        return InneractiveAdViewEventsListenerWithImpressionData.class;
                    }
                    return null;
                }
            case 334157136:
                if (str.equals(decodeString((char) (38731 - Color.alpha(0)), 20 - Drawable.resolveOpacity(0, 0),
                        888 - TextUtils.indexOf("", "")).intern())) {
                    return IArichMediaVideoView.class;
                }
                return null;
            case 598324252:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // MeasureSpec.getMode(0) is 0 and Color.alpha(0) is 0, so this call asks for
                    // 25 characters starting at offset 452.
                    if (str.equals(decodeString((char) (35322 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
                            25 - View.MeasureSpec.getMode(0), 452 - Color.alpha(0)).intern())) {
                        flowState = (flowCounter + 39) % 128;
                        return InneractiveUnitController.class;
                    }
                    return null;
                }
            case 652259752:
                // MeasureSpec.makeMeasureSpec(0, 0), Color.green(0) and MeasureSpec.getMode(0) all
                // give 0, so the key is 3682, the length is 44 and the offset is 664.
                if (str.equals(decodeString((char) (3682 - View.MeasureSpec.makeMeasureSpec(0, 0)), Color.green(0) + 44,
                        View.MeasureSpec.getMode(0) + 664).intern())) {
                    return InneractiveFullscreenAdEventsListenerAdapter.class;
                }
                return null;
            case 778319234:
                if (str.equals(decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.indexOf("", "") + 21,
                        781 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    return InneractiveUnitController.EventsListenerAdapter.class;
                }
                return null;
            case 809010015:
                {
                    char c = (char) (30387 - TextUtils.lastIndexOf("", '0', 0));
                    int i2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 23;
                    float minVolume = AudioTrack.getMinVolume();
                    if (str.equals(decodeString(c, i2, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 638).intern())) {
                        int i3 = flowState + 53;
                        flowCounter = i3 % 128;
                        if (i3 % 2 != 0) {
                            return InneractiveUnitController.class;
                        }
                        return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
                    }
                    return null;
                }
            case 986039922:
                if (str.equals(decodeString((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 24721),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 20,
                        ExpandableListView.getPackedPositionType(0L) + 618).intern())) {
                    flowCounter = (flowState + 49) % 128;
                    return VideoContentListener.class;
                }
                return null;
            case 996606931:
                if (str.equals(decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        14 - TextUtils.indexOf("", '0', 0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 409)
                        .intern())) {
                    return IAConfigManager.class;
                }
                return null;
            case 1840053850:
                {
                    char c = (char) (27691 - (ViewConfiguration.getTouchSlop() >> 8));
                    int i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 71;
                    float length = PointF.length(0.0F, 0.0F);
                    if (str.equals(decodeString(c, i2, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 34).intern())) {
                        // This is the second name that reaches the code after the switch, so both
                        // this case and -312786562 resolve to InneractiveInternalBrowserActivity.
                        i = flowCounter + 3;
                        break;
                    }
                    return null;
                }
            case 1945237502:
                if (str.equals(decodeString((char) (ViewConfiguration.getTouchSlop() >> 8),
                        (ViewConfiguration.getTapTimeout() >> 16) + 43, 204 - Color.green(0)).intern())) {
                    return InneractiveRichMediaVideoPlayerActivityCore.class;
                }
                return null;
            case 1956883725:
                if (str.equals(decodeString((char) (-1 - TextUtils.indexOf("", '0')),
                        14 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 523 - View.combineMeasuredStates(0, 0))
                        .intern())) {
                    return InneractiveUnitController.EventsListener.class;
                }
                return null;
            case 2019288557:
                if (str.equals(decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 382),
                        68 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        136 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    return InneractiveFullscreenAdActivity.class;
                }
                return null;
            case 2082429859:
                // The key is Color.rgb(0, 0, 0) + 16809374 = 16809374 - 16777216 = 32158, which
                // fits in a char unchanged.
                if (str.equals(decodeString((char) (Color.rgb(0, 0, 0) + 16809374), 21 - TextUtils.indexOf("", "", 0, 0),
                        907 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    return IArichMediaVideoView.BaseVideoViewListener.class;
                }
                return null;
            case 2110184418:
                {
                    char c = (char) View.MeasureSpec.getMode(0);
                    int i2 = View.combineMeasuredStates(0, 0) + 21;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (str.equals(decodeString(c, i2,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 363)
                            .intern())) {
                        return InneractiveAdRenderer.class;
                    }
                    return null;
                }
            default:
                return null;
        }
        // Reached only from the two cases that break out of the switch; i holds flowCounter plus
        // that case's constant, and the remainder keeps flowState within 0..127.
        flowState = i % 128;
        return InneractiveInternalBrowserActivity.class;
    }

    /**
     * Returns the advertiser domain that an impression report carries, by way of
     * getAdvertiserDomain. The bridge callback casts its first argument to ImpressionData.
     */
    public static String getImpressionDomain(ImpressionData impressionData) {
        flowCounter = (flowState + 5) % 128;
        String advertiserDomain = getAdvertiserDomain(impressionData);
        int i = flowState + 109;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 72 / 0;
        }
        return advertiserDomain;
    }

    /**
     * Reports whether the spot's ad content is a video ad, by way of isVideoAd; the bridge returns
     * the value boxed as a Boolean.
     */
    public static boolean isVideoSpot(InneractiveAdSpot inneractiveAdSpot) {
        int i = flowCounter + 79;
        flowState = i % 128;
        int i2 = i % 2;
        boolean isVideoAd = isVideoAd(inneractiveAdSpot);
        if (i2 == 0) {
            int i3 = 37 / 0;
        }
        return isVideoAd;
    }

    /**
     * Installs a new events listener on the content controller through applyEventsListener.
     * Nothing is returned, so the bridge callback for it returns null.
     */
    public static void setContentEventsListener(InneractiveContentController inneractiveContentController, InneractiveContentController.EventsListener eventsListener) {
        flowCounter = (flowState + 35) % 128;
        applyEventsListener(inneractiveContentController, eventsListener);
        flowState = (flowCounter + 57) % 128;
    }

    /**
     * Returns the activity's layout ViewGroup typed as Object, so the bridge result carries no
     * Android view type in its signature.
     */
    private static Object getLayoutView(InneractiveFullscreenAdActivity inneractiveFullscreenAdActivity) {
        flowCounter = (flowState + 13) % 128;
        ViewGroup layout = inneractiveFullscreenAdActivity.getLayout();
        flowCounter = (flowState + 57) % 128;
        return layout;
    }

    /**
     * Returns the click-through URL of the spot's ad content, by way of getClickThroughUrl.
     */
    public static String getAdClickUrl(InneractiveAdSpot inneractiveAdSpot) {
        int i = flowCounter + 3;
        flowState = i % 128;
        if (i % 2 == 0) {
            getClickThroughUrl(inneractiveAdSpot);
            throw null;
        }
        String clickThroughUrl = getClickThroughUrl(inneractiveAdSpot);
        flowState = (flowCounter + 125) % 128;
        return clickThroughUrl;
    }

    /**
     * Returns the request the spot is currently processing, by way of getCurrentProcessedRequest;
     * the result can feed getSpotId through the bridge.
     */
    public static InneractiveAdRequest getAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        flowState = (flowCounter + 83) % 128;
        InneractiveAdRequest currentProcessedRequest = getCurrentProcessedRequest(inneractiveAdSpot);
        flowCounter = (flowState + 103) % 128;
        return currentProcessedRequest;
    }

    /**
     * Reads getCurrentProcessedRequest() straight from the spot; a null spot throws
     * NullPointerException.
     */
    private static InneractiveAdRequest getCurrentProcessedRequest(InneractiveAdSpot inneractiveAdSpot) {
        flowState = (flowCounter + 45) % 128;
        InneractiveAdRequest currentProcessedRequest = inneractiveAdSpot.getCurrentProcessedRequest();
        int i = flowState + 73;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return currentProcessedRequest;
    }

    /**
     * Returns the spot's content object as a plain Object, so bridge callers get whatever
     * getAdContent() reports, including null, without needing its concrete type.
     */
    public static Object getAdContentObject(InneractiveAdSpot inneractiveAdSpot) {
        flowState = (flowCounter + 53) % 128;
        Object adContent = getAdContent(inneractiveAdSpot);
        int i = flowState + 103;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return adContent;
    }

    /**
     * Like isFullscreenAd, this dereferences getAdContent() without a null check, so a spot with
     * no content throws NullPointerException.
     */
    private static boolean isVideoAd(InneractiveAdSpot inneractiveAdSpot) {
        flowState = (flowCounter + 121) % 128;
        boolean isVideoAd = inneractiveAdSpot.getAdContent().isVideoAd();
        int i = flowState + 89;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return isVideoAd;
    }

    /**
     * Forwards the listener as given, null included, to the controller's setEventsListener; only a
     * null controller throws here.
     */
    private static void applyEventsListener(InneractiveContentController inneractiveContentController, InneractiveContentController.EventsListener eventsListener) {
        flowCounter = (flowState + 49) % 128;
        inneractiveContentController.setEventsListener(eventsListener);
        int i = flowState + 91;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 51 / 0;
        }
    }

    /**
     * Returns the ad spot that a view unit controller reports through getAdSpot(), the reverse of
     * the path that getUnitController takes from a spot.
     */
    public static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController inneractiveAdViewUnitController) {
        int i = flowState + 121;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            getControllerAdSpot(inneractiveAdViewUnitController);
            throw null;
        }
        InneractiveAdSpot controllerAdSpot = getControllerAdSpot(inneractiveAdViewUnitController);
        int i2 = flowState + 81;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return controllerAdSpot;
    }

    /**
     * Returns the fullscreen activity's layout through getLayoutView; the bridge callback casts
     * element 0 to InneractiveFullscreenAdActivity.
     */
    public static Object getActivityLayout(InneractiveFullscreenAdActivity inneractiveFullscreenAdActivity) {
        int i = flowCounter + 53;
        flowState = i % 128;
        if (i % 2 == 0) {
            getLayoutView(inneractiveFullscreenAdActivity);
            throw null;
        }
        return getLayoutView(inneractiveFullscreenAdActivity);
    }

    /**
     * Returns the spot id recorded on an ad request, by way of getRequestSpotId; the request
     * typically comes from getAdRequest.
     */
    public static String getSpotId(InneractiveAdRequest inneractiveAdRequest) {
        int i = flowCounter + 61;
        flowState = i % 128;
        if (i % 2 == 0) {
            getRequestSpotId(inneractiveAdRequest);
            throw null;
        }
        String requestSpotId = getRequestSpotId(inneractiveAdRequest);
        flowCounter = (flowState + 105) % 128;
        return requestSpotId;
    }

    /**
     * Reads getSpotId() from the request; a null request throws NullPointerException.
     */
    private static String getRequestSpotId(InneractiveAdRequest inneractiveAdRequest) {
        int i = flowCounter + 81;
        flowState = i % 128;
        int i2 = i % 2;
        String spotId = inneractiveAdRequest.getSpotId();
        if (i2 == 0) {
            int i3 = 11 / 0;
        }
        int i4 = flowState + 75;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return spotId;
    }

    /**
     * Returns the generated resource id of the MRAID web view; it takes no input, so its bridge
     * callback ignores the argument list.
     */
    public static int getMraidWebViewId() {
        int i = flowState + 115;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            getMraidWebViewIdValue();
            throw null;
        }
        return getMraidWebViewIdValue();
    }

    private static int getMraidWebViewIdValue() {
        flowCounter = (flowState + 113) % 128;
        // A constant from the SDK's generated R class, fixed at build time for the resource named
        // inneractive_webview_mraid.
        int i = R.id.inneractive_webview_mraid;
        int i2 = flowCounter + 77;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 80 / 0;
        }
        return i;
    }

    /**
     * Returns the unit controller's selected content controller typed as Object, by way of
     * getSelectedContentController.
     */
    public static Object getContentController(InneractiveUnitController inneractiveUnitController) {
        int i = flowState + 51;
        flowCounter = i % 128;
        int i2 = i % 2;
        Object selectedContentController = getSelectedContentController(inneractiveUnitController);
        if (i2 != 0) {
            int i3 = 25 / 0;
        }
        return selectedContentController;
    }

    /**
     * Reads getAdSpot() from the view unit controller; a null controller throws
     * NullPointerException.
     */
    private static InneractiveAdSpot getControllerAdSpot(InneractiveAdViewUnitController inneractiveAdViewUnitController) {
        flowState = (flowCounter + 83) % 128;
        InneractiveAdSpot adSpot = inneractiveAdViewUnitController.getAdSpot();
        int i = flowCounter + 1;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i2 = 67 / 0;
        }
        return adSpot;
    }

    /**
     * Fetches the spot's ad content and asks it for its click-through URL; a spot whose content is
     * null throws NullPointerException.
     */
    private static String getClickThroughUrl(InneractiveAdSpot inneractiveAdSpot) {
        int i = flowCounter + 47;
        flowState = i % 128;
        int i2 = i % 2;
        com.fyber.inneractive.sdk.c.f_2 adContent = inneractiveAdSpot.getAdContent();
        if (i2 == 0) {
            adContent.getClickThroughUrl();
            throw null;
        }
        return adContent.getClickThroughUrl();
    }

    /**
     * Maps a display-type name received through the bridge to a UnitDisplayType constant, returned
     * as a raw Enum; names that match no case give null.
     */
    public static Enum toUnitDisplayType(String str) {
        int i = flowCounter + 117;
        flowState = i % 128;
        if (i % 2 == 0) {
            parseUnitDisplayType(str);
            throw null;
        }
        return parseUnitDisplayType(str);
    }

    /**
     * Uses the same hash-then-equals lookup as findClass, but its targets are UnitDisplayType
     * constants rather than classes. A null name throws NullPointerException at hashCode.
     */
    private static Enum parseUnitDisplayType(String str) {
        flowState = (flowCounter + 63) % 128;
        switch (str.hashCode()) {
            case -2032180703:
                if (str.equals(decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        KeyEvent.getDeadChar(0, 0) + 7, 1345 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    return UnitDisplayType.DEFAULT;
                }
                return null;
            case -1841345251:
                if (str.equals(decodeString((char) (4452 - Color.green(0)), 5 - ExpandableListView.getPackedPositionChild(0L),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1331).intern())) {
                    // A match breaks out of the switch instead of returning, so this name yields
                    // UnitDisplayType.SQUARE from the line after the switch.
                    break;
                }
                return null;
            case -1372958932:
                if (str.equals(decodeString((char) Color.red(0), 12 - Gravity.getAbsoluteGravity(0, 0),
                        1290 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    return UnitDisplayType.INTERSTITIAL;
                }
                return null;
            case -1201514634:
                {
                    char c = (char) TextUtils.indexOf("", "");
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (str.equals(decodeString(c, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7,
                            1385 - AndroidCharacter.getMirror('0')).intern())) {
                        return UnitDisplayType.VERTICAL;
                    }
                    return null;
                }
            case -77725029:
                if (str.equals(decodeString((char) (android.os.Process.myPid() >> 22), android.os.Process.getGidForName("") + 10,
                        View.MeasureSpec.getMode(0) + 1303).intern())) {
                    return UnitDisplayType.LANDSCAPE;
                }
                return null;
            case 73622449:
                {
                    char c = (char) (MotionEvent.axisFromString("") + 171);
                    int i = ExpandableListView.getPackedPositionType(0L) + 5;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (str.equals(decodeString(c, i, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1311)
                            .intern())) {
                        int i2 = flowCounter + 87;
                        flowState = i2 % 128;
                        if (i2 % 2 == 0) {
                            return UnitDisplayType.REWARDED;
                        }
                        return UnitDisplayType.MRECT;
                    }
                    return null;
                }
            case 543046670:
                if (str.equals(decodeString((char) (46368 - View.getDefaultSize(0, 0)),
                        8 - ExpandableListView.getPackedPositionType(0L), 1323 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    int i = flowCounter + 19;
                    flowState = i % 128;
                    if (i % 2 == 0) {
                        break;
                    }
                    return UnitDisplayType.REWARDED;
                }
                return null;
            case 1951953708:
                {
                    char c = (char) (46252 - TextUtils.indexOf("", "", 0, 0));
                    int i = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeString(c, i, 1318 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        return UnitDisplayType.BANNER;
                    }
                    return null;
                }
            default:
                return null;
        }
        // Reached only from cases that break out of the switch after a confirmed name match.
        return UnitDisplayType.SQUARE;
    }

    /**
     * Reads getSelectedUnitController() straight from the spot; it is reached only through
     * getUnitController.
     */
    private static InneractiveUnitController getSelectedUnitController(InneractiveAdSpot inneractiveAdSpot) {
        flowCounter = (flowState + 123) % 128;
        InneractiveUnitController selectedUnitController = inneractiveAdSpot.getSelectedUnitController();
        flowCounter = (flowState + 21) % 128;
        return selectedUnitController;
    }

    /**
     * Returns the spot's ad content as an Object so that the public wrapper's signature does not
     * expose the content type.
     */
    private static Object getAdContent(InneractiveAdSpot inneractiveAdSpot) {
        flowCounter = (flowState + 29) % 128;
        com.fyber.inneractive.sdk.c.f_2 adContent = inneractiveAdSpot.getAdContent();
        flowState = (flowCounter + 73) % 128;
        return adContent;
    }

    /**
     * Reads getSelectedContentController() from the unit controller; a null controller throws
     * NullPointerException.
     */
    private static Object getSelectedContentController(InneractiveUnitController inneractiveUnitController) {
        flowState = (flowCounter + 103) % 128;
        InneractiveContentController selectedContentController = inneractiveUnitController.getSelectedContentController();
        flowCounter = (flowState + 71) % 128;
        return selectedContentController;
    }

    /**
     * Reads getEventsListener() from the fullscreen video content controller and hands the result
     * back unchanged.
     */
    private static InneractiveContentController.EventsListener getEventsListener(InneractiveFullscreenVideoContentController inneractiveFullscreenVideoContentController) {
        int i = flowCounter + 33;
        flowState = i % 128;
        if (i % 2 == 0) {
            inneractiveFullscreenVideoContentController.getEventsListener();
            throw null;
        }
        return inneractiveFullscreenVideoContentController.getEventsListener();
    }

    /**
     * Reads getAdvertiserDomain() from the impression data; a null impression throws
     * NullPointerException.
     */
    private static String getAdvertiserDomain(ImpressionData impressionData) {
        int i = flowState + 73;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            impressionData.getAdvertiserDomain();
            throw null;
        }
        return impressionData.getAdvertiserDomain();
    }

    @Override
    public final String getVersion() {
        int i = flowState + 25;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            InneractiveAdManager.getVersion();
            throw null;
        }
        String version = InneractiveAdManager.getVersion();
        int i2 = flowCounter + 79;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 95 / 0;
        }
        return version;
    }

    @Override
    public final Map<String, AdapterBase.BridgeFunction> getHandlers() {
        HashMap<String, AdapterBase.BridgeFunction> hashMap = new HashMap<>();
        InneractiveMediationAdapter adapter = this;
        float maxVolume = AudioTrack.getMaxVolume();
        // Each key is decoded at run time and interned before put; if two keys ever decoded to the
        // same text, the later put would replace the earlier callback.
        hashMap.put(decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), Color.red(0) + 26,
                Gravity.getAbsoluteGravity(0, 0) + 1033).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMediationAdapter.getAdRequest((InneractiveAdSpot) list.get(0));
            }
        });
        hashMap.put(decodeString((char) (TextUtils.getTrimmedLength("") + 18330), KeyEvent.getDeadChar(0, 0) + 9,
                MotionEvent.axisFromString("") + 1060).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMediationAdapter.getSpotId((InneractiveAdRequest) list.get(0));
            }
        });
        // getGlobalActionKeyTimeout, like the other timer and configuration reads in this method,
        // only feeds a sign test or a bit shift that adjusts a base constant.
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decodeString((char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                (ViewConfiguration.getTouchSlop() >> 8) + 12, 1068 - Gravity.getAbsoluteGravity(0, 0)).intern(),
                new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMediationAdapter.getAdContentObject((InneractiveAdSpot) list.get(0));
            }
        });
        char c = (char) View.resolveSize(0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        hashMap.put(decodeString(c, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13,
                1080 - View.combineMeasuredStates(0, 0)).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMediationAdapter.hasFullscreenAd((InneractiveAdSpot) list.get(0));
            }
        });
        hashMap.put(decodeString((char) (25726 - KeyEvent.keyCodeFromString("")),
                9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (KeyEvent.getMaxKeyCode() >> 16) + 1094)
                .intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMediationAdapter.isVideoSpot((InneractiveAdSpot) list.get(0));
            }
        });
        hashMap.put(decodeString((char) (4295 - KeyEvent.normalizeMetaState(0)), 18 - View.MeasureSpec.getMode(0),
                1102 - ImageFormat.getBitsPerPixel(0)).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMediationAdapter.getAdClickUrl((InneractiveAdSpot) list.get(0));
            }
        });
        char c1 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decodeString(c1, 10 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1121).intern(),
                new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMediationAdapter.getActivityLayout((InneractiveFullscreenAdActivity) list.get(0));
            }
        });
        hashMap.put(decodeString((char) ((ViewConfiguration.getTapTimeout() >> 16) + 30837), View.resolveSize(0, 0) + 25,
                1130 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMediationAdapter.getUnitController((InneractiveAdSpot) list.get(0));
            }
        });
        hashMap.put(decodeString((char) (28502 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 28 - View.resolveSize(0, 0),
                (ViewConfiguration.getScrollBarSize() >> 8) + 1155).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMediationAdapter.getContentController((InneractiveUnitController) list.get(0));
            }
        });
        char c2 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decodeString(c2, 18 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1),
                View.MeasureSpec.getSize(0) + 1183).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMediationAdapter.getContentEventsListener((InneractiveFullscreenVideoContentController) list.get(0));
            }
        });
        hashMap.put(decodeString((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 61934),
                17 - ExpandableListView.getPackedPositionGroup(0L), 1200 - Color.blue(0)).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // This is the only callback that reads two arguments: element 0 as the content
                // controller and element 1 cast to VideoContentListener. It returns null because
                // the setter has no result.
                InneractiveMediationAdapter.setContentEventsListener((InneractiveContentController) list.get(0), (VideoContentListener) list.get(1));
                return null;
            }
        });
        char c3 = (char) (1972 - View.getDefaultSize(0, 0));
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        hashMap.put(decodeString(c3, 10 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1),
                1217 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMediationAdapter.getAdSpot((InneractiveAdViewUnitController) list.get(0));
            }
        });
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decodeString((char) ((packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 42594),
                22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                1226 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Passes element 0 as a String to toUnitDisplayType; a name that matches no case
                // comes back as null.
                return InneractiveMediationAdapter.toUnitDisplayType((String) list.get(0));
            }
        });
        hashMap.put(decodeString((char) (ViewConfiguration.getTouchSlop() >> 8), TextUtils.lastIndexOf("", '0') + 21,
                TextUtils.getOffsetBefore("", 0) + 1248).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Reads nothing from list, so an empty argument list is accepted here.
                return InneractiveMediationAdapter.getMraidWebViewId();
            }
        });
        // The length is -16777193 - Color.rgb(0, 0, 0) = -16777193 + 16777216 = 23 characters,
        // read from offset 1268 minus the resolveSizeAndState result.
        hashMap.put(decodeString((char) (KeyEvent.keyCodeFromString("") + 7951), -16777193 - Color.rgb(0, 0, 0),
                1268 - View.resolveSizeAndState(0, 0, 0)).intern(), new AdapterBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return InneractiveMediationAdapter.getImpressionDomain((ImpressionData) list.get(0));
            }
        });
        // Updated after all 15 put calls; the map is returned with whatever keys the decoded
        // strings produced.
        flowCounter = (flowState + 43) % 128;
        return hashMap;
    }

    // Decodes a string of the given length from the encoded table at the given offset.
    private static String decodeString(char key, int length, int offset) {
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.position = 0;
            while (true) {
                int position = DecodeState.position;
                if (position >= length) {
                    return new String(chars);
                }
                // The char operands widen to long, so both XORs run in 64 bits and the cast keeps
                // only the low 16; at p = 1 the mask is decodeKey itself, cut to its low 16 bits.
                chars[position] = (char) (int) (encodedChars[offset + position] ^ position * decodeKey ^ key);
                position++;
                DecodeState.position = position;
            }
        }
    }

    /**
     * T is inferred at the call site and the cast is erased at run time, so any Throwable, checked
     * or not, is thrown unchanged. The declared RuntimeException return only lets callers write
     * throw sneakyThrow(t) to satisfy flow analysis; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
