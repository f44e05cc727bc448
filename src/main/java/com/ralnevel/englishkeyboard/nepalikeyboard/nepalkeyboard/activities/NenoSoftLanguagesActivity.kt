/*
 * Shows the languages screen from its layout, with a toolbar as the action bar whose home arrow
 * acts as back; onClick is a listener stub with no body.
 */
package com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ralnevel.englishkeyboard.nepalikeyboard.nepalkeyboard.R

class NenoSoftLanguagesActivity : AppCompatActivity(),View.OnClickListener {

   var mToolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nenosoft_languages_activity)
        initViews()
    }
    private fun initViews() {
        title = "Languages"
        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar?
        setSupportActionBar(mToolbar)
        // The !! assumes an action bar exists once setSupportActionBar has run; a null one throws
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View?) {
    }
}
