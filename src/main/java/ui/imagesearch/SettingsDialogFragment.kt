/*
 * onCreateView opens the generation_settings preferences, inflates the dialog's binding and hands
 * the save button to RouterClickListener with kind 3.
 */
package ui.imagesearch

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.alledor.listeners.RouterClickListener
import databinding.SettingsDialogBinding

/** The text-to-image advanced settings: a seed, saved for paying users. */
class SettingsDialogFragment : DialogFragment() {

    /**
     * Reading binding before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsDialogBinding
    /**
     * prefs stays null until onCreateView has run, so code reading it earlier must handle null.
     */
    var prefs: SharedPreferences? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        prefs = requireActivity().getSharedPreferences("generation_settings", Context.MODE_PRIVATE)
        binding = SettingsDialogBinding.inflate(inflater, container, false)
        binding.saveButton.setOnClickListener(RouterClickListener(this, 3))
        return binding.root
    }
}
