/*
 * Enumerates twelve camera EXIF fields, each pairing a lowercase key string, a Chinese display
 * label, a sample value and a numeric tag id taken from IdRules, and fromName maps a key string
 * back to its constant.
 */
package app.prefs;

public enum ExifTag {
    EXPOSURE_TIME("exposure_time", "曝光时间", "1/1053", IdRules.EXPOSURE_TIME),
    FNUMBER("fnumber", "光圈", "2.2", IdRules.FNUMBER),
    ISO("iso", "ISO 感光度", "50", IdRules.ISO),
    APERTURE_VALUE("aperture_value", "AV 光圈值", "2.27", IdRules.APERTURE_VALUE),
    BRIGHTNESS_VALUE("brightness_value", "BV 亮度值", "0", IdRules.BRIGHTNESS_VALUE),
    SHUTTER_SPEED_VALUE("shutter_speed_value", "TV 快门速度", "29.8", IdRules.SHUTTER_SPEED_VALUE),
    EXPOSURE_BIAS_VALUE("exposure_bias_value", "曝光补偿", "0", IdRules.EXPOSURE_BIAS_VALUE),
    FOCAL_LENGTH("focal_length", "焦距", "4.5", IdRules.FOCAL_LENGTH),
    LIGHT_SOURCE("light_source", "光源", "1", IdRules.LIGHT_SOURCE),
    FLASH("flash", "闪光", "24", IdRules.FLASH),
    SENSING_METHOD("sensing_method", "传感器类型", "2", IdRules.SENSING_METHOD),
    EXPOSURE_MODE("exposure_mode", "曝光模式", "0", IdRules.EXPOSURE_MODE);

    /**
     * This field shadows the enum's own name() method, which returns the constant identifier such
     * as FNUMBER rather than the key "fnumber".
     */
    public String name;
    public String description;
    public String example;
    public int tagId;

    private ExifTag(String name, String description, String example, int tagId) {
        this.name = name;
        this.description = description;
        this.example = example;
        this.tagId = tagId;
    }

    /**
     * Scans values() in declaration order and compares each stored key with equals, so
     * fromName("fnumber") gives FNUMBER while fromName("FNUMBER") or a null argument gives null
     * rather than throwing.
     */
    public static ExifTag fromName(String exifTagName) {
        for (ExifTag exifTag : values()) {
            if (exifTag.name.equals(exifTagName)) {
                return exifTag;
            }
        }
        return null;
    }
}
