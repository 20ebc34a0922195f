package app.ads.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.h_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.k_2;
import com.unity3d.scar.adapter.common.l_2;

import nj.c_2;

import vj.e_2;
import vj.g_2;

import wj.b_2;

/*
 * Ads Adapter.
 */
public class ScarAdsAdapter extends k_2 implements f_2 {

    /**
     * Built in the constructor from the query info service and passed to every ad loaded here and
     * to the inherited field a.
     */
    public uj.a_2 config;

    /**
     * Constructor for the ScarAdapter.
     */
    public ScarAdsAdapter(d_2 scarEventHandler, String queryInfoService) {
        super(scarEventHandler);
        // The query info service string is handed to the inner config object once. All later loads
        // share this config.
        config = new uj.a_2(new mj.a_2(queryInfoService));
        a = new b_2(config);
    }

    /**
     * Load ad
     *
     * @param context  Context
     * @param request  Query Request
     * @param listener Listener
     */
    @Override
    public void d(Context context, c_2 request, h_2 listener) {
        e_2 interstitial = new e_2(context, config, request, d, listener);
        // The interstitial is put into b under request.c() only from the callback given to a. An
        // ad whose load never calls back is not stored, and a later load with the same key
        // replaces the earlier entry.
        l_2.a(() -> interstitial.a(() -> b.put(request.c(), interstitial)));
    }

    /**
     * Load rewarded ad
     *
     * @param context  Context
     * @param request  Query Request
     * @param listener Listener
     */
    @Override
    public void e(Context context, c_2 request, i_2 listener) {
        g_2 rewarded = new g_2(context, config, request, d, listener);
        // Same as interstitials: the rewarded ad enters b under request.c() only when its callback
        // runs.
        l_2.a(() -> rewarded.a(() -> b.put(request.c(), rewarded)));
    }

    /**
     * Load banner ad
     *
     * @param context  Context
     * @param request  Query Request
     * @param listener Listener
     * @param width    Ad view width
     * @param height   Ad view height
     */
    @Override
    public void f(Context context, RelativeLayout ad_view_no, c_2 request, int width, int height, com.unity3d.scar.adapter.common.g_2 listener) {
        vj.c_2 banner = new vj.c_2(context, ad_view_no, config, request, width, height, d, listener);
        // The banner is given a null callback, so it is never stored in b.
        l_2.a(() -> banner.a(null));
    }
}
