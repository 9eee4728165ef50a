/*
 * Writes the AVI byte by byte. Each frame is drawn and JPEG-encoded, then appended as a '00dc'
 * chunk to the movi data, while a 16-byte idx1 entry records its tag, flag, offset and size. The
 * largest frame sizes the buffer and rate fields of the avih and strh headers. hdrl, the movi list
 * and idx1 are then wrapped in one RIFF 'AVI ' chunk. Helpers chunk, list, ints, ascii and concat
 * compose all the byte arrays.
 */
package start;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Writes a short video for the start's gallery: java src/test/java/start/MakeClip.java target/clip.avi. An AVI of
 * Motion JPEG frames (2 s at 10 frames a second, 160x120): a red square crossing a blue field, under a white "LOGO"
 * mark in the top right corner, the watermark to remove.
 */
public class MakeClip {
    private static final int WIDTH = 160;
    private static final int HEIGHT = 120;
    /**
     * FRAMES at FPS frames a second gives 20 / 10 = 2 s.
     */
    private static final int FRAMES = 20;
    private static final int FPS = 10;

    public static void main(String[] args) throws IOException {
        List<byte[]> frames = new ArrayList<>();
        for (int i = 0; i < FRAMES; i++) frames.add(frame(i));
        ByteArrayOutputStream movi = new ByteArrayOutputStream();
        ByteArrayOutputStream index = new ByteArrayOutputStream();
        for (byte[] frame : frames) {
            // offsets count from the 'movi' tag
            index.write(concat(ascii("00dc"), ints(0x10, movi.size() + 4, frame.length)));
            movi.write(chunk("00dc", frame));
        }
        // orElse(0) is reached only with no frames.
        int largest = frames.stream().mapToInt(f -> f.length).max().orElse(0);
        // The avih fields are 1000000 / 10 = 100000 µs per frame, bytes per second largest * 10,
        // flags 0x10, 20 frames, 1 stream, the buffer size, 160x120 and four reserved zeros. In
        // the finished file the time per frame lands at byte 32 and the frame count at byte 48.
        byte[] avih = ints(1000000 / FPS, largest * FPS, 0, 0x10, FRAMES, 0, 1, largest, WIDTH, HEIGHT, 0, 0, 0, 0);
        ByteBuffer strh = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN);
        // Rate 10 over scale 1 gives 10 frames a second, and the stream length is 20 frames. The 8
        // tag bytes, 12 ints and 4 shorts fill exactly the 56 bytes allocated.
        strh.put(ascii("vids")).put(ascii("MJPG")).putInt(0).putInt(0).putInt(0).putInt(1).putInt(FPS).putInt(0)
                .putInt(FRAMES).putInt(largest).putInt(-1).putInt(0)
                .putShort((short) 0).putShort((short) 0).putShort((short) WIDTH).putShort((short) HEIGHT);
        ByteBuffer strf = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN);
        // Forty bytes: header size 40, 160x120, 1 plane, 24 bits, MJPG compression and an image
        // size of 160 * 120 * 3 = 57600.
        strf.putInt(40).putInt(WIDTH).putInt(HEIGHT).putShort((short) 1).putShort((short) 24).put(ascii("MJPG"))
                .putInt(WIDTH * HEIGHT * 3).putInt(0).putInt(0).putInt(0).putInt(0);
        byte[] strl = list("strl", chunk("strh", strh.array()), chunk("strf", strf.array()));
        byte[] hdrl = list("hdrl", chunk("avih", avih), strl);
        byte[] body = concat(ascii("AVI "), hdrl, list("movi", movi.toByteArray()),
                chunk("idx1", index.toByteArray()));
        try (FileOutputStream out = new FileOutputStream(args[0])) {
            // The RIFF size covers 'AVI ' and everything after it.
            out.write(chunk("RIFF", body));
        }
    }

    /** Frame i as a JPEG. */
    private static byte[] frame(int i) throws IOException {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1565C0));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(Color.RED);
        // x runs from 0 at i = 0 to 19 * 120 / 19 = 120 at the last frame, so the 40-wide square
        // ends flush with the right edge.
        g.fillRect(i * (WIDTH - 40) / (FRAMES - 1), 60, 40, 40);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 14));
        g.drawString("LOGO", WIDTH - 48, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** A RIFF chunk: its tag, its size (little-endian) and its data, padded to an even length. */
    private static byte[] chunk(String tag, byte[] data) {
        // An odd length gets one zero byte, while the size field keeps the unpadded length. A
        // 1001-byte frame, for example, takes 8 + 1001 + 1 = 1010 bytes.
        byte[] pad = new byte[data.length % 2];
        return concat(ascii(tag), ints(data.length), data, pad);
    }

    private static byte[] list(String type, byte[]... parts) {
        // The list type's 4 bytes count inside the LIST size.
        return chunk("LIST", concat(ascii(type), concat(parts)));
    }

    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : values) buffer.putInt(value);
        return buffer.array();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }
}
