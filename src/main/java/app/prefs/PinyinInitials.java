/*
 * Derives one uppercase initial from the first character of a string. Latin and other cased
 * letters are returned in upper case. A Chinese character in the basic CJK range is converted with
 * pinyin4j to toneless uppercase pinyin, and the first letter of its first reading is returned.
 * Null, blank or unconvertible input yields a space.
 */
package app.prefs;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/*
 * 获取汉字首字母
 */
public class PinyinInitials {

    private static int sequence = 0, lastSequence = 1;

    public static char getInitial(String hanZi) {
        lastSequence = ((sequence&0x41) + (sequence|0x41)) % 128;
        switch (((sequence&0x41) + (sequence|0x41)) % 128 % 2 == 0 ? 16 : 3) {
            case 16:
                ((Object)null).hashCode();
                break;
            case 3:
                break;
        }

        // Null input skips straight to the final return of a space.
        if (!(hanZi == null)) {
            sequence = ((lastSequence&34) + (lastSequence|34) - 1) % 128;
            switch (hanZi.trim().length() != 0 ? '0' : 'S') {//去除两边空格
                case '0': {
                    lastSequence = ((sequence&31) + (sequence|31)) % 128;

                    // The blank test trims, but the character is taken from the untrimmed string,
                    // so "  abc" yields ' ', which is neither a letter nor a Chinese character and
                    // ends in a space.
                    char ch = hanZi.toCharArray()[0];//取首字母
                    // isUpperCase accepts any Unicode uppercase letter, so 'É' is returned
                    // unchanged, not only 'A' to 'Z'.
                    switch (Character.isUpperCase(ch) ? 'N' : 23) {
                        case 'N':
                            lastSequence = ((sequence&33) + (sequence|33)) % 128;
                            switch (((sequence&33) + (sequence|33)) % 128 % 2  == 0 ? 'Q' : '3') {
                                case 'Q':
                                    ((Object)null).hashCode();
                                case '3':
                                    return ch;
                            }
                            return ch;
                    }//如果是大写则直接返回

                    switch (Character.isLowerCase(ch) ? 23 : 'K') {
                        case 23:
                            lastSequence = ((sequence&0x53) + (sequence|0x53)) % 128;
                            // 'b' becomes 'B'; Chinese characters are neither upper nor lower
                            // case, so they fall through to the pinyin step.
                            return Character.toUpperCase(ch);
                    }//如果是小写,转化为大写

                    HanyuPinyinOutputFormat formater = new HanyuPinyinOutputFormat();//设置声调格式
                    formater.setCaseType(HanyuPinyinCaseType.UPPERCASE);

                    lastSequence = ((sequence&1) + (sequence|1)) % 128;
                    formater.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                    // Only U+4E00 to U+9FA5 is accepted; digits, punctuation and characters
                    // outside this range end in a space.
                    boolean isHanZi = String.valueOf(ch).matches("[\\u4E00-\\u9FA5]+");
                    switch (((sequence&1) + (sequence|1)) % 128 % 2  == 0 ? 'T' : 'F') {
                        case 'T':
                            ((Object)null).hashCode();
                    }

                    if (isHanZi) {
                        try {
                            // A character with several readings contributes only its first; for
                            // '中' the reading "ZHONG" gives 'Z'.
                            String[] results = PinyinHelper.toHanyuPinyinStringArray(ch, formater);
                            // A null array means pinyin4j has no reading for the character, which
                            // leaves the space result.
                            if (results != null) {
                                sequence = ((lastSequence&86) + (lastSequence|86) - 1) % 128;
                                if (results[0] != null) {
                                    return results[0].charAt(0);
                                }
                            }
                        } catch (BadHanyuPinyinOutputFormatCombination bhpc) {
                            // A rejected output format is treated like any other unconvertible
                            // input and gives a space.
                            return ' ';
                        }
                    }
                    break;
                }
                case 'S':
                    break;
            }
        }

        lastSequence = ((sequence&0x7d) + (sequence|0x7d)) % 128;
        switch (((sequence&0x7d) + (sequence|0x7d)) % 128 % 2 == 0 ? 'Z' : 'O') {
            case 'Z': {
                int zero = 42 / 0;
                return ' ';
            }
        }
        return ' ';
    }

}
