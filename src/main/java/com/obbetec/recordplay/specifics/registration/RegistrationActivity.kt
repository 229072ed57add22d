/*
 * Collects an e-mail and password, checks them locally and passes them to
 * FinishRegistrationActivity as intent extras. A "Name" extra means the e-mail field is prefilled
 * from the "Email" extra and the app's Google sign-in client is signed out. A screen-view
 * analytics event is logged on every resume.
 */
package com.obbetec.recordplay.specifics.registration

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.obbetec.recordplay.Application
import com.obbetec.recordplay.R
import com.obbetec.recordplay.databinding.ActivityRegistrationBinding

class RegistrationActivity : AppCompatActivity() {
    val viewModel by viewModels<RegistrationActivityViewModel>()
    private val binding by lazy { ActivityRegistrationBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.purple)
        setContentView(binding.root)

        setupView()
    }

    override fun onResume() {
        super.onResume()
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalytics.Param.SCREEN_CLASS,
            "/app/onboarding/signup/1"
        )
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    private fun setupView() {
        if (intent.hasExtra("Name")) {
            val email = intent.getStringExtra("Email")
            binding.emailTextInputLayout.editText?.setText(email)
            (application as Application).googleSignInClient?.signOut()
        }

        // The name is read from the intent at click time; it is null when no "Name" extra was
        // given and is then not forwarded.
        binding.registerButton.setOnClickListener { validateForm(intent.getStringExtra("Name")) }
    }

    private fun validateForm(name: String?) {
        // If an edit text is missing, the safe call yields null and toString gives the text
        // "null", which fails both checks below.
        val email = binding.emailTextInputLayout.editText?.text.toString()
        val password = binding.passwordTextInputLayout.editText?.text.toString()

        // Only the presence of "@" is checked, so "a@" passes.
        if ((email.isEmpty()) || (!email.contains("@"))) {
            Toast.makeText(this, "E-mail inválido", Toast.LENGTH_LONG).show()
            return
        }

        // The length test alone covers empty input; "abc12" has five characters and is rejected.
        if ((password.isEmpty()) || (password.length < 6)) {
            Toast.makeText(this, "Senha inválida", Toast.LENGTH_LONG).show()
            return
        }

        val intent = Intent(this@RegistrationActivity, FinishRegistrationActivity::class.java)
        name?.let { intent.putExtra("Name", it) }
        // The key here is lower-case "email", unlike the "Email" extra read in setupView.
        intent.putExtra("email", email)
        intent.putExtra("password", password)
        startActivity(intent)


    }
}
