/*
 * A loading dialog that the user cannot dismiss and that shows only the inflated loading layout.
 */
package com.evrovel.roar.movie.flick.actor.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evrovel.roar.movie.flick.actor.R
import com.evrovel.roar.movie.flick.actor.databinding.DialogLoadingBinding

class LoadFragment : DialogFragment() {

    /**
     * Builds a separate fragment rather than configuring this one: empty arguments, back and
     * outside taps disabled, and the loading dialog style.
     */
    fun newInstance(): LoadFragment {
        val args = Bundle()
        val fragment = LoadFragment()
        fragment.arguments = args
        fragment.isCancelable = false
        fragment.setStyle(STYLE_NORMAL, R.style.dialog_loading)
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No container is passed, so the dialog window hosts the layout root.
        return DialogLoadingBinding.inflate(inflater).root
    }
}
