/*
 * Thin wrappers over TextUtils: joining with a delimiter, and a non-empty test in which null also
 * counts as empty.
 */
package com.pritalia.ui.utils;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {

    public static String join(String delimiter, List<String> values) {
        return TextUtils.join(delimiter, values);
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }
}
