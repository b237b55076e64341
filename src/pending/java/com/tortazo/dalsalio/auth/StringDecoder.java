/*
 * Decodes encoded strings by sending each one to a shift-based decoder that a key character
 * selects. The entry points are decodeInterned and decodeWithKeys, and each one calls a private
 * dispatcher. The dispatcher first runs initTables, which builds the shared key table and two
 * decoder lists once and shuffles both lists with a Random built from seed; it then uses the last
 * key character as an index into the matching list. Each decoder reads the input through
 * CodeReader, maps every value with a CodeTable, shifts it by an amount built from the keys, the
 * position and sometimes the key table, and maps it back. The public guard fields are checked
 * along the way, and with their starting values those checks leave them unchanged.
 */
package com.tortazo.dalsalio.auth;

import arithmetic.ModularMath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

////////////////////////////////////////////////////////////////////////////////////
//
// Implementation of polymorphic decoder
//
////////////////////////////////////////////////////////////////////////////////////

public class StringDecoder {

    /**
     * Decoders that take one key char, held in shuffled order. decodeInterned picks one by
     * position, so a key selects whatever decoder the shuffle put at that index. The field stays
     * null until initTables runs.
     */
    private static List<Decoder2> charDecoders;
    /**
     * Decoders that take two key chars, also shuffled. decodeWithKeys indexes this list with its
     * last argument, and the field is null until initTables runs.
     */
    private static List<Decoder3> stringDecoders;

    /**
     * Shared key table that SubKeyDecoder, KeyedAddDecoder, SubXorDecoder and AddXorDecoder read
     * at position j modulo its length. It is null before initTables, so those decoders throw a
     * NullPointerException if they are called directly before the first dispatched decode.
     */
    private static char [] keyTable;

    /**
     * Each guard check in this class computes (value + offset) * value % modulus. The product of
     * two consecutive integers is always even, and int overflow keeps that parity, so while
     * guardOffset is 1 and guardModulus is 2 the remainder is 0.
     */
    public static int guardOffset = 1;
    public static int guardModulus;
    public static int guardValue;
    /**
     * Defaults to 0, the remainder that every guard comparison in this class gets with the
     * starting offset and modulus.
     */
    public static int guardExpected;

    /**
     * Seed for both shuffles, 31 unless setSeed stores another value before the tables are built.
     */
    private static int seed = 31;

    // true while the decoder tables still have to be built
    public static boolean initialized = true;

    /**
     * Sets guardValue to 28 and guardModulus to 2. (28 + 1) * 28 = 812 is even, so the remainder 0
     * matches guardExpected's default of 0 and the nested block is skipped.
     */
    static
    {
        guardValue = 28;
        guardModulus = 2;
        int value = guardValue;
        int offset = guardOffset;
        int modulus = guardModulus;
        if ((value + offset) * value % modulus != guardExpected) {
            guardValue = 25;
            if (ModularMath.compute(25, offset, 25, modulus) != 0) {
                guardValue = 4;
                guardExpected = nextGuardValue();
            }
            guardExpected = 14;
        }
    }

    /**
     * Stores the seed used to shuffle the decoder lists. initTables reads it only once, so a call
     * made after the first decode does not change the order unless initialized is set back to
     * true.
     */
    public static void setSeed(int seed)
    {
        int current = guardValue;
        int offset = guardOffset;
        int modulus = guardModulus;
        if ((current + offset) * current % modulus != guardExpected) {
            if (ModularMath.compute(current, offset, current, modulus) != 0) {
                guardValue = nextGuardValue();
                guardExpected = nextGuardValue();
            }
            guardValue = 71;
            guardExpected = 82;
        }
        // Only 1 to 128 is kept and anything else becomes 0: setSeed(128) stores 128, while
        // setSeed(200) and setSeed(-5) both store 0.
        int value = (0 < seed && seed <= 128) ? seed : 0;
        StringDecoder.seed = value;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //     Base classes: Each decoder must extend one of these classes
    ////////////////////////////////////////////////////////////////////////////////////

    public static abstract class Decoder2
    {
        /**
         * Takes the encoded text and a single key char. decodeWithCharDecoder catches any
         * exception thrown here and returns an empty string instead.
         */
        public abstract String decodeChars2(String input, char c);
    }

    public static abstract class Decoder3
    {
        /**
         * Takes the encoded text and two key chars. decodeWithStringDecoder turns any exception
         * thrown here into an empty string.
         */
        public abstract String decodeChars3(String input, char c1, char c2);
    }

    ///the storage for all of the keys used for decoding
    public static char [] getKeyTable()
    {
        // Returns the keyTable array itself, not a copy, so a caller that writes into it changes
        // the keys used by every table-based decoder. The guard checks before the return do not
        // affect which array is returned.
        char [] table = keyTable;
        int current = guardValue;
        int sum = guardOffset + current;
        if ((getGuardOffset() + current) * current % guardModulus != 0) {
            guardValue = nextGuardValue();
            guardExpected = nextGuardValue();
        }
        if (sum * guardValue % guardModulus != guardExpected) {
            guardValue = nextGuardValue();
            guardExpected = 95;
        }
        return table;
    }


    /**
     * Builds the key table and both decoder lists once. The method is synchronized and clears
     * initialized before building, so concurrent first decodes wait on the class lock and only the
     * first one builds; each later call takes the lock and returns at once.
     */
    private static synchronized void initTables()
    {
        if ( initialized )
        {
            // Cleared before anything else. If outside code sets it back to true, the next decode
            // rebuilds both lists and reshuffles them with the current seed.
            initialized = false;

            int current = guardValue;
            if ((guardOffset + current) * current % guardModulus != 0) {
                guardValue = 0;
                guardExpected = 63;
            }
            // nextGuardValue() returns 2, and (2 + 1) * 2 = 6 is even, so this block is skipped
            // while guardModulus is 2.
            int next = nextGuardValue();
            int offset = guardOffset;
            int modulus = guardModulus;
            if ((next + offset) * next % modulus != 0) {
                guardValue = 80;
                guardExpected = 0;
                if (80 * (offset + 80) % modulus != 0) {
                    guardValue = 39;
                    guardExpected = 66;
                }
            }

            ///array of values used as keys
            keyTable = new char [] {
                    0, (char)0x6295, (char)0x6227, (char)0x61C7, (char)0x5F7B, (char)0x5F27,
                    (char)0x5E8B, (char)0x5C77, (char)0x5C29, (char)0x59D1, (char)0x5957, (char)0x58F1,
                    (char)0x58A3, (char)0x582D, (char)0x54B3, (char)0x5455, (char)0x540D, (char)0x539F,
                    (char)0x5347, (char)0x4ED7, (char)0x4E91, (char)0x4B43, (char)0x4AED, (char)0x486D,
                    (char)0x4813, (char)0x47BF, (char)0x475D, (char)0x440B, (char)0x43BD, (char)0x434F,
                    (char)0x42E3, (char)0x4285, (char)0x4229, (char)0x41CB, (char)0x3DBB, (char)0x3D75,
                    (char)0x3D1B, (char)0x3CBF, (char)0x37A9, (char)0x373F, (char)0x36BB, (char)0x3653,
                    (char)0x3605, (char)0x359B, (char)0x3565, (char)0x34F1
            };

            ///list of Decoders with two parameters
            charDecoders = new ArrayList<Decoder2>(10);

            ///list of Decoders with three parameters
            stringDecoders = new ArrayList<Decoder3>(8);

            ///Add some Decoders with two parameters
            charDecoders.add(new SubKeyIndexDecoder());
            // Ten decoders are added to this list, so decodeInterned accepts selector values 0 to
            // 9. The insertion order only sets the starting positions, which the shuffle below
            // rearranges.
            charDecoders.add(new XorKeyDecoder());
            charDecoders.add(new XorSubIndexDecoder());
            charDecoders.add(new XorIndexDecoder());
            charDecoders.add(new DoubleKeyDecoder());
            charDecoders.add(new XorOffsetDecoder());
            charDecoders.add(new XorAddDecoder());
            charDecoders.add(new XorSubDecoder());
            charDecoders.add(new SubKeyDecoder());
            charDecoders.add(new KeyedAddDecoder());

            ///Add some decoders with three parameters
            stringDecoders.add(new SubPlainDecoder());
            // Eight decoders are added to this list, so decodeWithKeys accepts selector values 0
            // to 7.
            stringDecoders.add(new PlainSubDecoder());
            stringDecoders.add(new SubIndexDecoder());
            stringDecoders.add(new AddIndexDecoder());
            stringDecoders.add(new AddShiftDecoder());
            stringDecoders.add(new ShiftXorDecoder());
            stringDecoders.add(new SubXorDecoder());
            stringDecoders.add(new AddXorDecoder());

            ///Shuffle the decoders
            Collections.shuffle(charDecoders,new Random(seed));
            Collections.shuffle(stringDecoders,new Random(seed));
        }
    }


    /**
     * Decodes with a two-key decoder: c3 picks its position in the shuffled stringDecoders list,
     * and c1 and c2 are passed to it as keys. The result is interned, so it is the pooled instance
     * for its value; a selector out of range or a failing decoder gives the interned empty string.
     */
    public static String decodeWithKeys(String input, char c1, char c2, char c3)
    {
        int next = nextGuardValue();
        int sum = getGuardOffset() + next;
        // nextGuardValue() is 2 and getGuardOffset() is 1, so this computes 2 * 3 = 6, whose
        // remainder modulo 2 is 0 and matches guardExpected's 0.
        if (nextGuardValue() * sum % guardModulus != guardExpected) {
            guardValue = 53;
            guardExpected = 7;
        }
        String decoded = decodeWithStringDecoder(input, c1, c2, c3);
        int current = guardValue;
        if ((getGuardOffset() + current) * current % guardModulus != 0) {
            guardValue = 25;
            guardExpected = 24;
        }
        return decoded.intern();
    }

    /**
     * Decodes with a one-key decoder: c2 picks its position in charDecoders and c1 is passed as
     * the key. The string is interned before the guard checks run, and those checks do not change
     * it.
     */
    public static String decodeInterned(String input, char c1, char c2)
    {
        String decoded = decodeWithCharDecoder(input, c1, c2).intern();
        int current = guardValue;
        int offset = guardOffset;
        int modulus = guardModulus;
        int check = (current + offset) * current % modulus;
        int expected = guardExpected;
        if (check != expected) {
            if (ModularMath.compute(current, offset, current, modulus) != expected) {
                guardValue = 1;
                guardExpected = nextGuardValue();
            }
            guardValue = nextGuardValue();
            guardExpected = 68;
        }
        return decoded;
    }


    ////////////////////////////////////////////////////////////////////////////////////
    //  Methods to access the decoders
    ////////////////////////////////////////////////////////////////////////////////////



    //dispatcher method for the decoders with three parameters
    private static String decodeWithStringDecoder(String input, char c1, char c2, char c3)
    {
        // Makes sure both lists exist before get is called. Without this call the first get would
        // hit a null list, and the catch below would silently return an empty string.
        initTables();
        Decoder3 decoder;
        try {
            // The char widens to an int index, so values 0 to 7 pick a decoder. Anything from 8
            // upward throws IndexOutOfBoundsException and the call returns an empty string, which
            // cannot be told apart from decoding empty input.
            decoder = stringDecoders.get(c3);
        }
        catch (Exception ex)
        {
            return "";
        }
        int current = guardValue;
        if ((guardOffset + current) * current % guardModulus != 0) {
            guardValue = nextGuardValue();
            guardExpected = 38;
        }
        try {
            // Any exception from the decoder becomes an empty string and never reaches the caller;
            // this includes the IllegalArgumentException the String constructor throws for an
            // invalid code point.
            return decoder.decodeChars3(input, c1, c2);
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    private static String decodeWithCharDecoder(String input, char c1, char c2)
    {
        initTables();
        Decoder2 decoder;
        try {
            // Index values 0 to 9 select one of the ten char decoders; 10 or more throws and the
            // call returns an empty string.
            decoder = charDecoders.get(c2);
        }
        catch (Exception ex)
        {
            return "";
        }
        int current = guardValue;
        if ((guardOffset + current) * current % guardModulus != guardExpected) {
            guardValue = 50;
            guardExpected = nextGuardValue();
        }
        int current2 = guardValue;
        if ((guardOffset + current2) * current2 % guardModulus != guardExpected) {
            guardValue = 93;
            guardExpected = 99;
        }
        try {
            return decoder.decodeChars2(input, c1);
        }
        catch (Exception ex)
        {
            return "";
        }
    }

    /**
     * Returns 2, the same value the static block gives guardModulus.
     */
    public static int getDefaultModulus() {
        return 2;
    }

    /**
     * Returns 2. The guard code uses it both as a replacement guardValue and in products such as 2
     * * (1 + 2) = 6, which leaves remainder 0 modulo 2.
     */
    public static int nextGuardValue() {
        return 2;
    }

    /**
     * Returns 1, equal to guardOffset's starting value; getKeyTable and decodeWithKeys call it
     * instead of reading the field.
     */
    public static int getGuardOffset() {
        return 1;
    }


    ////////////////////////////////////////////////////////////////////////////////////
    //
    //  The following decoders implement String deobfuscation functions
    //
    ////////////////////////////////////////////////////////////////////////////////////

    ///decodes strings where the key is added twice along with the index and then subtracted
    public static class XorKeyDecoder extends Decoder2
    {
        /**
         * Guard state that belongs to this decoder alone. With mod 85 and dynamicState 1, (1 + 85)
         * * 85 is even, so while modulus stays 2 the checks in decodeChars2 leave all four fields
         * unchanged.
         */
        public static int dynamicState = 1;
        public static int mod = 85;
        public static int constant;
        public static int modulus = 2;

        public static int nextMod() {
            return 23;
        }

        /**
         * Subtracts twice the key plus the position from each transformed value, the negation of
         * DoubleKeyDecoder's shift. For key 'A' (65) at position 3 it subtracts 65 + 65 + 3 = 133.
         * The char keys widen to int, so the sum never wraps at the char range.
         */
        @Override
        public String decodeChars2(String input, char seed)
        {
            int current = mod;
            if (((dynamicState + current) * current % modulus) != 0) {
                mod = 65;
                constant = nextMod();
            }
            // Sized by the input's UTF-16 length. j counts the values actually read, and only the
            // first j entries go into the result.
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;
            while (reader.hasNext())
            {
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);
                int x= code.transformInt(c);
                int current2 = mod;
                if (((dynamicState + current2) * current2 % modulus) != constant) {
                    mod = nextMod();
                    constant = 73;
                }
                int t = (x-(seed + seed + j));
                chars[j]=code.inverseTransformInt(t);
                j=j+1;

            }
            // String(int[], int, int) treats each entry as a Unicode code point and throws
            // IllegalArgumentException for a value outside the valid range; the dispatcher catches
            // that exception.
            return new String(chars, 0, j);

        }
    }

    ///decodes strings where a key value combined with the index is subtracted from each char
    public static class SubKeyIndexDecoder extends Decoder2
    {
        /**
         * Subtracts the key plus the position, the negation of XorIndexDecoder's shift; key 10 at
         * position 4 lowers the transformed value by 14.
         */
        @Override
        public String decodeChars2(String input, char seed)
        {

            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;
            while (reader.hasNext())
            {
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);
                int x= code.transformInt(c);
                chars[j]=code.inverseTransformInt(x-(seed+j));

                // (1 + 43) * 43 is even, so the remainder 0 equals constant's default and mod
                // keeps 43.
                int current = mod;
                if (((factor + current) * current % modulus) != constant) {
                    int next = nextMod();
                    mod = next;
                    if (((factor + next) * next % modulus) != 0) {
                        mod = 68;
                        constant = nextMod();
                    }
                    constant = 37;
                }
                j=j+1;

            }
            return new String(chars, 0, j);

        }

        /**
         * These fields are declared after the method, but they are static, so every instance reads
         * and writes the same guard state.
         */
        public static int mod = 43;
        public static int factor = 1;
        public static int modulus = 2;
        public static int constant;

        public static int nextMod() {
            return 25;
        }
    }

    ///decodes strings where the key is subtracted three times along with the index
    public static class XorSubIndexDecoder extends Decoder2
    {
        public static int modulus = 2;
        public static int constant;
        public static int dynamicState = 1;
        public static int mod = 31;

        public static int getModulus() {
            return 2;
        }

        public static int getDynamicState() {
            return 1;
        }

        /**
         * Subtracts three times the key plus the position, the negation of XorOffsetDecoder's
         * shift; key 2 at position 5 subtracts 2 + 2 + 2 + 5 = 11.
         */
        @Override
        public String decodeChars2(String input, char seed)
        {

            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;

            while (reader.hasNext()) {
                int c = reader.nextChar();

                CodeTable code = CodeTable.select(c);
                int current = mod;
                if (((dynamicState + current) * current % getModulus()) != 0) {
                    mod = 4;
                    constant = 61;
                }
                int x = code.transformInt(c);
                int t = (x - (seed + seed + seed + j));
                chars[j] = code.inverseTransformInt(t);
                j = j + 1;
                int current2 = mod;
                // getDynamicState() returns 1 like the field does, and (1 + 31) * 31 is even, so
                // mod and constant keep their starting values.
                if (((getDynamicState() + current2) * mod % modulus) != constant) {
                    mod = 51;
                    constant = 72;
                }

            }
            return new String(chars, 0, j);

        }
    }

    ///decodes strings where the key value xored with the index is subtracted from each char
    public static class XorSubDecoder extends Decoder2
    {
        public static int constant;
        public static int step = 1;
        public static int modulus = 2;
        public static int mod = 18;

        public static int getModulus() {
            return 2;
        }

        public static int getStep() {
            return 1;
        }

        public static int nextMod() {
            return 42;
        }

        /**
         * Subtracts key XOR position, the negation of XorAddDecoder's shift. Key 6 (binary 110) at
         * position 3 (011) gives 101, so 5 is subtracted. Because XOR is used, the shift does not
         * grow steadily with the position.
         */
        @Override
        public String decodeChars2(String input, char seed)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;
            while (reader.hasNext())
            {
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);
                int x= code.transformInt(c);
                // nextMod() 42 plus getStep() 1 is 43, and 42 * 43 = 1806 is even, so constant
                // keeps 0.
                int next = nextMod();
                int sum = getStep() + next;
                if (nextMod() * sum % getModulus() != constant) {
                    constant = 2;
                }
                int current = mod;
                if (((step + current) * current % modulus) != 0) {
                    mod = 65;
                    constant = 71;
                }
                chars[j]=code.inverseTransformInt(x-(seed^j));
                j=j+1;
            }
            return new String(chars, 0, j);
        }
    }

    ///decodes strings where the key is xored with the key table, the key twice and the index are added
    public static class KeyedAddDecoder extends Decoder2
    {
        /**
         * Adds the key table entry at position j modulo the table length, XORed with twice the key
         * plus the position. For key 1 at position 2, the value 1 + 1 + 2 = 4 is XORed with the
         * table entry at index 2.
         */
        @Override
        public String decodeChars2(String input, char seed)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int current = STATE;
            // STATE 71 with f 1 gives 72 * 71, which is even, so this check and the one inside the
            // loop leave STATE and f unchanged while MM is 2.
            if (((f + current) * current % MM) != 0) {
                STATE = getV();
                f = 4;
            }
            int j=0;
            while (reader.hasNext())
            {
                int c=reader.nextChar();
                int current2 = STATE;
                if (((f + current2) * current2 % MM) != 0) {
                    STATE = 79;
                    f = getV();
                }
                CodeTable code = CodeTable.select(c);
                int x= code.transformInt(c);
                int keyA = seed+seed+j;
                int keyB = getKeyTable()[j % getKeyTable().length];
                int keyC = keyB ^ keyA;
                chars[j]=code.inverseTransformInt(x+keyC);
                j++;
            }

            return new String(chars, 0, j);

        }

        public static int getV() {
            return 17;
        }

        public static int MM = 2;public static int STATE = 71;public static int f = 1;
    }

///////////////////////////////////////////////////////////////////

    ///decodes strings where the key table value xored with the key plus index is subtracted from each char
    public static class SubKeyDecoder extends Decoder2
    {

        /**
         * Subtracts the key table entry XORed with the key plus the position. decryptedChar holds
         * the value read from the input, and encryptedChar holds that value after transformInt.
         */
        @Override
        public String decodeChars2(String input, char seed)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;
            while (reader.hasNext())
            {
                int decryptedChar = reader.nextChar();

                CodeTable code = CodeTable.select(decryptedChar);
                int encryptedChar = code.transformInt(decryptedChar);
                // The position wraps over the table: once j reaches the table length, the entry at
                // index 0 is used again, then index 1, and so on.
                int k = getKeyTable()[j % getKeyTable().length];
                int current = state;
                // (1 + 9) * 9 is even, so state stays 9 and f stays 1.
                if (((f + current) * current % modulus) != 0) {
                    state = 74;
                    f = v();
                }
                int t = seed+j;
                int temp =encryptedChar-(k^t);
                chars[j]=code.inverseTransformInt(temp);
                j=j+1;

            }
            return new String(chars, 0, j);

        }

        public static int expected() {
            return 0;
        }

        public static int v() {
            return 66;
        }

        public static int modulus = 2;public static int f = 1;public static int state = 9;
    }

    ///decodes strings where the key xored with the string index is added to each char
    public static class XorAddDecoder extends Decoder2
    {
        /**
         * Adds key XOR position. Key 6 at position 3 adds 5, exactly the amount XorSubDecoder
         * subtracts for the same key and position.
         */
        @Override
        public String decodeChars2(String input, char seed)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;

            while (reader.hasNext())
            {

                int decryptedChar=reader.nextChar();

                CodeTable code = CodeTable.select(decryptedChar);
                int encryptedChar=code.transformInt(decryptedChar);
                int t=seed^j;
                int temp = encryptedChar+t;
                chars[j]=code.inverseTransformInt(temp);
                // 49 + 1 = 50 and 49 * 50 is even, so the remainder matches constant's 0 and the
                // nested check is skipped.
                int sum = nextMod() + factor2;
                if (nextMod() * sum % getModulus() != constant) {
                    int current = mod;
                    if (((getFactor() + current) * mod % modulus) != constant) {
                        mod = nextMod();
                        constant = 89;
                    }
                    constant = 3;
                }
                j=j+1;
            }
            return new String(chars, 0, j);

        }

        public static int nextMod() {
            return 49;
        }

        public static int getFactor() {
            return 1;
        }

        public static int getModulus() {
            return 2;
        }

        public static int modulus = 2;public static int factor2 = 1;public static int mod = 66;public static int constant;
    }

    ///decodes strings where the key is added three times along with the index
    public static class XorOffsetDecoder extends Decoder2
    {
        public static int constant;
        public static int modulus = 2;
        public static int STATE = 16;
        public static int step = 1;

        public static int expected() {
            return 0;
        }

        public static int nextState() {
            return 83;
        }

        public static int getStep() {
            return 1;
        }

        /**
         * Adds three times the key plus the position, the opposite of XorSubIndexDecoder's shift;
         * key 2 at position 5 adds 11.
         */
        @Override
        public String decodeChars2(String input, char seed)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;

            while (reader.hasNext())
            {
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);
                int t = seed + seed + seed + j + code.transformInt(c);
                // (16 + 1) * 16 = 272 is even, so the remainder 0 equals expected() and modulus
                // stays 2 for the check further down.
                if (((STATE + getStep()) * STATE % modulus) != expected()) {
                    STATE = 10;
                    modulus = nextState();
                }

                chars[j]=code.inverseTransformInt(t);
                j=j+1;
                int current = STATE;
                if (((step + current) * current % modulus) != constant) {
                    STATE = 3;
                    constant = nextState();
                }

            }

            String k = new String(chars, 0, j);

            return k;
        }
    }

    ///decodes strings where the key is added twice along with the string index
    public static class DoubleKeyDecoder extends Decoder2
    {
        public static int factor1 = 1;
        public static int modulus = 2;
        public static int constant;
        public static int mod = 36;

        /**
         * Adds twice the key plus the position; key 65 at position 0 adds 130, and each later
         * position adds one more.
         */
        @Override
        public String decodeChars2(String input, char seed)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;

            while (reader.hasNext())
            {
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);

                int x= code.transformInt(c);

                int key2 = seed+seed;
                int current = mod;
                // (1 + 36) * 36 is even, so modulus is not replaced by getV()'s 85 and the
                // ModularMath call is not reached.
                if (((getFactor() + current) * current % modulus) != 0) {
                    mod = 16;
                    int newModulus = modulus = getV();
                    int current2 = mod;
                    if (ModularMath.compute(current2, factor1, current2, newModulus) != constant) {
                        mod = getV();
                        constant = 74;
                    }
                }
                int t = (key2+j+x);
                chars[j]=code.inverseTransformInt(t);
                j=j+1;
            }

            return new String(chars, 0, j);

        }

        public static int getV() {
            return 85;
        }

        public static int getFactor() {
            return 1;
        }
    }

    ///decodes strings where the key and the index are added to each char
    public static class XorIndexDecoder extends Decoder2
    {

        /**
         * Adds the key plus the position, so the shift rises by one at each step: key 10 adds 10,
         * 11 and 12 to the first three values.
         */
        @Override
        public String decodeChars2(String input, char seed)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;
            while (reader.hasNext())
            {

                int c=reader.nextChar();
                int current = mod;
                if (((factor + current) * current % modulus) != 0) {
                    mod = nextMod();
                    factor = 86;
                }

                CodeTable code = CodeTable.select(c);
                int x= code.transformInt(c);
                int t = (seed+j+x);
                chars[j]=code.inverseTransformInt(t);
                j=j+1;

            }
            String decoded = new String(chars, 0, j);
            int current = mod;
            // Runs once after the loop. (1 + 61) * 61 is even, so mod and factor keep their
            // starting values.
            if (((factor + current) * current % modulus) != expected()) {
                mod = 1;
                factor = nextMod();
            }
            return decoded;

        }

        public static int expected() {
            return 0;
        }

        public static int nextMod() {
            return 47;
        }

        public static int mod = 61;public static int modulus = 2;public static int factor = 1;
    }

    ///decodes strings where the first key plus the index and then the second key are subtracted
    public static class SubIndexDecoder extends Decoder3
    {
        /**
         * Subtracts c1 plus the position and then c2, the negation of AddIndexDecoder's shift; c1
         * 5 and c2 7 at position 2 lower the value by 14.
         */
        @Override
        public String decodeChars3(String input,char c1,char c2)
        {
            int [] chars = new int [input.length()];
            // Checked once before the loop: (13 + 1) * 13 = 182 is even and matches constant's
            // default of 0.
            if (((state + getFact()) * state % mod) != constant) {
                state = nextState();
                constant = 65;
            }
            CodeReader reader = new CodeReader(input);
            int j=0;
            while (reader.hasNext())
            {
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);
                int x= code.transformInt(c);
                int t = (x-(c1+j)-c2);
                chars[j]=code.inverseTransformInt(t);
                j=j+1;
                int current = state;
                if (((fact + current) * current % mod) != 0) {
                    state = 88;
                    constant = 95;
                }
            }
            return new String(chars, 0, j);

        }

        public static int getFact() {
            return 1;
        }

        public static int nextState() {
            return 71;
        }

        public static int mod = 2;public static int fact = 1;public static int constant;public static int state = 13;
    }

    ///decodes strings where the first key plus the index is subtracted and the second key is added
    public static class SubPlainDecoder extends Decoder3
    {
        public static int mod = 19;
        public static int factor = 1;
        public static int modulus = 2;

        public static int getFactor() {
            return 1;
        }

        public static int nextMod() {
            return 25;
        }

        /**
         * Subtracts c1 plus the position and adds c2, the negation of PlainSubDecoder's shift.
         * With c1 5 and c2 7 at position 2 the shift is -7 + 7 = 0, so wherever c2 equals c1 plus
         * the position the value goes through unshifted.
         */
        @Override
        public String decodeChars3(String input, char c1, char c2)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;
            while (reader.hasNext())
            {
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);
                int x= code.transformInt(c);
                chars[j]=code.inverseTransformInt(x-(c1+j)+c2);
                j=j+1;
            }
            String decoded = new String(chars, 0, j);
            int current = mod;
            // (1 + 19) * 19 = 380 is even, so mod, modulus and factor keep their starting values.
            if (((getFactor() + current) * current % modulus) != 0) {
                mod = nextMod();
                int newModulus = modulus = nextMod();
                int current2 = mod;
                if (ModularMath.compute(current2, factor, current2, newModulus) != 0) {
                    mod = nextMod();
                    factor = nextMod();
                }
            }
            return decoded;
        }
    }

    /**
     * Pairs with SubPlainDecoder: for the same keys and position, the two shifts are exact
     * negatives of each other.
     */
    public static class PlainSubDecoder extends Decoder3
    {
        ///this adds key1 and the string index, then subtracts key2

        @Override
        public String decodeChars3(String input, char c1,char c2)
        {
            int current = state;
            int product = (step + current) * current;
            int currentModulus = modulus;
            int next = nextState();
            int sum = getStep() + next;
            // nextState() 87 times 1 + 87 = 88 gives 7656, which is even, and the earlier product
            // (1 + 86) * 86 is even too, so state and expected keep 86 and 0.
            if (nextState() * sum % modulus != expected) {
                state = 53;
                expected = nextState();
            }
            if (product % currentModulus != expected) {
                state = 22;
                expected = 17;
            }
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;
            while (reader.hasNext())
            {
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);
                int x= code.transformInt(c);
                // With c1 5 and c2 7 the shift is 5 + 0 - 7 = -2 at position 0 and rises by one
                // per position, reaching 0 at position 2.
                int t = (c1+j+x);
                t=t-c2;
                chars[j]=code.inverseTransformInt(t);
                j=j+1;
            }
            return new String(chars, 0, j);

        }

        public static int modulus = 2;
        public static int expected;
        public static int step = 1;
        public static int state = 86;

        public static int getStep() {
            return 1;
        }

        public static int nextState() {
            return 87;
        }
    }

    ///decodes strings where both keys and the index are added to each char
    public static class AddIndexDecoder extends Decoder3
    {
        /**
         * Adds both keys and the position; c1 5 and c2 7 at position 2 add 14, the same amount
         * SubIndexDecoder subtracts.
         */
        @Override
        public String decodeChars3(String input, char seed1, char seed2)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;

            while (reader.hasNext())
            {
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);
                int x= code.transformInt(c);
                int current = state;
                // (1 + 73) * 73 is even, so both checks in the loop leave state and step
                // unchanged.
                if (((step + current) * current % modulus) != 0) {
                    state = nextState();
                    step = 53;
                }
                int current2 = state;
                if (((step + current2) * current2 % modulus) != expected()) {
                    state = nextState();
                    step = 97;
                }
                int temp = (seed1+j+x+seed2);
                chars[j]=code.inverseTransformInt(temp);
                j=j+1;
            }

            return new String(chars, 0, j);

        }

        public static int expected() {
            return 0;
        }

        public static int nextState() {
            return 94;
        }

        public static int modulus = 2;public static int state = 73;public static int step = 1;
    }

    /**
     * Pairs with ShiftXorDecoder, which subtracts the same (j * c2) ^ c1 term that this decoder
     * adds.
     */
    public static class AddShiftDecoder extends Decoder3
    {
        ///this multiplies the index with the second key, xors with the first key, then adds the result
        @Override
        public String decodeChars3(String input, char seed1, char seed2)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int current = MOD;
            // (1 + 83) * 83 is even and equals RREM's default of 0, so MOD keeps 83.
            if(((CONSTANT+current)*current)%REM!=RREM) {
                MOD=getRem();
                RREM=68;
            }
            int j=0;
            // Reads hasNext before the guard check, so the check runs once more after the last
            // value; the method then returns from inside the loop.
            while (true)
            {
                boolean hasNext = reader.hasNext();
                int current2 = MOD;
                if(((CONSTANT+current2)*current2)%REM!=0) {
                    MOD=getRem();
                    RREM=getRem();
                }
                if (!hasNext) {
                    return new String(chars, 0, j);
                }
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);
                int x= code.transformInt(c);
                // * binds tighter than ^, so this computes (j * seed2) ^ seed1. Position 2 with
                // seed2 3 and seed1 5 gives 6 ^ 5 = 3. At position 0 the product is 0, so the
                // shift is seed1 alone.
                int k= j*seed2^seed1;
                int t = (x+k);
                chars[j]=code.inverseTransformInt(t);
                j=j+1;
            }

        }

        public static int CONSTANT=1;public static int REM=2;public static int MOD=83;public static int RREM;public static int getRem() {
            return 17;
        }
    }

    ///decodes strings where the index times the second key, xored with the first key, is subtracted
    public static class ShiftXorDecoder extends Decoder3
    {
        public static int constant;
        public static int modulus = 2;
        public static int mod = 30;
        public static int step = 1;

        public static int expected() {
            return 0;
        }

        public static int nextMod() {
            return 80;
        }

        public static int getModulus() {
            return 2;
        }

        /**
         * Subtracts (j * c2) ^ c1, the amount AddShiftDecoder adds; with c2 set to 0 every
         * position is shifted by c1 alone.
         */
        @Override
        public String decodeChars3(String input, char c1, char c2)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int current = mod;
            int currentStep = step;
            // (30 + 1) * 30 is even and equals constant's 0, so neither nested assignment runs and
            // mod keeps 30.
            if ((current + currentStep) * current % modulus != constant) {
                if ((currentStep + current) * current % getModulus() != expected()) {
                    mod = 6;
                    constant = nextMod();
                }
                mod = nextMod();
                constant = 55;
            }
            int j=0;
            while (reader.hasNext())
            {
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);
                chars[j]=code.inverseTransformInt(code.transformInt(c)-(j*c2^c1));
                j=j+1;
            }
            return new String(chars, 0, j);
        }
    }

    ///decodes strings where the key table value xored with the index times the second key plus the first key is subtracted
    public static class SubXorDecoder extends Decoder3
    {
        public static int constant;
        public static int modulus = 2;
        public static int mod = 13;
        public static int step = 1;

        public static int nextMod() {
            return 22;
        }

        /**
         * + binds tighter than ^, so the table entry is XORed with j * c2 + c1. With c1 5 and c2 3
         * at position 2 that value is 11, which is XORed with the entry at index 2 before the
         * subtraction.
         */
        @Override
        public String decodeChars3(String input, char c1, char c2)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;
            while (reader.hasNext())
            {
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);
                int t = code.transformInt(c)
                        - (getKeyTable()[j % getKeyTable().length] ^ j * c2 + c1);
                int current = mod;
                // (1 + 13) * 13 is even, so both checks in the loop leave mod and constant
                // unchanged.
                if ((step + current) * current % modulus != constant) {
                    mod = nextMod();
                    constant = 50;
                }
                chars[j]=code.inverseTransformInt(t);
                j=j+1;
                int current2 = mod;
                if ((step + current2) * current2 % modulus != constant) {
                    mod = nextMod();
                    constant = nextMod();
                }
            }
            return new String(chars, 0, j);
        }
    }

    ///decodes strings where the key table value xored with the index times the second key plus twice the first key is added
    public static class AddXorDecoder extends Decoder3
    {
        public static int constant;
        public static int modulus = 2;
        public static int mod = 10;
        public static int step = 1;

        public static int nextMod() {
            return 2;
        }

        /**
         * Adds the table entry XORed with j * c2 + 2 * c1. The term uses c1 twice, while
         * SubXorDecoder's term uses it once, so with the same keys the two shifts differ.
         */
        @Override
        public String decodeChars3(String input, char c1, char c2)
        {
            int [] chars = new int [input.length()];
            CodeReader reader = new CodeReader(input);
            int j=0;
            while (reader.hasNext())
            {
                int c=reader.nextChar();

                CodeTable code = CodeTable.select(c);
                int current = mod;
                // nextMod() returns 2, the same as modulus, and (1 + 10) * 10 is even, so mod and
                // constant keep their starting values.
                if ((step + current) * current % modulus != constant) {
                    mod = nextMod();
                    constant = nextMod();
                }
                int t = code.transformInt(c)
                        + (getKeyTable()[j % getKeyTable().length] ^ j * c2 + (c1 + c1));
                int current2 = mod;
                if ((step + current2) * current2 % modulus != constant) {
                    mod = nextMod();
                    constant = 1;
                }
                chars[j]=code.inverseTransformInt(t);
                j=j+1;
            }
            return new String(chars, 0, j);
        }
    }
}
