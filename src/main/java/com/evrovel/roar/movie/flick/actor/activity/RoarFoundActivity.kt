/*
 * Searches movies: text in tvSearch is sent through UrlUtils.query when viewSearch is tapped, and
 * the reply arrives in onQueryLoaded or onQueryFailed because the activity passes itself as
 * QueryCallback. Results fill a vertical list backed by queryResult, and tapping one opens
 * RoarMovieActivity with its id. A clear icon shows only while the field has text and empties both
 * the field and the list.
 */
package com.evrovel.roar.movie.flick.actor.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.evrovel.roar.movie.flick.actor.adapter.QueryAdapter
import com.evrovel.roar.movie.flick.actor.databinding.ActivityFoundBinding
import com.evrovel.roar.movie.flick.actor.utils.UrlUtils
import com.evrovel.roar.movie.flick.actor.utils.query.QueryData
import com.evrovel.roar.movie.flick.actor.utils.query.QueryResult

class RoarFoundActivity : RoarRootShowActivity<ActivityFoundBinding>(),
    UrlUtils.QueryCallback {

    override fun getLayoutView(): ActivityFoundBinding {
        return ActivityFoundBinding.inflate(layoutInflater)
    }

    /**
     * One list object handed to the adapter on every submitList; it is cleared and refilled, never
     * replaced.
     */
    private val queryResult = mutableListOf<QueryResult>()

    private lateinit var queryAdapter: QueryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapter()
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any character, even a space, shows the close icon, and an empty field hides it.
                if (s != null && s.isNotEmpty()) {
                    mBinding.ivClose.visibility = View.VISIBLE
                } else {
                    mBinding.ivClose.visibility = View.GONE
                }
            }
        })
        mBinding.viewSearch.setOnClickListener {
            val q = mBinding.tvSearch.text.toString()
            // Only empty text is skipped, so whitespace is still sent as a query; old results are
            // cleared before the request, so a failed search leaves the list empty.
            if (q != "") {
                queryResult.clear()
                queryAdapter.submitList(queryResult)
                UrlUtils.query(this, q, this)
            }
        }
        mBinding.ivClose.setOnClickListener {
            // Setting the text triggers the watcher, which hides the close icon.
            mBinding.tvSearch.text = Editable.Factory.getInstance().newEditable("")
            queryResult.clear()
            queryAdapter.submitList(queryResult)
        }
    }

    private fun initAdapter() {
        queryAdapter = QueryAdapter()
        mBinding.cvSearch.layoutManager = LinearLayoutManager(this)
        mBinding.cvSearch.adapter = queryAdapter
        // Taps within 500 ms of the previous one are ignored; the id extra is null when getItem
        // finds no item.
        queryAdapter.setOnDebouncedItemClick(500L) { adapter, _, position ->
            val queryData = adapter.getItem(position)
            startActivity(Intent(
                this,
                RoarMovieActivity::class.java
            ).also { intent -> intent.putExtra("id", queryData?.id) })
        }
    }

    override fun onQueryLoaded(queryData: QueryData) {
        // Replaces rather than appends, so each search shows only its own results.
        queryResult.clear()
        queryResult.addAll(queryData.results)
        queryAdapter.submitList(queryResult)
    }

    override fun onQueryFailed() {
        // Only a toast is shown; the list was already emptied when the search began.
        Toast.makeText(this, "No Data", Toast.LENGTH_SHORT).show()
    }
}
