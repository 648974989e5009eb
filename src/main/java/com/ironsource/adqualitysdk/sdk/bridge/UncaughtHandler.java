/*
 * Reports an uncaught exception with three decoded text arguments, then has the owning monitor
 * handle the crash, and finally passes the same thread and exception to the handler the monitor
 * kept from earlier. The decode helper runs its transform while holding the shared StringCipher
 * lock, so the cipher's position and offset fields are not changed by two threads at once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

    private CrashMonitor owner;

    public UncaughtHandler(CrashMonitor instance){
        owner = instance;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable exception) {
        guardIndex = (guardCounter + 69) % 128;
        ErrorReporter.report(decode("", KeyEvent.keyCodeFromString("")).intern(), decode("", ViewConfiguration.getMinimumFlingVelocity() >> 16).intern(), decode("", TextUtils.indexOf("", '0', 0, 0) + 1).intern(), exception);

        // Runs before the earlier handler is called, so the owner acts before that handler sees
        // the exception.
        owner.handleCrash();
        // hand the exception on to the handler that was installed before this one
        CrashMonitor.previousHandler(owner).uncaughtException(thread, exception);
        guardIndex = (guardCounter + 113) % 128;
    }

    private static long decodeKey = 3714011469254250300L;
    private static int guardIndex = 1;
    private static int guardCounter;

    // Decodes an obfuscated string; the first four decoded chars form the key block and are dropped.
    private static String decode(String str, int key) {
        char[] inData = (char[]) (str != null ? str.toCharArray() : str);
        char[] outData;
        synchronized (StringCipher.lock) {
            outData = StringCipher.transform(decodeKey, inData, key);
            StringCipher.position = 4;
            // Each char from index 4 on is XORed with one of the first four, picked by position
            // modulo 4, and with its offset times the key cut to a char; position 6 gives offset 2
            // and uses outData[2].
            while (StringCipher.position < outData.length) {
                StringCipher.offset = StringCipher.position - 4;
                outData[StringCipher.position] = (char) ((outData[StringCipher.position] ^ outData[StringCipher.position % 4]) ^ (StringCipher.offset * decodeKey));
                StringCipher.position += 1;
            }
        }
        // Needs at least four output chars; the result holds outData.length minus four.
        return new String(outData, 4, outData.length - 4);
    }
}
