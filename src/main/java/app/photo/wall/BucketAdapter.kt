/*
 * Shows each album bucket as a row with its first image as a center-cropped cover, its name and
 * its image count, and hands the bucket to the callback on click. Callers fill the public buckets
 * list directly, and nothing here calls a notify method, so whoever changes the list must notify
 * the adapter.
 */
package app.photo.wall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.retouch.ErrorOrBucketLambda
import com.bumptech.glide.Glide
import com.melvovan.drararix.module.photo.R
import com.melvovan.drararix.module.photo.databinding.ItemPhotoShotBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import album.BucketItem

class BucketAdapter(private val callback: ErrorOrBucketLambda) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val buckets = mutableListOf<BucketItem>()

    override fun getItemCount(): Int {
        return buckets.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemPhotoShotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BucketViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageViewHolder = holder as BucketViewHolder
        val bucket = buckets[position]
        val binding = imageViewHolder.binding

        // A bucket with no images gets no Glide load and falls through to the fixed placeholder.
        val image = bucket.images.firstOrNull()
        if (image != null) {
            with(binding.image) {
                Glide.with(this)
                    .load(image.contentUri)
                    .transform(CenterCrop())
                    .placeholder(R.drawable.shape_default_image_rect)
                    .error(R.drawable.shape_default_image_rect)
                    .into(this)
            }
        } else {
            // Clearing cancels any load still pending from the holder's previous bucket, so an old
            // cover cannot land on this row after recycling.
            Glide.with(binding.image).clear(binding.image)
            binding.image.setImageResource(R.drawable.shape_default_image_rect)
        }
        binding.nameTv.text = bucket.name
        binding.countTv.text = bucket.images.size.toString()
        binding.root.setOnClickListener { callback.onBucketClick(bucket) }
    }

    inner class BucketViewHolder(val binding: ItemPhotoShotBinding) : RecyclerView.ViewHolder(binding.root)
}
