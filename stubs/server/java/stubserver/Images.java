// Stand-in for the app's backend, which can't be had here: the pictures it serves under z_images/
// (HttpUrl.imgUrl): the files z_images/upload stored, the QR codes printer/qrcode/src draws with
// zxing core, and the seed's pictures (banners, door photos), one-colour placeholders named
// solid_RRGGBB.png after their colour.
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;

import javax.imageio.ImageIO;

final class Images {

    private Images() {
    }

    /** The bytes of z_images/NAME: a stored file, else the placeholder its name asks for, else null. */
    static byte[] get(Store store, String name) throws IOException {
        if (store.files.containsKey(name) || !name.matches("solid_[0-9a-f]{6}\\.png")) {
            return store.files.get(name);
        }
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, Integer.parseInt(name.substring(6, 12), 16));
            }
        }
        return png(image);
    }

    /** A PNG of the QR code of the text (UTF-8), black on white. */
    static byte[] qr(String text) throws IOException {
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        return png(image);
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
