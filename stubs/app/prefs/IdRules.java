/*
 * Stand-in for the tag rules of the EXIF code from Android's Gallery (com.android.gallery3d.exif,
 * not served by any registry): the tag ids that ExifTag names, each the EXIF tag number with its
 * directory (IFD) in the upper half, and the tags that only point at other data.
 */
package app.prefs;

class IdRules {
    /** The EXIF sub-directory, where the camera settings are kept. */
    private static final int IFD_EXIF = 2;

    static final int EXPOSURE_TIME = define(IFD_EXIF, 0x829A);
    static final int FNUMBER = define(IFD_EXIF, 0x829D);
    static final int ISO = define(IFD_EXIF, 0x8827);
    static final int SHUTTER_SPEED_VALUE = define(IFD_EXIF, 0x9201);
    static final int APERTURE_VALUE = define(IFD_EXIF, 0x9202);
    static final int BRIGHTNESS_VALUE = define(IFD_EXIF, 0x9203);
    static final int EXPOSURE_BIAS_VALUE = define(IFD_EXIF, 0x9204);
    static final int LIGHT_SOURCE = define(IFD_EXIF, 0x9208);
    static final int FLASH = define(IFD_EXIF, 0x9209);
    static final int FOCAL_LENGTH = define(IFD_EXIF, 0x920A);
    static final int SENSING_METHOD = define(IFD_EXIF, 0xA217);
    static final int EXPOSURE_MODE = define(IFD_EXIF, 0xA402);

    /** Strip offsets, JPEG thumbnail offset, and the EXIF, GPS and interoperability pointers. */
    private static final int[] OFFSET_TAGS = {0x0111, 0x0201, 0x8769, 0x8825, 0xA005};

    private static int define(int ifd, int tag) {
        return (ifd << 16) | tag;
    }

    /** True for a tag whose value is an offset into the file rather than data of its own. */
    static boolean isIgnoredKey(short key) {
        for (int tag : OFFSET_TAGS) {
            if ((key & 0xFFFF) == tag) {
                return true;
            }
        }
        return false;
    }
}
