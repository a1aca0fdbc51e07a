/*
 * Finds search in cs from start by turning both into strings and using String.indexOf.
 */
package com.dorvedex.android.utils;

class CharSequenceUtils {

    static int indexOf(CharSequence cs, CharSequence search, int start) {
        return cs.toString().indexOf(search.toString(), start);
    }
}
