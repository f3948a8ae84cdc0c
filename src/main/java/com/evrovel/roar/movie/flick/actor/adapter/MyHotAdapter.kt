/*
 * Shows Prom entries in the same ItemMovieBinding row layout used for movie lists: a top-rounded
 * poster, a rating with one decimal, a title and a release date. The base adapter creates rows
 * through onCreateViewHolder and hands each Prom, possibly null, to onBindViewHolder. That method
 * builds one Coil request per bind and writes the text fields straight from the item.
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
import com.evrovel.roar.movie.flick.actor.format.model.config.Prom
import com.evrovel.roar.movie.flick.actor.other.IMAGE_BASE_URL
import com.evrovel.roar.movie.flick.actor.utils.AppUtils
import java.util.Locale

class MyHotAdapter : BaseQuickAdapter<Prom, MyHotAdapter.Holder>() {

    /**
     * The binding is kept here so that onBindViewHolder can reach ivPoster and the text views
     * directly.
     */
    inner class Holder(val binding: ItemMovieBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: Holder, position: Int, item: Prom?) {
        holder.binding.apply {
            val imageLoader = Coil.imageLoader(ivPoster.context)
            // The URL is IMAGE_BASE_URL followed by posterPath, and a null item or path becomes
            // the text null in the URL. Scale.FILL makes the image cover the whole view before the
            // corner transformation is applied.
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
            // Because of the default locale, 8.04 shows as 8.0 in most English locales and as 8,0
            // where a comma is the decimal separator.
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
