/*
 * Checks that a digit string is a well-formed Aadhaar or VID number. A regex fixes the length and
 * rejects a leading 0 or 1, then the Verhoeff checksum runs over the digits using the two shared
 * tables.
 */
package com.melvebex.Utils;

public class AadhaarValidator {
    // Static lookup tables for Verhoeff algorithm
    public static final int[][] multiplicationTable = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 2, 3, 4, 0, 6, 7, 8, 9, 5},
            {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
            {3, 4, 0, 1, 2, 8, 9, 5, 6, 7},
            {4, 0, 1, 2, 3, 9, 5, 6, 7, 8},
            {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2},
            {7, 6, 5, 9, 8, 2, 1, 0, 4, 3},
            {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}
    };

    public static final int[][] permutationTable = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {1, 5, 7, 6, 2, 8, 3, 0, 9, 4},
            {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
            {8, 9, 1, 6, 0, 4, 3, 5, 2, 7},
            {9, 4, 5, 3, 1, 2, 6, 8, 7, 0},
            {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5},
            {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}
    };

    /**
     * Reads the digits from right to left. Position i picks permutation row i % 8, and the
     * multiplication table folds that into c. The string passes only when c ends at 0: for "12", c
     * goes 0, then 2, then 7, so it fails. Any non-digit character makes parseInt throw.
     */
    public static boolean  isVerhoeffValid(String num) {
        int c = 0;
        int[] myArray = new int[num.length()];

        for (int i = 0; i < num.length(); i++) {
            myArray[i] = Integer.parseInt(num.substring(num.length() - i - 1, num.length() - i));
        }

        for (int i = 0; i < myArray.length; i++) {
            c = multiplicationTable[c][permutationTable[(i % 8)][myArray[i]]];
        }

        return (c == 0);
    }

    /**
     * A null string stops before matches, and the regex rejects non-digits before the checksum can
     * hit parseInt.
     */
    public boolean isValidAadhaarNumber(String str) {
        return str != null && str.matches("^[2-9]{1}[0-9]{11}$") && isVerhoeffValid(str);
    }

    public boolean isValidVIDNumber(String str) {
        return str != null && str.matches("^[2-9]{1}[0-9]{15}$") && isVerhoeffValid(str);
    }
}
