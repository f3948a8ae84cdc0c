/*
 * Lists entries of the Cast type from the moshi package, which differs from the Cast that
 * CastAdapter uses, in the shared ItemMovieBinding poster row. Each bind joins IMAGE_BASE_URL with
 * the entry's poster path, starts a Coil load into ivPoster with the top corners rounded, and then
 * sets the rating, title and release date. Rows come from onCreateViewHolder, and Holder exposes
 * the binding as mBinding.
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
import com.evrovel.roar.movie.flick.actor.moshi.Cast
import com.evrovel.roar.movie.flick.actor.other.IMAGE_BASE_URL
import com.evrovel.roar.movie.flick.actor.utils.AppUtils
import java.util.Locale

class PeopleMoviesAdapter : BaseQuickAdapter<Cast, PeopleMoviesAdapter.Holder>() {

    inner class Holder(val mBinding: ItemMovieBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onBindViewHolder(holder: Holder, position: Int, item: Cast?) {
        holder.mBinding.apply {
            val imageLoader = Coil.imageLoader(ivPoster.context)
            // The request runs off the main thread and delivers its result to ivPoster later.
            // placeholder_one covers the view until then, and ic_no_poster replaces it when the
            // load fails.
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
            // Rounding happens in the format call: 6.95 becomes 7.0, written with the default
            // locale's decimal separator; a null vote average prints as null.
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
