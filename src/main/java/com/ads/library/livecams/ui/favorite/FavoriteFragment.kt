/*
 * Shows the favorite layout inflated through RalneRioFragmentFavoriteBinding::inflate;
 * onViewCreated adds no setup, so the layout appears as inflated.
 */
package com.ads.library.livecams.ui.favorite

import android.os.Bundle
import android.view.View
import com.ads.library.livecams.base.RalneRioBaseFragment
import com.ads.library.livecams.databinding.RalneRioFragmentFavoriteBinding

class FavoriteFragment :
    RalneRioBaseFragment<RalneRioFragmentFavoriteBinding>(RalneRioFragmentFavoriteBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
