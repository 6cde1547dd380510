// Stand-in for rtk-dfu's image loader under the obfuscated name com.realsil.sdk.dfu.l.b_2 (Realtek
// rtk-dfu, not served). a(params) reads the image file and checks it. The stand-in band's image
// format is the one the backend replacement serves: "KFFW", version, payload length (big-endian
// ints), payload, CRC32 of all before it.
package com.realsil.sdk.dfu.l;

import com.realsil.sdk.dfu.DfuException;
import com.realsil.sdk.dfu.image.pack.SubFileInfo;
import com.realsil.sdk.dfu.model.BinInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public final class b_2 {
    /** DfuTextMapper load-file codes */
    static final int LOAD_OK = 0, FILE_INCOMPLETE = 5, VERSION_LOW = 6;

    private b_2() {
    }

    /**
     * h is 0 for a good image; 5 when it is not a complete image of this format (or its extension
     * is not the suffix asked for); 6 when it is not newer than the device's firmware. An
     * unreadable file throws.
     */
    public static BinInfo a(d_2 params) throws DfuException {
        byte[] data = read(params);
        String fileName = new File(params.path).getName();
        BinInfo.Image image = parse(data);
        BinInfo info = new BinInfo(fileName, params.deviceInfo != null ? params.deviceInfo.getIcType() : 0, image);
        if (image == null || (params.suffix != null && !params.suffix.isEmpty() && !fileName.endsWith("." + params.suffix))) {
            info.h = FILE_INCOMPLETE;
        } else if (params.deviceInfo != null && image.version <= params.deviceInfo.getAppVersion()) {
            info.h = VERSION_LOW;
        } else if (params.fileIndicator != -1 && (params.fileIndicator & (1 << SubFileInfo.FILE_TYPE_APP)) == 0) {
            info.q.clear();
        }
        return info;
    }

    /** The image in data, or null when data is not a whole image with a matching CRC. */
    static BinInfo.Image parse(byte[] data) {
        if (data == null || data.length < 16
                || !"KFFW".equals(new String(data, 0, 4, StandardCharsets.US_ASCII))) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        int version = buffer.getInt(4);
        int length = buffer.getInt(8);
        if (length < 0 || 12 + length + 4 != data.length) {
            return null;
        }
        CRC32 crc = new CRC32();
        crc.update(data, 0, 12 + length);
        if ((int) crc.getValue() != buffer.getInt(12 + length)) {
            return null;
        }
        return new BinInfo.Image(OtaDeviceInfo.IMAGE_ID_APP, version, length);
    }

    static byte[] read(d_2 params) throws DfuException {
        if (params.path == null) {
            throw new DfuException("no image file", 260);
        }
        try (InputStream in = params.location == 1 ? params.context.getAssets().open(params.path)
                : new FileInputStream(params.path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new DfuException(e.toString(), 260);
        }
    }
}
