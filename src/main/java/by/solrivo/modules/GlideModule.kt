package by.solrivo.modules

import android.content.Context
import cache.InternalDiskCacheFactory
import cache.LruMemoryCache
import cache.MemorySizing
import com.bumptech.glide.GlideBuilder
import module.BaseGlideModule

class GlideModule : BaseGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val sizingBuilder = MemorySizing.Builder(context)
        // The memory cache holds about two screens' worth of images.
        sizingBuilder.memoryCacheScreens = 2.0f
        val sizing = MemorySizing(sizingBuilder)
        builder.f = LruMemoryCache(sizing.memoryCacheSize.toLong())
        // The disk cache is capped at 10 MiB, which is 10 * 1024 * 1024 = 10,485,760 bytes.
        builder.i = InternalDiskCacheFactory(context, 10 * 1024 * 1024L)
    }
}
