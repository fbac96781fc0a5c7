package com.vallafen.redinapril.Bean;

/**
 * A contact row. index is the upper-case initial of the name that the letter side bar jumps to:
 * the letter itself for a Latin name, the pinyin initial for a common Chinese character, "#" otherwise.
 */
public class AddressListBean {

    // Common Chinese characters (GB2312 level 1) are ordered by pinyin: the first code of each initial, then the end.
    private static final int[] GB_START = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6,
            0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private String name;
    private String header;
    private String id;
    private String index;

    public AddressListBean(String name, String header, String id) {
        this.name = name;
        this.header = header;
        this.id = id;
        this.index = initial(name);
    }

    private static String initial(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(name.charAt(0));
        if (c >= 'A' && c <= 'Z') {
            return String.valueOf(c);
        }
        try {
            byte[] b = name.substring(0, 1).getBytes("GB2312");
            int code = b.length == 2 ? (b[0] & 0xff) << 8 | (b[1] & 0xff) : 0;
            if (code >= GB_START[0] && code < GB_START[GB_LETTERS.length()]) {
                int i = GB_LETTERS.length() - 1;
                while (code < GB_START[i]) {
                    i--;
                }
                return String.valueOf(GB_LETTERS.charAt(i));
            }
        } catch (java.io.UnsupportedEncodingException e) {
        }
        return "#";
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    public String getIndex() {
        return index;
    }
}
