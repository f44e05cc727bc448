/*
 * onCreate inflates the given layout and only then runs initViews, which looks up R.id.toolbar in
 * it, installs that view as the action bar and turns on the up arrow. onOptionsItemSelected turns
 * a tap on that arrow into a back press.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R

/**
 * A screen opened from Home that shows its layout under its toolbar, with its title and the up
 * arrow, which goes back.
 */
abstract class NenoSoftToolbarActivity(private val layoutId: Int, private val screenTitle: String) :
    AppCompatActivity() {

    var mToolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initViews()
    }
    private fun initViews() {
        title = screenTitle
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar?
        setSupportActionBar(mToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the id the up arrow reports, and it is consumed here. Any other
        // item goes to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
