/*
 * Splits mixed Chinese and English text into lowercase words for search. A 128-entry table sorts
 * each ASCII char into letter, digit, symbol or delimiter, and every char from 128 up counts as
 * Chinese. segment scans left to right and builds one word per outer pass from a run of one kind,
 * while segmentWithFlags tags each resulting word by the kind of its first char. A shared instance
 * sits in SingletonHolder.
 */
package com.netease.nimlib.search.tokenizer;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 中英文分词器
 */
public final class WordTokenizer
{
    private static final int LETTER = 0;            // 字母
    private static final int CHINESE = 1;           // 中文(非ASCII字符)
    private static final int NUMBER = 2;            // 数字
    private static final int SYMBOL = 3;            // 符号
    private static final int DELIMITER = 4;         // 分隔符

    /**
     * Indexed by char code 0 to 127 and filled once per instance by initCharTypes.
     */
    private int[] charTypes;                        // 与ASCII字符一一对应的字符类型表

    public WordTokenizer()
    {
        initCharTypes();
    }

    /**
     * 分词单例
     */
    public static final class SingletonHolder
    {
        /**
         * The JVM builds this instance only when the holder class is first used, but the public
         * constructor still lets callers create other tokenizers.
         */
        public static final WordTokenizer instance = new WordTokenizer();
    }

    /**
     * 初始化ASCII码对应的字符类型
     */
    private void initCharTypes()
    {
        if (charTypes != null)
        {
            return;
        }

        // Codes 0 to 32 and 127 are delimiters, digits are numbers, A-Z and a-z are letters, and
        // the remaining printable ASCII is symbols.
        charTypes = new int[128];

        for (int i = 0; i <= ' '; i++)
        {
            charTypes[i] = DELIMITER;
        }
        for (int i = '!'; i <= '/'; i++)
        {
            charTypes[i] = SYMBOL;
        }
        // The apostrophe counts as a letter, so "don't" stays a single word.
        charTypes['\''] = LETTER;
        for (int i = '0'; i <= '9'; i++)
        {
            charTypes[i] = NUMBER;
        }
        for (int i = '9' + 1; i <= '@'; i++)
        {
            charTypes[i] = SYMBOL;
        }
        for (int i = 'A'; i <= 'Z'; i++)
        {
            charTypes[i] = LETTER;
        }
        for (int i = 'Z' + 1; i <= '`'; i++)
        {
            charTypes[i] = SYMBOL;
        }
        for (int i = 'a'; i <= 'z'; i++)
        {
            charTypes[i] = LETTER;
        }
        for (int i = 'z' + 1; i <= '~'; i++)
        {
            charTypes[i] = SYMBOL;
        }
        charTypes[127] = DELIMITER;
    }

    /**
     * 判断字符所属类型
     *
     * @param c 字符
     * @return 字符所属的类型
     */
    final int charType(char c)
    {
        // Any char of 128 or above, including non-Chinese ones such as accented letters, is
        // treated as Chinese.
        return (c < 128 ? charTypes[c] : CHINESE);
    }

    /**
     * 分词，每个词配有一枚标签，表示该词是否为中文或数字
     *
     * @param text 文字
     * @return 分完词的字符串（带有标签）
     */
    public final List<Pair<String, Boolean>> segmentWithFlags(String text)
    {
        List<Pair<String, Boolean>> wordList = new ArrayList<>();

        for (String word : segment(text, false))
        {
            // Every word segment returns has at least one char, so charAt(0) is in range. Words
            // beginning with a Chinese char or a digit get true, and letter or symbol words get
            // false.
            int charType = charType(word.charAt(0));
            wordList.add(new Pair<>(word, charType == CHINESE || charType == NUMBER));
        }

        return wordList;
    }

    /**
     * 分词方法
     *
     * @param text 文字
     * @param isDoLang 为true时数字和中文逐字成词
     * @return 分完词的字符列表
     */
    public final ArrayList<String> segment(String text, boolean isDoLang)
    {
        ArrayList<String> wordList = new ArrayList<>();

        // Null or empty text gives an empty list.
        if (TextUtils.isEmpty(text))
        {
            return wordList;
        }

        final int PICKLETTER = 0;   // 拾取字母
        final int PICKCHINESE = 1;  // 拾取中文
        final int PICKNUMBER = 2;   // 拾取数字

        char curChar;
        int curCharType;

        int len = text.length();
        int i = 0;

        while (i < len)
        {
            // pickStart stays -1 while only delimiters are seen, so a pass over trailing spaces
            // ends at len and adds no word.
            int pickStart = -1;     // 开始拾取文字索引
            int state = -1;

            for (; i < len; i++)
            {
                curChar = text.charAt(i);
                curCharType = charType(curChar);

                if (curCharType == LETTER)
                {
                    if (pickStart == -1)
                    {
                        pickStart = i;
                        state = PICKLETTER;
                    }
                    // A letter that follows a digit or Chinese run ends that word. i is not
                    // advanced, so the letter starts the next pass.
                    if (state == PICKNUMBER || state == PICKCHINESE)
                    {
                        break;
                    }
                } else if (curCharType == NUMBER || curCharType == CHINESE)
                {
                    int pickState = (curCharType == NUMBER ? PICKNUMBER : PICKCHINESE);
                    // With isDoLang, each digit or Chinese char becomes its own word. If a letter
                    // word is already open, that word ends and the char starts the next pass.
                    if (isDoLang)
                    {
                        // 数字和中文逐字成词
                        if (pickStart == -1)
                        {
                            pickStart = i;
                            i++;
                        }
                        break;
                    }
                    if (pickStart == -1)
                    {
                        pickStart = i;
                        state = pickState;
                    }
                    // A change between letter, digit and Chinese runs ends the word. For example,
                    // "abc12" gives "abc" and then "12".
                    if (state != pickState)
                    {
                        break;
                    }
                } else if (curCharType == SYMBOL)
                {
                    // 符号单独成词
                    if (pickStart == -1)
                    {
                        // A symbol met with no open word becomes a one-char word. Otherwise it
                        // ends the open word and is read again on the next pass.
                        pickStart = i;
                        i++;
                    }
                    break;
                } else if (pickStart != -1)
                {
                    // 如果已经开始拾取，遇到分隔符就直接结束
                    break;
                }
            }

            if (pickStart != -1)
            {
                // For "Hello世界 42!" with isDoLang false, the passes give "hello", "世界", "42" and
                // "!". With isDoLang true the Chinese and digit runs split into "世", "界", "4" and
                // "2".
                wordList.add(new String(text.substring(pickStart, i).toLowerCase()));
            }
        }

        return wordList;
    }
}
