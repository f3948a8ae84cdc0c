/*
 * Binds QueryResult entries into ItemQueryBinding rows that show a poster with all four corners
 * rounded, the title, a one-decimal star rating, the release date and the overview text.
 * onCreateViewHolder inflates each row, and onBindViewHolder starts an asynchronous Coil poster
 * load before it writes the four text fields.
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
import com.evrovel.roar.movie.flick.actor.databinding.ItemQueryBinding
import com.evrovel.roar.movie.flick.actor.other.IMAGE_BASE_URL
import com.evrovel.roar.movie.flick.actor.utils.AppUtils
import com.evrovel.roar.movie.flick.actor.utils.query.QueryResult
import java.util.Locale

class QueryAdapter : BaseQuickAdapter<QueryResult, QueryAdapter.Holder>() {

    inner class Holder(val mBinding: ItemQueryBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onBindViewHolder(holder: Holder, position: Int, item: QueryResult?) {
        holder.mBinding.apply {
            val imageLoader = Coil.imageLoader(ivPoster.context)
            // If item is null, the URL ends in the text null and every text field is set to null,
            // which leaves it empty.
            val request = ImageRequest.Builder(ivPoster.context)
                .data("$IMAGE_BASE_URL${item?.posterPath}")
                .target(ivPoster)
                .apply {
                    placeholder(R.drawable.placeholder_one)
                    error(R.mipmap.ic_no_poster)
                    // Given a single radius, the transformation rounds all four corners by the
                    // same amount; the movie adapters, by contrast, round only the top two
                    // corners.
                    transformations(
                        RoundedCornersTransformation(AppUtils.dipXPx(8f))
                    )
                    scale(Scale.FILL)
                }
                .build()
            imageLoader.enqueue(request)
            tvName.text = item?.title
            // A voteAverage of 5.55 is shown with one decimal, using the default locale's
            // separator.
            tvStar.text = String.format(Locale.getDefault(), "%.1f", item?.voteAverage)
            tvRelease.text = item?.releaseDate
            tvContent.text = item?.overview
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): Holder {
        // The row is built without attaching it to parent; RecyclerView adds it itself.
        return Holder(
            ItemQueryBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

}
