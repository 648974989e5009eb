// Stand-in for the Comiforge comic backend, which cannot be had here. This is a test/development
// stub, not a product file.
package stubs.server;

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Makes the media the real backend would render: plain solid-colour PNG placeholders instead of
 * drawn panels (the image renderer is not rebuilt), and speech as WAV, with espeak-ng where it is
 * installed and a short tone otherwise.
 */
final class MediaMaker {
    static final int IMAGE_SIZE = 256;
    private static final File ESPEAK = new File("/usr/bin/espeak-ng");

    private MediaMaker() {}

    /** A square PNG of one colour (0xRRGGBB), written by hand: signature, IHDR, IDAT, IEND. */
    static byte[] solidPng(int rgb) {
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat, new Deflater(Deflater.BEST_COMPRESSION))) {
            byte[] row = new byte[1 + IMAGE_SIZE * 3];      // filter byte 0, then RGB triples
            for (int x = 0; x < IMAGE_SIZE * 3; x++) row[1 + x] = (byte) (rgb >> (16 - 8 * (x % 3)));
            for (int y = 0; y < IMAGE_SIZE; y++) z.write(row);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(IMAGE_SIZE).putInt(IMAGE_SIZE).put(new byte[] {8, 2, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ihdr.array());                   // 8-bit RGB, no interlace
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Colour number k of a series starting at hue seed: golden-ratio steps keep neighbours apart. */
    static int seriesColour(double seed, int k) {
        double hue = (seed + k * 0.6180339887) % 1.0;
        float brightness = k % 2 == 0 ? 0.88f : 0.72f;
        return java.awt.Color.HSBtoRGB((float) hue, 0.55f, brightness) & 0xffffff;
    }

    /**
     * Speaks the text into a WAV file with espeak-ng in the given language (falling back to
     * English); when espeak-ng is missing or fails, writes a tone whose length follows the text.
     */
    static void speech(String text, String language, int toneIndex, File out) throws IOException {
        if (ESPEAK.canExecute()) {
            for (String voice : List.of(language, "en")) {
                if (voice == null || !voice.matches("[a-z]{2,3}(-[a-z]{2,4})?")) continue;
                try {
                    Process p = new ProcessBuilder(ESPEAK.getPath(), "-v", voice, "-w", out.getPath(), text)
                            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                    if (p.waitFor(30, TimeUnit.SECONDS) && p.exitValue() == 0 && out.length() > 44) return;
                    p.destroyForcibly();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        Files.write(out.toPath(), toneWav(text.length(), toneIndex));
    }

    /** 16 kHz mono 16-bit sine tone: 60 ms per character, 0.5 to 4 s, pitch differing per line. */
    static byte[] toneWav(int chars, int toneIndex) {
        int rate = 16000;
        int samples = (int) (rate * Math.max(0.5, Math.min(4.0, chars * 0.06)));
        double freq = 330 + (toneIndex % 8) * 55;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2);
        b.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1);
        b.putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1.0, Math.min(i, samples - i) / 800.0);
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000 * fade));
        }
        return b.array();
    }
}
