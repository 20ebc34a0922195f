package app.res;

import qk.a_2;

/**
 * Joins these interfaces. a_2.a_3 here means qk.a_2.a_3, through the import.
 */
public abstract class LocationFeatureContract implements
        lk.b_2,
        a_2.a_3,
        qk.b_2.d_2,
        sk.a_2{
}
