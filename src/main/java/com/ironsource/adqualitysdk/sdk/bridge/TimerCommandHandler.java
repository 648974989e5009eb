/*
 * Turns bridge timer commands into TimerScheduler calls. Each public operation first builds a task
 * with createTask; start and reschedule also read a delay with getDelayArg. createTask either
 * reuses a BridgeResult passed as the first argument or wraps a TaskSpec and its arguments in a
 * BridgeResult that runs the spec through the context. Two static counters, shared by every
 * instance, are advanced modulo 128 around each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class TimerCommandHandler extends ArgReader {

    private static int lastCounter = 0;

    private static int callCounter = 1;

    /**
     * decryptString reads its chars from this table as a slice given by an offset and a length.
     */
    private static char[] stringTable = "".toCharArray();

    // Decodes an entry of the string table using the given offset, length, shift and rotation
    private static String decryptString(String encoded, boolean reversed, int[] params) {
        try {
            byte[] mapping = encoded != null ? encoded.getBytes("") : null;

            // DecoderState.index is a static cursor, so the lock keeps concurrent decodes from
            // interfering with each other.
            synchronized (DecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int mode = params[2];
                int rotate = params[3];

                char[] chars = new char[length];
                System.arraycopy(stringTable, offset, chars, 0, length);

                if (mapping != null) {
                    char[] temp = new char[length];
                    DecoderState.index = 0;
                    char prev = 0;

                    while (DecoderState.index < length) {
                        // Each char is doubled, gets 1 added when its mapping byte is 1, and has
                        // the previous result subtracted. For example, chars [3, 4] with mapping
                        // [1, 0] give 7, then 8 - 7 = 1. The mapping must be at least length bytes
                        // long.
                        if (mapping[DecoderState.index] == 1) {
                            temp[DecoderState.index] = (char)((chars[DecoderState.index] << 1) + 1 - prev);
                        } else {
                            temp[DecoderState.index] = (char)((chars[DecoderState.index] << 1) - prev);
                        }
                        prev = temp[DecoderState.index];
                        DecoderState.index++;
                    }
                    chars = temp;
                }

                if (rotate > 0) {
                    char[] temp = new char[length];
                    System.arraycopy(chars, 0, temp, 0, length);
                    // This rotates left by rotate places: the first rotate chars move to the end.
                    // For example, "abcde" with rotate 2 becomes "cdeab". rotate must not exceed
                    // length.
                    int split = length - rotate;
                    System.arraycopy(temp, 0, chars, split, rotate);
                    System.arraycopy(temp, rotate, chars, 0, split);
                }

                if (reversed) {
                    char[] temp = new char[length];
                    DecoderState.index = 0;

                    while (DecoderState.index < length) {
                        temp[DecoderState.index] = chars[length - DecoderState.index - 1];
                        DecoderState.index++;
                    }
                    chars = temp;
                }

                if (mode > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        // Every char is lowered by the same amount, params[2], applied after the
                        // reversal.
                        chars[DecoderState.index] = (char)(chars[DecoderState.index] - params[2]);
                        DecoderState.index++;
                    }
                }

                return new String(chars);
            }
        } catch (Throwable thrown) {
            // Any failure, checked ones included, is rethrown unchanged and not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Object stopTimer(BridgeContext ctx, List<Object> args, BridgeInvocation invocation) {
        int temp = (callCounter + 73);
        lastCounter = temp % 128;
        if (temp % 2 != 0) {
            TimerScheduler.stop(createTask(ctx, args, invocation));
            lastCounter = (65 / 0);
        } else {
            TimerScheduler.stop(createTask(ctx, args, invocation));
        }
        lastCounter = ((callCounter + 39) % 128);
        return null;
    }

    public final Object startTimer(BridgeContext ctx, List<Object> args, BridgeInvocation invocation) {
        callCounter = ((lastCounter + 101) % 128);
        // The delay from getDelayArg is passed with the task; when no delay argument is found it
        // is 0.
        TimerScheduler.start(createTask(ctx, args, invocation), getDelayArg(args));
        lastCounter = ((callCounter + 117) % 128);
        return null;
    }

    public final Object rescheduleTimer(BridgeContext ctx, List<Object> args, BridgeInvocation invocation) {
        lastCounter = ((callCounter + 111) % 128);
        // Uses the same delay rules as startTimer, but asks the scheduler to reschedule the task
        // rather than start it.
        TimerScheduler.reschedule(createTask(ctx, args, invocation), getDelayArg(args));
        int temp = (lastCounter + 9);
        callCounter = temp % 128;
        if ((temp % 2) == 0) {
            throw null;
        }
        return null;
    }

    public final Object pauseTimer(BridgeContext ctx, List<Object> args, BridgeInvocation invocation) {
        callCounter = ((lastCounter + 125) % 128);
        TimerScheduler.pause(createTask(ctx, args, invocation));
        callCounter = ((lastCounter + 87) % 128);
        return null;
    }

    public final Object resumeTimer(BridgeContext ctx, List<Object> args, BridgeInvocation invocation) {
        lastCounter = ((callCounter + 77) % 128);
        TimerScheduler.resume(createTask(ctx, args, invocation));
        int temp = (lastCounter + 89);
        callCounter = temp % 128;
        if ((temp % 2) == 0) {
            throw null;
        }
        return null;
    }

    public final Object cancelTimer(BridgeContext ctx, List<Object> args, BridgeInvocation invocation) {
        lastCounter = ((callCounter + 109) % 128);
        TimerScheduler.cancel(createTask(ctx, args, invocation));
        lastCounter = ((callCounter + 105) % 128);
        return null;
    }

    /**
     * Reads the delay as an Integer widened to long. Index 1 is used when the type check passes;
     * otherwise index 2 is used when there are more than two arguments; otherwise the delay is 0.
     */
    private static long getDelayArg(List<Object> args) {
        if (args.size() > 1) {
            int temp = callCounter + 73;
            lastCounter = temp % 128;
            if (temp % 2 != 0 ? hasArg(args, 0, Integer.class) : hasArg(args, 1, Integer.class)) {
                callCounter = ((lastCounter + 43) % 128);
                long delay = ArgReader.getArg(args, 1, Integer.class).intValue();
                lastCounter = ((callCounter + 43) % 128);
                return delay;
            }
        }
        // For example, [spec, "x", 250] fails the Integer check at index 0 or 1, so the delay
        // comes from index 2: 250.
        if (args.size() > 2) {
            lastCounter = ((callCounter + 111) % 128);
            return ArgReader.getArg(args, 2, Integer.class).intValue();
        }
        return 0L;
    }

    /**
     * Returns the BridgeResult to hand to TimerScheduler, or null when reading the arguments
     * fails.
     */
    public final BridgeResult createTask(
            BridgeContext ctx, List<Object> args, BridgeInvocation invocation) {
        callCounter = ((lastCounter + 121) % 128);
        final BridgeResult existing;
        try {
            // A BridgeResult passed first is reused as is, so repeated commands can refer to the
            // same task object.
            if (hasArg(args, 0, BridgeResult.class)) {
                existing = ArgReader.getArg(args, 0, BridgeResult.class);
            } else {
                final TaskSpec spec = ArgReader.getArg(args, 0, TaskSpec.class);
                final List<Object> taskArgs;

                // With two or fewer arguments the task's own arguments start at index 1. With
                // more, index 1 is skipped and they start at index 2.
                if (args.size() <= 2) {
                    taskArgs = ArgReader.argsFrom(args, 1);
                } else {
                    lastCounter = ((callCounter + 41) % 128);
                    taskArgs = ArgReader.argsFrom(args, 2);
                }

                return new BridgeResult() {
                    @Override
                    protected void doRun() {
                        try {
                            // The spec and its arguments are captured when the task is built and
                            // run only when the scheduler calls doRun.
                            ctx.runTask(spec, taskArgs, invocation);
                        } catch (Exception e) {
                            // Failures while the task runs are logged under the context's tag and
                            // do not propagate to the scheduler.
                            Logger.error(ctx.getTag(), decryptString(
                                    "", true, new int[]{}).intern(), e);
                        }
                    }
                };
            }
        } catch (Exception e) {
            // An error while reading the arguments is logged and null is returned in place of a
            // task.
            Logger.error(ctx.getTag(), decryptString(
                    "", true, new int[]{}).intern(), e);
            return null;
        }

        int temp = callCounter + 113;
        lastCounter = temp % 128;
        if (temp % 2 != 0) {
            throw null;
        }
        return existing;
    }

}
