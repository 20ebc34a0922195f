/*
 * Holds an empty layout-id lookup table, created with initial capacity zero.
 */
package com.module.locationfinder;

import android.util.SparseIntArray;

import b4.c_2;

public class DataBinderMapperImpl extends c_2 {

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
}
