package com.github.raltatro.tagdrop

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.github.raltatro.tagdrop.databinding.ActivityMainBinding

/**
 * The start of the app: its toolbar and the button that opens [CreateActivity].
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        binding.fabCreate.setOnClickListener { startActivity(Intent(this, CreateActivity::class.java)) }
    }
}
