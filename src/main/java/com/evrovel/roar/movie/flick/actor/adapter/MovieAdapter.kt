/*
 * Binds MovieData entries into ItemMovieBinding rows: a poster with only its top corners rounded,
 * a one-decimal vote average, the title and the release date. onCreateViewHolder inflates a row
 * and Holder keeps its binding. onBindViewHolder enqueues an asynchronous Coil load into ivPoster,
 * then fills the three text views at once without waiting for the image.
 */
package com.evrovel.roar.movie.flick.actor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter4.BaseQuickAdapter
import com.evrovel.roar.movie.flick.actor.R
import com.evrovel.roar.movie.flick.actor.databinding.ItemMovieBinding
import com.evrovel.roar.movie.flick.actor.other.IMAGE_BASE_URL
import com.evrovel.roar.movie.flick.actor.utils.AppUtils
import com.evrovel.roar.movie.flick.actor.utils.MovieData
import java.util.Locale

class MovieAdapter : BaseQuickAdapter<MovieData, MovieAdapter.Holder>() {

    inner class Holder(val binding: ItemMovieBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: Holder, position: Int, item: MovieData?) {
        holder.binding.apply {
            val imageLoader = Coil.imageLoader(ivPoster.context)
            // Coil ties the request to ivPoster, so when a recycled row is bound again the newer
            // request replaces the earlier one. placeholder_one shows while loading and
            // ic_no_poster shows after a failure.
            val request = ImageRequest.Builder(ivPoster.context)
                .data("$IMAGE_BASE_URL${item?.posterPath}")
                .target(ivPoster)
                .apply {
                    placeholder(R.drawable.placeholder_one)
                    error(R.mipmap.ic_no_poster)
                    scale(Scale.FILL)
                    // Only the top corners are rounded
                    transformations(
                        RoundedCornersTransformation(AppUtils.dipXPx(16f), AppUtils.dipXPx(16f), 0f, 0f)
                    )
                }
                .build()
            imageLoader.enqueue(request)
            // For example, a voteAverage of 7.256 shows as 7.3, or as 7,3 under a locale that uses
            // a decimal comma; a null value is formatted as the text null.
            ivRate.text = String.format(Locale.getDefault(), "%.1f", item?.voteAverage)
            tvName.text = item?.title
            tvData.text = item?.releaseDate
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemMovieBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

}
