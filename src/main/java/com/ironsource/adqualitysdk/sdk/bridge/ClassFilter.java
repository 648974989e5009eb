/*
 * Holds a filter description made of a target class, a list of classes, a depth and an enabled
 * switch, on top of FilterBase state, plus a Builder that fills it in. The Builder can be used
 * through its fluent methods or by name through handle. handle switches on the hash code of the
 * incoming name, confirms the match by comparing the name with a string produced by decode, and
 * reads typed arguments through ArgReader before calling the matching setter. Every Builder setter
 * mutates the single ClassFilter the Builder created, and build returns that same instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor calls reset, so a new filter starts with no target class, depth 0, enabled true
 * and an empty class list, plus whatever FilterBase.reset sets.
 */
public class ClassFilter extends FilterBase{
    private Class targetClass;
    private int depth;
    /**
     * Created once and only cleared, never replaced, so getClasses hands out the live list that
     * addClass appends to.
     */
    private List<Class> classes = new ArrayList<Class>();
    private boolean enabled;

    public final int getDepth() {
        return depth;
    }

    public final List<Class> getClasses() {
        return this.classes;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final Class getTargetClass() {
        return targetClass;
    }

    public final void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    public ClassFilter() {
        reset();
    }

    @Override
    public final void reset() {
        // super.reset runs first so the base fields are restored before this class's own defaults;
        // the list is cleared in place, so references already obtained from getClasses also see it
        // empty.
        super.reset();
        targetClass = null;
        this.depth = 0;
        this.enabled = true;
        this.classes.clear();
    }

    /**
     * Each setter returns this so calls chain, and handle maps named calls onto the same setters.
     */
    public static final class Builder extends FilterBase.Options implements BridgeHandler {
        /**
         * Character table read by decode; each output character comes from the entry at offset
         * plus its position.
         */
        private static char[] encodedChars = {};
        private static long cipherKey = 1129141820526033652L;
        /**
         * The one filter this Builder edits; build hands it out directly and resetBuilder resets
         * it in place.
         */
        private ClassFilter builder;

        public Builder() {
            this.builder = new ClassFilter();
        }

        @Override
        public final Object handle(String name, List<Object> args, CallContext context) {
            switch(name.hashCode()) {
                case -1347544616:
                    if (name.equals(decode((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                            KeyEvent.normalizeMetaState(0) + 18, ImageFormat.getBitsPerPixel(0) + 24).intern())) {
                        return this.enabled((Boolean)com.ironsource.adqualitysdk.sdk.bridge.ArgReader.read(args, 0, Boolean.class));
                    }
                    break;
                case -923635536: {
                    // The key passed to decode here is derived from the sign of the current uptime
                    // reading.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decode((char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            13 - View.MeasureSpec.getMode(0), ViewConfiguration.getScrollBarSize() >> 8).intern())) {
                        return this.withClass((Class)com.ironsource.adqualitysdk.sdk.bridge.ArgReader.read(args, 0, Class.class));
                    }
                    break;
                }
                case -216533736:
                    if (name.equals(decode((char) (Color.alpha(0) + 56006), (android.os.Process.myTid() >> 22) + 10,
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 13).intern())) {
                        return this.depth((Integer)com.ironsource.adqualitysdk.sdk.bridge.ArgReader.read(args, 0, Integer.class));
                    }
                    break;
                case 94094958:
                    if (name.equals(decode((char) Color.red(0), 5 - TextUtils.getTrimmedLength(""),
                            TextUtils.getCapsMode("", 0, 0) + 121).intern())) {
                        return this.build();
                    }
                    break;
                case 108404047:
                    if (name.equals(decode((char) KeyEvent.normalizeMetaState(0), TextUtils.lastIndexOf("", '0') + 6,
                            116 - KeyEvent.normalizeMetaState(0)).intern())) {
                        return this.resetBuilder();
                    }
                    break;
                case 387034026: {
                    char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decode(key,
                            18 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            View.MeasureSpec.getMode(0) + 83).intern())) {
                        boolean enabled = (Boolean)com.ironsource.adqualitysdk.sdk.bridge.ArgReader.read(args, 0, Boolean.class);
                        int value;
                        // The second argument is optional: args [true] gives config(true, -1),
                        // while [true, 5] gives config(true, 5).
                        if (args.size() > 1) {
                            value = (Integer)com.ironsource.adqualitysdk.sdk.bridge.ArgReader.read(args, 1, Integer.class);
                        } else {
                            value = -1;
                        }

                        return this.config(enabled, value);
                    }
                    break;
                }
                case 391966482:
                    if (name.equals(decode((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 32213),
                            21 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 42).intern())) {
                        return this.flags((Integer)com.ironsource.adqualitysdk.sdk.bridge.ArgReader.read(args, 0, Integer.class));
                    }
                    break;
                case 1067445448:
                    if (name.equals(decode((char) (TextUtils.getOffsetAfter("", 0) + 61751),
                            14 - ImageFormat.getBitsPerPixel(0), 149 - AndroidCharacter.getMirror('0')).intern())) {
                        return this.addClass((Class)com.ironsource.adqualitysdk.sdk.bridge.ArgReader.read(args, 0, Class.class));
                    }
                    break;
                case 1423210564: {
                    char key = (char) (34863 - Color.argb(0, 0, 0, 0));
                    int length = Color.rgb(0, 0, 0) + 16777237;
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decode(key, length, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 62).intern())) {
                        return this.withMask((Integer)com.ironsource.adqualitysdk.sdk.bridge.ArgReader.read(args, 0, Integer.class));
                    }
                    break;
                }
            }

            return null;
        }

        /**
         * Appends rather than replaces, so repeated calls with the same class add it more than
         * once.
         */
        private Builder addClass(Class clazz) {
            this.builder.classes.add(clazz);
            return this;
        }

        /**
         * Sets only the single target class; the list filled by addClass is left unchanged.
         */
        public final Builder withClass(Class clazz) {
            this.builder.targetClass = clazz;
            return this;
        }

        /**
         * Stored as given with no range check.
         */
        private Builder depth(int depth) {
            this.builder.depth = depth;
            return this;
        }

        private Builder enabled(boolean enabled) {
            this.builder.enabled = enabled;
            return this;
        }

        /**
         * Writes both base-class config fields together; the -1 default from handle lands here
         * when no value argument was passed.
         */
        private Builder config(boolean enabled, int value) {
            this.builder.configEnabled = enabled;
            this.builder.configValue = value;
            return this;
        }

        /**
         * Returns the live filter, not a copy, so Builder calls made after build still alter it.
         */
        public final ClassFilter build() {
            return this.builder;
        }

        public final Builder flags(int flags) {
            // ORs into the bits already set, so flags accumulate: starting from 0, flags(1) then
            // flags(4) leaves 5.
            this.builder.flags |= flags;
            return this;
        }

        public final Builder withMask(int mask) {
            // Accumulates by OR in the same way as flags, so no call can clear a bit once set.
            this.builder.mask |= mask;
            return this;
        }

        private Builder resetBuilder() {
            // Resets the same filter object instead of creating a new one, so a filter already
            // returned by build is cleared too.
            this.builder.reset();
            return this;
        }

        // Decodes an embedded string from the shared character table.
        private static String decode(char key, int length, int offset) {
            // The loop counter lives in the static CipherState.index rather than a local, so the
            // whole loop runs under the lock to keep concurrent decodes from overwriting it.
            synchronized (CipherState.lock) {
                char[] result = new char[length];
                CipherState.index = 0;
                while (true) {
                    int i = CipherState.index;
                    // A length of 0 returns an empty string without reading the table.
                    if (i >= length) {
                        return new String(result);
                    }
                    // The table entry is XORed with i times cipherKey and with key; the result is
                    // a long, and the casts keep only its low 16 bits as the character.
                    result[i] = (char) (int) (encodedChars[offset + i] ^ i * cipherKey ^ key);
                    i++;
                    CipherState.index = i;
                }
            }
        }
    }
}
