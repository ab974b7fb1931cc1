package com.cydevan.tianshuaicampus.utils;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 汉字转拼音, upper case, for the A-Z letter index. Characters in the table below (common
 * surnames with their surname reading, and the city names of city.json) give their full
 * syllable. Other common characters (GB2312 level 1, which is ordered by pinyin) give their
 * initial letter only. Latin letters are upper-cased; anything else is kept as it is.
 */
public class PinYinUtils {

    private static final String TABLE = "王WANG 李LI 张ZHANG 刘LIU 陈CHEN 杨YANG 黄HUANG 赵ZHAO 吴WU 周ZHOU "
            + "徐XU 孙SUN 马MA 朱ZHU 胡HU 郭GUO 何HE 高GAO 林LIN 罗LUO 郑ZHENG 梁LIANG 谢XIE 宋SONG 唐TANG "
            + "许XU 韩HAN 冯FENG 邓DENG 曹CAO 彭PENG 曾ZENG 肖XIAO 田TIAN 董DONG 袁YUAN 潘PAN 于YU 蒋JIANG "
            + "蔡CAI 余YU 杜DU 叶YE 程CHENG 苏SU 魏WEI 吕LV 丁DING 任REN 沈SHEN 姚YAO 卢LU 姜JIANG 崔CUI "
            + "钟ZHONG 谭TAN 陆LU 汪WANG 范FAN 金JIN 石SHI 廖LIAO 贾JIA 夏XIA 韦WEI 付FU 傅FU 方FANG 白BAI "
            + "邹ZOU 孟MENG 熊XIONG 秦QIN 邱QIU 江JIANG 尹YIN 薛XUE 闫YAN 段DUAN 雷LEI 侯HOU 龙LONG 史SHI "
            + "陶TAO 黎LI 贺HE 顾GU 毛MAO 郝HAO 龚GONG 邵SHAO 万WAN 钱QIAN 严YAN 覃QIN 武WU 戴DAI 莫MO "
            + "孔KONG 向XIANG 汤TANG 单SHAN 解XIE 查ZHA 仇QIU 区OU 朴PIAO 乐YUE 缪MIAO 盖GE 尉YU 褚CHU "
            + "翟ZHAI 牟MOU 佘SHE 邝KUANG 郦LI 鄢YAN 蔺LIN 岑CEN 濮PU 阚KAN 芮RUI 靳JIN 邬WU 荀XUN 逯LU "
            + "北BEI 京JING 保BAO 定DING 包BAO 头TOU 成CHENG 都DU 重CHONG 庆QING 长CHANG 沙SHA 春CHUN "
            + "大DA 连LIAN 东DONG 莞GUAN 福FU 州ZHOU 佛FO 山SHAN 广GUANG 贵GUI 阳YANG 杭HANG 合HE 肥FEI "
            + "哈HA 尔ER 滨BIN 海HAI 口KOU 呼HU 和HE 浩HAO 特TE 济JI 南NAN 昆KUN 明MING 兰LAN 拉LA 萨SA "
            + "宁NING 昌CHANG 波BO 青QING 岛DAO 上SHANG 深SHEN 圳ZHEN 家JIA 庄ZHUANG 天TIAN 津JIN 太TAI "
            + "原YUAN 汉HAN 无WU 锡XI 乌WU 鲁LU 木MU 齐QI 西XI 安AN 厦XIA 门MEN 银YIN 川CHUAN 珠ZHU";

    /**
     * GB2312 codes at which each initial's range starts (I, U and V have none); level 1 ends
     * before 0xD7FA.
     */
    private static final int[] GB_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static final Map<Character, String> SYLLABLES = new HashMap<>();

    static {
        for (String item : TABLE.split(" ")) {
            SYLLABLES.put(item.charAt(0), item.substring(1));
        }
    }

    public static String getPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String syllable = SYLLABLES.get(c);
            if (syllable != null) {
                sb.append(syllable);
            } else if (c >= 0x4E00 && c <= 0x9FA5) {
                char initial = initialOf(c);
                sb.append(initial != 0 ? initial : c);
            } else {
                sb.append(String.valueOf(c).toUpperCase(Locale.ROOT));
            }
        }
        return sb.toString();
    }

    /**
     * The initial of a GB2312 level-1 character, or 0 when the character is not among them.
     */
    private static char initialOf(char c) {
        byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (b.length != 2) {
            return 0;
        }
        int code = ((b[0] & 0xFF) << 8) | (b[1] & 0xFF);
        for (int i = 0; i < GB_LETTERS.length(); i++) {
            if (code >= GB_STARTS[i] && code < GB_STARTS[i + 1]) {
                return GB_LETTERS.charAt(i);
            }
        }
        return 0;
    }
}
