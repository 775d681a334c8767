package stubs.server;

import javax.imageio.ImageIO;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Files the stand-in server serves under /files/: pictures and videos it generates at start,
 * uploads, make results, HTML pages and the APK. They live in a temporary folder for the run.
 * The "AI renderer" is a plain stand-in: an effect applied to the uploaded picture, and for
 * video templates a short Motion-JPEG MP4 zooming into it.
 */
final class Media {
    final Path dir;
    private final String filesUrl;

    Media(String baseUrl) throws IOException {
        dir = Files.createTempDirectory("stand-in-server");
        filesUrl = baseUrl + "files/";
    }

    String url(String name) {
        return filesUrl + name;
    }

    /** The stored name that a URL of this server, or a bare name, points at; null if none. */
    String nameOf(String urlOrName) {
        String name = urlOrName.startsWith(filesUrl) ? urlOrName.substring(filesUrl.length()) : urlOrName;
        return name.contains("/") || !Files.isRegularFile(dir.resolve(name)) ? null : name;
    }

    String save(String name, byte[] bytes) throws IOException {
        Files.write(dir.resolve(name), bytes);
        return name;
    }

    String saveJpeg(String name, BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return save(name, out.toByteArray());
    }

    BufferedImage read(String name) throws IOException {
        return ImageIO.read(dir.resolve(name).toFile());
    }

    String page(String name, String title, String bodyHtml) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + bodyHtml + "</body></html>";
        return save(name, html.getBytes(StandardCharsets.UTF_8));
    }

    /** A picture drawn from a colour and a seed: a gradient, soft circles and, if asked, a figure. */
    static BufferedImage picture(int width, int height, String hexColor, long seed, boolean figure) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color color = Color.decode(hexColor);
        g.setPaint(new GradientPaint(0, 0, color.brighter(), width, height, color.darker().darker()));
        g.fillRect(0, 0, width, height);
        Random random = new Random(seed);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.35f));
        for (int i = 0; i < 6; i++) {
            int r = width / 8 + random.nextInt(width / 3);
            g.setColor(new Color(random.nextInt(0xFFFFFF)));
            g.fillOval(random.nextInt(width) - r / 2, random.nextInt(height) - r / 2, r, r);
        }
        if (figure) {
            g.setComposite(AlphaComposite.SrcOver);
            g.setColor(new Color(0xF2D0B4));
            g.fillOval(width * 3 / 8, height / 5, width / 4, height / 4);
            g.setColor(color.darker());
            g.fillRoundRect(width / 4, height / 2, width / 2, height / 2, width / 5, width / 5);
        }
        g.dispose();
        return image;
    }

    /** The stand-in renderer: one named effect over every pixel, e.g. "sepia" or "mirror". */
    static BufferedImage effect(BufferedImage source, String effect) {
        int w = source.getWidth();
        int h = source.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = source.getRGB("mirror".equals(effect) ? w - 1 - x : x, y);
                int r = rgb >> 16 & 0xFF;
                int g = rgb >> 8 & 0xFF;
                int b = rgb & 0xFF;
                int gray = (r * 30 + g * 59 + b * 11) / 100;
                int[] c = switch (String.valueOf(effect)) {
                    case "gray" -> new int[]{gray, gray, gray};
                    case "sepia" -> new int[]{(int) (r * .393 + g * .769 + b * .189), (int) (r * .349 + g * .686 + b * .168), (int) (r * .272 + g * .534 + b * .131)};
                    case "invert" -> new int[]{255 - r, 255 - g, 255 - b};
                    case "posterize" -> new int[]{r / 64 * 85, g / 64 * 85, b / 64 * 85};
                    case "warm" -> new int[]{r + 40, g + 10, b - 30};
                    case "cool" -> new int[]{r - 30, g + 10, b + 40};
                    default -> new int[]{r, g, b};
                };
                out.setRGB(x, y, clamp(c[0]) << 16 | clamp(c[1]) << 8 | clamp(c[2]));
            }
        }
        return out;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    /** Scales so that the longer side is at most max pixels (never up), to an even size. */
    static BufferedImage fit(BufferedImage source, int max) {
        double scale = Math.min(1.0, (double) max / Math.max(source.getWidth(), source.getHeight()));
        int w = Math.max(2, (int) (source.getWidth() * scale) & ~1);
        int h = Math.max(2, (int) (source.getHeight() * scale) & ~1);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(source, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    /** Frames zooming into the centre of the picture by up to a fifth, each with the effect. */
    static List<BufferedImage> zoomFrames(BufferedImage picture, String effect, int count) {
        BufferedImage base = fit(picture, 320);
        int w = base.getWidth();
        int h = base.getHeight();
        List<BufferedImage> frames = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            double crop = 1 - 0.2 * i / Math.max(1, count - 1);
            int cw = (int) (w * crop);
            int ch = (int) (h * crop);
            BufferedImage frame = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = frame.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(base, 0, 0, w, h, (w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2, null);
            g.dispose();
            frames.add(effect(frame, effect));
        }
        return frames;
    }

    /** An MP4 file (ISO base media) holding the frames as one Motion-JPEG video track. */
    static byte[] mp4(List<BufferedImage> frames, int fps) throws IOException {
        List<byte[]> samples = new ArrayList<>();
        int mdatSize = 8;
        for (BufferedImage frame : frames) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(frame, "jpg", jpeg);
            samples.add(jpeg.toByteArray());
            mdatSize += jpeg.size();
        }
        int width = frames.get(0).getWidth();
        int height = frames.get(0).getHeight();
        int n = samples.size();
        int delta = 1000 / fps;
        int duration = delta * n;
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        byte[] ftyp = box("ftyp", "isom", 512, "isom", "iso2", "mp41");
        ByteArrayOutputStream sizes = new ByteArrayOutputStream();
        DataOutputStream sizesOut = new DataOutputStream(sizes);
        for (byte[] sample : samples) sizesOut.writeInt(sample.length);
        byte[] sampleEntry = box("jpeg", new byte[6], (short) 1, (short) 0, (short) 0, new byte[12],
                (short) width, (short) height, 0x480000, 0x480000, 0, (short) 1, new byte[32], (short) 0x18, (short) -1);
        byte[] stbl = box("stbl",
                box("stsd", 0, 1, sampleEntry),
                box("stts", 0, 1, n, delta),
                box("stsc", 0, 1, 1, n, 1),
                box("stsz", 0, 0, n, sizes.toByteArray()),
                box("stco", 0, 1, ftyp.length + 8));
        byte[] minf = box("minf", box("vmhd", 1, (short) 0, new byte[6]),
                box("dinf", box("dref", 0, 1, box("url ", 1))), stbl);
        byte[] mdia = box("mdia", box("mdhd", 0, 0, 0, 1000, duration, (short) 0x55C4, (short) 0),
                box("hdlr", 0, 0, "vide", new byte[12], "VideoHandler\0"), minf);
        byte[] tkhd = box("tkhd", 3, 0, 0, 1, 0, duration, new byte[8], (short) 0, (short) 0, (short) 0, (short) 0,
                matrix, width << 16, height << 16);
        byte[] mvhd = box("mvhd", 0, 0, 0, 1000, duration, 0x10000, (short) 0x100, (short) 0, new byte[8], matrix,
                new byte[24], 2);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(file);
        out.write(ftyp);
        out.writeInt(mdatSize);
        out.writeBytes("mdat");
        for (byte[] sample : samples) out.write(sample);
        out.write(box("moov", mvhd, box("trak", tkhd, mdia)));
        return file.toByteArray();
    }

    /** A box: its size, its type, then the fields (int = 4 bytes, short = 2, String = ASCII, raw bytes). */
    private static byte[] box(String type, Object... fields) throws IOException {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(content);
        for (Object field : fields) {
            if (field instanceof Integer i) out.writeInt(i);
            else if (field instanceof Short s) out.writeShort(s);
            else if (field instanceof String s) out.writeBytes(s);
            else if (field instanceof int[] ints) for (int i : ints) out.writeInt(i);
            else out.write((byte[]) field);
        }
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        DataOutputStream head = new DataOutputStream(whole);
        head.writeInt(8 + content.size());
        head.writeBytes(type);
        content.writeTo(whole);
        return whole.toByteArray();
    }

    /** A small zip-shaped package standing in for the newer version's APK. */
    String apk(String name, String versionName, long versionNo) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\r\nVersion-Name: " + versionName + "\r\nVersion-Code: " + versionNo
                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("stand-in.txt"));
            zip.write(("Package of version " + versionName + " made by the stand-in server.\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return save(name, bytes.toByteArray());
    }
}
