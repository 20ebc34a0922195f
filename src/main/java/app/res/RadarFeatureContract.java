package app.res;

import sk.a_2;

/**
 * The bare a_2 is sk.a_2, which every contract class here implements.
 */
public abstract class RadarFeatureContract implements
        lk.e_2,
        pk.c_2.c_3,
        a_2 {
}
