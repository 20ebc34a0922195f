package app.res;

import mk.a_2;

/**
 * a_2.a_3 resolves to mk.a_2.a_3 through the import. onApplicationCreate comes from
 * ApplicationListener.
 */
public abstract class AppAggregateListener implements
        ApplicationListener,
        a_2.a_3,
        qk.b_2.b_3,
        qk.h_2.a_2
        ,sk.a_2{
}
