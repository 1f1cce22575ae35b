/*
 * Static helpers for building request strings, validating and masking user input, hashing
 * passwords, padding, shortening display text, and moving bytes between files and memory. The two
 * URL encoders share one Base64-and-swap routine. encryptPassword relies on the char leftPad for
 * two-digit hex. The String and char leftPad overloads hand work to each other depending on pad
 * length.
 */
package com.example.admin.dongdaoz_business.utils;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class StringUtil {
    public final static String EMPTY = "";
    private static final int PAD_LIMIT = 8192;
    private final static String TAG = "StringUtil";

    public static String defaultString(String str) {
        return str == null ? EMPTY : str;
    }

    //加密url
    public static String encodeUrl(String str) {
        // Base64 without line breaks, then the pair at index 1 trades places with the pair just
        // before the last char, and '+' becomes '*'. Example: "abcdef" encodes to "YWJjZGVm", "WJ"
        // and "GV" swap, giving "YGVjZWJm". Null or empty input throws.
        String xstr = Base64.encodeToString(str.getBytes(), Base64.DEFAULT).replaceAll("\n", "");
        String ls = xstr.substring(1, 3);
        String rs = xstr.substring(xstr.length() - 3, xstr.length() - 1);
        xstr = xstr.replaceFirst(xstr.substring(1, 3), rs);
        ls = xstr.substring(0, xstr.length() - 3) + ls + xstr.substring(xstr.length() - 1, xstr.length());
        return ls.replaceAll("\\+", "*");
    }


    //加密url参数
    public static String encodeBytes(byte[] str) {
        // Same transform as encodeUrl, applied to raw bytes; an empty array throws the same way.
        String xstr = Base64.encodeToString(str, 0, str.length, Base64.DEFAULT).replaceAll("\n", "");
        String ls = xstr.substring(1, 3);
        String rs = xstr.substring(xstr.length() - 3, xstr.length() - 1);
        xstr = xstr.replaceFirst(xstr.substring(1, 3), rs);
        ls = xstr.substring(0, xstr.length() - 3) + ls + xstr.substring(xstr.length() - 1, xstr.length());
        return ls.replaceAll("\\+", "*");
    }

    /**
     * 验证手机号码
     *
     * @param mobiles
     * @return [1][0-9]\d{9}
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][0-9]\\d{9}";// "[1]"代表第1位为数字1，"[0-9]"代表第二位可以是0～9的数字，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // Requires exactly 11 digits starting with 1, e.g. "13812345678"; null throws rather than
        // returning false.
        if ("".equals(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * 验证邮箱
     *
     * @param email
     * @return
     */
    public static boolean isEmailNO(String email) {
        String telRegex = "^[a-z0-9]+([._\\\\-]*[a-z0-9])*@([a-z0-9]+[-a-z0-9]*[a-z0-9]+.){1,63}[a-z0-9]+$";
        if ("".equals(email)) return false;
        else return email.matches(telRegex);
    }

    /**
     * 验证密码
     *
     * @param pwd
     * @return
     */
    public static boolean isPwdNO(String pwd) {
        String telRegex = "^[0-9A-Za-z]{6,20}$";
        if ("".equals(pwd)) return false;
        else return pwd.matches(telRegex);
    }

    /**
     * 隐藏手机号
     */
    public static String hiddenMobileNO(String mobiles) {
        if (StringUtil.isMobileNO(mobiles)) {
            // Keeps the first 3 and last 4 digits: "13812345678" becomes "138****5678"; numbers
            // that fail isMobileNO are returned unchanged.
            mobiles = mobiles.substring(0, 3) + "****" + mobiles.substring(7);
        }
        return mobiles;
    }

    /**
     * 加密密码
     */
    public static String encryptPassword(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Null hashes as the empty string; getBytes uses the platform default charset, so the
            // hash of non-ASCII passwords depends on it.
            byte[] digestResult = md.digest(StringUtil.defaultString(password).getBytes());

            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < digestResult.length; i++) {
                // Masking with 0xff maps negative bytes to 0–255, and padding to 2 keeps 0x0a as
                // "0a", so a successful hash is 32 lowercase hex chars.
                int val = ((int) digestResult[i]) & 0xff;
                hexValue.append(StringUtil.leftPad(Integer.toHexString(val), 2, '0'));
            }
            password = hexValue.toString();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }
        // If hashing fails, the input is returned unhashed.
        return password;
    }

    /**
     * 左边补齐
     */
    public static String leftPad(String str, int size, String padStr) {
        if (str == null) {
            return null;
        }
        if (padStr == null || padStr.length() == 0) {
            padStr = " ";
        }
        int padLen = padStr.length();
        int strLen = str.length();
        int pads = size - strLen;
        if (pads <= 0) {
            return str;
        }
        // Single-char pads up to PAD_LIMIT go to the char overload; longer ones stay here and use
        // the loop, since that overload would send them back.
        if (padLen == 1 && pads <= PAD_LIMIT) {
            return leftPad(str, size, padStr.charAt(0));
        }

        if (pads == padLen) {
            return padStr.concat(str);
        } else if (pads < padLen) {
            return padStr.substring(0, pads).concat(str);
        } else {
            // Repeats padStr cyclically, cut to fit: leftPad("7", 4, "ab") gives "aba7".
            char[] padding = new char[pads];
            char[] padChars = padStr.toCharArray();
            for (int i = 0; i < pads; i++) {
                padding[i] = padChars[i % padLen];
            }
            return new String(padding).concat(str);
        }
    }

    /**
     * 字符串非空时返回 true
     */
    public static Boolean isEmpty(String str) {
        // Null counts as empty and returns false.
        if ("".equals(str) || str == null) {
            Boolean isEmpty = false;
            return isEmpty;
        } else {
            Boolean isEmpty = true;
            return isEmpty;
        }
    }

    /**
     * left pad a String with the given character.
     */
    public static String leftPad(String str, int size, char padChar) {
        if (str == null) {
            return null;
        }
        int pads = size - str.length();
        if (pads <= 0) {
            return str;
        }
        // Over PAD_LIMIT, hands off to the String overload, which loops instead of calling back
        // here.
        if (pads > PAD_LIMIT) {
            return leftPad(str, size, String.valueOf(padChar));
        }
        return padding(pads, padChar).concat(str);
    }

    /**
     * pad a String with repeating characters.
     */
    private static String padding(int repeat, char padChar) throws IndexOutOfBoundsException {
        if (repeat < 0) {
            throw new IndexOutOfBoundsException("Cannot pad a negative amount: " + repeat);
        }
        final char[] buf = new char[repeat];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = padChar;
        }
        return new String(buf);
    }

    /**
     * 控制字符串长度
     */
    public static String showMaxLength(String str, int maxlength) {
        try {
            // Counts each char outside 0x00–0xff as two, so CJK text reaches the limit at about
            // half as many chars. Over the limit it keeps maxlength/2+2 chars plus "...":
            // "abcdefg" with 6 gives "abcde...". A cut past the end or a null str throws, and str
            // is returned as given.
            int length = str.replaceAll("[^\\x00-\\xff]", "**").length();
            if (length > maxlength) {
                str = str.substring(0, maxlength / 2 + 2) + "...";
            }
        } catch (Exception e) {

        }
        return str;
    }

    /**
     * 从文件得到二进制数据
     */
    public static byte[] getByte(File filename) throws Exception {
        byte[] content = null;
        FileInputStream fis = null;
        // A null file yields null without reading, and a read error also yields null.
        if (filename != null)
            try {
                fis = new FileInputStream(filename);
                ByteArrayOutputStream bis = new ByteArrayOutputStream(1000);
                byte[] b = new byte[1000];
                int wu = 0;
                // Copies in 1000-byte chunks until read returns -1, so the whole file ends up in
                // memory.
                while ((wu = fis.read(b)) != -1) {
                    bis.write(b, 0, wu);
                }
                fis.close();
                bis.close();
                content = bis.toByteArray();
            } catch (IOException e) {
                return null;
            } finally {
                if (fis != null)
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        return content;
    }

    /**
     * 从二进制数据得到文件
     */
    public static File getFileFromBytes(byte[] b, String outputFile) {
        BufferedOutputStream stream = null;
        File file = null;
        try {
            file = new File(outputFile);
            FileOutputStream fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);
            // Open or write failures are only logged and the File is still returned, so callers
            // cannot rely on it existing or being complete.
            stream.write(b);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null)
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return file;
    }
}
