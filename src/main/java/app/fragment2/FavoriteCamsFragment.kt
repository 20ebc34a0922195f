/*
 * A fragment that inflates its view through the favourite binding and does nothing more once the
 * view is created.
 */
package app.fragment2

import android.os.Bundle
import android.view.View
import app.fragment.BaseBindingFragment
import app.ralnerio.databinding.RalneRioFragmentFavoriteBinding

class FavoriteCamsFragment : BaseBindingFragment<RalneRioFragmentFavoriteBinding>(
    inflater = RalneRioFragmentFavoriteBinding::inflate
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }
}
