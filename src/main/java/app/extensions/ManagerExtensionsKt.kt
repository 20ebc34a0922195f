package app.extensions

import cc.f_2

/**
 * The receiver is ignored; every read returns f_2.l().
 */
inline val Analytics.sharedInstance: f_2
    get() {
        return f_2.l()
    }
