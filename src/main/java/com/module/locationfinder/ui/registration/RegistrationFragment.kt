/*
 * Runs a registration screen that collects a username and phone number, checks them, and signs the
 * user up in two steps through RegistrationViewModel: preRegister with the phone, then register
 * with username and phone once the first step reports true. The phone and username are kept in
 * fields at click time so the preRegisterResult observer can reuse them. A successful
 * registerResult writes the user's details to shared preferences, then opens
 * TabLocationFinderActivity and closes the current activity. Back press closes the whole activity.
 */
package com.module.locationfinder.ui.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.location2.NetworkMonitor
import app.ui.binding.LocationRegistrationBinding
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.module.locationfinder.TabLocationFinderActivity
import data.dao.User
import locationfinder.support.StringIds
import com.module.locationfinder.MainViewModel
import locationcontacts.RegistrationViewModel
import java.util.Locale

class RegistrationFragment : Hilt_RegistrationFragment() {
    private var binding: LocationRegistrationBinding? = null
    private val getBinding get() = binding!!
    private val titleViewModel: MainViewModel by activityViewModels()
    private val registrationViewModel: RegistrationViewModel by viewModels()
    /**
     * Filled when the create button is clicked and read later by the preRegisterResult observer.
     */
    private var phone: String? = null
    private var username: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so this handler is active only while
        // the fragment is. It finishes the host activity rather than popping back.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LocationRegistrationBinding.inflate(inflater, container, false)
        val root: View = binding!!.root
        titleViewModel.setTitle(getString(StringIds.title_account_detail))

        binding!!.btnCreateAccount.setOnClickListener {
            // Without network only a toast is shown; the inputs are not read or checked.
            if (NetworkMonitor(requireContext()).isNetworkAvailable()) {
                phone = binding!!.textViewPhone2.text.toString()
                username = binding!!.textView.text.toString()
                // The progress bar appears only when validation passes. It stays visible until one
                // of the result observers hides it.
                if (validateInputs()) {
                    phone?.let {
                        binding!!.progressBar.visibility = View.VISIBLE
                        registrationViewModel.preRegister(
                            phone = phone!!,
                        )
                    }
                }
            } else {
                Toast
                    .makeText(
                        requireContext(),
                        getString(StringIds.network_issue),
                        Toast.LENGTH_SHORT
                    )
                    .show()
            }
        }
        // A true result starts the second step with the stored values, and the progress bar
        // remains visible. A false result hides it and shows a generic failure toast.
        registrationViewModel.preRegisterResult.observe(viewLifecycleOwner) {
            if (it) {
                phone?.let { it1 ->
                    username?.let { it2 ->
                        registrationViewModel.register(
                            username = it2,
                            phone = it1,
                        )
                    }
                }
            } else {
                binding!!.progressBar.visibility = View.GONE
                Toast.makeText(
                    requireContext(),
                    getString(StringIds.follow_request_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Success is judged only by result.data being non-null. Each of the four preference writes
        // is its own edit and apply.
        registrationViewModel.registerResult.observe(viewLifecycleOwner) { result ->
            binding!!.progressBar.visibility = View.GONE
            if (result.data != null) {
                CoreSharedPreferences.pref?.edit()?.putBoolean("register", true)?.apply()
                CoreSharedPreferences.pref?.edit()?.putString("user_id", (result.data as User?)?.userId)?.apply()
                CoreSharedPreferences.pref?.edit()?.putString("user_phone", (result.data as User?)?.phoneNumber)?.apply()
                CoreSharedPreferences.pref?.edit()?.putString("user_name", (result.data as User?)?.userName)?.apply()
                val token =
                    CoreSharedPreferences.pref?.getString("firebase_token", "")
                // The default argument means token is null only when the preferences object itself
                // is null, so an empty or missing token still lets saveUser run.
                if (token != null) {
                    registrationViewModel.saveUser(result.data!! as User)
                }
                // Finishing after the start removes this screen, so back from the tab activity
                // does not return here.
                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        TabLocationFinderActivity::class.java
                    )
                )
                requireActivity().finish()
            } else {
                val errorMessage =
                    (result.error as String?) ?: getString(StringIds.follow_request_fail)
                Toast.makeText(
                    requireContext(), errorMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The region comes from the device locale, for example "US" for en_US.
        val countryCode = Locale.getDefault().country
        binding!!.textViewPhone2.setRegionCode(countryCode)
        // Restricts typed input to digits and '+'.
        val digitKeyListener = DigitsKeyListener.getInstance("+0123456789")
        binding!!.textViewPhone2.keyListener = digitKeyListener
    }

    private fun isValidPhone(phone: String): Boolean {
        val pattern = Patterns.PHONE
        // The whole trimmed string must match Patterns.PHONE, so "+15550100" passes.
        return pattern.matcher(phone.trim()).matches()
    }

    /**
     * Every check runs, so several fields can show errors at once. The single toast shows the last
     * message assigned: an empty username together with an empty number shows the empty-number
     * text. The format check runs only when both phone fields are non-empty.
     */
    private fun validateInputs(): Boolean {
        val uname = binding!!.textView.text.toString()
        val pass = binding!!.textViewPhone1.text.toString()
        val phone = binding!!.textViewPhone2.text.toString()
        var toastMsg: String? = null

        var isValid = true
        if (uname.isEmpty()) {
            binding!!.textView.error = getString(StringIds.str_warning_empty_username)
            toastMsg = getString(StringIds.str_warning_empty_username)
            isValid = false
        }
        if (pass.isEmpty() || phone.isEmpty()) {
            binding!!.textViewPhone1.error = getString(StringIds.str_warning_empty_number)
            binding!!.textViewPhone2.error = getString(StringIds.str_warning_empty_number)
            toastMsg = getString(StringIds.str_warning_empty_number)
            isValid = false
        } else {
            if (!isValidPhone(phone)) {
                binding!!.textViewPhone2.error = getString(StringIds.str_warning_invalid_number)
                toastMsg = getString(StringIds.str_warning_invalid_number)
                isValid = false
            }
        }

        if (toastMsg != null)
            Toast.makeText(requireContext(), toastMsg, Toast.LENGTH_SHORT).show()
        return isValid
    }
}
