/*
 * Configures Glide for the whole app: a memory cache sized by MemorySizeCalculator for two screens
 * of pixels, and a disk cache in the app's internal cache directory.
 */
package by.solrivo.modules

import android.content.Context
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory as InternalDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache as LruMemoryCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator as MemorySizing
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule as GlideModuleAnnotation
import com.bumptech.glide.module.AppGlideModule as BaseGlideModule

/**
 * Glide's annotation processor finds this annotated AppGlideModule and applies its options when
 * Glide is built.
 */
@GlideModuleAnnotation
class GlideModule : BaseGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val sizingBuilder = MemorySizing.Builder(context)
        sizingBuilder.setMemoryCacheScreens(2.0f)
        val sizing = sizingBuilder.build()
        builder.setMemoryCache(LruMemoryCache(sizing.memoryCacheSize.toLong()))
        // 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
        builder.setDiskCache(InternalDiskCacheFactory(context, 10 * 1024 * 1024L))
    }
}
